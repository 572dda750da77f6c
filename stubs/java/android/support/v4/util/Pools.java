// Stand-in for the old support library's android.support.v4.util.Pools (not served by Maven Central): the SynchronizedPool that Fresco 1.13 uses at run time.
package android.support.v4.util;

public final class Pools {

    public static class SynchronizedPool<T> {
        private final Object[] pool;
        private int poolSize;

        public SynchronizedPool(int maxPoolSize) {
            if (maxPoolSize <= 0) {
                throw new IllegalArgumentException("The max pool size must be > 0");
            }
            pool = new Object[maxPoolSize];
        }

        @SuppressWarnings("unchecked")
        public synchronized T acquire() {
            if (poolSize == 0) {
                return null;
            }
            T instance = (T) pool[--poolSize];
            pool[poolSize] = null;
            return instance;
        }

        public synchronized boolean release(T instance) {
            for (int i = 0; i < poolSize; i++) {
                if (pool[i] == instance) {
                    throw new IllegalStateException("Already in the pool!");
                }
            }
            if (poolSize < pool.length) {
                pool[poolSize++] = instance;
                return true;
            }
            return false;
        }
    }
}
