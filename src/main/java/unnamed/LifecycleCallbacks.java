/*
 * Lifecycle hooks: four required; create and destroy default to no-ops.
 */
package unnamed;

public interface LifecycleCallbacks {
    void onStart();

    void onResume();

    void onStop();

    void onDetach();

    default void onCreate() {
    }

    default void onDestroy() {
    }
}
