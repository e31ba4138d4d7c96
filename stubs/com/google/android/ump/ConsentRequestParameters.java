// Stand-in for com.google.android.ump.ConsentRequestParameters (User Messaging Platform, not served by any registry): only the members compiled code uses.
package com.google.android.ump;

/** The parameters of a consent information update: the app sets none. */
public class ConsentRequestParameters {

    public static class Builder {

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
