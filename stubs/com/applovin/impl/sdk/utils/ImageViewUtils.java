// Stand-in for com.applovin.impl.sdk.utils.ImageViewUtils (AppLovin SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.applovin.impl.sdk.utils;

public class ImageViewUtils {
    public static void b(android.widget.ImageView a0, android.graphics.Bitmap a1) {}
}
