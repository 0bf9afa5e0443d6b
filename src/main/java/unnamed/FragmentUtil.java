package unnamed;

/**
 * Same helpers as {@link FragmentNavigator}.
 */
public final class FragmentUtil extends FragmentNavigator {
}
