/*
 * Realm model of three strings with only Realm accessors and no named getters, setters, primary
 * key or Gson annotations. If Gson is used on it, it maps by the field names fullName, standard
 * and section. Reads and writes go through realmGet$ and realmSet$, which a managed proxy routes
 * to the database.
 */
package com.niit.qsdriverapp.model;

import io.realm.RealmObject;
import io.realm.StudentAttributesRealmProxyInterface;

/**
 * Realm model of a student's name, standard and section.
 */
public class StudentAttributes extends RealmObject implements StudentAttributesRealmProxyInterface {
    private String fullName;
    private String standard;
    private String section;

    @Override
    public String realmGet$fullName() {
        return this.fullName;
    }

    @Override
    public void realmSet$fullName(String fullName) {
       this.fullName = fullName;
    }

    @Override
    public String realmGet$standard() {
        return this.standard;
    }

    @Override
    public void realmSet$standard(String standard) {
       this.standard = standard;
    }

    @Override
    public String realmGet$section() {
        return  this.section;
    }

    @Override
    public void realmSet$section(String section) {
       this.section = section;
    }
}
