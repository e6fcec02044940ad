// Stand-in for Realm's RealmObjectProxy (Realm not runnable on the JVM), written from the app's calls: the in-memory store keeps plain model objects, so no model implements it.
package io.realm.internal;

/**
 * Realm's own interface also declares realmGet$proxyState(), which this stub leaves out.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
