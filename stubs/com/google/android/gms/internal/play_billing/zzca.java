// Stand-in for com.google.android.gms.internal.play_billing.zzca (Play Billing library internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.play_billing;

/** The library's immutable list: s(list) is an unmodifiable copy of the list. */
public class zzca extends java.util.AbstractList<Object> {
    private final Object[] items;

    zzca(Object[] items) {
        this.items = items;
    }

    public static zzca s(java.util.Collection a0) {return new zzca(a0.toArray());}

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    public static Object t() {return null;}
}
