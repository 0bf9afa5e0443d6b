/*
 * Enumerates three photo categories; ordinals follow declaration order.
 */
package unnamed;

public enum CovidPhotoType {
    COVID_PHOTO_VACCINE_1,
    COVID_PHOTO_VACCINE_2,
    COVID_PHOTO_COVID_TEST
}
