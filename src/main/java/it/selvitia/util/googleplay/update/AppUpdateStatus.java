package it.selvitia.util.googleplay.update;

/**
 * Steps of an in-app update. The order is the one MidiActivityMain reads by ordinal: 2 marks an
 * update as available and 6 asks for the restart that installs it.
 */
public enum AppUpdateStatus {
	UNKNOWN,
	CHECKING,
	UPDATE_AVAILABLE,
	NO_UPDATE,
	DOWNLOADING,
	FAILED,
	READY_TO_INSTALL,
	INSTALLING
}
