/** Stand-in: Firestore internals: orders documents by their read offsets. */
package unnamed;

import java.util.Comparator;

/**
 * Orders documents by their read offsets.
 */
public class OffsetComparator implements Comparator<Object> {

    @Override
    public int compare(Object a, Object b) {
        return ReadOffset.fromDocument((com.google.firebase.firestore.model.a) a)
                .compareWith(ReadOffset.fromDocument((com.google.firebase.firestore.model.a) b));
    }
}
