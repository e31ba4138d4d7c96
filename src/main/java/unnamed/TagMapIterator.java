/*
 * Abstract base for three unrelated uses that share its fields: a view-tag helper gated on SDK
 * level, a bounded short reader over a ByteBuffer, and an iterator over a MapBuilder's slots. What
 * index, lastIndex, modCount and map hold depends on the use; lastIndex, for example, is a minimum
 * SDK level, a buffer offset or the last returned slot.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;

import kotlin.collections.builders.MapBuilder;

public abstract class TagMapIterator {
    public int index;

    public int lastIndex;

    public int modCount;

    public Object map;

    abstract public void setTagValue(View view, Object obj);

    abstract public Object getTagValue(View view);

    abstract public boolean equalsTag(Object obj, Object obj2);

    /**
     * Reads at absolute offset lastIndex + position, with modCount as the length. With lastIndex 4
     * and modCount 6, position 2 reads bytes 6–7, while position 6 returns 0.
     */
    public int readShortAt(int position) {
        if (position < this.modCount) {
            return ((ByteBuffer) this.map).getShort(this.lastIndex + position);
        }
        return 0;
    }

    /**
     * Below SDK level lastIndex, the tag is stored under key index only when equalsTag(current,
     * obj) returns true. Here current is the existing tag if it is an instance of the Class held
     * in map, and null otherwise.
     */
    public void setTagCompat(View view, Object obj) {
        if (Build.VERSION.SDK_INT >= this.lastIndex) {
            setTagValue(view, obj);
        } else if (equalsTag(Build.VERSION.SDK_INT >= this.lastIndex ? getTagValue(view) : (!((Class) this.map).isInstance(view.getTag(this.index)) ? null : (Object) view.getTag(this.index)), obj)) {
            View.AccessibilityDelegate d = ViewAccessibility.getDelegate(view);
            ViewAccessibilityDelegate viewWrapper = null;
            if (d != null) {
                if (d instanceof DelegateAdapter) {
                    viewWrapper = ((DelegateAdapter) d).delegate;
                } else {
                    viewWrapper = new ViewAccessibilityDelegate(d);
                }
            }
            ViewAccessibility.setDelegate(view, viewWrapper == null ? new ViewAccessibilityDelegate() : viewWrapper);
            view.setTag(this.index, obj);
            ViewAccessibility.notifyContentChanged(this.modCount, view);
        }
    }

    public TagMapIterator() {
        if (MultiFactory.instance == null) {
            MultiFactory.instance = new MultiFactory(13);
        }
    }

    public TagMapIterator(int i) {
    }

    public boolean hasNext() {
        return this.index < MapBuilder.b((MapBuilder) this.map);
    }

    public void remove() {
        MapBuilder mapBuilder = (MapBuilder) this.map;

        checkForComodification();

        int i2 = this.lastIndex;

        // lastIndex is reset to -1 so that a second remove() in a row throws. modCount is
        // refreshed so that this iterator's own removal does not trip checkForComodification.
        if (i2 != -1) {
            mapBuilder.i();

            mapBuilder.t(i2);

            this.lastIndex = -1;

            int i = MapBuilder.c(mapBuilder);

            this.modCount = i;

            return;
        }

        DebugLog.throwIllegalState("Call next() before removing element from the iterator.");
    }

    public void checkForComodification() {
        if (MapBuilder.c((MapBuilder) this.map) == this.modCount) {
            return;
        }
        CompatApi.throwConcurrentModification();
    }

    public void moveToNextEntry() {
        MapBuilder mapBuilder = (MapBuilder) this.map;

        // Skip slots whose presence marker is negative
        while (this.index < MapBuilder.b(mapBuilder)) {
            int[] iArr = MapBuilder.d(mapBuilder);

            int i = this.index;

            // With markers [0, -1, -1, 2] and index 1, the loop stops at index 3.
            if (iArr[i] >= 0) {
                break;
            }

            i++;

            this.index = i;
        }
    }
}
