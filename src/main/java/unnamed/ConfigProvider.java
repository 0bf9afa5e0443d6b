package unnamed;

/**
 * Interface to provide a {@link Config}.
 */
public interface ConfigProvider extends Context
{
	/**
	 * Because this extends Context, a provider can be passed wherever a Context is expected.
	 */
	Config getConfig();
}
