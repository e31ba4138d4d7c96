/*
 * Prepares a transition on a view hierarchy and registers a TransitionPreDrawListener holding it
 * and the root. beginDelayedTransition first records the root in a static list. It then calls
 * w(sceneRoot) on each transition already recorded for that root in the per-thread map from
 * getRunningTransitions. Only after that does it call g on a clone of the given or default
 * transition.
 */
package unnamed;

import android.view.ViewGroup;

import it.selvitia.midi.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class TransitionManager {
    public static final ArrayList runningTransitions;

    public static final TransitionSet defaultTransition;
    public static final ThreadLocal sceneRootThreadLocal;

    public static void beginDelayedTransition(ViewGroup sceneRoot, Transition transition) {
        ArrayList runningTransitions = TransitionManager.runningTransitions;
        // A root still in the list, or one not yet laid out, is skipped and nothing else happens
        // for it.
        if (!runningTransitions.contains(sceneRoot)) {
            if (sceneRoot.isLaidOut()) {
                runningTransitions.add(sceneRoot);
                if (transition == null) {
                    transition = TransitionManager.defaultTransition;
                }

                // Cloning means the calls below act on the object clone() returns, not on the
                // shared defaultTransition or the caller's instance.
                transition = transition.clone();
                ArrayList runningTransitionsList = (ArrayList) getRunningTransitions().get(sceneRoot);
                if (runningTransitionsList != null && runningTransitionsList.size() > 0) {
                    int numRemovals = runningTransitionsList.size();
                    int i = 0;
                    while (i < numRemovals) {
                        ((Transition) runningTransitionsList.get(i++)).w(sceneRoot);
                    }
                }
                transition.g(sceneRoot, true);
                // The tag is set only when it is already null, so setTag leaves it null. A
                // non-null tag goes to ThrowingHelper.throwClassCast instead.
                if (sceneRoot.getTag(R.id.transition_current_scene) == null) {
                    Object prevManager = null;
                    sceneRoot.setTag(R.id.transition_current_scene, prevManager);
                    TransitionPreDrawListener listener = new TransitionPreDrawListener();
                    listener.a = transition;
                    listener.b = sceneRoot;
                    sceneRoot.addOnAttachStateChangeListener(listener);
                    sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
                } else {
                    ThrowingHelper.throwClassCast();
                }
            }
        }
    }

    public static ArrayMap getRunningTransitions() {
        ArrayMap transitions;
        // Each thread keeps its own map behind a WeakReference. If the map was never set or has
        // been collected, a new empty ArrayMap is stored and returned, so earlier records for that
        // thread are gone.
        WeakReference runningTransitions = (WeakReference) TransitionManager.sceneRootThreadLocal.get();
        if (runningTransitions == null || (transitions = (ArrayMap) runningTransitions.get()) == null) {
            ArrayMap transitions2 = new ArrayMap(0);
            TransitionManager.sceneRootThreadLocal.set(new WeakReference(transitions2));
            return transitions2;
        }
        return transitions;
    }

    static {
        TransitionSet set = new TransitionSet();
        set.A = new ArrayList();
        set.D = false;
        set.E = 0;
        set.B = false;
        set.I(new cs0(2));
        set.I(new nv());
        set.I(new cs0(1));
        defaultTransition = set;
        sceneRootThreadLocal = new ThreadLocal();
        runningTransitions = new ArrayList();
    }
}
