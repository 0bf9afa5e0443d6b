package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_driver.R;
import xxx.using.recyclerview.XRecyclerView;

/**
 * A screen built around one list (gridLayout, an XRecyclerView inside swipeRefresh) whose
 * contents come from presenters that are nodes of the list. The layout (getLayoutResId) holds
 * the list as R.id.gridLayout in R.id.swipeRefresh; onViewCreated(view, container, state) runs
 * once the view is the fragment's. The screen hears the list's events it subscribes to through onEvent, and,
 * when it is a LoadCallback, the progress of the presenters' loads.
 */
public abstract class BaseFragment3 extends Fragment implements EventSubscriber {
    public SwipeRefreshLayout swipeRefresh;
    public XRecyclerView gridLayout;
    public final List<BaseDataFragment> presenters = new ArrayList<>();

    public abstract int getLayoutResId();

    public ViewGroup container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.container = container;
        View view = inflater.inflate(getLayoutResId(), container, false);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        gridLayout = view.findViewById(R.id.gridLayout);
        presenters.clear();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view, container, savedInstanceState);
    }

    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
    }

    public boolean hasView() {
        return getView() != null;
    }

    /**
     * Makes the presenter a node of the list: what it renders shows in gridLayout.
     */
    @SuppressWarnings("unchecked")
    public void addPresenter(BaseDataFragment presenter) {
        if (this instanceof LoadCallback) {
            gridLayout.sourceManager.setListener((LoadCallback) this);
        }
        presenters.add(presenter);
        gridLayout.addSourceView(presenter);
    }

    @Override
    public void onDestroyView() {
        for (BaseDataFragment presenter : presenters) {
            gridLayout.removeSourceView(presenter);
        }
        presenters.clear();
        super.onDestroyView();
    }
}
