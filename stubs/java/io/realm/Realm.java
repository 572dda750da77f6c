// Stand-in for Realm Java 1.x's Realm (not served by Maven Central): an in-memory store per configuration name, shared by every instance in the process.
package io.realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Realm {

    private static final Map<String, Map<Class<?>, List<RealmModel>>> stores = new HashMap<String, Map<Class<?>, List<RealmModel>>>();
    private final Map<Class<?>, List<RealmModel>> store;

    private Realm(Map<Class<?>, List<RealmModel>> store) {
        this.store = store;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        synchronized (stores) {
            Map<Class<?>, List<RealmModel>> store = stores.get(configuration.name);
            if (store == null) {
                store = new HashMap<Class<?>, List<RealmModel>>();
                stores.put(configuration.name, store);
            }
            return new Realm(store);
        }
    }

    List<RealmModel> objects(Class<?> clazz) {
        synchronized (store) {
            List<RealmModel> list = store.get(clazz);
            if (list == null) {
                list = new ArrayList<RealmModel>();
                store.put(clazz, list);
            }
            return list;
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<E>(this, clazz);
    }

    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    /** Stores the object unless this very object is already stored (the models have no primary key). */
    public void insertOrUpdate(RealmModel object) {
        List<RealmModel> list = objects(object.getClass());
        synchronized (store) {
            if (!list.contains(object)) {
                list.add(object);
            }
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        synchronized (store) {
            store.remove(clazz);
        }
    }
}
