package unnamed;

import android.os.Bundle;

/**
 * Presenter side of a screen: the lifecycle calls its activity or fragment forwards to it. Every
 * call does nothing unless the presenter overrides it.
 */
public interface BaseView {
    default void attach() {
    }

    default void detach() {
    }

    default void onCreate(Bundle savedInstanceState) {
    }

    default void onViewCreated(Bundle arguments) {
    }

    default void onResume() {
    }

    default void onDestroy() {
    }
}
