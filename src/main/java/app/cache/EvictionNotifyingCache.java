/*
 * Serves as Glide's in-memory resource cache on top of LruCache, weighing each entry by the
 * resource's own size and passing evicted resources to a registered listener.
 */
package app.cache;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.util.LruCache;

public class EvictionNotifyingCache extends LruCache implements MemoryCache {
    /**
     * Null until setResourceRemovedListener is called; removals before that go unreported.
     */
    private MemoryCache.ResourceRemovedListener listener2;

    public EvictionNotifyingCache(int size) {
        super(size);
    }

    @Override
    public void setResourceRemovedListener(MemoryCache.ResourceRemovedListener listener) {
        this.listener2 = listener;
    }

    @Override
    public Resource remove(Key key) {
        return (Resource)super.remove(key);
    }

    // Clears everything at high trim levels and halves the cache at moderate ones.
    @Override
    public void trimMemory(int level) {
        if (level >= 60) {
            clearMemory();
        } else if (level >= 40) {
            // With a max size of 1000, a level from 40 to 59 trims to 500; levels below 40 leave
            // the cache untouched.
            trimToSize(getMaxSize() / 2);
        }

    }

    @Override
    public Resource put(Key key, Resource value) {
        return (Resource)super.put(key, value);
    }

    @Override
    protected int getSize(Object p1) {
        // LruCache calls this to weigh entries against its limit; routing it through sizeOf lets a
        // subclass change the weight with a typed override.
        return sizeOf((Resource)p1);
    }

    @Override
    protected void onItemEvicted(Object key, Object value) {
        notifyListener((Key)key, (Resource)value);
    }

    protected int sizeOf(Resource resource) {
        return resource.getSize();
    }

    protected void notifyListener(Key key, Resource resource) {
        if (listener2 != null) {
            listener2.onResourceRemoved(resource);
        }

    }
}
