/*
 * Writes error and info messages to Android's log, with a fixed prefix added to the caller's tag;
 * trace messages are discarded.
 */
package unnamed;

import android.util.Log;

public abstract class SecurityLog {
    public static String withTag(String msg) {
        return "SecurityComp10200303: " + msg;
    }

    public static void logError(String tag, String msg) {
        Log.e(withTag(tag), msg);
    }

    public static void trace(String tag, String msg) {
        // No-op
    }

    public static void logInfo(String tag, String msg) {
        Log.i(withTag(tag), msg);
    }
}
