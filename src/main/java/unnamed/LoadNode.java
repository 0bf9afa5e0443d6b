package unnamed;

/**
 * A part of a list that loads its own data; started and finished with the list.
 */
public interface LoadNode {
    void onStart();

    void onFinish();
}
