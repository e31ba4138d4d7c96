// Stand-in for com.inmobi.sdk.SdkInitializationListener (InMobi SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.inmobi.sdk;

public class SdkInitializationListener {
}
