/*
 * Stand-in for the GeTui push SDK (com.igexin), which no package registry serves: only the
 * members the app calls. There is no push server: initialize() gives this install a client id
 * through the app's intent service, and PushManager.deliver (the push server's side, called by a
 * test or the stand-in backend) hands a notification message to this device.
 */
package com.igexin.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import com.igexin.sdk.message.GTNotificationMessage;
import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private static final String CHANNEL = "getui";

    private Context context;
    private String clientId;
    private boolean pushOn = true;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void preInit(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Connects: the install's client id (made once, kept in the SDK's own file) goes to the app. */
    public void initialize(Context context) {
        this.context = context.getApplicationContext();
        SharedPreferences prefs = this.context.getSharedPreferences(CHANNEL, Context.MODE_PRIVATE);
        clientId = prefs.getString("cid", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("cid", clientId).apply();
        }
        GTIntentService service = intentService();
        if (service != null) {
            service.onReceiveClientId(this.context, clientId);
            service.onReceiveOnlineState(this.context, true);
        }
    }

    public boolean setBadgeNum(Context context, int num) {
        return true;
    }

    public void turnOnPush(Context context) {
        pushOn = true;
    }

    public void turnOffPush(Context context) {
        pushOn = false;
    }

    /** Without a push server connection there is nobody to send the receipt to. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }

    /**
     * The push server's side: a notification message for the install with this client id. As the
     * SDK does, it shows the title and content in the status bar, where a tap opens the app's
     * launcher activity with the payload as the extra "payload", and tells the app's intent service that it
     * arrived. False when the id is not this install's, or push is off or not yet initialised.
     */
    public boolean deliver(String clientId, String title, String content, String payload) {
        if (context == null || !clientId.equals(this.clientId) || !pushOn) {
            return false;
        }
        String taskId = UUID.randomUUID().toString().replace("-", "");
        Intent open = new Intent().setComponent(context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName()).getComponent())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("payload", payload);
        String intentUri = open.toUri(Intent.URI_INTENT_SCHEME);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Push", NotificationManager.IMPORTANCE_DEFAULT));
        int id = taskId.hashCode();
        Notification notification = new Notification.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, open,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
                .build();
        manager.notify(id, notification);
        GTIntentService service = intentService();
        if (service != null) {
            service.onNotificationMessageArrived(context, new GTNotificationMessage(taskId, taskId,
                    context.getPackageName(), clientId, title, content, intentUri, payload));
        }
        return true;
    }

    /** The app's GTIntentService, found among the services its manifest declares. */
    private GTIntentService intentService() {
        try {
            ServiceInfo[] services = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
            for (ServiceInfo service : services) {
                Class<?> type = Class.forName(service.name);
                if (GTIntentService.class.isAssignableFrom(type)) {
                    return (GTIntentService) type.getDeclaredConstructor().newInstance();
                }
            }
        } catch (Exception e) {
            android.util.Log.w("PushManager", "no intent service", e);
        }
        return null;
    }
}
