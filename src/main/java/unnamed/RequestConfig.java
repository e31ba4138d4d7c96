package unnamed;

/** Holds the current configuration value requests are matched against. */
public class RequestConfig {
    public Object current;
}
