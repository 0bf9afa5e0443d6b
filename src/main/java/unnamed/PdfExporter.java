/*
 * Holds two separate Rx flows. The companion's createPdf returns an Observable that copies a byte
 * source into a fixed file in the public Downloads directory and emits that file. The instance
 * methods read stored local info when the context has storage permission, falling back to writing
 * a rating snapshot from preferences if the read fails. Without permission they emit a
 * StoragePermissionException.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public final class PdfExporter {

    public static final class Companion {

        public static final class PdfSaver implements ObservableOnSubscribe<File> {
            public final Source source;

            public PdfSaver(Source source) {
                this.source = source;
            }

            @Override
            public final void subscribe(ObservableEmitter<File> emitter) {

                Intrinsics.checkParameterIsNotNull(emitter, "it");

                try {
                    File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    Intrinsics.checkExpressionValueIsNotNull(dir, "Environment.getExternalS\u2026ment.DIRECTORY_DOWNLOADS)");
                    File parentFile = dir.getAbsoluteFile();

                    // The file name is fixed, so each subscription overwrites the same file.
                    File file = new File(parentFile, "file_demo.pdf");

                    // The nested finally blocks close the sink before the source, and they close
                    // both even when writeAll throws.
                    try {
                        BufferedSink bufferedSink = Okio.buffer(Okio.sink(file));
                        try {
                            bufferedSink.writeAll(source);
                        } finally {
                            bufferedSink.close();
                        }
                    } finally {
                        source.close();
                    }

                    // Reached only after both streams are closed, so the emitted file is fully
                    // written.
                    emitter.onNext(file);

                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Nothing is written until the returned Observable is subscribed; each subscription runs a
         * new copy from the same source.
         */
        public final Observable<File> createPdf(Source source) {
            Intrinsics.checkParameterIsNotNull(source, "source");

            Observable<File> result = Observable.create(new PdfSaver(source));
            Intrinsics.checkExpressionValueIsNotNull(result, "Observable.create {\n    \u2026          }\n            }");
            return result;
        }


    }

    /**
     * Used as an error supplier, so each subscriber gets a newly built exception.
     */
    public static final class PermissionErrorFactory<V> implements Callable<Throwable> {
        public static final PermissionErrorFactory INSTANCE = new PermissionErrorFactory();

        @Override
        public final StoragePermissionException call() {
            return new StoragePermissionException();
        }
    }

    public final Context context;

    /**
     * saveLocalPref2 is called while the chain is built, so the preference snapshot is taken even
     * when the read succeeds. The write stream is subscribed to only if the read fails.
     */
    public final Observable<String> loadLocalPrefs() {
        if (PermissionUtils.hasStoragePermission(context)) {
            Observable<String> result = LocalInfoStorage.readLocalInfo().onErrorResumeNext(saveLocalPref2());
            Intrinsics.checkExpressionValueIsNotNull(result, "FileUtils.getLocalPrefs(\u2026sumeNext(saveLocalPref())");
            return result;
        } else {
            Observable<String> result = Observable.error(PermissionErrorFactory.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(result, "Observable.error { FilePermissionException() }");
            return result;
        }
    }

    /**
     * Takes the rating snapshot from preferences at call time and returns LocalInfoStorage's
     * stream that writes it.
     */
    public final Observable<String> saveLocalPref2() {
        LoshipPreferences preferences = LoshipPreferences.requireInstance();
        Intrinsics.checkExpressionValueIsNotNull(preferences, "LoshipPreferences.getInstance()");
        Observable<String> result = LocalInfoStorage.writeLocalInfo(preferences.buildRatingSnapshot());
        Intrinsics.checkExpressionValueIsNotNull(result, "FileUtils.saveLocalPref(json)");
        return result;
    }

    public static final Companion Companion = new Companion(null);

    public PdfExporter(Context mContext) {
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        this.context = mContext;
    }
}
