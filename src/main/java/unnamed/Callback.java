package unnamed;

/**
 * Single-method callback taking one androidx.activity.ComponentActivity, so it can be written as a lambda.
 */
public interface Callback {
	void accept(androidx.activity.ComponentActivity holdingActivity);
}
