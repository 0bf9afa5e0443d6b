package unnamed;

/**
 * A screen that takes the navigation requests {@link PhotoNavigator} routes to it.
 */
public interface NavigateListener {
    void onNavigate(ContextBinder action);
}
