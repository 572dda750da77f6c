/*
 * Tracks keys with an expiry time in milliseconds since the epoch, compared with
 * System.currentTimeMillis(). containsKey, get and put treat a key whose time has passed as absent
 * and delete it when they look it up; the methods overridden here are synchronized on the map.
 */
package com.solreza.core.util.core;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 超时Map
 */
public class KeyExpiryMap<K, V> extends ConcurrentHashMap<K, Long> {
  public static final long serialVersionUID = 1L;
  public static final int DEFAULT_CONCURRENCY_LEVEL = 16;

  public KeyExpiryMap() {
    super();
  }

  public KeyExpiryMap(int initialCapacity, float loadFactor) {
    super(initialCapacity, loadFactor, DEFAULT_CONCURRENCY_LEVEL);
  }

  public KeyExpiryMap(int initialCapacity, float loadFactor, int concurrencyLevel) {
    super(initialCapacity, loadFactor, concurrencyLevel);
  }

  public KeyExpiryMap(int initialCapacity) {
    super(initialCapacity);
  }

  @Override
  public synchronized void clear() {
    super.clear();
  }

  @Override
  public synchronized boolean containsKey(Object key) {
    boolean exists = false;

    Long expiryTime = super.get(key);
    if (expiryTime != null) {

      // The comparison is strict: a key stored with expiry now+5000 is found for 5 seconds, and
      // the first lookup at or after that moment removes it and returns false.
      if (System.currentTimeMillis() < expiryTime) {
        exists = true;
      } else {
        this.remove(key);
      }
    }

    return exists;
  }

  @Override
  public synchronized Long get(Object key) {
    Long value = null;

    // Return null if the key is expired
    if (this.containsKey(key)) {
      value = super.get(key);
    }

    return value;
  }

  @Override
  public synchronized Long put(K key, Long expiryTime) {
    // Remove existing key if already exists
    if (this.containsKey(key)) {
      this.remove(key);
    }

    return super.put(key, expiryTime);
  }

  @Override
  public synchronized Long remove(Object key) {
    return super.remove(key);
  }
}
