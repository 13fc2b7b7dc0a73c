// Stand-in for Realm's generated accessor interface of BusStop, since Realm's native library can't run on the JVM.
package io.realm;

/**
 * The one-letter accessors BusStop implements.
 */
public interface ac {
    void a(String busStopId);

    void b(String busStopName);

    void b(boolean routePickDrop);

    void c(String latitude);

    void c(boolean pickDropActive);

    void d(String longitude);

    void e(String routeId);

    String g();

    String h();

    String i();

    String j();

    String k();

    boolean l();

    boolean m();
}
