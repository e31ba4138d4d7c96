package it.selvitia.ads;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashSet;

/**
 * Common base of an ad placement: the activity it shows in, the lifecycle it follows, its tag and
 * ad unit, and its listeners. It observes the owner's lifecycle until destroyed.
 */
public abstract class AdsBase<L> implements DefaultLifecycleObserver {

    public final FragmentActivity activity;
    public final LifecycleOwner owner;
    public final String adTag;
    public final String adUnitId;
    public final HashSet<L> listeners = new HashSet<>();

    public AdsBase(FragmentActivity activity, LifecycleOwner owner, String adTag, String adUnitId) {
        this.activity = activity;
        this.owner = owner;
        this.adTag = adTag;
        this.adUnitId = adUnitId;
        if (owner != null)
            owner.getLifecycle().addObserver(this);
    }

    /**
     * Drops the listeners and stops following the lifecycle.
     */
    public void destroy() {
        listeners.clear();
        if (owner != null)
            owner.getLifecycle().removeObserver(this);
    }

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        destroy();
    }
}
