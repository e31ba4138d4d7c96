/*
 * Base for multimaps that builds its map view and key set through two abstract factories and
 * caches each in a field on first use. Equality, hashing and text form all go through the map
 * view.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class AbstractMultimap implements ConnectionMapBase {

    public AbstractMultimap() {}

    public AbstractMultimap(int i) {}

    @Override
    public Map asMap() {
        // The view is created on the first call and then reused, so createAsMap runs again only if
        // the field has been set back to null.
        Map asMap = this.asMap;
        if (asMap == null) {
            asMap = this.createAsMap();
            this.asMap = asMap;
        }
        return asMap;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ConnectionMapBase) {
            ConnectionMapBase otherMultimap = (ConnectionMapBase) object;
            // Only the map views are compared, so two multimaps of different subclasses are equal
            // when their maps are equal.
            return this.asMap().equals(otherMultimap.asMap());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.asMap().hashCode();
    }

    public final String toString() {
        return this.asMap().toString();
    }

    public abstract Map createAsMap();

    public abstract Set createKeySet();

    public final Set keySet() {
        Set keySet = this.keySet;
        if (keySet == null) {
            keySet = this.createKeySet();
            this.keySet = keySet;
        }
        return keySet;
    }

    public transient Collection entries;
    public transient Map asMap;
    public transient Set keySet;
    public transient Collection values;
}
