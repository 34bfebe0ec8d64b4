/*
 * Memoizes SHA-256 hex digests of Glide keys in an LRU cache of up to 1000 entries, computing a
 * digest only when the key is missing.
 */
package app.cache;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;

class DigestKeyCache {
    private final LruCache  cache = new LruCache(1000);

    public String digest(Key key) {
        String hash;
        // The lock covers only the lookup and the store, so two threads that both miss on one key
        // may both hash it; the later put wins with an equal value.
        synchronized (cache) {
            hash = (String)cache.get(key);
        }

        if (hash == null) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                key.updateDiskCacheKey(messageDigest);
                hash = Util.sha256BytesToHex(messageDigest.digest());
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }

            synchronized (cache) {
                cache.put(key, hash);
            }
        }

        return hash;
    }
}
