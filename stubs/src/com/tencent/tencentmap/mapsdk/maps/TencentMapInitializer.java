/*
 * Stand-in for the Tencent map SDK's initialiser, which the served map SDK (4.3.9.9) does not
 * hold: only the members the app calls. That SDK's map views need no privacy flag or start call,
 * so both calls do nothing.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;

public final class TencentMapInitializer {
    private TencentMapInitializer() {
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
    }

    public static void start(Context context) {
    }
}
