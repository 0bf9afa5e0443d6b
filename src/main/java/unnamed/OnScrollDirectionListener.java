package unnamed;

/**
 * Told when a list is scrolled past its start or its end.
 */
public interface OnScrollDirectionListener {
    void onOverScrollStart();

    void onOverScrollEnd();
}
