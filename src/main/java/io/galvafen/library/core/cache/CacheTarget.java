/*
 * Callback type Cache.getAsync accepts to receive a loaded value.
 */
package io.galvafen.library.core.cache;

/**
 * 类描述：缓存对象获取目标接口
 */
public interface CacheTarget<V> {

    void onLoaded(V value);
}
