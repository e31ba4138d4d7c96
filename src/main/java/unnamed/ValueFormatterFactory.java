package unnamed;

import java.util.Locale;

/**
 * Writes a control's value: kind 8 in hundredths shown with one decimal and a sign (a gain in
 * dB), kind 9 as a signed whole number (semitones).
 */
public final class ValueFormatterFactory {

	public final int kind;

	public ValueFormatterFactory(int kind) {
		this.kind = kind;
	}

	/**
	 * Rethrows a checked failure unchecked, with the failure as cause.
	 */
	public static RuntimeException propagate(Throwable throwable) {
		if (throwable instanceof RuntimeException) {
			throw (RuntimeException) throwable;
		}
		if (throwable instanceof Error) {
			throw (Error) throwable;
		}
		throw new RuntimeException(throwable);
	}

	public final String format(float value, int divisor) {
		if (kind == 8) {
			return String.format(Locale.US, "%+.1f", value / divisor);
		}
		return String.format(Locale.US, "%+d", Math.round(value / divisor));
	}
}
