/*
 * Serializable base model whose isFetched reports false unless a subclass overrides it.
 */
package unnamed;

import java.io.Serializable;

public class FetchableModel implements Serializable {

    public boolean isFetched() {
        return false;
    }
}
