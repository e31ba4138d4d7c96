/*
 * Builds and restores a saved-state Bundle for a set of registered handles. getBundle starts from
 * the stored savedState, adds each handle's non-empty state under its key, and clears the restored
 * flag. performRestore runs only while that flag is clear: it merges savedState with the owner's
 * bundle under a fixed key, stores the result and sets the flag.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class SavedStateController implements BundleProvider {
   public boolean restored;
   public Bundle savedState;
   public final ReferenceSet owner;
   public final LazyValue lazyRegistry;

   public SavedStateController(ReferenceSet owner, HandlesOwner handlesOwner) {
      this.owner = owner;
      this.lazyRegistry = kotlin.a.a(new IndexedLambda(12, handlesOwner));
   }

   @Override
   public final Bundle getBundle() {
      Bundle bundle = ObjectUtils.bundleOf(new Pair[0]);
      Bundle saved = this.savedState;
      if (saved != null) {
         bundle.putAll(saved);
      }

      // Saved entries are copied in first, so a handle's non-empty state under the same key
      // replaces them.
      for (Map.Entry entry : (Set<Map.Entry>)((HandlesRegistry)this.lazyRegistry.getValue()).handles.entrySet()) {
         String key = (String)entry.getKey();
         Bundle handleState = ((BundleSupplier)((HandleEntry)entry.getValue()).handle.stateProvider).get();
         // An empty handle bundle is skipped, which leaves any saved entry under that key as it
         // was.
         if (!handleState.isEmpty()) {
            bundle.putBundle(key, handleState);
         }
      }

      // Clearing the flag lets the next performRestore merge again.
      this.restored = false;
      return bundle;
   }

   public final void performRestore() {
      // Once a restore has run, further calls do nothing until getBundle clears the flag.
      if (!this.restored) {
         Bundle restoredState = this.owner.bundleFor("androidx.lifecycle.internal.SavedStateHandlesProvider");
         Bundle merged = ObjectUtils.bundleOf(new Pair[0]);
         Bundle saved = this.savedState;
         if (saved != null) {
            merged.putAll(saved);
         }

         // The owner's entries are applied last and win over saved keys; a null lookup leaves only
         // the copy of savedState.
         if (restoredState != null) {
            merged.putAll(restoredState);
         }

         this.savedState = merged;
         this.restored = true;
         HandlesRegistry registry = (HandlesRegistry)this.lazyRegistry.getValue();
      }

   }
}
