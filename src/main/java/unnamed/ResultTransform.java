/*
 * Picker with two modes chosen by its constructor. Mode 0 returns one fixed outcome for any
 * arguments. Mode 1 asks a delegate picker for an outcome. When that outcome names a subchannel,
 * it is replaced by one built from that subchannel and a StateTracerFactory made from the
 * PickState stored in the subchannel's attributes and the outcome's status.
 */
package unnamed;

public final class ResultTransform extends ResultPicker {
    /**
     * 0 when value holds a fixed PickOutcome, and 1 when it holds a delegate ResultPicker; each
     * branch of transform and toString casts value to match.
     */
    public final int mode;
    public final Object value;

    @Override
    public final PickOutcome transform(PickArgs args) {
        switch (this.mode) {
            case 0:
                return (PickOutcome) this.value;
            default:
                PickOutcome outcome = ((ResultPicker) this.value).transform(args);
                ChannelHandle subchannel = outcome.subchannel;
                // An outcome without a subchannel is returned exactly as the delegate gave it.
                if (subchannel != null) {
                    AttributeSet attributes = subchannel.getAttributes();
                    AttributeKey key = PickAttributes.STATE_KEY;
                    // Looked up under PickAttributes.STATE_KEY in the subchannel's attribute data.
                    PickState pickState = (PickState) attributes.data.get(key);
                    StatusInfo status = outcome.status;
                    outcome = PickOutcome.withTracer(subchannel, new StateTracerFactory(pickState, status));
                }
                return outcome;
        }
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 0:
                // Only the fixed mode lists its result under the class's simple name; delegate
                // mode uses the inherited toString.
                CloseCallback closeCallback = new CloseCallback(ResultTransform.class.getSimpleName());
                closeCallback.add((PickOutcome) this.value, "result");
                return closeCallback.toString();
            default:
                return super.toString();
        }
    }

    public ResultTransform(PickOutcome result) {
        super();
        this.mode = 0;
        // A null result is rejected only in fixed mode; the delegate constructor does no check.
        Checks.checkNotNull(result, "result");
        this.value = result;
    }

    public ResultTransform(ResultPicker delegate) {
        super();
        this.mode = 1;
        this.value = delegate;
    }
}
