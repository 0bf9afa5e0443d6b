/*
 * Changes the quantity of one order line and keeps the view and other listeners in step. bind
 * stores the line and its order and shows the line; it must run before changeQuantity or
 * postLineChangedEvent, which read those fields. changeQuantity sends the request through the
 * lazily created order use case and passes the returned order through updateLines. On success it
 * stores that order, publishes an OrderLineChangedEvent and tells the view; on failure it hides
 * loading and shows an error.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

import lozi.loship_driver.model.LineModel;
import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.change_orderline.ChangeQuantityOrderLineRequest;
import lozi.loship_driver.model.events.Event;
import lozi.loship_driver.model.events.OrderLineChangedEvent;

public final class ChangeQuantityPresenter extends BasePresenter<OrderLineView> implements ChangeQuantityContract.Presenter {

    public LineModel lineModel;

    /**
     * Created on the first getOrderUseCase call through OrderUseCaseProvider, then reused for
     * every later request from this presenter.
     */
    public final Lazy orderUseCase$delegate = LazyKt.lazy(OrderUseCaseProvider.INSTANCE);

    public OrderModel order;

    public ChangeQuantityPresenter(OrderLineView view) {
        super(view);
    }

    @Override
    public void bind(LineModel lineModel, OrderModel order) {
        Intrinsics.checkParameterIsNotNull(lineModel, "line");
        Intrinsics.checkParameterIsNotNull(order, "orderModel");
        this.order = order;
        this.lineModel = lineModel;
        ((OrderLineView) this.view).showLine(lineModel);
    }

    public final OrderUseCase getOrderUseCase() {
        Lazy lazy = this.orderUseCase$delegate;
        return (OrderUseCase) lazy.getValue();
    }

    public final void postLineChangedEvent() {
        PublishSubject<Event> cd = EventSubjectHolder.getEventSubject();
        OrderModel order = this.order;
        // The field is null until bind runs, so calling this earlier throws an
        // uninitialized-property exception naming "mOrder".
        if (order != null) {
            cd.onNext(new OrderLineChangedEvent(order));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mOrder");
            throw null;
        }
    }

    // Renumbers the lines and allows removal only while more than one line is not deleted.
    public final OrderModel updateLines(OrderModel order) {
        Collection lines = order.getLines();
        // A null or empty line list skips both passes and returns the order unchanged.
        if (lines != null && !lines.isEmpty()) {
            Iterable positionedLines = order.getLines();
            Intrinsics.checkExpressionValueIsNotNull(positionedLines, "order.lines");
            int removeCout = 0;
            int pos = 0;
            for (Object o : positionedLines) {
                int i2 = pos + 1;
                // pos only goes negative if the counter overflows int, so this guards the index.
                if (pos < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                LineModel line = (LineModel) o;
                Intrinsics.checkExpressionValueIsNotNull(line, "line");
                // Positions are 1-based: three lines become 1, 2, 3, and deleted lines are
                // numbered too.
                line.setPosition(i2);
                if (!line.isDeleted()) {
                    removeCout++;
                }
                pos = i2;
            }
            // Example: lines [a, b deleted, c] count 2 live lines, so all are removable; with only
            // a live, none are, so the last live line cannot be removed.
            boolean removeable = removeCout > 1;
            Iterable allLines = order.getLines();
            Intrinsics.checkExpressionValueIsNotNull(allLines, "order.lines");
            for (LineModel line : (Iterable<LineModel>) allLines) {
                Intrinsics.checkExpressionValueIsNotNull(line, "line");
                line.setRemoveable(removeable);
            }
        }
        return order;
    }

    @Override
    public void changeQuantity(int quantity) {
        ((OrderLineView) this.view).showLoading();
        // Uses the order and line ids stored by bind, so bind must come first.
        addDisposable(getOrderUseCase().changeQuantityOrderLine(this.order.getId(), this.lineModel.getId(), new ChangeQuantityOrderLineRequest(quantity)).map(new Function() {
            public final OrderModel map(OrderModel it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                updateLines(it);
                return it;
            }

            @Override
            public Object apply(Object o) {
                OrderModel model = (OrderModel) o;
                map(model);
                return model;
            }
        }).compose(SchedulerProvider2.applySchedulers()).subscribe(new Consumer<OrderModel>() {
            @Override
            public final void accept(OrderModel it) {
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                // The stored order is replaced before the event is built, so listeners receive the
                // updated order.
                order = it;
                postLineChangedEvent();
                ((OrderLineView) view).onQuantityChanged();
                ((OrderLineView) view).hideLoading();
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                // On failure the stored order is left as it was.
                th.printStackTrace();
                ((OrderLineView) view).hideLoading();
                ((OrderLineView) view).showError();
            }
        }));
    }
}
