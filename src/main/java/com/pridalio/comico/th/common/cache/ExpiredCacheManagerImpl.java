/*
 * Keeps values in memory under string keys, each with a deadline computed at put time from the
 * ExpiryTime, and hands out one shared instance. get removes an entry it finds past its deadline,
 * so expired entries leave the map only when they are read. Both methods lock on the instance, so
 * the HashMap is only touched under that lock.
 */
package com.pridalio.comico.th.common.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * The process-wide ExpiredCacheManager, held in memory. An entry of another type than asked for answers null.
 */
public class ExpiredCacheManagerImpl implements ExpiredCacheManager {
    private static final ExpiredCacheManagerImpl instance = new ExpiredCacheManagerImpl();

    private final Map<String, Entry> entries = new HashMap<>();

    public static ExpiredCacheManagerImpl getInstance() {
        return instance;
    }

    @Override
    public synchronized <T> T get(String key, Class<T> type) {
        Entry entry = entries.get(key);
        if (entry == null) {
            return null;
        }
        // An entry is dead from its deadline millisecond on. For example, put at time 1000 with
        // 500 ms gives a deadline of 1500, and a read at 1500 already misses.
        if (System.currentTimeMillis() >= entry.expiresAt) {
            entries.remove(key);
            return null;
        }
        return type.isInstance(entry.value) ? type.cast(entry.value) : null;
    }

    @Override
    public synchronized void put(String key, Object value, ExpiryTime expiryTime) {
        entries.put(key, new Entry(value, System.currentTimeMillis() + expiryTime.toMillis()));
    }

    private static class Entry {
        final Object value;
        final long expiresAt;

        Entry(Object value, long expiresAt) {
            this.value = value;
            this.expiresAt = expiresAt;
        }
    }
}
