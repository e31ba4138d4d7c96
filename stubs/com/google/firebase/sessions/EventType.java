// Stand-in for com.google.firebase.sessions.EventType (Firebase SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.firebase.sessions;

public class EventType {
    public static com.google.firebase.sessions.EventType SESSION_START;
}
