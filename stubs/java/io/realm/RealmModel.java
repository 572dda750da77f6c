// Stand-in for Realm Java 1.x's RealmModel (not served by Maven Central): marks a class that a Realm can store.
package io.realm;

public interface RealmModel {
}
