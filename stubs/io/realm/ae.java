// Stand-in for Realm's generated accessor interface of Setting, since Realm's native library can't run on the JVM.
package io.realm;

/**
 * The one-letter accessors Setting implements.
 */
public interface ae {
    void a(String key);

    void b(String value);

    String c();

    void c(String attendanceRequired);

    String d();

    void d(String apiRunningTime);

    String e();

    String f();
}
