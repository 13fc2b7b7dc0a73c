// Stand-in for Realm's generated accessor interface of CachedValue, since Realm's native library can't run on the JVM.
package io.realm;

/**
 * The field accessors CachedValue implements.
 */
public interface CachedValueRealmProxyInterface {
    String realmGet$value();

    void realmSet$value(String value);
}
