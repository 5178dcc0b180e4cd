/*
 * Stand-in for the GeTui push SDK (com.igexin), which no package registry serves: only the
 * members the app calls. It connects to no push server, so no client id, message or command
 * result ever arrives.
 */
package com.igexin.sdk.message;

/** A pass-through message: the payload is the sender's bytes. */
public class GTTransmitMessage extends GTPushMessage {
    private byte[] payload;

    public byte[] getPayload() { return payload; }
}
