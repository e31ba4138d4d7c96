/*
 * Walks a LinkedEntryMap from its head along next links, with atStart marking that nothing has
 * been returned yet.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends AbstractConsumer implements Iterator {

  public final LinkedEntryMap map;
  public LinkedEntry current;
  public boolean atStart;

  public NodeIterator(LinkedEntryMap map){
    this.map = map;
    this.atStart = true;
  }

  @Override
  public final void onResult(LinkedEntry value){
    // When the reported entry is the cursor, the cursor steps back to its previous entry, or to
    // the start state if none, so next() continues from there.
    LinkedEntry item = current;
    if(value == item) {
      atStart = (current = item.previous) == null;
    }
  }

  @Override
  public final boolean hasNext() {
    if(atStart) {
      if(map.head == null) {
        return false;
      }
    } else if(current == null || current.next == null) {
      return false;
    }
    return true;
  }

  @Override
  public final Object next() {
    if(atStart) {
      atStart = false;
      current = map.head;
    } else {
      LinkedEntry curr = current;
      // Past the end this yields null rather than throwing.
      current = curr != null ? curr.next : null;
    }
    return current;
  }

}
