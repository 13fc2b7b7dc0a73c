// Stand-in for Realm's generated accessor interface of Setting, since Realm's native library can't run on the JVM.
package io.realm;

/**
 * The field accessors Setting implements.
 */
public interface SettingRealmProxyInterface {
    void realmSet$key(String key);

    void realmSet$value(String value);

    String realmGet$key();

    void realmSet$attendanceRequired(String attendanceRequired);

    String realmGet$value();

    void realmSet$apiRunningTime(String apiRunningTime);

    String realmGet$attendanceRequired();

    String realmGet$apiRunningTime();
}
