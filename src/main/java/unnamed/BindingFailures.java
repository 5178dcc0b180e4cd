package unnamed;

/** Failures of the view-binding classes: each throws NullPointerException with the given message. */
public final class BindingFailures {
    private BindingFailures() {}

    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
