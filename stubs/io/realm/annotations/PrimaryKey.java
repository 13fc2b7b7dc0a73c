// Stand-in for Realm's @PrimaryKey annotation, kept at run time so the in-memory store in
// io.realm.Realm can update by it.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the field that identifies a stored object: copyToRealmOrUpdate replaces the stored object
 * whose field holds an equal value.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
