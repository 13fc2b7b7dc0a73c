// Stand-in for Google Play services' map UI settings: keeps the two switches the app sets.
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean settingA;
    private boolean settingB;

    UiSettings() {
    }

    /** The first UI switch the app sets (read back with getSettingA()). */
    public void a(boolean enabled) {
        settingA = enabled;
    }

    /** The second UI switch the app sets (read back with getSettingB()). */
    public void b(boolean enabled) {
        settingB = enabled;
    }

    public boolean getSettingA() {
        return settingA;
    }

    public boolean getSettingB() {
        return settingB;
    }
}
