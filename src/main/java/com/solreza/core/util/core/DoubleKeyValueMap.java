/*
 * Stores values under a pair of keys, as an outer concurrent map from the first key to an inner
 * concurrent map from the second key to the value. An inner map is created on the first put for
 * its first key and is only dropped by clear.
 */
package com.solreza.core.util.core;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 双Key映射
 */
public class DoubleKeyValueMap<K1, K2, V> {
  public ConcurrentHashMap<K1, ConcurrentHashMap<K2, V>> k1_k2V_map;

  public DoubleKeyValueMap() {
    k1_k2V_map = new ConcurrentHashMap<K1, ConcurrentHashMap<K2, V>>();
  }

  public void clear() {
    if (k1_k2V_map.size() > 0) {
      // Inner maps are emptied before the outer map, so any inner map a caller already got from
      // get(K1) is emptied too.
      for (ConcurrentHashMap<K2, V> v : k1_k2V_map.values()) {
        v.clear();
      }
      k1_k2V_map.clear();
    }
  }

  public boolean containsKey(K1 k1, K2 k2) {
    if (k1_k2V_map.containsKey(k1)) {
      return k1_k2V_map.get(k1).containsKey(k2);
    } else {
      return false;
    }
  }

  public ConcurrentHashMap<K2, V> get(K1 k1) {
    return k1_k2V_map.get(k1);
  }

  public V get(K1 k1, K2 k2) {
    ConcurrentHashMap<K2, V> temArr = k1_k2V_map.get(k1);
    if (temArr == null) return null;
    return temArr.get(k2);
  }

  public Set<K1> getFirstKeys() {
    return k1_k2V_map.keySet();
  }

  public void put(K1 k1, K2 k2, V value) {
    if (k1_k2V_map.containsKey(k1)) {
      k1_k2V_map.get(k1).put(k2, value);
    } else {
      ConcurrentHashMap<K2, V> k2vmap = new ConcurrentHashMap<K2, V>();
      k2vmap.put(k2, value);
      k1_k2V_map.put(k1, k2vmap);
    }
  }

  /**
   * 是否包含键
   */
  public boolean containsKey(K1 k1) {
    return k1_k2V_map.containsKey(k1);
  }
}
