// Stand-in for com.applovin.shadow.okio.Path (AppLovin SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.applovin.shadow.okio;

public class Path {
}
