/*
 * A SimpleQueue that can also be asked for a fusion mode.
 */
package unnamed;

import io.reactivex.internal.fuseable.SimpleQueue;

public interface FusionSource<T> extends SimpleQueue<T> {
    int requestFusion(int mode);
}
