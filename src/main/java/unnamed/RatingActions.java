package unnamed;

import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.TextView;

/**
 * What a community rating row does to its views: the like button's feedback on tap and long
 * press, and the text's collapsed and full heights.
 */
public final class RatingActions {
    public static final long POP_DURATION_MS = 150L;

    private RatingActions() {
    }

    /**
     * A short pop of the like button.
     */
    public static void share(View view) {
        view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(POP_DURATION_MS)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(POP_DURATION_MS).start())
                .start();
    }

    /**
     * The long press's feedback, then the same pop.
     */
    public static void copy(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        share(view);
    }

    public static void expandText(TextView textView) {
        showFullText(textView);
    }

    public static void showFullText(TextView textView) {
        textView.setMaxLines(Integer.MAX_VALUE);
        textView.setEllipsize(null);
    }

    public static void setMaxLines(TextView textView, int lines) {
        textView.setMaxLines(lines);
        textView.setEllipsize(android.text.TextUtils.TruncateAt.END);
    }
}
