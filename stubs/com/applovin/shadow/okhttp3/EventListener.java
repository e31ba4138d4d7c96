// Stand-in for com.applovin.shadow.okhttp3.EventListener (AppLovin SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.applovin.shadow.okhttp3;

public class EventListener {
    public interface Factory {
        EventListener create(Call call);
    }
}
