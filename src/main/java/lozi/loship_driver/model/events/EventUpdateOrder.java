/*
 * Two tags for order updates, one for order detail and one for a new order, with no payload.
 */
package lozi.loship_driver.model.events;

public enum EventUpdateOrder {
    ON_ORDER_DETAIL,
    ON_NEW_ORDER
}
