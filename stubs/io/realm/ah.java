// Stand-in for Realm's generated accessor interface of StudentAttributes, since Realm's native library can't run on the JVM.
package io.realm;

/**
 * The one-letter accessors StudentAttributes implements.
 */
public interface ah {
    String a();

    void a(String fullName);

    String b();

    void b(String standard);

    String c();

    void c(String section);
}
