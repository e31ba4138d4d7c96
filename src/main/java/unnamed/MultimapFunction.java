/*
 * Exposes a LinkedListMultimap lookup as a ValueTransform: apply returns the multimap's value list
 * for the given key.
 */
package unnamed;

import com.google.common.collect.LinkedListMultimap;

public final class MultimapFunction implements ValueTransform {
   public final LinkedListMultimap multimap;

   public MultimapFunction(LinkedListMultimap multimap) {
      this.multimap = multimap;
   }

   @Override
   public final Object apply(Object key) {
      return this.multimap.get(key);
   }
}
