package lozi.upload.ares.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Frame layout whose first child is the view returned by createContentView.
 */
abstract public class BaseActionBarView extends FrameLayout {

    /**
     * Khởi tạo constructor để add views vào parent.
     */
    public BaseActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This call runs inside the constructor, before subclass field initializers have run.
        addView(createContentView(context));
    }

    /**
     * Tương tự như onCreateView() của Fragment.
     * Nhiệm vụ của method này là khởi tạo và return view chứa actionbar content.
     */
    abstract public View createContentView(Context context);
}
