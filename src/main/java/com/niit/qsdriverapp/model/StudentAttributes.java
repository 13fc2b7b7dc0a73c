package com.niit.qsdriverapp.model;

import io.realm.RealmObject;
import io.realm.ah;

/**
 * Realm model of a student's name, standard and section; a, b and c each read and write one field,
 * in that order.
 */
public class StudentAttributes extends RealmObject implements ah{
    private String fullName;
    private String standard;
    private String section;

    @Override
    public String a() {
        return this.fullName;
    }

    @Override
    public void a(String fullName) {
       this.fullName = fullName;
    }

    @Override
    public String b() {
        return this.standard;
    }

    @Override
    public void b(String standard) {
       this.standard = standard;
    }

    @Override
    public String c() {
        return  this.section;
    }

    @Override
    public void c(String section) {
       this.section = section;
    }
}
