// Stand-in for Realm's generated accessor interface of RouteInfo, since Realm's native library can't run on the JVM.
package io.realm;

/**
 * The one-letter accessors RouteInfo implements.
 */
public interface i {
    void a(String routeName);

    void b(String routeId);

    void c(String pickTime);

    void d(String dropTime);

    String e();

    String f();

    String g();

    String h();
}
