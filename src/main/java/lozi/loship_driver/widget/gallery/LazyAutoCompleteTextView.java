/*
 * Provides an AutoCompleteTextView that reports text changes twice: once immediately and once
 * after typing pauses. It can also reformat the first word one time through TextFormatter, and it
 * lets a listener handle the Back key before the input method does. Each change posts a delayed
 * Runnable on the Handler created in initView. Only the most recent Runnable delivers
 * onTextSettled, so a burst of typing yields one settled report textChangeDelay ms after the last
 * change.
 */
package lozi.loship_driver.widget.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.AutoCompleteTextView;

import unnamed.SoftKeyboardEventListener;
import unnamed.TextFormatter;
import unnamed.TextStyles;

@SuppressLint("AppCompatCustomView")
public class LazyAutoCompleteTextView extends AutoCompleteTextView {

    public interface SuspendedTextListener {
        void onTextTyped(String text);

        void onTextSettled(String text);
    }

    public SuspendedTextListener suspendedTextListener;
    public SoftKeyboardEventListener softKeyboardListener;
    public Runnable pendingSuspendTask;
    public boolean shouldCapsLockWord, capsLockWordPending;
    public Handler handler;

    /**
     * The delay is in milliseconds for postDelayed, and it is static, so it is shared by every
     * instance.
     */
    public static int textChangeDelay = 1000;

    public LazyAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        handler = new Handler();
        setTypeface(TextStyles.getTypeface(context, attrs));
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (softKeyboardListener != null) {
                // The listener's return value decides whether the Back press is consumed, and
                // super is skipped.
                return softKeyboardListener.onBackKey();
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        String textString = text.toString();

        // Matches once the text has a space but splits into one word; for "hello " split drops the
        // trailing empty string, giving one token. The flag is cleared before setText because
        // setText re-enters onTextChanged.
        if (capsLockWordPending && textString.indexOf(" ") != -1 && textString.split(" ").length == 1) {
            capsLockWordPending = false;
            textString = TextFormatter.formatCapsLockWord(textString);
            setText(textString);
            setSelection(textString.length());
        }

        // Blank or whitespace-only text re-arms the reformat whenever shouldCapsLockWord is on.
        if (textString.trim().length() <= 0) {
            capsLockWordPending = shouldCapsLockWord;
        }
        // handler can still be null if the superclass constructor changes the text before initView
        // runs.
        if (handler == null) return;
        if (suspendedTextListener != null) {
            suspendedTextListener.onTextTyped(textString);
        }

        final String finalTextString = textString;
        // Only the latest pending task reports the settled text
        pendingSuspendTask = new Runnable() {
            @Override
            public void run() {
                // Older tasks are never removed from the handler. When "a" and then "ab" are typed
                // within the delay, the first task finds the field replaced and does nothing,
                // while the second reports "ab".
                if (pendingSuspendTask == this) {
                    if (suspendedTextListener != null) {
                        suspendedTextListener.onTextSettled(finalTextString);
                    }
                }
            }
        };

        handler.postDelayed(pendingSuspendTask, textChangeDelay);
    }

    public void setOnSuspendedTextChangeListener(SuspendedTextListener textListener) {
        suspendedTextListener = textListener;
    }

    public void setShouldCapsLockWord(boolean shouldCapsLockWord) {
        this.shouldCapsLockWord = shouldCapsLockWord;
        // Turning the option on arms the reformat immediately, even if text is already present.
        capsLockWordPending = this.shouldCapsLockWord;
    }

    public void setSoftKeyboardEventListener(SoftKeyboardEventListener listener) {
        softKeyboardListener = listener;
    }
}
