/*
 * Reacts to the three choices of the order reason dialog by calling the presenter of the fragment
 * it was built with. A cancel reason goes straight to reportOrder with the order code. A report
 * reason first opens a photo screen, and the reason is sent with the photo URI once a result comes
 * back. Proceeding opens a second dialog that collects free text and then calls
 * cancelOrderWithReason. Every path reads the order code from the stored OrderModel and throws if
 * that code is null.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;

import lozi.loship_driver.R;
import lozi.loship_driver.model.OrderModel;

/**
 * Lắng nghe các lựa chọn trong dialog lý do của đơn hàng
 */
public final class CancelOrderListener implements ReasonDialogFragment.ReasonListener {

    /**
     * Kept so the photo screen can be launched from this dialog and so onProceed can show its
     * follow-up dialog under the same tag.
     */
    public final ReasonDialogFragment dialog;

    public final OrderStandbyFragment fragment;

    public final OrderModel orderModel;

    public CancelOrderListener(ReasonDialogFragment reasonDialogFragment, OrderStandbyFragment orderStandbyFragment, String str, OrderModel orderModel) {
        this.dialog = reasonDialogFragment;
        this.fragment = orderStandbyFragment;
        this.orderModel = orderModel;
    }

    @Override
    public void onCancelReason(final String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");

        OrderPresenterContract presenter = OrderStandbyFragment.getPresenter(fragment);
        String code = orderModel.getCode();
        Intrinsics.checkNotNullExpressionValue(code, "orderModel.code");
        presenter.reportOrder(code, reason);
    }

    @Override
    public void onReportReason(final String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");

        // Nothing happens while the fragment is paused, because isResumed returns the visibility
        // flag that onResume sets and onPause clears.
        if (OrderStandbyFragment.isResumed(fragment)) {
            ReasonPhotoFragment reportPhotoFragment = ReasonPhotoFragment.Companion.newInstance();

            final class ReportPhotoResultCallback extends Lambda implements TwoArgFunction {

                public ReportPhotoResultCallback() {
                    super(2);
                }

                /**
                 * The first argument is passed on to runForResult together with the upload action,
                 * and runForResult decides whether that action runs.
                 */
                public final void onResult(int requestCode, final Intent intent) {
                    final class ReportPhotoAction extends Lambda implements Function0 {

                        public ReportPhotoAction() {
                            super(0);
                        }

                        public final void run() {
                            String photoUri;
                            // A null intent and a missing PHOTO_URI extra both become an empty
                            // string, so reportWithPhoto never receives a null URI.
                            if (intent == null || (photoUri = intent.getStringExtra("PHOTO_URI")) == null) {
                                photoUri = "";
                            }

                            OrderPresenterContract presenterContract = OrderStandbyFragment.getPresenter(CancelOrderListener.this.fragment);
                            String code = CancelOrderListener.this.orderModel.getCode();
                            Intrinsics.checkNotNullExpressionValue(code, "orderModel.code");
                            presenterContract.reportWithPhoto(code, reason, photoUri);
                        }

                        @Override
                        public Object invoke() {
                            run();
                            return Unit.INSTANCE;
                        }
                    }
                    OrderStandbyFragment.runForResult(CancelOrderListener.this.fragment, requestCode,
                            new ReportPhotoAction());
                }

                @Override
                public Object invoke(Object requestCode, Object intent) {
                    onResult(((Number) requestCode).intValue(), (Intent) intent);
                    return Unit.INSTANCE;
                }
            }

            // Request code 1904 marks this photo request. launchFragmentForResult returns the same
            // callback object it is given.
            OrderStandbyFragment.launchFragmentForResult(fragment, dialog, reportPhotoFragment, 1904,
                    new ReportPhotoResultCallback());
        }
    }

    @Override
    public void onProceed() {
        // Sets the title, hint and both button labels from string resources before the submit
        // callback is attached.
        NegativeReasonDialog negativeReasonDialog = NegativeReasonDialog.newInstance();

        String itemString = ResourceUtil.getString(R.string.dialog_cancelOrder_title);
        negativeReasonDialog.setTitleText(itemString);
        itemString = ResourceUtil.getString(R.string.dialog_cancelOrder_reasonHint);
        negativeReasonDialog.setHintText(itemString);
        itemString = ResourceUtil.getString(R.string.general_action_back);
        negativeReasonDialog.setNegativeText(itemString);
        itemString = ResourceUtil.getString(R.string.dialog_cancelOrder_positive);
        negativeReasonDialog.setPositiveText(itemString);

        negativeReasonDialog.setCallback(new NegativeReasonDialog.ReasonCallback() {
            @Override
            public final void onReasonSubmitted(final String reason) {
                OrderPresenterContract archPresenter = OrderStandbyFragment.getPresenter(fragment);
                String code = orderModel.getCode();
                Intrinsics.checkNotNullExpressionValue(code, "orderModel.code");
                // The submitted reason is also checked for null, together with the order code,
                // before the cancel request is sent.
                Intrinsics.checkNotNullExpressionValue(reason, "reason");
                archPresenter.cancelOrderWithReason(code, reason);
            }
        });

        // Shown through the fragment's own fragment manager, reusing the reason dialog's tag.
        negativeReasonDialog.show(fragment.getFragmentManager(), dialog.getTag());
    }
}
