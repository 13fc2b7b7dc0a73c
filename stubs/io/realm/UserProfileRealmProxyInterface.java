// Stand-in for Realm's generated accessor interface of UserProfile, since Realm's native library can't run on the JVM.
package io.realm;

/**
 * The field accessors UserProfile implements.
 */
public interface UserProfileRealmProxyInterface {
    String realmGet$name();

    void realmSet$name(String name);

    String realmGet$mobileNo();

    void realmSet$mobileNo(String mobileNo);

    String realmGet$address();

    void realmSet$address(String address);

    String realmGet$licenseNumber();

    void realmSet$licenseNumber(String licenseNumber);

    String realmGet$vehicleNumber();

    void realmSet$vehicleNumber(String vehicleNumber);

    String realmGet$photoUrl();

    void realmSet$photoUrl(String photoUrl);

    String realmGet$email();

    void realmSet$email(String email);

    String realmGet$deviceId();

    void realmSet$deviceId(String deviceId);
}
