// Stand-in for com.google.android.gms.oss.licenses.a (play-services-oss-licenses class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.oss.licenses;

import java.util.ArrayList;
import java.util.List;

import unnamed.LoaderResultHolder;
import unnamed.TaskLoader;

public class a extends TaskLoader {

    /** The licences loaded. */
    public List k;

    /** Receives the licences once loaded. */
    public LoaderResultHolder b;

    /** The stand-in has no licences to read. */
    @Override
    public Object loadInBackground() {
        return new ArrayList();
    }
}
