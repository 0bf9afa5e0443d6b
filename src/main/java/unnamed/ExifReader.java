/*
 * Scans a JPEG-style marker stream for the APP1 segment that carries an Exif header, then passes
 * the stream to TiffReader to read the orientation. seekToMarker walks marker by marker and skips
 * each segment's body by its length. findExifLength checks the segment header and returns the
 * bytes left in it. The stream is consumed as it goes, so readOrientation must continue from the
 * position findExifLength leaves.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class ExifReader {
    protected static final int APP1_MARKER = 225;
    protected static final int SOS_MARKER = 218;
    public static int readExifOrientation(InputStream inputStream) {
        try {
            // Any IOException from the scan or from TiffReader is swallowed, and the method then
            // returns 0, the same as when no Exif segment exists.
            int indexOfExif = ExifReader.findExifLength(inputStream);
            if(indexOfExif == 0) {
                return 0;
            }
            return TiffReader.readOrientation(inputStream, indexOfExif);
        } catch (IOException e) {
        }
        return 0;
    }

    public static int reverseBytes(int v) {
        return TiffReader.reverseBytes(v);
    }

    public static int findExifLength(InputStream in) throws IOException {
        if(ExifReader.seekToMarker(in, APP1_MARKER)) {
            // The two-byte length counts its own two bytes, which have just been read, so they are
            // subtracted.
            int skipCount = StreamIntReader.readInt(in, 2, false) - 2;
            // The segment must hold more than the 6 header bytes read below. Example: a length of
            // 100 gives 98, then 94 after the identifier and 92 after the next two bytes, and 92
            // is returned.
            if(skipCount > 6) {
                int segmentIdentifier = StreamIntReader.readInt(in, 4, false);
                skipCount -= 4;
                int segmentContent = StreamIntReader.readInt(in, 2, false);
                skipCount -= 2;
                // 1165519206 is "Exif" read as a big-endian int
                if(segmentIdentifier == 1165519206 && segmentContent == 0) {
                    return skipCount;
                }
            }
        }
        return 0;
    }

    public static boolean seekToMarker(InputStream inputStream, int i) throws IOException {
        Preconditions.g(inputStream);
        do {
            // A byte other than 255 where a marker should start ends the search with false.
            if(StreamIntReader.readInt(inputStream, 1, false) != 255) {
                break;
            }
            int marker;
            // Repeated 255 bytes are padding before the marker code, so they are read past.
            do {
                marker = StreamIntReader.readInt(inputStream, 1, false);
            } while(marker == 255);
            // A target of 192 accepts any start-of-frame code, not only 192 itself.
            if(i == 192 && ExifReader.isSofMarker(marker)) {
                return true;
            }
            if(marker == i) {
                return true;
            }
            // Markers 216 and 1 carry no length field, so nothing is skipped for them.
            if(marker != 216 && marker != 1) {
                // Marker 217 or SOS ends the search with false.
                if(marker == 217 || marker == SOS_MARKER) {
                    return false;
                }
                inputStream.skip(StreamIntReader.readInt(inputStream, 2, false) - 2);
            }
        } while(true);
        return false;
    }

    /**
     * Accepts 0xC0 through 0xCF except 0xC4, 0xC8 and 0xCC.
     */
    public static boolean isSofMarker(int i) {
        switch(i) {
            case 0xC0:
            case 0xC1:
            case 0xC2:
            case 0xC3:
            case 0xC5:
            case 0xC6:
            case 0xC7:
            case 0xC9:
            case 0xCA:
            case 0xCB:
            case 0xCD:
            case 0xCE:
            case 0xCF: {
                return true;
            }
            default: {
                return false;
            }
        }
    }
}
