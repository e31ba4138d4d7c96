// Stand-in for com.applovin.mediation.adapter.MaxAdapter (AppLovin SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.applovin.mediation.adapter;

public class MaxAdapter {
    public interface OnCompletionListener {
        void onCompletion(InitializationStatus status, String message);
    }
    public static class InitializationStatus {}
}
