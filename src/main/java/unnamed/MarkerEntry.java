package unnamed;

import com.google.android.material.chip.Chip;

/**
 * A position marker (in microseconds) and the chip that shows it.
 */
public final class MarkerEntry {

	public final long position;
	public final Chip chip;

	public MarkerEntry(long position, Chip chip) {
		this.position = position;
		this.chip = chip;
	}
}
