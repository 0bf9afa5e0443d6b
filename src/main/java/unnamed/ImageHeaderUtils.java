/*
 * Asks a list of Glide header parsers, in list order, for an image's orientation or type, and
 * returns the first answer that is not unknown. The stream variants wrap the input in a buffered
 * stream when it cannot mark, mark it once, and reset to that mark after every parser. Each parser
 * therefore reads the header from the same start. An empty parser list or a null input gives
 * unknown.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageHeaderUtils {

    private static final int UNKNOWN_ORIENTATION = -1;

    /**
     * Read limit handed to mark: 5242880 bytes is 5 MiB, the furthest a parser may read before
     * reset is no longer guaranteed to work.
     */
    private static final int MARK_POSITION = 5242880;

    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is, KeyValueStore byteArrayPool)
            throws IOException {
        if (is == null) {
            return UNKNOWN_ORIENTATION;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        is.mark(MARK_POSITION);
        for (ImageHeaderParser parser : parsers) {
            try {
                int result = parser.getOrientation(is, byteArrayPool);
                if (result != UNKNOWN_ORIENTATION) {
                    return result;
                }
            } finally {
                // The finally also runs when a result is being returned or a parser throws, so the
                // stream is rewound in every case.
                is.reset();
            }
        }

        return UNKNOWN_ORIENTATION;
    }

    public static ImageType getImageTypeFromStream(
            List<ImageHeaderParser> parsers, InputStream is, KeyValueStore byteArrayPool)
            throws IOException {
        if (is == null) {
            return ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        is.mark(MARK_POSITION);
        for (ImageHeaderParser parser : parsers) {
            try {
                ImageType type = parser.getType(is);
                if (type != ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                is.reset();
            }
        }

        return ImageType.UNKNOWN;
    }

    public static ImageType getImageTypeFromBuffer(
            List<ImageHeaderParser> parsers, ByteBuffer buffer)
            throws IOException {
        if (buffer == null) {
            return ImageType.UNKNOWN;
        }
        // The buffer gets no mark or reset here; every parser receives the same ByteBuffer object.
        for (ImageHeaderParser parser : parsers) {
            ImageType type = parser.getType(buffer);
            if (type != ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageType.UNKNOWN;
    }
}
