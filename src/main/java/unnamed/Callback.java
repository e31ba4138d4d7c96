package unnamed;

/**
 * Single-method callback taking one androidx.activity.a, so it can be written as a lambda.
 */
public interface Callback {
	void accept(androidx.activity.a holdingActivity);
}
