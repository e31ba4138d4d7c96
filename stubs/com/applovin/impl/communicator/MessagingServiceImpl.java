// Stand-in for com.applovin.impl.communicator.MessagingServiceImpl (AppLovin SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.applovin.impl.communicator;

public class MessagingServiceImpl {
    public static void d(CommunicatorMessageImpl a0) {}
}
