package unnamed;

/**
 * How an icon button looks in one state: its drawable, an optional tint colour resource (0 for
 * none), its content description resource (0 for none) and whether it can be pressed.
 */
public final class IconState {

	public final int drawable;
	public final int color;
	public final int description;
	public final boolean enabled;

	public IconState(int drawable, int color, int description, boolean enabled) {
		this.drawable = drawable;
		this.color = color;
		this.description = description;
		this.enabled = enabled;
	}
}
