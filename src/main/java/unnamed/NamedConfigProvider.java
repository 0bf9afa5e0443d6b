package unnamed;

/**
 * Provides a {@link NamedConfig} together with its name.
 */
public interface NamedConfigProvider extends Disposable
{
	public NamedConfig getConfig();

	/**
	 * The name is a ClassKey rather than a string; providers are also Disposable.
	 */
	public ClassKey getName();

	boolean isEnabled();
}
