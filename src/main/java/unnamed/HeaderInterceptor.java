/*
 * OkHttp interceptor that adds a mutable set of headers to every outgoing request. addHeader and
 * removeHeader change what later requests carry. intercept copies the current entries onto a
 * rebuilt request and then passes it down the chain.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    /**
     * Hashtable is synchronized, so headers may change from other threads while requests run. It
     * rejects null keys and values with a NullPointerException.
     */
    public Hashtable<String, String> headers = new Hashtable<>();

    public void addHeader(String str, String str2) {
        this.headers.put(str, str2);
    }

    public void removeHeader(String str) {
        this.headers.remove(str);
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        Hashtable<String, String> hashtable = this.headers;
        if (hashtable != null && hashtable.size() > 0) {
            Enumeration<String> keys = hashtable.keys();
            while (keys.hasMoreElements()) {
                String nextElement = keys.nextElement();
                String value = hashtable.get(nextElement);
                if (value != null) {
                    // header() replaces any existing value of the same name instead of adding a
                    // second one.
                    builder.header(nextElement, value);
                }
            }
        }
        return chain.proceed(builder.build());
    }
}
