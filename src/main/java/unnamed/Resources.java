package unnamed;

/**
 * Resource lookups (strings, colors, the context) through the application context held by
 * {@link AppResources2}.
 */
public class Resources extends AppResources2 {
}
