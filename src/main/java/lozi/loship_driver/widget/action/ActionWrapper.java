/*
 * Hosts the action buttons of one order and sends taps to an order-status callback. bind stores
 * the order, callback and a reset subject. refreshOrderState picks a button handler by the order's
 * service name, sets up the view for the order's status (including a countdown), and rebuilds the
 * button row. The attached flag decides whether bind refreshes at once or onAttachedToWindow does
 * it later. Countdowns and the reset subscription live in a CompositeDisposable that is disposed
 * and set to null on detach, then created again on the next attach.
 */
package lozi.loship_driver.widget.action;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.widget.swipe_view.SwipeButton;

import unnamed.ActionResult;
import io.reactivex.Observable;
import unnamed.CountdownTimer;
import unnamed.DefaultOrderActionsView;
import unnamed.LosendOrderActionsView;
import unnamed.OrderActionButtons;
import unnamed.OrderActionsView;
import unnamed.OrderActionsView2;
import unnamed.OrderActionsView3;
import unnamed.OrderStatus2;
import unnamed.SchedulerProvider2;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ActionWrapper extends FrameLayout implements View.OnClickListener {

    public TextView warningView;
    public LinearLayout actionContainer;
    public Button actionButton;
    public SwipeButton swipeButton;
    public Button extraButton;
    public Button reportButton;
    public CompositeDisposable disposables;
    /**
     * The running countdown subscription, kept so refreshOrderState can remove it before starting
     * another.
     */
    private Disposable countdown;

    public Context context;
    public OrderModel order;
    public OrderStatus2 callback;
    public OrderActionsView actionHandler;
    public PublishSubject<Boolean> resultCallback;
    public boolean attached;

    public ActionWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public void bind(OrderModel order, OrderStatus2 callback, PublishSubject<Boolean> resultCallback) {
        this.order = order;
        this.callback = callback;
        this.resultCallback = resultCallback;
        if (attached) {
            refreshOrderState();
        }
    }

    /**
     * A true value from the result subject returns the swipe button to its unswiped state.
     */
    private void resetSwipeButton(Boolean isReset) throws Exception {
        if (swipeButton != null && isReset) {
            swipeButton.setState(false);
        }
    }

    /**
     * A true first value reports a receive timeout for the order code; otherwise the second value,
     * cast to Long, updates the receive countdown.
     */
    private void handleAssignResult(ActionResult result) throws Exception {
        if ((Boolean) result.getFirst()) {
            if (callback != null) {
                callback.onReceiveTimeout(order.getCode());
            }
        } else {
            actionHandler.showReceiveCountdown((Long) result.getSecond());
        }
    }

    /**
     * A true first value clears the delivery notice; otherwise the second value, cast to Long,
     * updates the remaining time.
     */
    private void handleDeliveryResult(ActionResult result) throws Exception {
        if ((Boolean) result.getFirst()) {
            actionHandler.clearNotice();
        } else {
            actionHandler.showRemainingTime((Long) result.getSecond());
        }
    }

    /**
     * The flag is ignored: every status update from the handler runs the same path as a cancel
     * tap.
     */
    private void onStatusUpdate(boolean isRefresh) {
        onCancelClick();
    }

    /**
     * Acts only for ASSIGNING (accept) and PURCHASING (confirm purchase); taps in any other status
     * do nothing.
     */
    public final void onAcceptClick() {
        if (callback == null) {
            return;
        }
        switch (order.getStatus()) {
            case ASSIGNING:
                callback.onAcceptOrder(order.getCode());
                break;
            case PURCHASING:
                callback.onConfirmPurchased(order);
                break;
            default:
                break;
        }
    }

    public final void onCancelClick() {
        if (callback == null) {
            return;
        }
        // The "cancel" meaning depends on status: reject while assigning, report while purchasing,
        // complete while delivering.
        switch (order.getStatus()) {
            case ASSIGNING:
                callback.onRejectOrder(order.getCode());
                break;
            case PURCHASING:
                callback.onReportOrder(order);
                break;
            case DELIVERYING:
                callback.onCompleteDelivery(order.getCode());
                break;
            default:
                break;
        }
    }

    public final void onPurchasingClick() {
        if (callback == null) {
            return;
        }
        switch (order.getStatus()) {
            case ASSIGNING:
                callback.onRejectOrder(order.getCode());
                break;

            case PURCHASING:
                // While PURCHASING, nothing happens unless the order reports isPurchasing; the
                // stand-until case confirms the purchase and any other case starts it.
                if (order.isPurchasing()) {
                    if (order.isPurchasingNotStandbyButStandUtil()) {
                        callback.onConfirmPurchased(order);
                    } else {
                        callback.onPurchaseOrder(order);
                    }
                }
                break;
            case DELIVERYING:
                callback.onCompleteDelivery(order.getCode());
                break;
            default:
                break;
        }
    }

    public final void initViews(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.widget_action_wrapper_layout, null);
        warningView = view.findViewById(R.id.tv_warning);
        // Hidden at first; the handler built in refreshOrderState receives it and controls it from
        // then on.
        warningView.setVisibility(GONE);
        actionContainer = view.findViewById(R.id.lnl_wrapper);
        reportButton = view.findViewById(R.id.btnReportLoAds);
        reportButton.setOnClickListener(this);
        addView(view);
    }

    /**
     * Needs a bound order with a non-null service name, since a Java switch on a null String
     * throws.
     */
    public final void refreshOrderState() {
        if (disposables != null && countdown != null) {
            // In RxJava 2, remove also disposes, so the old timer stops before a new one may
            // start.
            disposables.remove(countdown);
        }
        switch (order.getServiceName()) {
            case "loxe":
                actionHandler = new OrderActionButtons(context, warningView, order, callback, actionButton,
                        swipeButton, extraButton);
                reportButton.setVisibility(GONE);
                break;
            case "loads":
                actionHandler = new OrderActionsView2(context, warningView, order, callback, actionButton,
                        swipeButton, extraButton, reportButton);
                break;
            case "lozat":
                actionHandler = new OrderActionsView3(context, warningView, order, callback, actionButton,
                        swipeButton, extraButton);
                reportButton.setVisibility(GONE);
                break;
            case "losend":
                actionHandler = new LosendOrderActionsView(context, warningView, order, callback, actionButton,
                        swipeButton, extraButton);
                reportButton.setVisibility(GONE);
                break;
            default:
                actionHandler = new DefaultOrderActionsView(context, warningView, order, callback, actionButton,
                        swipeButton, extraButton);
                swipeButton = actionHandler.getSwipeButton();
                reportButton.setVisibility(GONE);
                break;
        }
        // Takes the handler's swipe button so resetSwipeButton acts on the button actually shown.
        swipeButton = actionHandler.getSwipeButton();

        long now, timeRemaining;
        switch (order.getStatus()) {
            case ASSIGNING:
                actionHandler.resetState();
                // Countdown remaining time for processing
                timeRemaining = order.getRemainingTimeCanReceive() * 1000L - (System.currentTimeMillis() - order.getReceivedTime());
                // A negative value reports the timeout at once, while exactly 0 still starts a
                // timer.
                if (timeRemaining < 0) {
                    // Overtime
                    if (callback != null) {
                        callback.onReceiveTimeout(order.getCode());
                    }
                } else {
                    Observable<ActionResult> call = new CountdownTimer()
                            .start(timeRemaining, 1000L);
                    if (disposables == null) {
                        disposables = new CompositeDisposable();
                    }
                    // Results are observed on the scheduler from SchedulerProvider2; errors are
                    // only printed.
                    disposables.add(countdown = call.observeOn(SchedulerProvider2.scheduler())
                                    .subscribe(this::handleAssignResult, Throwable::printStackTrace)
                    );
                }
                break;

            case PURCHASING:
                // Only OrderActionsView3 has the standby-specific states; every other handler
                // hides its buttons while purchasing.
                if (actionHandler instanceof OrderActionsView3) {
                    if (order.isPurchasingStandby()) {
                        ((OrderActionsView3) actionHandler).showConfirmReceiveState();
                    } else if (order.isPurchasingNotStandbyButStandUtil()) {
                        ((OrderActionsView3) actionHandler).showConfirmReceiveOnly();
                    } else {
                        actionHandler.hideAllButtons();
                    }
                } else {
                    actionHandler.hideAllButtons();
                }
                break;

            case DELIVERYING:
                actionHandler.hideReceiveOrderButton();

                now = System.currentTimeMillis();
                // Worked in seconds, with integer division truncating the elapsed time; for
                // example, 600 s allowed and 125,400 ms elapsed give 600 - 125 = 475 s, started as
                // a 475,000 ms timer.
                timeRemaining = order.getRemainingTimeCanDone() - (now - order.getReceivedTime()) / 1000;
                if (timeRemaining <= 0) {
                    // Overtime
                    actionHandler.clearNotice();
                } else {
                    Observable<ActionResult> call = new CountdownTimer()
                            .start(timeRemaining * 1000, 1000L);
                    if (disposables == null) {
                        disposables = new CompositeDisposable();
                    }
                    disposables.add(countdown = call.observeOn(SchedulerProvider2.scheduler())
                                    .subscribe(this::handleDeliveryResult, Throwable::printStackTrace)
                    );
                }
                break;

            case DONE:
                actionHandler.showAllButtons();
                break;

            case ORDERED:
                actionHandler.showReceiveOrderButton();
                break;

            case CANCEL:
                actionHandler.hideNotice();
                break;

            case RETURN:
                actionHandler.hideNotice();
                break;

            default:
                break;
        }
        // Reassign new state
        actionContainer.removeAllViews();
        // The container is emptied first so buttons from a previous handler do not pile up.
        actionHandler.addButtonsTo(actionContainer);
        // This view handles button clicks, and status changes reported by the handler go to
        // onStatusUpdate.
        actionHandler.setListeners(this, status -> onStatusUpdate(status));
    }

    @Override
    public void onAttachedToWindow() {
        // Created again here because detach disposes the composite and sets it to null; a disposed
        // composite would dispose anything added to it.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        // resultCallback must be bound before the view is attached, since it is subscribed here
        // without a null check.
        disposables.add(resultCallback
                .subscribe(this::resetSwipeButton)
        );
        super.onAttachedToWindow();
        attached = true;
        // Refreshes only when bind has already supplied an order and a callback; otherwise bind
        // refreshes once it is called.
        if (order != null && callback != null) {
            refreshOrderState();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops any countdown and the reset subscription together.
        disposables.dispose();
        disposables = null;
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_action_cancel:
                // For "lozat" orders the cancel button follows the purchasing path, so in
                // PURCHASING it confirms or starts the purchase instead of reporting.
                if (order.getServiceName().equals("lozat")) {
                    onPurchasingClick();
                } else {
                    onCancelClick();
                }
                break;
            case R.id.btn_action_accept:
                onAcceptClick();
                break;
            case R.id.btnReportLoAds:
                callback.onReportOrder(order);
                break;
        }
    }
}
