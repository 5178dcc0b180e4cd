/*
 * Stand-in for the GeTui push SDK (com.igexin), which no package registry serves: only the
 * members the app calls. It connects to no push server, so no client id, message or command
 * result ever arrives.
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
