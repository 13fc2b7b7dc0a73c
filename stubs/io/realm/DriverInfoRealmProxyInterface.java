// Stand-in for Realm's generated accessor interface of DriverInfo, since Realm's native library can't run on the JVM.
package io.realm;

/**
 * The field accessors DriverInfo implements.
 */
public interface DriverInfoRealmProxyInterface {
    void realmSet$schoolImage(byte[] schoolImage);

    void realmSet$otp(String otp);

    void realmSet$apiRunningTime(String apiRunningTime);

    void realmSet$latitude(String latitude);

    void realmSet$longitude(String longitude);

    void realmSet$driverName(String driverName);

    String realmGet$otp();

    void realmSet$schoolName(String schoolName);

    String realmGet$apiRunningTime();

    void realmSet$startTime(String startTime);

    String realmGet$latitude();

    void realmSet$token(String token);

    String realmGet$longitude();

    void realmSet$sessionKey(String sessionKey);

    String realmGet$driverName();

    byte[] realmGet$schoolImage();

    RealmList realmGet$routes();

    String realmGet$schoolName();

    String realmGet$startTime();

    String realmGet$token();

    String realmGet$sessionKey();
}
