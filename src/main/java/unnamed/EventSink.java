package unnamed;

import android.os.Bundle;

public interface EventSink {

    void start();

    void send(int decryptionKeyId, CryptoInfoHolder cryptoInfoHolder, long packetTimeUs, int packetSize);

    /**
     * The argument order differs from send: packetSize comes before packetTimeUs.
     */
    void sendShort(int decryptionKeyId, int packetSize, long packetTimeUs, int volume);

    void flush();

    void shutdown();

    void reset();

    void restore(Bundle data);

    /** Takes one event; sinks that take no events ignore it. */
    default void onEvent(EventPayload event) {
    }
}
