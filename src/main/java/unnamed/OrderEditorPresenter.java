/*
 * Holds the order being edited and keeps the screen in step with it through EventBus. bind draws
 * the order and subscribes to the bus. removeLine and resetLines run the use case on an IO thread,
 * then post a successful result back on the bus, so their redraw also goes through onEvent.
 * removeLine and resetLines read the order's id, so bind must come first.
 */
package unnamed;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lozi.loship_driver.model.LineModel;
import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.events.Event;
import lozi.loship_driver.model.events.OrderLineChangedEvent;
import lozi.loship_driver.model.response.BaseResponse;

/**
 * Keeps the edited order: every line change made here or in the line dialogs arrives as
 * ORDER_LINE_CHANGED and is shown; removing a line and restoring the original lines are sent from
 * here.
 */
public class OrderEditorPresenter extends BasePresenter<OrderEditorView> implements Presenter {
    public OrderModel order;

    public OrderEditorPresenter(OrderEditorView view) {
        super(view);
    }

    public void bind(OrderModel order) {
        this.order = order;
        view.showOrderLines(order);
        addDisposable(EventBus.eventSubject.subscribe(this::onEvent, Throwable::printStackTrace));
    }

    public void onEvent(Event event) {
        if ("ORDER_LINE_CHANGED".equals(event.getKey()) && event instanceof OrderLineChangedEvent) {
            OrderModel changed = ((OrderLineChangedEvent) event).getOrder();
            // Events for other orders, or with no order, are skipped. A match replaces the held
            // order, so later calls use its id.
            if (changed != null && order != null && changed.getId() == order.getId()) {
                order = changed;
                view.showOrderLines(changed);
            }
        }
    }

    public void removeLine(LineModel line) {
        view.showLoading();
        // Loading is shown before the request and hidden by onLinesChanged or onError.
        addDisposable(OrderUseCase.getInstance().removeOrderLines(order.getId(), line.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLinesChanged, this::onError));
    }

    public void resetLines() {
        view.showLoading();
        addDisposable(OrderUseCase.getInstance().resetOrderLines(order.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLinesChanged, this::onError));
    }

    public void onLinesChanged(BaseResponse<OrderModel> response) {
        view.hideLoading();
        // A response without data hides the loading but leaves the lines as they were.
        if (response.getData() != null) {
            EventBus.eventSubject.onNext(new OrderLineChangedEvent(response.getData()));
        }
    }

    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        view.hideLoading();
        view.showError();
    }
}
