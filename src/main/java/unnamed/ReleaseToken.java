package unnamed;

public abstract class ReleaseToken {
    public abstract void setReleased(boolean released);
    public abstract void release();

    /**
     * Every call returns a fresh SimpleRelease whose released flag starts false.
     */
    public static ReleaseToken create() {
        return new SimpleRelease();
    }

    public static class SimpleRelease extends ReleaseToken {
        public volatile boolean released;

        @Override
        public void setReleased(boolean released) {
            this.released = released;
        }

        // Reports an error if the token has already been marked as released.
        @Override
        public void release() {
            // Reads the volatile flag once. If it is false, the token is marked as released.
            boolean wasReleased = released;
            if (wasReleased) {
                CoroutineStateErrors.fail("Already released");
                return;
            }
            released = true;
        }
    }
}
