// Stand-in for Realm's generated accessor interface of StudentAttributes, since Realm's native library can't run on the JVM.
package io.realm;

/**
 * The field accessors StudentAttributes implements.
 */
public interface StudentAttributesRealmProxyInterface {
    String realmGet$fullName();

    void realmSet$fullName(String fullName);

    String realmGet$standard();

    void realmSet$standard(String standard);

    String realmGet$section();

    void realmSet$section(String section);
}
