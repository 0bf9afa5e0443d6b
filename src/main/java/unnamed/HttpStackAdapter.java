/*
 * Adapts a subclass's own request result into the Apache HttpResponse that Volley's HttpStack
 * interface returns. Subclasses implement only executeRequest. The final performRequest calls it
 * once, then copies its status code, headers and body stream into a BasicHttpResponse.
 */
package unnamed;

import com.android.volley.AuthFailureError;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpStack;

public abstract class HttpStackAdapter implements HttpStack {

    @Override
    @Deprecated
    public final HttpResponse performRequest(Request<?> request, Map<String, String> headers) throws IOException, AuthFailureError {
        StreamResponse stackResponse = executeRequest(request, headers);

        // The status line always says HTTP/1.1 with an empty reason phrase, whatever the subclass
        // did; only the numeric code is carried over.
        ProtocolVersion protocolVersion = new ProtocolVersion("HTTP", 1, 1);
        BasicStatusLine statusLine = new BasicStatusLine(protocolVersion, stackResponse.getCode(), "");

        BasicHttpResponse response = new BasicHttpResponse(statusLine);

        List<BasicHeader> basicHeaders = new ArrayList<>();
        for (com.android.volley.Header header : stackResponse.getHeaders()) {
            basicHeaders.add(new BasicHeader(header.getName(), header.getValue()));
        }
        response.setHeaders(basicHeaders.toArray(new Header[basicHeaders.size()]));

        InputStream stream = stackResponse.getStream();
        // A null stream leaves the response with no entity, as for a bodiless reply. Otherwise the
        // stream is passed on unread, with the length the subclass reported.
        if (stream != null) {
            BasicHttpEntity entity = new BasicHttpEntity();
            entity.setContent(stream);
            entity.setContentLength(stackResponse.getLength());

            response.setEntity(entity);
        }

        return response;
    }

    /**
     * Returns the code, headers, stream and length that performRequest converts.
     */
    public abstract StreamResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError;
}
