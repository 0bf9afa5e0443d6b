package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A content source of known size that is read through a stream.
 */
public interface StreamSource {
    /**
     * The size of the content represented by this instance
     *
     * @return the size of the relevant content
     */
    long size();

    /**
     * Open a stream that can read the content.
     *
     * @return the stream to read content from
     * @throws IOException if anything goes wrong
     */
    InputStream openStream() throws IOException;
}
