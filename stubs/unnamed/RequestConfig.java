/** Stand-in: AndroidX/Material internals: holds the current configuration value requests are matched against. */
package unnamed;

/** Holds the current configuration value requests are matched against. */
public class RequestConfig {
    public Object current;
}
