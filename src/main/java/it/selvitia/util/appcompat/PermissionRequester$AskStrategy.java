package it.selvitia.util.appcompat;

/**
 * The possible strategies to ask permissions
 */
public enum PermissionRequester$AskStrategy {
	/**
	 * Do not ask for permissions
	 */
	DO_NO_ASK,

	/**
	 * Ask permissions with the default behaviour
	 */
	ASK_DEFAULT,

	/**
	 * Ask permissions even if previously denied
	 */
	FORCE_ASK
}
