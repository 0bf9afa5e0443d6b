/*
 * Three plain constants, identified only by name() and ordinal().
 */
package lozi.loship_driver.model.defination;

public enum OrderAction {
    CANCEL,
    REJECT,
    UPDATE,
}
