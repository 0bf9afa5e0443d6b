package unnamed;

/**
 * Handles volume adjustments and queries and reports volume changes to a {@link Callback}.
 */
public abstract class VolumeProvider {

    /**
     * Handles requests to adjust the volume in the given direction.
     */
    public abstract void onAdjustVolume(int direction);

    /**
     * Handles requests to set the volume.
     */
    public abstract void onSetVolumeTo(int volume);

    // Has no implementation; always throws a NullPointerException.
    public final int getVolumeControl() {
        throw null;
    }

    /** Sets the callback to receive changes. */
    public abstract void setCallback(Callback callback);

    /**
     * Returns a plain Object. Callers must cast it to whatever type the implementation supplies.
     */
    public abstract Object getVolumeInfo();

   /**
     * Listens for changes to the volume.
     */
    public static abstract class Callback {
        /**
         * Called when the volume is changed.
         *
         * @param volumeProvider Provider for which the volume is changed.
         */
        public abstract void onVolumeChanged(VolumeProvider volumeProvider);
    }
}
