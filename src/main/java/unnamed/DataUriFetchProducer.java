/*
 * Serves data: URIs by decoding the payload held in the URI string itself and passing the bytes to
 * the local fetch base class as an encoded image, running on the calling thread. decodeDataUri
 * splits at the first comma and asks isBase64Header whether to base64-decode or percent-decode the
 * rest.
 */
package unnamed;

import android.net.Uri;
import android.util.Base64;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.internal.Preconditions;
import com.facebook.common.memory.PooledByteBufferFactory;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.LocalFetchProducer;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * 支持 data URI（base64 或 URL 编码）。
 */
public class DataUriFetchProducer extends LocalFetchProducer {

    public DataUriFetchProducer(PooledByteBufferFactory producer) {
        super(CallerThreadExecutor.getInstance(), producer);
    }

    @Override
    public EncodedImage getEncodedImage(ImageRequest imageRequest)
            throws IOException {
        byte[] bytes = decodeDataUri(imageRequest.getSourceUri().toString());
        return getEncodedImage(new ByteArrayInputStream(bytes), bytes.length);
    }

    @Override
    public String getProducerName() {
        return "DataFetchProducer";
    }

    public static byte[] decodeDataUri(String uri) {
        Preconditions.checkArgument(uri.substring(0, 5).equals("data:"));
        int commaIndex = uri.indexOf(',');
        String dataString = uri.substring(commaIndex + 1, uri.length());
        String headerInfo = uri.substring(0, commaIndex);
        // The non-base64 branch percent-decodes and encodes with the platform default charset, so
        // "a%20b" gives the bytes of "a b".
        return isBase64Header(headerInfo) ? Base64.decode(dataString, Base64.DEFAULT) :
                Uri.decode(dataString).getBytes();
    }

    public static boolean isBase64Header(String headerInfo) {
        if (!headerInfo.contains(";")) {
            return false;
        }
        String[] split = headerInfo.split(";");
        // Only the last ';' token counts: the header "data:image/png;base64" gives true, while
        // "data:image/png" returns false earlier.
        return split[split.length - 1].equals("base64");
    }
}
