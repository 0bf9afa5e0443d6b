package unnamed;

import com.bumptech.glide.manager.LifecycleListener;

/**
 * Told when a lifecycle listener becomes active or inactive.
 */
public interface StateListener {
    void onActivated(LifecycleListener listener);

    void onDeactivated(LifecycleListener listener);
}
