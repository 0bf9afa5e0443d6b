/*
 * Callback with one method, onRefresh, that takes no arguments and returns nothing.
 */
package unnamed;

public interface RefreshListener {
    void onRefresh();
}
