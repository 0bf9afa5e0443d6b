/*
 * Marker subtype of ImageBase with a name and url, used as the back image in PhotosResponse.
 */
package lozi.loship_driver.model.loan;

public class BackPhoto extends ImageBase {
}
