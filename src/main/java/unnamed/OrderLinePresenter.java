/*
 * Drives a screen that edits one line of an order. bindOrderLine must be called first, because it
 * stores the order and the line. Until then, changeOrderLine and postOrderLineChangedEvent throw
 * UninitializedPropertyAccessException labelled mOrder or mLine. changeOrderLine sends the name
 * with i and d and renumbers the lines of the returned order. On success it stores that order,
 * publishes an OrderLineChangedEvent and notifies the view; a failure only hides loading and shows
 * an error. The use case comes lazily from OrderUseCaseInitializer.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.Collection;

import lozi.loship_driver.model.LineModel;
import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.change_orderline.ChangeOrderLineRequest;
import lozi.loship_driver.model.events.Event;
import lozi.loship_driver.model.events.OrderLineChangedEvent;

public final class OrderLinePresenter extends BasePresenter<OrderLineView> implements OrderLineContract {
    /**
     * Describes the delegated orderUseCase property. getOrderUseCase reads slot 0, but the value
     * comes only from the Lazy.
     */
    public static final KProperty[] delegatedProperties = {Reflection.property1(new FieldProperty(Reflection.getOrCreateKotlinClass(OrderLinePresenter.class), "orderUseCase", "getOrderUseCase()Llozi/loship_driver/usecase/OrderUseCase;"))};
    /**
     * Kotlin's lazy defaults to synchronized mode, so the use case is fetched once even under
     * concurrent first access.
     */
    public final Lazy orderUseCase$delegate = LazyKt.lazy(OrderUseCaseInitializer.INSTANCE);
    public OrderModel order;
    public LineModel line;

    public OrderLinePresenter(OrderLineView orderLineView) {
        super(orderLineView);
        Intrinsics.checkParameterIsNotNull(orderLineView, "view");
    }

    /**
     * These static accessors let the anonymous callbacks in changeOrderLine reach the view, the
     * order field and the helper methods.
     */
    public static final OrderLineView getViewOf(OrderLinePresenter presenter) {
        return presenter.view;
    }

    public static final OrderModel updateLinePositionsOf(OrderLinePresenter presenter, OrderModel orderModel) {
        presenter.updateLinePositions(orderModel);
        return orderModel;
    }

    public static final void postOrderLineChangedEventOf(OrderLinePresenter presenter) {
        presenter.postOrderLineChangedEvent();
    }

    public static final void setOrderOf(OrderLinePresenter presenter, OrderModel orderModel) {
        presenter.order = orderModel;
    }

    @Override
    public void bindOrderLine(LineModel lineModel, OrderModel orderModel) {
        Intrinsics.checkParameterIsNotNull(lineModel, "lineModel");
        Intrinsics.checkParameterIsNotNull(orderModel, "orderModel");
        this.order = orderModel;
        this.line = lineModel;
        this.view.showLine(lineModel);
    }

    @Override
    public void changeOrderLine(String str, int i, double d) {
        Intrinsics.checkParameterIsNotNull(str, "name");
        this.view.showLoading();
        OrderUseCase orderUseCase = getOrderUseCase();
        OrderModel orderModel = this.order;
        if (orderModel != null) {
            int id = orderModel.getId();
            LineModel lineModel = this.line;
            if (lineModel != null) {
                addDisposable(orderUseCase.changeOrderLine(id, lineModel.getId(), new ChangeOrderLineRequest(str, i, d)).map(new Function() {
                    // Renumbers the returned order and sets removability on its lines in place,
                    // before any success handling sees it.
                    public final OrderModel applyLinePositions(OrderModel it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        updateLinePositionsOf(OrderLinePresenter.this, it);
                        return it;
                    }

                    @Override
                    public Object apply(Object obj) {
                        OrderModel model = (OrderModel) obj;
                        applyLinePositions(model);
                        return model;
                    }
                }).compose(SchedulerProvider2.applySchedulers()).subscribe(new Consumer<OrderModel>() {
                    @Override
                    public final void accept(OrderModel model) {
                        OrderLinePresenter presenter = OrderLinePresenter.this;
                        Intrinsics.checkExpressionValueIsNotNull(model, "it");
                        // The order must be stored before the event is posted, because
                        // postOrderLineChangedEvent reads this.order. In the other order the event
                        // would carry the previous order.
                        setOrderOf(presenter, model);
                        postOrderLineChangedEventOf(OrderLinePresenter.this);
                        getViewOf(OrderLinePresenter.this).hideLoading();
                        getViewOf(OrderLinePresenter.this).onLineUpdated();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable th) {
                        // Any failure, whether from the call itself or from renumbering inside
                        // map, ends here, and the stored order and line stay as they were.
                        getViewOf(OrderLinePresenter.this).hideLoading();
                        getViewOf(OrderLinePresenter.this).showError();
                    }
                }));
                return;
            }
            // The label names mLine although the field is line; it appears only in the exception
            // message.
            Intrinsics.throwUninitializedPropertyAccessException("mLine");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mOrder");
        throw null;
    }

    // Numbers the lines from 1 and lets them be removed only while more than one is not deleted
    public final OrderModel updateLinePositions(OrderModel orderModel) {
        // Null or empty lines leave the order unchanged. With three lines and one of them deleted,
        // positions become 1, 2, 3 and the live count is 2, so every line is marked removable, the
        // deleted one too. With two lines and one deleted, the count is 1 and no line is
        // removable.
        Collection lines = orderModel.getLines();
        if (lines != null) {
            boolean isEmpty = lines.isEmpty();
            boolean z2 = true;
            if (!isEmpty) {
                Iterable<LineModel> lines1 = orderModel.getLines();
                Intrinsics.checkExpressionValueIsNotNull(lines1, "order.lines");
                int count = 0;
                int i = 0;
                for (LineModel next : lines1) {
                    int position = i + 1;
                    // i can be negative only after the counter wraps past Integer.MAX_VALUE, which
                    // throwIndexOverflow reports.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Intrinsics.checkExpressionValueIsNotNull(next, "line");
                    next.setPosition(position);
                    if (!next.isDeleted()) {
                        count++;
                    }
                    i = position;
                }
                // Removability is decided once for the whole order and applied to every line in
                // the second pass, which needs the full count first.
                if (count <= 1) {
                    z2 = false;
                }
                Iterable<LineModel> lines2 = orderModel.getLines();
                Intrinsics.checkExpressionValueIsNotNull(lines2, "order.lines");
                for (LineModel lineModel : lines2) {
                    Intrinsics.checkExpressionValueIsNotNull(lineModel, "line");
                    lineModel.setRemoveable(z2);
                }
            }
        }
        return orderModel;
    }

    public final OrderUseCase getOrderUseCase() {
        Lazy lazy = this.orderUseCase$delegate;
        KProperty resultTarget2 = delegatedProperties[0];
        return (OrderUseCase) lazy.getValue();
    }

    public final void postOrderLineChangedEvent() {
        PublishSubject<Event> eventSubject = EventSubjectHolder.getEventSubject();
        OrderModel orderModel = this.order;
        if (orderModel != null) {
            // Publishes on the shared subject from EventSubjectHolder, carrying whatever order is
            // stored when the call is made.
            eventSubject.onNext(new OrderLineChangedEvent(orderModel));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mOrder");
            throw null;
        }
    }
}
