/*
 * Stand-in for the GeTui push SDK (com.igexin), which no package registry serves: only the
 * members the app calls. It connects to no push server, so no client id, message or command
 * result ever arrives.
 */
package com.igexin.sdk.message;

/** A notification shown in the status bar. */
public class GTNotificationMessage extends GTPushMessage {
    private String title;
    private String content;
    private String intentUri;
    private String payload;

    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getIntentUri() { return intentUri; }
    public String getPayload() { return payload; }
}
