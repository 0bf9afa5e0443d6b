/*
 * Marker subtype of ImageBase, used as the front image in PhotosResponse.
 */
package lozi.loship_driver.model.loan;

public class FrontPhoto extends ImageBase {
}
