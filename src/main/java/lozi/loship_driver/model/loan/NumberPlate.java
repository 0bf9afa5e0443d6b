/*
 * Marker subtype of ImageBase, used as the back image in PhotosVerhicel.
 */
package lozi.loship_driver.model.loan;

public class NumberPlate extends ImageBase {
}
