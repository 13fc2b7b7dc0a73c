// Stand-in for Realm's generated accessor interface of DriverInfo, since Realm's native library can't run on the JVM.
package io.realm;

/**
 * The one-letter accessors DriverInfo implements.
 */
public interface k {
    void a(byte[] schoolImage);

    void c(String otp);

    void d(String apiRunningTime);

    void e(String latitude);

    void f(String longitude);

    void g(String driverName);

    String h();

    void h(String schoolName);

    String i();

    void i(String startTime);

    String j();

    void j(String token);

    String k();

    void k(String sessionKey);

    String l();

    byte[] m();

    RealmList n();

    String o();

    String p();

    String q();

    String r();
}
