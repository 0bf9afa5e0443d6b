/*
 * Carries an HTTP response as status code, headers, content length and body stream; the
 * two-argument constructor is for responses without a body.
 */
package unnamed;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import com.android.volley.Header;

public final class StreamResponse {
    public final int code;

    public final List<Header> headers;

    public final int length;

    public final InputStream stream;

    public StreamResponse(int code, List<Header> headers) {
        // No body: length is -1 and the stream is null.
        this(code, headers, -1, null);
    }

    public StreamResponse(int code, List<Header> headers, int length, InputStream stream) {
        this.code = code;
        this.headers = headers;
        this.length = length;
        this.stream = stream;
    }

    public final int getCode() {
        return code;
    }

    public final List<Header> getHeaders() {
        // Returns a read-only view, not a copy: later changes to the original list show through,
        // and a null list makes this call throw.
        return Collections.unmodifiableList(headers);
    }

    public final int getLength() {
        return length;
    }

    public final InputStream getStream() {
        return stream;
    }
}
