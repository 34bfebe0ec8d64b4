package app.cache;

import engine.Resource;
import keys.CacheKey;
import util.LruCache;

public class EvictionNotifyingCache extends LruCache implements ResourceCache {
    /**
     * Null until setListener is called; removals before that go unreported.
     */
    private ResourceCache.Listener listener2;

    public EvictionNotifyingCache(int size) {
        super(size);
    }

    @Override
    public void setListener(ResourceCache.Listener listener) {
        this.listener2 = listener;
    }

    @Override
    public Resource remove(CacheKey key) {
        return (Resource)super.remove(key);
    }

    // Clears everything at high trim levels and halves the cache at moderate ones.
    @Override
    public void trimMemory(int level) {
        // Level 60 and up empties the cache; 40 to 59 trims to half of maxSize, so 100 trims to 50
        // and 101 also to 50; below 40 nothing happens.
        if (level >= 60) {
            evictAll();
        } else if (level >= 40) {
            trimToSize(maxSize() / 2);
        }

    }

    @Override
    public Resource put(CacheKey key, Resource value) {
        return (Resource)super.put(key, value);
    }

    @Override
    protected int sizeOf(Object p1) {
        return sizeOf((Resource)p1);
    }

    @Override
    protected void entryRemoved(Object key, Object value) {
        // Forwards each removal the base cache reports; only the resource reaches the listener,
        // not the key.
        notifyListener((CacheKey)key, (Resource)value);
    }

    /**
     * Entries are weighed in the resource's own size units, so the constructor size is in those
     * units too.
     */
    protected int sizeOf(Resource resource) {
        return resource.getSize();
    }

    protected void notifyListener(CacheKey key, Resource resource) {
        if (listener2 != null) {
            listener2.onEvicted(resource);
        }

    }
}
