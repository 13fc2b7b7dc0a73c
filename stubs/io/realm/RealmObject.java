// Stand-in for Realm's model base class: an empty base, since Realm's native library can't run on the JVM.
package io.realm;

/**
 * Base class of every stored model. It carries no state; the in-memory store in Realm keeps the
 * objects themselves.
 */
public abstract class RealmObject {
}
