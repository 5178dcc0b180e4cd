package unnamed;

/** Failures of the view-binding classes: each throws NullPointerException with the given message. */
public final class BindingFailures {
    private BindingFailures() {}

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void report(String message) {
        fail(message);
    }

    public static void missingView(String message) {
        fail(message);
    }

    public static void missingRequiredView(String message) {
        fail(message);
    }

    public static void reportMissingView(String message) {
        fail(message);
    }

    public static void throwMissingView(String message) {
        fail(message);
    }

    public static void reportError(String message) {
        fail(message);
    }

    public static void missingViewFailure(String message) {
        fail(message);
    }

    public static void onMissingView(String message) {
        fail(message);
    }
}
