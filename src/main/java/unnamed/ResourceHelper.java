package unnamed;

/**
 * Resource lookups (strings, colors) through the application context held by
 * {@link AppResources2}.
 */
public class ResourceHelper extends AppResources2 {
}
