// Stand-in for Fabric's crash-reporting service, which is not served here: it only keeps the kits
// it was started with, so SplashActivity can run.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private final Object[] kits;

    private Fabric(Object[] kits) {
        this.kits = kits;
    }

    public static Fabric with(Context context, Object... kits) {
        return new Fabric(kits);
    }
}
