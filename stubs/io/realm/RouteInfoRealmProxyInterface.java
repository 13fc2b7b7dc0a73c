// Stand-in for Realm's generated accessor interface of RouteInfo, since Realm's native library can't run on the JVM.
package io.realm;

/**
 * The field accessors RouteInfo implements.
 */
public interface RouteInfoRealmProxyInterface {
    void realmSet$routeName(String routeName);

    void realmSet$routeId(String routeId);

    void realmSet$pickTime(String pickTime);

    void realmSet$dropTime(String dropTime);

    String realmGet$routeName();

    String realmGet$routeId();

    String realmGet$pickTime();

    String realmGet$dropTime();
}
