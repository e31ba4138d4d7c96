package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** A {@code TransformFuture} using a {@link ValueTransform} to transform the result. */
@SuppressWarnings("serial")
public final class TransformingFuture extends TransformFuture {
    public TransformingFuture(ListenableFuture input, Object function) {
        super(input, function);
    }

    @Override
    public final Object transform(Object function, Object input) {
        // The function must be a ValueTransform, or the cast throws ClassCastException.
        return ((ValueTransform) function).apply(input);
    }

    @Override
    public final void setResult(Object result) {
        set(result);
    }
}
