/*
 * Stand-in for the GeTui push SDK (com.igexin), which no package registry serves: only the
 * members the app calls. There is no push server: initialize() gives this install a client id
 * through the app's intent service, and PushManager.deliver (the push server's side, called by a
 * test or the stand-in backend) hands a notification message to this device.
 */
package com.igexin.sdk.message;

/** A notification shown in the status bar. */
public class GTNotificationMessage extends GTPushMessage {
    private String title;
    private String content;
    private String intentUri;
    private String payload;

    public GTNotificationMessage(String taskId, String messageId, String pkgName, String clientId,
                                 String title, String content, String intentUri, String payload) {
        super(null, taskId, messageId, pkgName, clientId);
        this.title = title;
        this.content = content;
        this.intentUri = intentUri;
        this.payload = payload;
    }

    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getIntentUri() { return intentUri; }
    public String getPayload() { return payload; }
}
