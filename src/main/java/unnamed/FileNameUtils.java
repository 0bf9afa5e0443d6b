package unnamed;

/**
 * File names of local paths.
 */
public final class FileNameUtils {

    private FileNameUtils() {
    }

    /**
     * The last segment of the path ("/sdcard/DCIM/a.jpg" gives "a.jpg"); null for null.
     */
    public static String getFileName(String path) {
        if (path == null) {
            return null;
        }
        int slash = path.lastIndexOf('/');
        return slash >= 0 ? path.substring(slash + 1) : path;
    }
}
