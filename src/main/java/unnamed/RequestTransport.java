/*
 * Volley request executor contract: perform one Request and return its NetworkResponse, or throw
 * VolleyError.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;

public interface RequestTransport {

	public NetworkResponse performRequest(Request<?> request)
			throws VolleyError;
            
}
