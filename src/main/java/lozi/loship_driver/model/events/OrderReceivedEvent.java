/*
 * Event with no payload whose key is its own class name rather than an upper-case constant.
 */
package lozi.loship_driver.model.events;

public final class OrderReceivedEvent extends Event {
    public OrderReceivedEvent() {
        super("OrderReceivedEvent");
    }
}
