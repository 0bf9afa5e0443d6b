/*
 * Fills the line editor from an order passed through the arguments. Once the content view exists,
 * the order is bound to OrderEditorPresenter, which calls showOrderLines to build one
 * OrderLineItem per line plus a DishEditAdapter row. Row and dish taps come back through the
 * listener methods, which either open a screen with startForResult or ask the presenter to restore
 * the lines. The order field holds the last order drawn, so each screen opened later gets the
 * current lines.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import lozi.loship_driver.R;
import lozi.loship_driver.model.LineModel;
import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.widget.ActionbarDriver;

/**
 * Edits the lines of an order (job 8): each line can be changed, given another quantity or
 * removed, a dish can be added and the original lines restored. Changes come back as
 * ORDER_LINE_CHANGED, which redraws the lines here and updates the order elsewhere.
 */
public class OrderEditorFragment extends BaseCollectionFragment<OrderEditorPresenter>
        implements OrderEditorView, DishEditListener, OrderLineItem.LineListener {

    /**
     * Request codes for startForResult. Only the remove dialog's callback acts on its result; the
     * other three callbacks return without reading it.
     */
    public static final int REQUEST_ADD_LINE = 1910;
    public static final int REQUEST_CHANGE_LINE = 1911;
    public static final int REQUEST_CHANGE_QUANTITY = 1912;
    public static final int REQUEST_REMOVE_LINE = 1913;

    public OrderModel order;

    public static OrderEditorFragment newInstance(OrderModel order) {
        OrderEditorFragment fragment = new OrderEditorFragment();
        Bundle arguments = new Bundle();
        // Read back under the same key in onContentViewCreated.
        arguments.putSerializable("ORDER_MODEL", order);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public OrderEditorPresenter createPresenter() {
        return new OrderEditorPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_editor;
    }

    @Override
    public void setupAdapter() {
        // Both row types are registered here so showOrderLines can fill them by class.
        this.addItem(OrderLineItem.class);
        this.addItem(DishEditAdapter.class);
    }

    @Override
    public void onContentViewCreated(View rootView, ViewGroup parent, Bundle savedViewState) {
        super.onContentViewCreated(rootView, parent, savedViewState);
        ActionbarDriver actionBar = rootView.findViewById(R.id.actionBar);
        actionBar.setTitle(getString(R.string.order_editor_title));
        actionBar.setBackListener(() -> {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        });
        Bundle arguments = getArguments();
        // Without arguments or a stored order, the presenter is never bound and the list stays
        // empty.
        order = arguments != null ? (OrderModel) arguments.getSerializable("ORDER_MODEL") : null;
        if (order != null) {
            presenter.bind(order);
        }
    }

    @Override
    public void showOrderLines(OrderModel order) {
        this.order = order;
        // A null line list draws as no lines at all.
        List<LineModel> lines = order.getLines() != null ? order.getLines() : new ArrayList<LineModel>();
        int live = 0;
        int position = 0;
        for (LineModel line : lines) {
            // As the line presenters number them: from 1, deleted lines too.
            line.setPosition(++position);
            if (!line.isDeleted()) {
                live++;
            }
        }
        // As the line presenters mark it: a line can go only while another one stays.
        boolean removable = live > 1;
        List<AdapterItem> items = new ArrayList<>();
        for (LineModel line : lines) {
            items.add(new OrderLineItem(line, removable, this));
        }
        this.adapter.setItems(OrderLineItem.class, items);
        // The dish row is rebuilt on every redraw, with this fragment as its listener.
        this.adapter.setItem(DishEditAdapter.class, new DishEditAdapter(this));
    }

    @Override
    public void showError() {
        showToast(getString(R.string.message_error));
    }

    @Override
    public void onAddDish() {
        startForResult(this, AddOrderLineDialog.Companion.newInstance(order), REQUEST_ADD_LINE, (code, data) -> Unit.INSTANCE);
    }

    @Override
    public void onRecoverDish() {
        // Restores the lines straight away, with no confirmation step.
        presenter.resetLines();
    }

    @Override
    public void onEditLine(LineModel line) {
        startForResult(this, ChangeOrderLineFragment.Companion.newInstance(line, order), REQUEST_CHANGE_LINE, (code, data) -> Unit.INSTANCE);
    }

    @Override
    public void onChangeQuantity(LineModel line) {
        startForResult(this, OrderLineQuantityDialog.Companion.newInstance(line, order), REQUEST_CHANGE_QUANTITY, (code, data) -> Unit.INSTANCE);
    }

    @Override
    public void onRemoveLine(final LineModel line) {
        // The line is removed only when the dialog returns an OK result; the captured line gives
        // the id the presenter sends.
        startForResult(this, RemoveOrderLineDialog.Companion.newInstance(line), REQUEST_REMOVE_LINE, (code, data) -> {
            runIfResultOk(code, () -> {
                presenter.removeLine(line);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }
}
