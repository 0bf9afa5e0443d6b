package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class BaseInputFragment extends Fragment {
    public boolean viewCreated = false;

    @Override
    public void D8(Bundle savedInstanceState) {
        super.D8(null);
        setAdjustResize();
    }

    @Override
    public void J8(Bundle savedInstanceState) {
        super.J8(savedInstanceState);
        new Handler();
    }

    @Override
    public void Q8() {
        String tag = this + "|";
        String message = "onDestroyView" + this.getClass().getName();
        // The DESTROY_VIEW event is posted before the view flag is cleared and before super.Q8
        // runs.
        EventBus3.getInstance().post(new ImageSelectedEvent<Object>(this) {
            @Override
            public String getKey() {
                return "DESTROY_VIEW";
            }
        });
        this.viewCreated = false;
        super.Q8();
    }

    @Override
    public void R8() {
        this.viewCreated = false;
        super.R8();
    }

    /**
     * Visibility changes reach onVisible or onHidden only while the view flag is set; other calls
     * are dropped.
     */
    @Override
    public void W9(boolean isVisibleToUser) {
        super.W9(isVisibleToUser);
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
        this.F7().getWindow().setSoftInputMode(48);
    }

    @Override
    public void d9() {
        super.d9();
        // The view must be focusable and focused, or its key listener never receives the back key.
        this.m8().setFocusableInTouchMode(true);
        this.m8().requestFocus();
        this.m8().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Back key released
                if (event.getAction() == 1 && keyCode == 4) {
                    // The default onBackPressed returns false, leaving the event unconsumed.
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
    public void h9(View view, Bundle savedInstanceState) {
        super.h9(view, savedInstanceState);
        // Set only after super.h9 returns; Q8 and R8 clear it again.
        this.viewCreated = true;
    }

    public boolean onBackPressed() {
        return false;
    }
}
