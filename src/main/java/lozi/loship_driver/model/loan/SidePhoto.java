/*
 * Marker subtype of ImageBase, used as the front image in PhotosVerhicel.
 */
package lozi.loship_driver.model.loan;

public class SidePhoto extends ImageBase {
}
