package unnamed;

public interface ResultCallback {
    boolean onException(Exception exception);

    boolean onResult(LoadResult result);
}
