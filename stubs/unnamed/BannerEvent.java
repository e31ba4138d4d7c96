// Stand-in for the event an InMobi banner hands to its listener (InMobi SDK, not served).
package unnamed;

public class BannerEvent {
}
