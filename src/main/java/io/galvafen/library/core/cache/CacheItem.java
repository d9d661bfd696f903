/*
 * Wraps a cache key and value with an optional absolute expiry deadline in epoch milliseconds.
 */
package io.galvafen.library.core.cache;

import java.io.Serializable;

/**
 * Cache 项目单元 时间过期时间没有则为  0
 */
public class CacheItem<K, V> implements Serializable {


    //存储Cache key
    private K key;
    //存储Cache Value
    private V value;

    //过期时间
    private long expired;


    public CacheItem(K key, V value, long expired) {
        this.key = key;
        this.value = value;
        // Lifetime 5000 at time T stores T+5000; a zero or negative lifetime leaves 0, so
        // isExpired never reports true.
        if (expired > 0L)
            this.expired = System.currentTimeMillis() + expired;
    }

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }


    /**
     * 判断是否过期
     */
    public boolean isExpired() {
        return expired != 0 && expired < System.currentTimeMillis();
    }

}
