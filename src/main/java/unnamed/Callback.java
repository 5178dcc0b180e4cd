/*
 * Declares a callback interface taking a Host, a Canvas with two Regions and Metrics, and Node
 * objects, and nests a shared implementation whose only effect is to throw NullPointerException
 * when it is passed a null argument.
 */
package unnamed;

import java.util.Objects;

public interface Callback {

    void onCreate(Host host);

    void onBind(Canvas context, Region background, Region content, Metrics info);

    void onUpdate(Node output, Metrics info, Region content);

    void onRelease(Node output);

    /**
     * Implementation that does nothing besides rejecting null arguments.
     */
    final class NoOpCallback implements Callback {
        /**
         * The nested class has no fields, so this single instance can be shared by every caller.
         */
        public static final NoOpCallback INSTANCE = new NoOpCallback();
        @Override
        public void onCreate(Host pool) {
            Objects.requireNonNull(pool);
        }

        @Override
        public void onBind(Canvas context,
                           Region background,
                           Region content, Metrics info) {
            Objects.requireNonNull(context);
            Objects.requireNonNull(background);
            Objects.requireNonNull(content);
            Objects.requireNonNull(info);
        }

        @Override
        public void onUpdate(
                Node output,
                Metrics info,
                Region content
        ) {
            // The info argument is not checked here, so onUpdate accepts a null Metrics where
            // onBind rejects one.
            Objects.requireNonNull(output);
            Objects.requireNonNull(content);
        }

        @Override
        public void onRelease(Node output) {
            Objects.requireNonNull(output);
        }
    }
}
