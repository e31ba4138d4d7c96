package unnamed;

/**
 * The request handed to the Mobile Ads client to open the ad inspector; kind tells which
 * inspector screen is asked for.
 */
public final class InspectorRequest {
    public final int kind;

    public InspectorRequest(int kind) {
        this.kind = kind;
    }
}
