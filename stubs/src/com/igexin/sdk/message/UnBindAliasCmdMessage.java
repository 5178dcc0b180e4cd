/*
 * Stand-in for the GeTui push SDK (com.igexin), which no package registry serves: only the
 * members the app calls. There is no push server: initialize() gives this install a client id
 * through the app's intent service, and PushManager.deliver (the push server's side, called by a
 * test or the stand-in backend) hands a notification message to this device.
 */
package com.igexin.sdk.message;

public class UnBindAliasCmdMessage extends GTCmdMessage {
    private String sn;
    private String code;

    public UnBindAliasCmdMessage(String sn, String code) {
        super(10011);
        this.sn = sn;
        this.code = code;
    }

    public String getSn() { return sn; }
    public String getCode() { return code; }
}
