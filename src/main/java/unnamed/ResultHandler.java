/*
 * Dispatcher whose level, fixed at construction, only affects startCall. Levels 0 and 1 let the
 * call proceed untouched. Any other level closes the callback at once with io.grpc.internal.g.r0
 * and a fresh SubchannelEvent. onError, onReady, onComplete and onMessage ignore their input at
 * every level.
 */
package unnamed;

public final class ResultHandler extends Dispatcher {
    /**
     * Values 0 and 1 pass through; every other value, including negatives, closes the call.
     */
    public final int level;

    public ResultHandler(int level) {
        super();
        this.level = level;
    }

    /**
     * Errors are dropped without logging, whatever the level.
     */
    @Override
    public final void onError(String message, Throwable throwable) {
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onMessage(com.google.protobuf.GeneratedMessageLite msg) {
    }

    @Override
    public final void startCall(ColorResourceUtils callback, SubchannelEvent event) {
        switch (level) {
            case 0:
            case 1:
                break;
            default:
                // A new empty SubchannelEvent is sent rather than the incoming event.
                callback.close(io.grpc.internal.g.r0, new SubchannelEvent());
                break;
        }
    }

    private final void onErrorLevelZero(String s, Throwable throwable) {
    }

    private final void onErrorLevelOne(String s, Throwable throwable) {
    }

    private final void onErrorLevelTwo(String s, Throwable throwable) {
    }

    private final void onReadyLevelZero() {
    }

    private final void onReadyLevelOne() {
    }

    private final void onReadyLevelTwo() {
    }

    private final void onCompleteLevelZero() {
    }

    private final void onCompleteLevelOne() {
    }

    private final void onCompleteLevelTwo() {
    }

    private final void onMessageLevelZero(com.google.protobuf.GeneratedMessageLite message) {
    }

    private final void onMessageLevelOne(com.google.protobuf.GeneratedMessageLite message) {
    }

    private final void onMessageLevelTwo(com.google.protobuf.GeneratedMessageLite message) {
    }

    private final void startCallLevelZero(ColorResourceUtils callback, SubchannelEvent event) {
    }

    private final void startCallLevelOne(ColorResourceUtils callback, SubchannelEvent event) {
    }
}
