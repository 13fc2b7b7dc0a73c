// Stand-in for Google Play services' object helper: null-safe equality, hashing and a to-string builder.
package com.google.android.gms.common.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class b_2 {

    private b_2() {
    }

    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static int a(Object[] values) {
        return Arrays.hashCode(values);
    }

    public static a_3 a(Object instance) {
        return new a_3(instance);
    }

    /** Collects name=value pairs and prints them as SimpleName{name=value, ...}. */
    public static final class a_3 {

        private final Object instance;
        private final List<String> parts = new ArrayList<>();

        a_3(Object instance) {
            this.instance = c.a(instance);
        }

        public a_3 a(String name, Object value) {
            parts.add(name + "=" + value);
            return this;
        }

        @Override
        public String toString() {
            StringBuilder text = new StringBuilder(instance.getClass().getSimpleName()).append('{');
            for (int i = 0; i < parts.size(); i++) {
                if (i > 0) {
                    text.append(", ");
                }
                text.append(parts.get(i));
            }
            return text.append('}').toString();
        }
    }
}
