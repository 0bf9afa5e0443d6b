/*
 * Wraps an InputStream in a RecyclableBufferedInputStream that is marked at its start, so a
 * decoder can rewind the stream and read it again. The Factory builds one wrapper for each stream,
 * all sharing the factory's byte store. cleanup releases the buffer when the stream is no longer
 * needed.
 */
package unnamed;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;

public final class StreamDataFetcher implements DataRewinder<InputStream> {

    public final RecyclableBufferedInputStream bufferedStream;

    public StreamDataFetcher(InputStream inputStream, KeyValueStore byteStore) {
        bufferedStream = new RecyclableBufferedInputStream(inputStream, byteStore);
        // Allow rewinding over up to 5 MiB of buffered data.
        bufferedStream.mark(5242880);
    }

    @Override
    public void cleanup() {
        // Releases the buffer through the stream's release call; nothing here resets or closes the
        // stream.
        bufferedStream.release();
    }

    @Override
    public InputStream rewindAndGet() throws IOException {
        // Goes back to the position marked in the constructor, so each call returns the stream at
        // its start.
        bufferedStream.reset();
        return bufferedStream;
    }

    public static final class Factory implements DataRewinder.Factory<InputStream> {
        public final KeyValueStore byteStore;

        public Factory(KeyValueStore byteStore) {
            this.byteStore = byteStore;
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public DataRewinder<InputStream> build(InputStream model) {
            // Builds a new wrapper around each stream, using this factory's shared byte store.
            return new StreamDataFetcher(model, byteStore);
        }
    }
}
