// Stand-in for Realm's generated accessor interface of BusStop, since Realm's native library can't run on the JVM.
package io.realm;

/**
 * The field accessors BusStop implements.
 */
public interface BusStopRealmProxyInterface {
    void realmSet$busStopId(String busStopId);

    void realmSet$busStopName(String busStopName);

    void realmSet$isRoutePickDrop(boolean routePickDrop);

    void realmSet$latitude(String latitude);

    void realmSet$pickDropActive(boolean pickDropActive);

    void realmSet$longitude(String longitude);

    void realmSet$routeId(String routeId);

    String realmGet$busStopId();

    String realmGet$busStopName();

    String realmGet$latitude();

    String realmGet$longitude();

    String realmGet$routeId();

    boolean realmGet$isRoutePickDrop();

    boolean realmGet$pickDropActive();
}
