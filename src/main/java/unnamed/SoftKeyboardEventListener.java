package unnamed;

/**
 * Told when the back key is pressed while the soft keyboard is up.
 */
public interface SoftKeyboardEventListener {
    /**
     * @return true when the key press is consumed
     */
    boolean onBackKey();
}
