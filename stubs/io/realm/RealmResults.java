// Stand-in for Realm's query results: a list of the stored objects, since Realm's native library can't run on the JVM.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The objects a query matched, in insertion order. The elements are the stored objects themselves,
 * not copies, so changing one changes the store. The list itself is a snapshot taken when the
 * query ran: objects stored later do not appear in it.
 */
public class RealmResults<E> extends ArrayList<E> {
    private static final long serialVersionUID = 1L;

    RealmResults(Collection<E> matches) {
        super(matches);
    }

    /**
     * Returns the first result, or null when there is none.
     */
    public E first() {
        return isEmpty() ? null : get(0);
    }
}
