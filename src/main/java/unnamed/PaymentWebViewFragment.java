package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import lozi.loship_driver.R;
import lozi.loship_driver.widget.ActionbarDriver;

/**
 * Pays a transaction on the gateway's card page (or the ePay page), in a web view. The page that
 * opens depends on the payment method chosen for the add-money request, the policy or the fine. The
 * screen closes with RESULT_OK only when the gateway's return page says the payment went through
 * (status=1); leaving it any other way closes it with RESULT_CANCELED.
 */
public final class PaymentWebViewFragment extends BaseMvpFragment<BaseView> implements PaymentFeeView {
    private static final String KEY_TRANSACTION = "TRANSACTION_ID";
    private static final String KEY_FINE = "FOR_FINE";
    private static final String KEY_POLICY = "FOR_POLICY";

    public static final Factory Companion = new Factory();

    public WebView webView;
    public boolean finished;

    @Override
    public BaseView createPresenter() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getBoolean(KEY_FINE)) {
            return new PaymentFeePresenter(this);
        }
        return new PaymentFeeMethodPresenter3(this, arguments != null && arguments.getBoolean(KEY_POLICY));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_payment_web_view, container, false);
        // Taps must not reach the review screen underneath.
        root.setClickable(true);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ActionbarDriver) view.findViewById(R.id.actionbar)).setBackListener(this::cancel);
        webView = view.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return onPageUrl(url);
            }
        });
        String transactionId = getArguments() != null ? getArguments().getString(KEY_TRANSACTION) : null;
        if (presenter instanceof PaymentFeeContract) {
            ((PaymentFeeContract) presenter).sendPayment(transactionId);
        } else {
            ((MessageView) presenter).showMessage(transactionId);
        }
    }

    @Override
    public void showCardPayment(String transactionId) {
        webView.loadUrl(PaymentUrls.CARD_PAGE + Uri.encode(transactionId));
    }

    @Override
    public void showEpayPayment(String transactionId) {
        webView.loadUrl(PaymentUrls.EPAY_PAGE + Uri.encode(transactionId));
    }

    /**
     * Returns true when the url is the gateway's return page, which closes this screen.
     */
    public final boolean onPageUrl(String url) {
        if (url == null || !url.startsWith(PaymentUrls.RETURN_PAGE)) {
            return false;
        }
        if ("1".equals(Uri.parse(url).getQueryParameter("status"))) {
            finish(true);
        } else {
            cancel();
        }
        return true;
    }

    public final void cancel() {
        finish(false);
    }

    private void finish(boolean paid) {
        if (finished) {
            return;
        }
        finished = true;
        if (paid) {
            FragmentExtKt.popBackOkDefault(this, null, 1, null);
        } else {
            FragmentExtKt.popBackCancel(this);
        }
    }

    public static final class Factory {
        /** The page for an add-money transaction. */
        public final PaymentWebViewFragment newInstance(String transactionId) {
            return create(transactionId, false);
        }

        /** The page for a policy's transaction. */
        public final PaymentWebViewFragment newPolicyInstance(String transactionId) {
            PaymentWebViewFragment fragment = create(transactionId, false);
            fragment.getArguments().putBoolean(KEY_POLICY, true);
            return fragment;
        }

        /** The page for a fine's transaction. */
        public final PaymentWebViewFragment newFineInstance(String transactionId) {
            return create(transactionId, true);
        }

        private PaymentWebViewFragment create(String transactionId, boolean forFine) {
            PaymentWebViewFragment fragment = new PaymentWebViewFragment();
            Bundle bundle = new Bundle();
            bundle.putString(KEY_TRANSACTION, transactionId);
            bundle.putBoolean(KEY_FINE, forFine);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
