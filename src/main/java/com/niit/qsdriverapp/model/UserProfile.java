/*
 * Realm model of eight string fields with only realmGet$ and realmSet$ accessors and no primary
 * key, Gson annotations or named getters. The proxy overrides these accessors on a managed object,
 * so a read through them returns the stored value, while direct field access on a managed instance
 * sees only null. Any change through a setter on a managed profile needs an open write
 * transaction.
 */
package com.niit.qsdriverapp.model;

import io.realm.RealmObject;
import io.realm.UserProfileRealmProxyInterface;

/**
 * Realm model of a driver's profile: a Realm getter and setter for each field.
 */
public class UserProfile extends RealmObject implements UserProfileRealmProxyInterface {
    /**
     * With no primary key, copyToRealmOrUpdate cannot be used for this model; only inserts apply,
     * and each one adds another row.
     */
    private String name;
    private String mobileNo;
    private String address;
    private String licenseNumber;
    private String vehicleNumber;
    private String photoUrl;
    private String email;
    private String deviceId;

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$mobileNo() {
        return this.mobileNo;
    }

    @Override
    public void realmSet$mobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    @Override
    public String realmGet$address() {
        return this.address;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public String realmGet$licenseNumber() {
        return this.licenseNumber;
    }

    @Override
    public void realmSet$licenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    @Override
    public String realmGet$vehicleNumber() {
        return this.vehicleNumber;
    }

    @Override
    public void realmSet$vehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    @Override
    public String realmGet$photoUrl() {
        return this.photoUrl;
    }

    @Override
    public void realmSet$photoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    @Override
    public String realmGet$email() {
        return this.email;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public String realmGet$deviceId() {
        return this.deviceId;
    }

    @Override
    public void realmSet$deviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
