// Stand-in for com.google.firebase.concurrent.ExecutorsRegistrar (Firebase SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.firebase.concurrent;

public class ExecutorsRegistrar {
    /** The lazily made background (a), lite (b) and blocking (c) executors; none here. */
    public static final LazyExecutor a = new LazyExecutor();
    public static final LazyExecutor c = new LazyExecutor();
    public static final LazyExecutor b = new LazyExecutor();

    public static class LazyExecutor extends unnamed.LazyValue {
        public Object get() {return null;}
    }
}
