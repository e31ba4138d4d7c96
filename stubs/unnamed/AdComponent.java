/** Stand-in: the ad SDKs' internals: the providers an ad component hands to the loaders it builds. */
package unnamed;

/**
 * The providers an ad component hands to the loaders it builds.
 */
public class AdComponent {
    public Object cnzProvider;
    public Object colProvider;
    public Object coxProvider;
    public Object imyProvider;
    public Object secondImyProvider;
}
