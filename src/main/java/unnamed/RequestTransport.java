package unnamed;

import com.android.volley.VolleyError;

/**
 * Runs one request and returns its result. A failure surfaces as a thrown VolleyError.
 */
public interface RequestTransport {

	public re performRequest(HttpRequest<?> request)
			throws VolleyError;
            
}
