// Stand-in for Realm's RealmModel (Realm not runnable on the JVM), written from the app's calls: marker of a stored model class.
package io.realm;

public interface RealmModel {
}
