package unnamed;

/**
 * A small callback whose kind picks what it does when notified. Kind 6: a click on a
 * ToggleImageButton (the target), passed on to the button's listener.
 */
public final class BandwidthMeter implements Notifiable {
    public final int kind;
    public final Object target;

    public BandwidthMeter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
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
