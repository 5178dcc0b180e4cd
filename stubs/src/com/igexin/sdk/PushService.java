/*
 * Stand-in for the GeTui push SDK (com.igexin), which no package registry serves: only the
 * members the app calls. There is no push server: initialize() gives this install a client id
 * through the app's intent service, and PushManager.deliver (the push server's side, called by a
 * test or the stand-in backend) hands a notification message to this device.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
