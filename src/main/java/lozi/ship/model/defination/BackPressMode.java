/*
 * Two states with no serialized names, so the constants are known by name only.
 */
package lozi.ship.model.defination;

public enum BackPressMode {
    HIDE,
    VISIBLE
}
