package unnamed;

/**
 * Builds a CueInfo.
 */
public final class CueInfoBuilder {

    public CharSequence text;

    public CueInfo build() {
        return new CueInfo(this.text);
    }
}
