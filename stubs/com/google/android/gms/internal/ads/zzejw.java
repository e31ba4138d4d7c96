// Stand-in for com.google.android.gms.internal.ads.zzejw (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzejw {
    public static int a(android.database.sqlite.SQLiteDatabase a0, int a1) {return 0;}
    public static android.database.Cursor c(android.database.sqlite.SQLiteDatabase a0, int a1) {return null;}
    public static void d(android.database.sqlite.SQLiteDatabase a0, String a1) {}
    public static void b(android.database.sqlite.SQLiteDatabase a0, long a1, byte[] a2) {}
}
