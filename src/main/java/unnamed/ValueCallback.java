package unnamed;

/**
 * Formats a slider value as the label to show; null shows no label.
 */
public interface ValueCallback {

    String c(float value);
}
