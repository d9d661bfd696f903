package io.galvafen.library.core.cache;

/**
 * Cache 接口
 */
public interface Cache<K, V> {

    /**
     * 存储对象
     *
     * @param key K
     * @param value V
     */
    void put(final K key, final V value);

    /**
     * 存储对象，并携带过期时间
     *
     * @param key K
     * @param value V
     * @param expiredMilliseconds 毫秒
     */
    void put(final K key, final V value, int expiredMilliseconds);

    /**
     * cache存入value
     * @param key
     * @param value
     */
    void putAsync(final K key, final V value);

    /**
     * cache采用异步存入value
     * @param key
     * @param value
     * @param expiredMilliseconds ms
     */
    void putAsync(final K key, final V value, int expiredMilliseconds);

    /**
     * 通过key获取cache
     * @param key
     * @param target
     * @param <T>
     */
    <T> void getAsync(final K key, final CacheTarget<T> target);

    /**
     * Synchronous read. getAsync gives the value to a CacheTarget instead of returning it.
     */
    V get(final K key);

    /**
     * 判断是否存在
     *
     * @param key k
     * @return boolean
     */
    boolean contains(final K key);

    /**
     * 移除某个键
     *
     * @param key K
     */
    void remove(final K key);


    /**
     * 清除所有数据
     */
    void clear();

}
