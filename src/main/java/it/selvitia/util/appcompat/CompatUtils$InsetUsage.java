package it.selvitia.util.appcompat;

/**
 * How an inset should be applied.
 */
public enum CompatUtils$InsetUsage {
	/**
	 * Inset will be ignored.
	 */
	IGNORE,

	/**
	 * Inset will be added to the view padding.
	 */
	PADDING,

	/**
	 * Inset will be added to the layout margin.
	 */
	MARGIN
}
