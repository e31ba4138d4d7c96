/*
 * Walks an ArrayMap by position and acts as both the iterator and the Map.Entry it hands out.
 * next() moves index forward and returns this, so every entry it returns is the same object, bound
 * to the slot at the current index. next() sets entryValid and remove() clears it. While it is
 * false, the entry methods report an error through FlexibleAdapter.p and return null, false or 0.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ArrayMapEntryIterator implements Iterator, Map.Entry {
  public final ArrayMap map;
  public boolean entryValid;
  public int index, lastIndex;

  {
    // Starts before the first slot so that the first next() moves to index 0.
    this.index = -1;
  }

  public ArrayMapEntryIterator(ArrayMap map) {
    this.map = map;
    // The upper bound is fixed at construction. With map.c of 3, lastIndex is 2 and next() yields
    // indexes 0, 1 and 2. With map.c of 0, lastIndex is -1 and hasNext() is false at once.
    this.lastIndex = map.c - 1;
  }

  @Override
  public final boolean equals(Object o) {
    if (!this.entryValid) {
      FlexibleAdapter.p("This container does not support retaining Map.Entry objects");
      return false;
    }

    if (!(o instanceof Map.Entry)) {
      return false;
    }

    Map.Entry entry = (Map.Entry)o;
    Object object = entry.getKey();
    Object object2 = this.map.f(this.index);
    if (ObjectUtils.a(object, object2)) {

      return ObjectUtils.a(entry.getValue(), this.map.i(this.index));
    }

    return false;
  }

  @Override
  public final Object getKey() {
    if (!this.entryValid) {
      FlexibleAdapter.p("This container does not support retaining Map.Entry objects");
      return null;
    }

    return this.map.f(this.index);
  }

  @Override
  public final Object getValue() {
    if (!this.entryValid) {
      FlexibleAdapter.p("This container does not support retaining Map.Entry objects");
      return null;
    }

    return this.map.i(this.index);
  }

  @Override
  public final boolean hasNext() {
    return this.index < this.lastIndex;
  }

  @Override
  public final int hashCode() {

    int i;
    if (!this.entryValid) {
      FlexibleAdapter.p("This container does not support retaining Map.Entry objects");
      i = 0;
    } else {
      Object object = this.map.f(this.index);
      Object object2 = this.map.i(this.index);
      int i2 = 0;
      if (object != null) {
        i = object.hashCode();
      } else {
        i = 0;
      }

      if (object2 != null) {
        i2 = object2.hashCode();
      }
      // Key hash XOR value hash, with null counted as 0, as Map.Entry.hashCode specifies.
      i ^= i2;
    }

    return i;
  }

  @Override
  public final Object next() {
    if (this.hasNext()) {
      ++this.index;
      this.entryValid = true;

      return this;
    }

    Errors.g();
    return null;
  }

  @Override
  public final void remove() {
    if (!this.entryValid) {
      UriErrors.p();
      return;
    }

    this.map.g(this.index);
    // Stepping both back means the next call to next() returns the same index again, and the end
    // bound shrinks by one.
    --this.index;
    --this.lastIndex;
    this.entryValid = false;
  }

  @Override
  public final Object setValue(Object object) {
    if (!this.entryValid) {
      FlexibleAdapter.p("This container does not support retaining Map.Entry objects");
      return null;
    }

    return this.map.h(this.index, object);
  }

  @Override
  public final String toString() {

    return this.getKey() + "=" + this.getValue();
  }
}
