// Stand-in for Realm's generated accessor interface of UserProfile, since Realm's native library can't run on the JVM.
package io.realm;

/**
 * The one-letter accessors UserProfile implements.
 */
public interface d {
    String a();

    void a(String name);

    String b();

    void b(String mobileNo);

    String c();

    void c(String address);

    String d();

    void d(String licenseNumber);

    String e();

    void e(String vehicleNumber);

    String f();

    void f(String photoUrl);

    String g();

    void g(String email);

    String h();

    void h(String deviceId);
}
