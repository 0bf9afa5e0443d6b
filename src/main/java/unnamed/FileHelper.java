package unnamed;

import java.io.File;

import io.reactivex.Observable;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * Saves a downloaded body to a new file in the app's cache folder.
 */
public final class FileHelper {

    private FileHelper() {
    }

    /**
     * Writes everything the source holds to a new cache file, closes the source, and emits the
     * file once written.
     */
    public static Observable<File> save(final BufferedSource source) {
        return Observable.fromCallable(() -> {
            File file = File.createTempFile("download", null, AppResources2.getContext().getCacheDir());
            try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                sink.writeAll(source);
            } finally {
                source.close();
            }
            return file;
        });
    }
}
