// Stand-in for Realm's generated accessor interface of CachedValue, since Realm's native library can't run on the JVM.
package io.realm;

/**
 * The one-letter accessors CachedValue implements.
 */
public interface aa {
    String a();

    void a(String value);
}
