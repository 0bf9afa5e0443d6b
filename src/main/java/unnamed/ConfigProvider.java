package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement;

/**
 * Interface to provide a {@link Config}.
 */
public interface ConfigProvider extends SourceElement
{
	/**
	 * Because this extends Context, a provider can be passed wherever a Context is expected.
	 */
	JavaElement getConfig();
}
