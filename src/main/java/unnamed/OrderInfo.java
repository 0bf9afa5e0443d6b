/*
 * Read-only contract for an order: its items, charges, fees, payments, discounts, route and owner,
 * a related OrderInfo from getOriginal, and cancelable, deleted and paid flags.
 */
package unnamed;

import java.util.Collection;

public interface OrderInfo extends DisposableViewCallback, Chargeable, Trackable {
    Collection<SectionItem> getCharges();

    Collection<MethodDescriptor> getFees();

    FqName getOwner();

    Collection<OrderItem> getItems();

    OrderInfo getOriginal();

    Collection<NameRef> getPayments();

    Route getRoute();

    Collection<Discount> getDiscounts();

    boolean isCancelable();

    boolean isDeleted();

    boolean isPaid();
}
