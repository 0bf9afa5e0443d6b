/*
 * Chooses an implementation by API level: 21 and above use the pool config, 11 to 20 wrap the
 * memory config along with the factory, and older versions use the fallback.
 */
package unnamed;

import android.os.Build;

public class PlatformSelector {

    public static ImplementationBase selectImplementation(ImagePipelineConfig config, PoolFactory factory) {
        if (Build.VERSION.SDK_INT >= 21) {
            return new ModernImplementation(config.getPoolConfig());
        } else if (Build.VERSION.SDK_INT >= 11) {
            return new LegacyImplementation(
                    new LegacyWrapper(config.getMemoryConfig()),
                    factory);
        } else {
            return new FallbackImplementation();
        }
    }
}
