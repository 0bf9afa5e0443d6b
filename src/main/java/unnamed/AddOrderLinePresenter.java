/*
 * Presents the add-order-line dialog. It holds the order given to setOrder and sends a new line
 * (name, quantity, amount) to the order use case. On the returned order it renumbers the lines and
 * recomputes whether they may be removed, then stores that order, broadcasts it as an
 * OrderLineChangedEvent on the shared event subject, and hides and dismisses the view. On failure
 * the view hides loading and shows an error. setOrder must run before addOrderLine or
 * publishOrderLineChanged, which otherwise throw an uninitialized-property exception.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.Iterator;

import lozi.loship_driver.model.LineModel;
import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.change_orderline.AddOrderLineRequest;
import lozi.loship_driver.model.events.Event;
import lozi.loship_driver.model.events.OrderLineChangedEvent;

public final class AddOrderLinePresenter extends BasePresenter<AddOrderLineView> implements IAddOrderLinePresenter {
    public OrderModel order;
    /**
     * getOrderUseCase takes the use case from OrderUseCaseFactory on first access and reuses it
     * afterwards.
     */
    public final Lazy orderUseCase$delegate = LazyKt.lazy(OrderUseCaseFactory.INSTANCE);

    public final OrderUseCase getOrderUseCase() {
        Lazy delegate = this.orderUseCase$delegate;
        KProperty property = $$delegatedProperties[0];
        return (OrderUseCase) delegate.getValue();
    }

    @Override
    public void setOrder(OrderModel model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        this.order = model;
    }

    @Override
    public void addOrderLine(String name, int quantity, double amount) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        // Loading is shown before the request and hidden in both the success and the error
        // callback.
        this.view.showLoading();
        AddOrderLineRequest request = new AddOrderLineRequest(name, quantity, amount);
        OrderUseCase orderUseCase = this.getOrderUseCase();
        OrderModel order = this.order;
        // Throws a named uninitialized-property exception when setOrder was never called; loading
        // was already shown and no callback runs in that case.
        if (order == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOrder");
        }

        // The line recalculation runs inside map, before observeOn, so it executes on whatever
        // thread the use case emits on. Only the view work moves to the main thread.
        this.addDisposable(orderUseCase.addOrderLine(order.getId(), request).map((Function) (new Function() {
            public final OrderModel mapOrder(OrderModel it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                AddOrderLinePresenter.this.recalculateLinePositions(it);
                return it;
            }

            @Override
            public Object apply(Object value) {
                return mapOrder((OrderModel) value);
            }
        })).observeOn(SchedulerProvider2.mainThread()).subscribe((Consumer) (new Consumer<OrderModel>() {
            @Override
            public final void accept(OrderModel it) {
                // The returned order replaces the held one before publishing, so the event carries
                // the renumbered lines.
                AddOrderLinePresenter.this.order = it;
                AddOrderLinePresenter.this.publishOrderLineChanged();
                AddOrderLinePresenter.this.view.hideLoading();
                AddOrderLinePresenter.this.view.dismiss();
            }
        }), (Consumer) (new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                AddOrderLinePresenter.this.view.hideLoading();
                AddOrderLinePresenter.this.view.showError();
            }
        })));
    }

    // Numbers the lines from 1 and allows removal only while more than one line is not deleted.
    public final OrderModel recalculateLinePositions(OrderModel order) {
        // A null or empty line list leaves the order unchanged.
        if (order.getLines() != null && !order.getLines().isEmpty()) {
            int i = 0;
            int position = 0;

            // i counts every line, deleted or not, so positions run from 1 to n over the whole
            // list, while position counts only lines that are not deleted.
            for (Iterator iterator = ((Iterable) order.getLines()).iterator(); iterator.hasNext(); ++i) {
                LineModel line = (LineModel) iterator.next();
                Intrinsics.checkExpressionValueIsNotNull(line, "line");
                line.setPosition(i + 1);
                if (!line.isDeleted()) {
                    ++position;
                }
            }

            // Example: lines A (active), B (deleted), C (active) get positions 1, 2, 3; two are
            // active, so all three, B included, become removable. With only A active and B deleted
            // the count is 1, and no line is removable.
            boolean removeable = position > 1;
            Iterator lineIterator = ((Iterable) order.getLines()).iterator();

            while (lineIterator.hasNext()) {
                LineModel line = (LineModel) lineIterator.next();
                Intrinsics.checkExpressionValueIsNotNull(line, "line");
                line.setRemoveable(removeable);
            }
        }

        return order;
    }

    public final void publishOrderLineChanged() {
        PublishSubject<Event> eventSubject = EventSubjectHolder.getEventSubject();
        OrderModel order = this.order;
        if (order == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOrder");
        }

        // The event wraps the current order, which addOrderLine has just replaced with the
        // server's result.
        eventSubject.onNext(new OrderLineChangedEvent(order));
    }

    public AddOrderLinePresenter(AddOrderLineView view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }

    /**
     * Reflection metadata for the lazily delegated orderUseCase property; getOrderUseCase reads
     * entry 0.
     */
    public static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AddOrderLinePresenter.class), "orderUseCase", "getOrderUseCase()Llozi/loship_driver/usecase/OrderUseCase;"))};
}
