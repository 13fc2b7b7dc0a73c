package com.niit.qsdriverapp.model;

import io.realm.RealmObject;
import io.realm.d;

/**
 * Realm model of a driver's profile. Each field has a getter and a setter sharing one letter, a
 * through h, in declaration order: name, mobileNo, address, licenseNumber, vehicleNumber,
 * photoUrl, email, deviceId. For example, a() reads name and a(String) writes it.
 */
public class UserProfile extends RealmObject implements d {
    private String name;
    private String mobileNo;
    private String address;
    private String licenseNumber;
    private String vehicleNumber;
    private String photoUrl;
    private String email;
    private String deviceId;

    @Override
    public String a() {
        return this.name;
    }

    @Override
    public void a(String name) {
        this.name = name;
    }

    @Override
    public String b() {
        return this.mobileNo;
    }

    @Override
    public void b(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    @Override
    public String c() {
        return this.address;
    }

    @Override
    public void c(String address) {
        this.address = address;
    }

    @Override
    public String d() {
        return this.licenseNumber;
    }

    @Override
    public void d(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    @Override
    public String e() {
        return this.vehicleNumber;
    }

    @Override
    public void e(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    @Override
    public String f() {
        return this.photoUrl;
    }

    @Override
    public void f(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    @Override
    public String g() {
        return this.email;
    }

    @Override
    public void g(String email) {
        this.email = email;
    }

    @Override
    public String h() {
        return this.deviceId;
    }

    @Override
    public void h(String deviceId) {
        this.deviceId = deviceId;
    }
}
