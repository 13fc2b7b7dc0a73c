// Stand-in for Realm's list type: a plain ArrayList, since Realm's native library can't run on the JVM.
package io.realm;

import java.util.ArrayList;

/**
 * A plain list. The public no-arg constructor lets Gson create one when it fills a RealmList field
 * from a JSON array.
 */
public class RealmList<E> extends ArrayList<E> {
    private static final long serialVersionUID = 1L;

    public RealmList() {
        super();
    }
}
