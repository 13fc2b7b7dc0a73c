/*
 * Single shared entry point to the local Realm. The constructor opens one Realm on the calling
 * thread, and every read and synchronous save reuses it, so they must all run on that thread. Bulk
 * saves instead open a second Realm and write on Realm's background thread; after a successful
 * commit they close it and call the CompletionCallback. initialize or getInstance(Activity) must
 * run first, because the no-argument getInstance returns null until then.
 */
package com.niit.qsdriverapp.database;

import android.app.Activity;
import android.content.Context;

import com.niit.qsdriverapp.callback.CompletionCallback;
import com.niit.qsdriverapp.model.BusStop;
import com.niit.qsdriverapp.model.DriverInfo;
import com.niit.qsdriverapp.model.Setting;
import com.niit.qsdriverapp.model.StudentList;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.List;

public class RealmManager {
    /**
     * Realm instances are confined to the thread that opened them; this one belongs to the thread
     * that built the manager.
     */
    public Realm realm;
    public RealmConfiguration configuration;
    public static RealmManager instance;

    /**
     * Uses the application context, so the singleton never holds the activity; after the first
     * call the argument is ignored.
     */
    public static RealmManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new RealmManager(activity.getApplication());
        }
        return instance;
    }

    public static RealmManager getInstance() {
        return instance;
    }

    public static void initialize(Context context) {
        if (instance == null) {
            instance = new RealmManager(context);
        }
    }

    public RealmManager(Context context) {
        // A schema mismatch without a migration deletes the stored file instead of failing, which
        // loses every saved driver, stop, student and setting.
        configuration = new RealmConfiguration.Builder(context)
                .deleteRealmIfMigrationNeeded()
                .schemaVersion(1L)
                .build();

        Realm.setDefaultConfiguration(configuration);
        realm = Realm.getInstance(configuration);
    }

    public Realm getRealm() {
        return realm;
    }

    /**
     * copyToRealm inserts because DriverInfo has no primary key, so each call adds a row along
     * with new RouteInfo rows, and getDriverInfo keeps returning the first row.
     */
    public void saveDriverInfo(final DriverInfo driverInfo, final CompletionCallback callback) {
        final Realm localRealm = Realm.getInstance(configuration);

        localRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealm(driverInfo);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // The separate instance is only needed for this asynchronous write
                localRealm.close();
                // Runs only after a successful commit; no error callback is passed, so a failed
                // write never reaches callback.
                callback.onComplete();
            }
        });
    }

    public DriverInfo getDriverInfo() {
        return realm.where(DriverInfo.class).findFirst();
    }

    /**
     * setActive sits inside the transaction because a managed student may only change there; an
     * unmanaged one is modified in place, so the caller's object ends up inactive too.
     */
    public void saveStudent(StudentList student) {
        realm.beginTransaction();
        student.setActive(false);
        realm.copyToRealmOrUpdate(student);
        realm.commitTransaction();
    }

    /**
     * One background transaction upserts the whole list; an empty list still commits and calls
     * onComplete, and a null list throws inside the transaction.
     */
    public void saveStudents(List<StudentList> students, final CompletionCallback callback) {
        final Realm localRealm = Realm.getInstance(configuration);
        localRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (StudentList student : students) {
                    realm.copyToRealmOrUpdate(student);
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                localRealm.close();
                callback.onComplete();
            }
        });
    }

    /**
     * Case-sensitive exact match on the studentBusStopId field; no match gives an empty live
     * result, not null.
     */
    public RealmResults<StudentList> findStudentsByBusStopId(String busStopId) {
        return realm.where(StudentList.class).equalTo("studentBusStopId", busStopId).findAll();
    }

    public void saveBusStop(BusStop busStop) {
        realm.beginTransaction();
        busStop.setPickDropActive(true);
        realm.copyToRealmOrUpdate(busStop);
        realm.commitTransaction();
    }

    /**
     * Stops are stored with pickDropActive as they carry it, which is false unless set beforehand,
     * so re-syncing stop S1 after saveBusStop(S1) turns its stored true back to false.
     */
    public void saveBusStops(List<BusStop> busStops, final CompletionCallback callback) {
        final Realm localRealm = Realm.getInstance(configuration);
        localRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (BusStop busStop : busStops) {
                    realm.copyToRealmOrUpdate(busStop);
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                localRealm.close();
                callback.onComplete();
            }
        });
    }

    public void saveSettings(List<Setting> settings, final CompletionCallback callback) {
        final Realm localRealm = Realm.getInstance(configuration);
        localRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (Setting setting : settings) {
                    realm.copyToRealmOrUpdate(setting);
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                localRealm.close();
                callback.onComplete();
            }
        });
    }

    public boolean hasDriverInfo() {
        return !realm.where(DriverInfo.class).findAll().isEmpty();
    }

    /**
     * first() throws on an empty result, so call hasDriverInfo first; getDriverSessionKey has the
     * same precondition.
     */
    public String getDriverToken() {
        return realm.where(DriverInfo.class).findAll().first().getToken();
    }

    public String getDriverSessionKey() {
        return realm.where(DriverInfo.class).findAll().first().getSessionKey();
    }

    public RealmResults<BusStop> findAllBusStops() {
        return realm.where(BusStop.class).findAll();
    }

    public RealmResults<Setting> findAllSettings() {
        return realm.where(Setting.class).findAll();
    }

    public RealmResults<StudentList> findAllStudents() {
        return realm.where(StudentList.class).findAll();
    }

    public StudentList findStudentByRollNumber(String rollNumber) {
        return realm.where(StudentList.class).equalTo("rollNumber", rollNumber).findFirst();
    }
}
