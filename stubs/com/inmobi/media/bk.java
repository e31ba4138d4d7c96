// Stand-in for com.inmobi.media.bk (InMobi SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.inmobi.media;

public class bk {
}
