package it.selvitia.util.appcompat;

/**
 * Position of the navigation drawer
 */
public enum NavigationDrawerActivity$NavigationDrawerPosition {
	/**
	 * The drawer can only be placed on one of these two sides.
	 */
	LEFT,
	RIGHT
}
