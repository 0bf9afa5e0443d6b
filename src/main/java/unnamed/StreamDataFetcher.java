package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps one input stream so that it can be opened more than once. Every opener gets the same
 * stream object.
 */
public final class StreamDataFetcher implements DataFetcher<InputStream> {

    public final BufferedStream bufferedStream;

    public StreamDataFetcher(InputStream inputStream, KeyValueStore byteStore) {
        bufferedStream = new BufferedStream(inputStream, byteStore);
        // Allow rewinding over up to 5 MiB of buffered data.
        bufferedStream.mark(5242880);
    }

    @Override
    public void close() {
        bufferedStream.release();
    }

    @Override
    public InputStream openStream() throws IOException {
        // Rewinds to the mark set in the constructor, so each caller reads from the start. Reading
        // past the 5 MiB limit can make this reset fail.
        bufferedStream.reset();
        return bufferedStream;
    }

    /**
     * Every fetcher built by this factory shares the same byteStore.
     */
    public static final class Factory implements DataFetcher.Factory<InputStream> {
        public final KeyValueStore byteStore;

        public Factory(KeyValueStore byteStore) {
            this.byteStore = byteStore;
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public DataFetcher<InputStream> build(InputStream model) {
            return new StreamDataFetcher(model, byteStore);
        }
    }
}
