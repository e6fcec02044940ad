// Stand-in for Realm's RealmObject (Realm not runnable on the JVM), written from the app's calls: base class of stored models.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
