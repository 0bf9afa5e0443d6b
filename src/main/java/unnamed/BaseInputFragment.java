/*
 * Base fragment that records whether its view exists, forwards visibility hints to overridable
 * hooks only while that view exists, and routes hardware back-key releases to onBackPressed. The
 * viewCreated flag is set in onViewCreated and cleared in onDestroyView and onDetach. onResume
 * depends on the view already existing, because it gives focus to the root view so that view
 * receives key events.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

public abstract class BaseInputFragment extends Fragment {
    public boolean viewCreated = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(null);
        // Makes the host window resize when the soft keyboard opens; this runs here because the
        // activity is attached by this point in the lifecycle.
        setAdjustResize();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Handler();
    }

    @Override
    public void onDestroyView() {
        String tag = this + "|";
        String message = "onDestroyView" + this.getClass().getName();
        // The DESTROY_VIEW event is posted before the view flag is cleared and before super.onDestroyView
        // runs.
        EventBus.getInstance().post(new ImageSelectedEvent<Object>(this) {
            @Override
            public String getKey() {
                return "DESTROY_VIEW";
            }
        });
        this.viewCreated = false;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        this.viewCreated = false;
        super.onDetach();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive while no view exists are dropped, and nothing in this class replays
        // them once the view is created.
        if (this.isViewReady()) {
            if (isVisibleToUser) {
                this.onVisible();
            } else {
                this.onHidden();
            }
        }
    }

    public void onVisible() {}

    public void onHidden() {}

    public void setAdjustResize() {
        this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.getView().setFocusableInTouchMode(true);
        this.getView().requestFocus();
        this.getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Back key released
                if (event.getAction() == 1 && keyCode == 4) {
                    // The hook's result becomes the listener's result: true consumes the key
                    // event, and false lets it pass on.
                    return BaseInputFragment.this.onBackPressed();
                } else {
                    return false;
                }
            }
        });
    }

    public boolean isViewReady() {
        return this.viewCreated;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set only after super.onViewCreated returns; onDestroyView and onDetach clear it again.
        this.viewCreated = true;
    }

    /**
     * Returns false so that, unless a subclass overrides it, the back key is not consumed.
     */
    public boolean onBackPressed() {
        return false;
    }
}
