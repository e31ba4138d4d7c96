package it.selvitia.util.file;

/**
 * Directory preference
 */
public
enum FileUtils$DirPreference {
	/**
	 * Prefers the internal app-specific directory
	 */
	INTERNAL,

	/**
	 * Prefers the external app-specific directory
	 */
	EXTERNAL,

	/**
	 * Only returns the last external app-specific directories.
	 */
	LAST_EXTERNALS_ONLY
}
