/*
 * Marker interface for generic values that describe themselves through Hamcrest's SelfDescribing
 * contract.
 */
package unnamed;

import org.hamcrest.SelfDescribing;

public interface Container<T> extends SelfDescribing {
}
