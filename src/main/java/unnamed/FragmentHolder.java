package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Holds the fragment a listener works for.
 */
public class FragmentHolder {

    public final Fragment fragment;

    public FragmentHolder(Fragment fragment) {
        this.fragment = fragment;
    }
}
