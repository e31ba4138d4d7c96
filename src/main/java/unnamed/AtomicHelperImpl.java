/*
 * Gives PlatformUtils lock-based versions of its field updates on waiter nodes and state objects.
 * Plain writes set a node's thread and next link. Compare-and-set and swap-to-empty run inside the
 * state object's monitor. Every update of a given state object must lock that same object for
 * these operations to be atomic.
 */
package unnamed;

import com.google.android.gms.internal.oss_licenses.zzj;

/**
 * Synchronization-based implementation of {@link PlatformUtils}.
 *
 */
public final class AtomicHelperImpl extends PlatformUtils {

  @Override
  public final void handleUncaught(Waiter2 node, Thread value) {
    node.a = value;
  }

  @Override
  public final void transferNext(Waiter2 node, Waiter2 next) {
    node.b = next;
  }

  @Override
  public final boolean casNext(StateNode state, Waiter2 expect, Waiter2 update) {
    synchronized (state) {
      if (state.c == expect) {
        state.c = update;
        return true;
      }
      return false;
    }
  }

  @Override
  public final Waiter2 newNode(zzj state) {
    Waiter2 oldNode;
    Waiter2 empty = Waiter2.EMPTY;
    synchronized (state) {
      oldNode = state.c;
      if (oldNode != empty) {
        state.c = empty;
      }
    }
    return oldNode;
  }

  @Override
  public final Sentinel newValue(zzj state) {
    Sentinel oldValue;
    Sentinel empty = Sentinel.INSTANCE;
    synchronized (state) {
      oldValue = state.b;
      if (oldValue != empty) {
        state.b = empty;
      }
    }
    return oldValue;
  }

  @Override
  public final boolean casValue(StateNode state, Object expect, Object update) {
    synchronized (state) {
      if (state.a == expect) {
        state.a = update;
        return true;
      }
      return false;
    }
  }
}
