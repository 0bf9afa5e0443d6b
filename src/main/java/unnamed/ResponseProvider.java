/*
 * Supplies a ResponseData object through a single getter.
 */
package unnamed;

public interface ResponseProvider {
    ResponseData getResponse();
}
