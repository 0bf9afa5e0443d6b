/*
 * Checked exception with no message or fields of its own.
 */
package lozi.loship_driver.model;

public final class GPSNotFoundException extends Exception {
}
