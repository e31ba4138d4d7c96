// Stand-in for com.google.firebase.firestore.remote.BloomFilter (Firebase Firestore class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.firebase.firestore.remote;

public final class BloomFilter {
}
