package com.pridalio.comico.th.common.cache;

import java.util.concurrent.TimeUnit;

/**
 * A cache whose entries lapse: get answers null once an entry's expiry time has passed.
 */
public interface ExpiredCacheManager {

    <T> T get(String key, Class<T> type);

    void put(String key, Object value, ExpiryTime expiryTime);

    /**
     * How long an entry stays, for example new ExpiryTime(1L, TimeUnit.HOURS).
     */
    class ExpiryTime {
        private final long duration;
        private final TimeUnit timeUnit;

        public ExpiryTime(long duration, TimeUnit timeUnit) {
            this.duration = duration;
            this.timeUnit = timeUnit;
        }

        public long toMillis() {
            return timeUnit.toMillis(duration);
        }
    }
}
