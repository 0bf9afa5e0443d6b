package unnamed;

/**
 * Simple guard for release tracking
 */
public abstract class ReleaseGuard {
    /**
     * Always returns the volatile-flag implementation below.
     */
    public static ReleaseGuard create() {
        return new ReleaseGuardImpl();
    }

    /**
     * Mark resource was released or not
     *
     * @param released is released
     */
    public abstract void setReleased(boolean released);

    /**
     * Throw exception if release flag is set
     *
     * @throws IllegalStateException if object already was released
     */
    public abstract void throwIfReleased();

    public static class ReleaseGuardImpl extends ReleaseGuard {
        /**
         * Volatile, so a release set on one thread is seen by throwIfReleased on another.
         */
        public volatile boolean released;

        @Override
        public void setReleased(boolean released) {
            this.released = released;
        }

        @Override
        public void throwIfReleased() {
            // Releasing and then checking are separate steps, so a concurrent setReleased may land
            // just after this check.
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
