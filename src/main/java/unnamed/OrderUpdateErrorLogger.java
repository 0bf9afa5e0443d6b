/*
 * Error consumer for OrderListPresenter's order-update subscription; it prints each error's stack
 * trace through one shared instance.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class OrderUpdateErrorLogger<T> implements Consumer<Throwable> {
    public static final OrderUpdateErrorLogger INSTANCE = new OrderUpdateErrorLogger<>();

    @Override
    public final void accept(Throwable e) {
        e.printStackTrace();
    }

}
