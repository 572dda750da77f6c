// Stand-in for Realm Java 1.x's RealmObject (not served by Maven Central): the base of stored model classes; objects live in memory.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
