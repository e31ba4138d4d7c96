// Stand-in for com.google.android.gms.internal.measurement.zzaeh (Google Analytics for Firebase measurement internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.measurement;

public class zzaeh extends Exception {
}
