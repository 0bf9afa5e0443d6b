/*
 * Opens a classpath resource as a stream. It tries this class's loader first, then the system
 * class loader, and returns null if neither finds the path; a null path throws.
 */
package unnamed;

import java.io.InputStream;
import kotlin.jvm.internal.Intrinsics;

public final class ResourceLoader {
    public final InputStream loadResourceStream(String pathToResource) {
        Intrinsics.checkNotNullParameter(pathToResource, "path");
        ClassLoader classLoader = ResourceLoader.class.getClassLoader();
        InputStream stream = classLoader != null ? classLoader.getResourceAsStream(pathToResource) : null;
        return stream != null ? stream : ClassLoader.getSystemResourceAsStream(pathToResource);
    }
}
