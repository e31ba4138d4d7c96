package unnamed;

/**
 * A small callback whose kind picks what it does when notified. Kind 6: a click on a
 * ToggleImageButton (the target), passed on to the button's listener.
 */
public final class BandwidthMeter implements Notifiable {
    public final int kind;
    public final Object target;
    /** Kind 19: the decoder counters of a video-enabled analytics event (target: its event time). */
    public final Object argument;

    public BandwidthMeter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.argument = null;
    }

    public BandwidthMeter(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onNotify() {
        switch (this.kind) {
            default:
                ToggleImageButton button = (ToggleImageButton) this.target;
                if (button.listener != null)
                    button.listener.onInput(button);
                break;
        }
    }
}
