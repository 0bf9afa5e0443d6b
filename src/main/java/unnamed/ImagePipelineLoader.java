/*
 * Loads the native library named imagepipeline through SoLoader and exposes a shared, unmodifiable
 * empty string list.
 */
package unnamed;

import com.facebook.soloader.SoLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImagePipelineLoader {
    public final static List<String> emptyList = Collections.unmodifiableList(new ArrayList<>());

    public static void loadImagePipeline() {
        SoLoader.loadLibrary("imagepipeline");
    }

}
