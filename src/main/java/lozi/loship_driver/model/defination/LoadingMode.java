/*
 * Two plain constants with no wire name or value attached.
 */
package lozi.loship_driver.model.defination;

public enum LoadingMode {
    LOAD_MORE,
    LOAD,
}
