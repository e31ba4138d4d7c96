// Stand-in for com.applovin.impl.communicator.CommunicatorMessageImpl (AppLovin SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.applovin.impl.communicator;

public class CommunicatorMessageImpl {
}
