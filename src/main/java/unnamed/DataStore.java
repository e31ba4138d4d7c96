/*
 * A contract for clearing, removing, storing a list against a target, and transforming values.
 */
package unnamed;

import java.util.List;

public interface DataStore {
   void clear();

   void remove(Object value);

   void store(Object target, List items);

   Object transform(Object value);
}
