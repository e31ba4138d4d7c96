/*
 * Gives a linked list of LinkedEntry nodes content-based equals, hashCode and toString, all of
 * which walk the entries from head to tail through EntryIterator. Every iterator() call registers
 * the new iterator in a weak set, so removeEntry can notify live iterators, while abandoned ones
 * drop out once collected.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 这一段是一条由 LinkedEntry 节点组成的双向链表，每个节点里放一组 key-value。
 * head/tail/size 表示链表头、尾和现在有多少条目；iterators 用弱引用记录创建过的迭代器，删除节点时会通知它们。
 * */

public class LinkedEntryMap implements Iterable {
    /**
     * findEntry(key)：从 head 一路顺着 next 往后扫，找到 key 相等的那个节点，或者走到头返回 null。
     * removeEntry(key)：先 findEntry 找到要删的节点，通知所有迭代器，再根据 previous/next 把前后连起来；如果删的是 head，就把 head 往后挪；如果删的是 tail，就把 tail 往前挪；
     *      最后清空这个节点的 next、previous，并返回它的 value。
     */

    public LinkedEntry head;
    /**
     * Keys are iterators; the weak keys let an abandoned iterator be garbage collected without
     * ever being removed here.
     */
    public final WeakHashMap iterators;
    public int size;
    public LinkedEntry tail;

    public LinkedEntryMap() {
        WeakHashMap<EntryRemovalListener, Boolean> weakHashMap = new WeakHashMap<>();
        this.iterators = weakHashMap;
        this.head = null;
        this.tail = null;
        this.size = 0;
    }

    /**
     * Matching calls equals on each stored key with the argument, and the first match from the
     * head wins.
     */
    public LinkedEntry findEntry(Object key) {
        LinkedEntry entry = this.head;
        while (true) {
            if (entry == null || entry.key.equals(key)) {
                break;
            }
            entry = entry.next;
        }
        return entry;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkedEntryMap)) {
            return false;
        }
        LinkedEntryMap that = (LinkedEntryMap) obj;
        // Differing sizes decide before any iteration; for example, 2 entries against 3 returns
        // false at once.
        int i = this.size;
        int i2 = that.size;
        if (i != i2) {
            return false;
        }
        Iterator it1 = iterator();
        Iterator it2 = that.iterator();
        while (true) {
            // Entries are compared pairwise in list order, so two lists holding the same pairs in
            // a different order are not equal.
            EntryIterator n1 = (EntryIterator) it1;
            if (!n1.hasNext()) {
                break;
            }
            EntryIterator n2 = (EntryIterator) it2;
            if (!n2.hasNext()) {
                break;
            }
            Map.Entry a = (Map.Entry) n1.next();
            Object b = n2.next();
            // A null entry from this list matches only a null from the other; two nulls count as a
            // match.
            if (a == null && b != null) {
                return false;
            }
            if (a != null && !a.equals(b)) {
                return false;
            }
        }
        // Both iterators must run out together; one finishing early means the lengths differed.
        if (!((EntryIterator) it1).hasNext() && !((EntryIterator) it2).hasNext()) {
            return true;
        }
        return false;
    }

    public Object removeEntry(Object key) {
        LinkedEntry e = findEntry(key);
        if (e == null) {
            return null;
        }
        this.size--;
        WeakHashMap weak = this.iterators;
        if (!weak.isEmpty()) {
            // Listeners are told before any link changes, so each can still read e.previous and
            // e.next to step past the removed node.
            Iterator iterator = weak.keySet().iterator();
            while (iterator.hasNext()) {
                ((EntryRemovalListener) iterator.next()).onResult(e);
            }
        }
        LinkedEntry left = e.previous;
        LinkedEntry right = e.next;
        // Example: removing B from A-B-C sets A.next to C here and C.previous to A below.
        if (left != null) {
            left.next = right;
        } else {
            this.head = right;
        }
        // e.next is still unchanged at this point, so this is the same node as right.
        LinkedEntry left2 = e.next;
        if (left2 != null) {
            left2.previous = left;
        } else {
            this.tail = left;
        }
        // Clearing both links detaches e, so a reference to it no longer reaches the list.
        e.next = null;
        e.previous = null;

        return e.value;
    }

    @Override
    public final int hashCode() {
        // The sum of entry hashes does not depend on order, so lists that are equal always hash
        // alike; an empty list gives 0.
        Iterator iterator = iterator();
        int h = 0;
        while (((EntryIterator) iterator).hasNext()) {
            h += ((Map.Entry) ((EntryIterator) iterator).next()).hashCode();
        }
        return h;
    }

    @Override
    public final Iterator iterator() {
        EntryIterator entryIterator = new EntryIterator(this.head, this.tail, 0);
        // This registration is what lets removeEntry notify the iterator, and it happens on every
        // call, including those from equals, hashCode and toString; the stored value is never read
        // here.
        this.iterators.put(entryIterator, Boolean.FALSE);
        return entryIterator;
    }

    @Override
    public final String toString() {
        // Example: two entries give "[", the first entry's toString, ", ", the second's, then "]";
        // an empty list gives "[]".
        StringBuilder sb = new StringBuilder("[");
        Iterator iterator = iterator();
        while (((EntryIterator) iterator).hasNext()) {
            sb.append(((Map.Entry) ((EntryIterator) iterator).next()).toString());
            EntryIterator iterator2 = (EntryIterator) iterator;
            if (iterator2.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
