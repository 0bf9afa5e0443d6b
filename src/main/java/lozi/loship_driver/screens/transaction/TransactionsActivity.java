/*
 * Lists the driver's wallet transactions. onCreate sets up a vertical RecyclerView backed by a
 * SectionedListManager with one TransactionItem section, then loadTransactions fetches the list
 * from TransactionApi. The response goes to showTransactions, which wraps each TransactionModel in
 * a TransactionItem with this activity as its listener and replaces the section's rows. Tapping a
 * transaction's order reaches openOrderDetail. The request in flight is held in a
 * CompositeDisposable that onDestroy clears.
 */
package lozi.loship_driver.screens.transaction;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivity;
import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.TransactionModel;
import lozi.loship_driver.screens.orderdetail.activity.OrderDetailActivity;
import lozi.loship_driver.widget.ActionbarDriver;

import unnamed.AdapterItem;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.SchedulerProvider2;
import unnamed.SectionedListManager;
import unnamed.TransactionApi;
import unnamed.TransactionItem;
import unnamed.TransactionItemListener;

/**
 * Every wallet transaction of the driver, newest first as the server lists them (the wallet tab
 * shows only the latest six). A transaction of an order opens that order.
 */
public final class TransactionsActivity extends BaseActivity implements ActionbarDriver.BackListener, TransactionItemListener {
    /**
     * Holds the rows by section. The RecyclerView uses the result of its getChanges() as its
     * adapter.
     */
    public final SectionedListManager<Object> adapter = new SectionedListManager<>();
    public final CompositeDisposable requests = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transactions);
        ((ActionbarDriver) findViewById(R.id.actionBar)).setBackListener(this);
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Registers the single section that showTransactions later fills.
        adapter.add(TransactionItem.class);
        list.setAdapter(adapter.getChanges());
        loadTransactions();
    }

    public final void loadTransactions() {
        // One fetch per onCreate, and the response's pagination is never read. Errors are only
        // printed, so a failed call leaves the list with no rows.
        requests.add(ApiClient.createService(TransactionApi.class)
                .fetchTransactions(AppConfig.TRANSACTION_QUERY)
                .compose(SchedulerProvider2.applySchedulers())
                .subscribe(response -> showTransactions(response.getData()), Throwable::printStackTrace));
    }

    public final void showTransactions(List<TransactionModel> transactions) {
        List<AdapterItem> items = new ArrayList<>();
        // A null data field gives an empty item list, so the section is replaced with no rows
        // instead of failing.
        if (transactions != null) {
            for (TransactionModel transaction : transactions) {
                items.add(new TransactionItem(transaction, this));
            }
        }
        adapter.replaceItems(TransactionItem.class, items);
    }

    @Override
    public void openOrderDetail(OrderModel order) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("ORDER_CODE", order.getCode());
        startActivity(intent);
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void onDestroy() {
        // Clearing disposes the pending fetch, so its callback cannot reach showTransactions after
        // the activity is destroyed.
        requests.clear();
        super.onDestroy();
    }
}
