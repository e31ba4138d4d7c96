/*
 * Hash-chain entry for a cache whose keys are held weakly. The key is the referent of this
 * WeakReference, so the collector can clear it, and the reference is then enqueued on the given
 * queue. The key's hash and the next entry in the bucket are fixed at construction, while the
 * value holder can be replaced. Every access-queue, write-queue and timestamp member throws
 * UnsupportedOperationException, so this entry fits only a cache that tracks none of these.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class CacheReferenceEntry extends WeakReference implements CacheEntry {
    /**
     * Volatile, so a holder stored by setValue on one thread is visible to getValue on another; it
     * starts as the static holder d.v.
     */
    public volatile CacheValueHolder value = com.google.common.cache.d.v;
    public final int hash;

    public final CacheEntry next;

    public CacheReferenceEntry(int hash, CacheEntry next, Object obj, ReferenceQueue referenceQueue) {
        super(obj, referenceQueue);
        this.hash = hash;
        this.next = next;
    }

    @Override
    public final Object getKey() {
        // Returns null once the collector has cleared the key.
        return get();
    }

    @Override
    public void setNextInWriteQueue(CacheEntry entry) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setPreviousInWriteQueue(CacheEntry entry) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setAccessTime(long time) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setNextInAccessQueue(CacheEntry entry) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setPreviousInAccessQueue(CacheEntry entry) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setWriteTime(long time) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int getHash() {
        return this.hash;
    }

    @Override
    public final CacheEntry getNext() {
        return this.next;
    }

    @Override
    public CacheEntry getNextInAccessQueue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public CacheEntry getNextInWriteQueue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public CacheEntry getPreviousInAccessQueue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public CacheEntry getPreviousInWriteQueue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final CacheValueHolder getValue() {
        return this.value;
    }

    @Override
    public long getAccessTime() {
        throw new UnsupportedOperationException();
    }

    @Override
    public long getWriteTime() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setValue(CacheValueHolder value) {
        this.value = value;
    }
}
