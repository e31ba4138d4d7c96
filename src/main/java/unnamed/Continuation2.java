package unnamed;

public interface Continuation2 {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
