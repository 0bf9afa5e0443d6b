/*
 * Code-entry widget that draws a row of codeLength boxes over a transparent EditTextEx, and the
 * EditTextEx is what actually receives the typing. A TextWatcher on that field copies each
 * character into its box, trims overflow, moves the selected highlight to the next empty box and
 * reports completion and one-character changes to an OnInputCodeListener. Touching the widget
 * focuses the hidden field and opens the keyboard, and the IME Done action becomes onSubmit. The
 * views are built in initViews during construction, so codeViews has codeLength entries
 * afterwards.
 */
package lozi.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import lozi.loship_driver.R;
import unnamed.DimenUtils;
import unnamed.FragmentUtils2;

public class CodeInputView extends FrameLayout {
    public LinearLayout codeContainer;
    public EditTextEx editText;
    public TextViewEx[] codeViews;
    /**
     * previousLength holds the text length captured just before each edit so afterTextChanged can
     * compare old and new lengths; box sizes and textSize are dp values, and a box size of 0 means
     * the size is derived in the loop below.
     */
    public int codeLength, previousLength, boxWidth, boxHeight, inputType, boxBackground, textSize;
    public boolean allCaps;

    public OnInputCodeListener inputListener;

    public CodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context, attrs);
    }

    /**
     * The values 48 and 4 apply when no attributes are given; with attributes, any missing value
     * falls back to 48, 4, input type code 2, all caps on and the bg_code_box background.
     */
    public final void initViews(Context context, AttributeSet attrs) {
        textSize = 48;
        codeLength = 4;

        View view = LayoutInflater.from(context).inflate(R.layout.code_input_layout, null);
        codeContainer = view.findViewById(R.id.codeContainer);
        editText = view.findViewById(R.id.codeEditText);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CodeInputView);
            textSize = typedArray.getInt(R.styleable.CodeInputView_codeTextSize, 48);
            codeLength = typedArray.getInt(R.styleable.CodeInputView_codeLength, 4);
            boxWidth = typedArray.getInt(R.styleable.CodeInputView_boxWidth, 0);
            boxHeight = typedArray.getInt(R.styleable.CodeInputView_boxHeight, 0);
            inputType = typedArray.getInt(R.styleable.CodeInputView_codeInputType, 2);
            allCaps = typedArray.getBoolean(R.styleable.CodeInputView_codeAllCaps, true);
            boxBackground = typedArray.getResourceId(R.styleable.CodeInputView_boxBackground, R.drawable.bg_code_box);
        }
        // Code 0 selects numeric input and code 1 plain text; any other code keeps the input type
        // the inflated EditText already has.
        switch (inputType) {
            case 0:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 1:
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }

        codeViews = new TextViewEx[codeLength];

        for (int i = 0; i < codeLength; i++) {
            TextViewEx codeView = new TextViewEx(getContext());
            codeView.setTypeface(FragmentUtils2.fonts.getDefaultTypeface(getContext()));
            codeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            codeView.setGravity(Gravity.CENTER);
            codeView.setBackgroundResource(boxBackground);
            codeView.setAllCaps(allCaps);

            // Width defaults to textSize converted to px, so a 48dp font gives a 48dp-wide box;
            // height defaults to wrap_content.
            int boxW = boxWidth == 0 ? DimenUtils.toPx(textSize, getContext()) : DimenUtils.toPx(boxWidth, getContext());
            int boxH = boxHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : DimenUtils.toPx(boxHeight, getContext());

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(boxW, boxH);
            // Each box after the first gets a 6dp left margin, so four boxes have three gaps.
            if (i != 0) {
                layoutParams.setMargins(DimenUtils.toPx(6, getContext()), 0, 0, 0);
            }
            codeViews[i] = codeView;
            codeContainer.addView(codeView, layoutParams);
        }

        // The real field's text and cursor are hidden, so the boxes are the only visible rendering
        // of the code.
        editText.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        editText.setTextColor(getResources().getColor(android.R.color.transparent));
        editText.setOnEditorActionListener(this::handleEditorAction);
        editText.setCursorVisible(false);
        editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        editText.setOnFocusChangeListener(this::handleFocusChange);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousLength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int currentLength = s.length();
                // Completion fires only when the length reaches codeLength by growing, e.g. 3 to 4
                // with codeLength 4; setting text of the same full length again does not fire it.
                if (currentLength == codeLength) {
                    if (previousLength < currentLength) {
                        if (inputListener != null) {
                            inputListener.onCodeComplete(editText.getText().toString());
                        }
                    }
                } else if (currentLength < codeLength) {
                    // Any one-character change below full length, growing or shrinking, e.g. 3 to
                    // 2 or 1 to 2, is reported through onCodeDeleted; a jump of several characters
                    // at once is not.
                    if (Math.abs(currentLength - previousLength) == 1 && inputListener != null) {
                        inputListener.onCodeDeleted(s);
                    }
                }

                // Overflow is cut back to codeLength and the cursor moved to the end. setText runs
                // this watcher again, which redraws the boxes; in that second pass previousLength
                // is larger, so a trimmed paste does not fire onCodeComplete.
                if (currentLength > codeLength) {
                    editText.setText(s.subSequence(0, codeLength));
                    editText.setSelection(codeLength);
                } else {
                    for (int i = 0; i < codeLength; i++) {
                        if (currentLength > i) {
                            codeViews[i].setText(s.charAt(i) + "");
                        } else {
                            codeViews[i].setText("");
                        }
                        if (editText.hasFocus()) {
                            // The highlighted box is the next empty one, or the last box once the
                            // code is full, e.g. length 2 of 4 highlights index 2 and length 4 of
                            // 4 highlights index 3.
                            codeViews[i].setSelected(i == currentLength || (i == codeLength - 1 && currentLength == codeLength));
                        }
                    }
                }
            }
        });

        addView(view);
    }

    /**
     * Gaining focus applies the same highlight rule and puts the cursor at the end, so new typing
     * appends.
     */
    private void handleFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            int currentTextLength = editText.getText().length();
            for (int i = 0; i < codeLength; i++) {
                codeViews[i].setSelected(i == currentTextLength || (i == codeLength - 1 && currentTextLength == codeLength));
            }
            editText.setSelection(currentTextLength);
        }
    }

    /**
     * Returning true consumes Done; other actions fall back to default handling.
     */
    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (inputListener != null) {
                inputListener.onSubmit();
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch-down is consumed and redirected to the hidden field with the keyboard shown,
        // so tapping any box starts input.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
            return true;
        }

        return super.onTouchEvent(event);
    }

    public String getCurrentCode() {
        return editText.getText().toString();
    }

    public void setOnInputCodeListener(OnInputCodeListener listener) {
        this.inputListener = listener;
    }

    /**
     * Writes only the display boxes, not the hidden field, so getCurrentCode stays unchanged; the
     * list must not hold more than codeLength entries.
     */
    public void setText(List<String> codes) {
        for (int i = 0; i < codes.size(); i++) {
            codeViews[i].setText(codes.get(i));
        }
    }

    public void setTextColor (int color) {
        for (int i = 0; i < codeLength; i++) {
            // color is a color resource id resolved here, not a raw color value.
            codeViews[i].setTextColor(getResources().getColor(color));
        }
    }

    /**
     * Display-only as well; code must have at least codeLength characters.
     */
    public void setText(String code) {
        for (int i = 0; i < codeLength; i++) {
            codeViews[i].setText(String.valueOf(code.charAt(i)));
        }
    }

    public interface OnInputCodeListener {
        void onCodeComplete(String code);

        void onSubmit();

        void onCodeDeleted(Editable editable);
    }
}
