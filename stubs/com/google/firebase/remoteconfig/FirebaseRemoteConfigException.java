// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigException (Firebase SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {
}
