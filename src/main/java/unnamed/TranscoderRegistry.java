/*
 * Keeps transcoders in registration order and looks them up by source and target class, with every
 * method holding the instance lock. get returns the identity UnitTranscoder when the source class
 * is already a subtype of the target; otherwise it returns the first registered entry that
 * matches, and throws if none does. findTranscodeClasses runs the same tests but only collects the
 * requested target class.
 */
package unnamed;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry {
    public final List<TranscoderEntry<?, ?>> transcoders = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public synchronized <Z, R> ResourceTransformation<Z, R> get(Class<Z> dataClass, Class<R> transcodeClass) {
        if (transcodeClass.isAssignableFrom(dataClass)) {
            return (ResourceTransformation<Z, R>)UnitTranscoder.get();
        }

        for (TranscoderEntry<?, ?> entry : transcoders) {
            if (entry.matches(dataClass, transcodeClass)) {
                return (ResourceTransformation<Z, R>) entry.transcoder;
            }
        }

        throw new IllegalArgumentException(
                "No transcoder registered to transcode from " + dataClass + " to " + transcodeClass);
    }

    public synchronized <Z, R> List<Class<R>> findTranscodeClasses(
            Class<Z> dataClass, Class<R> transcodeClass) {
        List<Class<R>> transcodeClasses = new ArrayList<>();
        if (transcodeClass.isAssignableFrom(dataClass)) {
            transcodeClasses.add(transcodeClass);
            return transcodeClasses;
        }
        for (TranscoderEntry<?, ?> entry : transcoders) {
            if (entry.matches(dataClass, transcodeClass)) {
                // The requested class, not the entry's own class, is added once per matching
                // entry, so two matching entries give a list holding the class twice.
                transcodeClasses.add(transcodeClass);
            }
        }
        return transcodeClasses;
    }

    public synchronized <Z, R> void register(Class<Z> dataClass, Class<R> transcodedClass,
                                             ResourceTransformation<Z, R> transcoder) {
        transcoders.add(new TranscoderEntry<>(dataClass, transcodedClass, transcoder));
    }

    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> dataClass;
        public final Class<R> transcodedClass;
        public final ResourceTransformation<Z, R> transcoder;

        public TranscoderEntry(Class<Z> dataClass, Class<R> transcodedClass,
                               ResourceTransformation<Z, R> transcoder) {
            this.dataClass = dataClass;
            this.transcodedClass = transcodedClass;
            this.transcoder = transcoder;
        }

        public boolean matches(Class<?> dataClass, Class<?> transcodedClass) {
            // Matching works in both directions by assignability: the entry's source must be a
            // supertype of the given source, and its output a subtype of the requested target.
            // Example: an entry Object to String matches a request Integer to CharSequence.
            return this.dataClass.isAssignableFrom(dataClass) && transcodedClass.isAssignableFrom(this.transcodedClass);
        }
    }
}
