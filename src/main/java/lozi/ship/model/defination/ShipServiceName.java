/*
 * Lowercase constants, so name() returns each service string exactly as written.
 */
package lozi.ship.model.defination;

public enum ShipServiceName {
    loship,
    lomart,
    lozat,
    lomed,
    losupply
}
