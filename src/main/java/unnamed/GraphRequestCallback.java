/*
 * A callback that receives a Facebook GraphRequest and acts on it through execute.
 */
package unnamed;

import com.facebook.GraphRequest;

public interface GraphRequestCallback {
    void execute(GraphRequest graphRequest);
}
