/*
 * Stand-in for the GeTui push SDK (com.igexin), which no package registry serves: only the
 * members the app calls. There is no push server: initialize() gives this install a client id
 * through the app's intent service, and PushManager.deliver (the push server's side, called by a
 * test or the stand-in backend) hands a notification message to this device.
 */
package com.igexin.sdk.message;

/** The result of a command; action tells which one (10006 feedback, 10009 tag, 10010/10011 alias). */
public class GTCmdMessage {
    private int action;

    public GTCmdMessage() {
    }

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() { return action; }
}
