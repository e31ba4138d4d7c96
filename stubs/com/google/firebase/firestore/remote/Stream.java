// Stand-in for com.google.firebase.firestore.remote.Stream (Firebase SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.firebase.firestore.remote;

public class Stream {
    public enum State {
        Initial, Starting, Open, Healthy, Error, Backoff
    }
}
