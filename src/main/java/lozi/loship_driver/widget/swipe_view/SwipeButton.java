/*
 * Builds a swipe-to-confirm control in code from styled attributes and follows one finger drag
 * through onTouch. A press is taken only if it starts at or left of the thumb's right edge while
 * touchable is set. Each move widens the fill strip and the empty thumbContainer, which sits
 * before thumbImage in a horizontal row, so the thumb is pushed right. A release with the thumb's
 * right edge at 99% of the track width calls complete, which notifies the StateChangeListener and
 * shows the success label. Other releases, cancels and second-pointer lifts run resetSlide.
 */
package lozi.loship_driver.widget.swipe_view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lozi.loship_driver.R;

import androidx.core.content.ContextCompat;
import unnamed.DimensionUtils;
import unnamed.StateChangeListener;
import unnamed.WidthAnimation;

/**
 * Android custom widget that is swiped in a horizontal direction up to a defined limit
 * and then notifies a {@link StateChangeListener}
 */
public class SwipeButton extends RelativeLayout implements View.OnTouchListener {

    /**
     * Read from a styled boolean in init and defaulting to true. While it is false a release never
     * completes, however far the thumb went.
     */
    public boolean enabled;
    public float margin, paddingLeft, paddingRight, paddingTop, paddingBottom;
    public float trackHeight;

    /**
     * Set by complete and cleared by setState. While it is true a release cannot call complete
     * again.
     */
    public boolean completed;

    /**
     * When false, ACTION_DOWN returns false and the gesture is declined. It is cleared by complete
     * and by setState(true).
     */
    public boolean touchable = true;
    /**
     * Holds a thumb-sized spacer and the main label; its width is the 100% reference in the
     * completion test.
     */
    public LinearLayout track;
    public LinearLayout slideBackground;
    /**
     * Starts at width 0. Because it comes before thumbImage in the thumb row, its width sets the
     * thumb's x.
     */
    public FrameLayout thumbContainer;
    public ImageView thumbImage;


    /**
     * Rounded strip whose width follows the finger during a drag; resetSlide sets it back to 0.
     */
    public LinearLayout fillLayout;
    public StateChangeListener stateListener;

    public Drawable activeIcon;
    public Drawable inactiveIcon;
    public TextView textView;
    public TextView sliderText, successText;

    public SwipeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Aligns the thumb container with the slider label and clears the label
     */
    private void resetLabel() {
        // Called through post, so sliderText has been laid out and getX() gives its measured
        // position.
        this.thumbContainer.setX(this.sliderText.getX());
        this.sliderText.setText("");
    }

    private void updateThumbPosition(ValueAnimator animation, ValueAnimator valueAnimator) {
        // The animator runs from the thumb's x down to 0, so each frame moves the thumb back
        // toward the start.
        float animatedValue = (Float) animation.getAnimatedValue();
        ImageView imageView = this.thumbImage;
        imageView.setX(animatedValue);
    }

    /**
     * Changing the thumb's icon
     *
     * @param condition boolean which defines which icon to show
     */
    public void updateThumbIcon(boolean condition) {
        if (condition) {
            this.thumbImage.setImageDrawable(this.activeIcon);
        } else {
            this.thumbImage.setImageDrawable(this.inactiveIcon);
        }
    }

    /**
     * Executed when the user swipes up to the end of the track
     */
    public final void complete() {
        // Set before notifying, so the listener receives true.
        this.completed = true;
        StateChangeListener stateChangeListener = this.stateListener;
        if (stateChangeListener != null) {
            stateChangeListener.onStateChanged(this.completed);
        }
        // Swaps the main label for the success label. With touchable false, the next ACTION_DOWN
        // is declined.
        this.textView.setAlpha(0.0f);
        this.successText.setAlpha(1.0f);
        this.thumbImage.setEnabled(false);
        this.touchable = false;
        setClickable(false);
        setFocusable(false);
    }


    public final void init(Context context, AttributeSet attrs) {
        // Reset to true here; it is only overridden when attrs is non-null.
        this.enabled = true;
        TextView textView = new TextView(context);
        this.slideBackground = new LinearLayout(context);
        this.textView = textView;
        // Style 1 is Typeface.BOLD and gravity 17 is Gravity.CENTER; the other labels use the same
        // values.
        textView.setTypeface(Typeface.defaultFromStyle(1));
        textView.setGravity(17);
        this.thumbImage = new ImageView(context);
        this.thumbImage.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shadow_swipe));
        TextView successText = new TextView(context);
        this.sliderText = new TextView(context);
        this.sliderText.setTextColor(getResources().getColor(R.color.green_swipe));
        successText.setTypeface(Typeface.defaultFromStyle(1));
        this.successText = successText;
        successText.setGravity(17);
        this.sliderText.setGravity(17);
        successText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_icon_success, 0, 0, 0);
        successText.setCompoundDrawablePadding(DimensionUtils.dpToPx(5));
        successText.setSingleLine(true);
        // Every child is added to this layout only inside this block. With null attrs the widget
        // holds no track, fill or thumb row.
        if (attrs != null) {
            // attribute indices of the SwipeButton styleable
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SwipeButton);


            // The -2 fallback, cast to int, acts as WRAP_CONTENT when these sizes are used as
            // layout params.
            int thumbWidth = (int) ta.getDimension(5, -2);
            int thumbHeight = (int) ta.getDimension(4, -2);
            successText.setText(ta.getText(15));
            this.sliderText.setText(ta.getText(15));
            // getDimension returns pixels, and dividing by scaledDensity gives the sp unit that
            // setTextSize takes. For example, 36px at scaledDensity 3 gives 12sp.
            float fontSize = ta.getDimension(18, 0.0f) / getResources().getDisplayMetrics().scaledDensity;
            if (fontSize != 0.0f) {
                successText.setTextSize(fontSize);
                this.sliderText.setTextSize(fontSize);
                textView.setTextSize(fontSize);
            } else {
                // A zero size means no size attribute. The success and main labels then use 12sp,
                // while sliderText keeps its default size.
                successText.setTextSize(12.0f);
                textView.setTextSize(12.0f);
            }
            successText.setTextColor(ta.getColor(14, Color.WHITE));
            textView.setText(ta.getText(11));
            textView.setTextColor(ta.getColor(14, Color.WHITE));
            this.activeIcon = ta.getDrawable(2);
            this.inactiveIcon = ta.getDrawable(3);
            // margin insets both the background and the fill strip on left and right; trackHeight
            // gives both their height.
            this.margin = ta.getDimension(20, 0.0f);
            this.trackHeight = ta.getDimension(21, 0.0f);
            this.paddingLeft = ta.getDimension(6, 0.0f);
            this.paddingTop = ta.getDimension(8, 0.0f);
            this.paddingRight = ta.getDimension(7, 0.0f);
            this.paddingBottom = ta.getDimension(1, 0.0f);
            this.enabled = ta.getBoolean(9, true);
            updateThumbIcon(false);
            LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(-1, -2);
            textViewParams.setMargins(0, 0, (int) this.margin, 0);
            textView.setLayoutParams(textViewParams);

            // A width of -1 is MATCH_PARENT, and the -1 rule value is RelativeLayout.TRUE, which
            // centers the background vertically.
            LayoutParams convertParams = new LayoutParams(-1, (int) this.trackHeight);
            convertParams.addRule(CENTER_VERTICAL, -1);
            convertParams.setMargins((int) this.margin, 0, (int) this.margin, 0);
            this.slideBackground.setLayoutParams(convertParams);
            
            this.slideBackground.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_rounded));
            addView(this.slideBackground);

            // This weighted cell fills the background's free width and centers sliderText. The
            // spacer added after it keeps the thumb's space at the right.
            FrameLayout frameLayout = new FrameLayout(context);
            LinearLayout.LayoutParams frameLayoutParams = new LinearLayout.LayoutParams(0, -2);
            frameLayoutParams.weight = 1.0f;
            frameLayoutParams.gravity = 17;
            frameLayout.setLayoutParams(frameLayoutParams);
            frameLayout.addView(this.sliderText);
            FrameLayout.LayoutParams sliderTextParams = new FrameLayout.LayoutParams(-2, -2);
            sliderTextParams.gravity = 17;
            this.sliderText.setLayoutParams(sliderTextParams);
            this.slideBackground.addView(frameLayout);
            this.slideBackground.addView(new View(context), new LayoutParams(thumbWidth, thumbHeight));
            this.completed = false;
            // Children of this RelativeLayout draw in the order they are added: background, track
            // with its label, fill strip, then the thumb row on top.
            this.track = new LinearLayout(context);
            this.fillLayout = new LinearLayout(context);
            LinearLayout thumbLayout = new LinearLayout(context);
            this.track.setGravity(16);
            thumbLayout.setGravity(16);
            LayoutParams trackParams = new LayoutParams(-1, -2);
            trackParams.addRule(CENTER_VERTICAL, -1);
            addView(this.track, trackParams);
            addView(this.fillLayout);
            addView(thumbLayout, trackParams);
            // The track's spacer and thumbImage share these params, so both get the same size.
            LayoutParams thumbParams = new LayoutParams(thumbWidth, thumbHeight);
            thumbParams.setMargins(1, 0, 0, 0);
            this.track.addView(new View(context), thumbParams);
            this.track.addView(textView);
            this.fillLayout.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_rounded));
            this.thumbContainer = new FrameLayout(context);
            LinearLayout.LayoutParams successTextParams = new LinearLayout.LayoutParams(-2, -2);
            successTextParams.gravity = 17;
            successTextParams.weight = 1.0f;
            this.successText.setLayoutParams(successTextParams);
            this.thumbContainer.addView(this.successText);
            // Width 0 keeps the thumb at the left edge until a drag widens the container.
            setLayoutWidth(this.thumbContainer, 0);
            thumbLayout.addView(this.thumbContainer);
            // Left padding starts at 0; resetSlide later applies paddingLeft.
            this.thumbImage.setPadding(0, (int) this.paddingTop, (int) this.paddingRight, (int) this.paddingBottom);
            thumbLayout.addView(this.thumbImage, thumbParams);
            ta.recycle();

            this.post(() -> resetLabel());
        }
        setOnTouchListener(this);
    }


    /**
     * Animates the thumb back to the start and resets the filled track
     */
    public final void resetSlide() {
        // Moves the thumb's x from where it stands to 0 over 200 ms. At the same time a 100 ms
        // width animation shrinks thumbContainer to 0 and the main label fades back in.
        ValueAnimator thumb = ValueAnimator.ofFloat(this.thumbImage.getX(), 0.0f);
        thumb.setInterpolator(new AccelerateDecelerateInterpolator());
        thumb.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator valueAnimator) {
                updateThumbPosition(thumb, valueAnimator);
            }
        });
        Animation animation = new WidthAnimation(this.thumbContainer, 0);
        animation.setDuration(100);
        this.thumbContainer.startAnimation(animation);
        // With a single target value the fade starts from the label's current alpha, for example 0
        // after complete.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this.textView, "alpha", new float[]{1.0f});
        thumb.setDuration(200);
        AnimatorSet mAnimationSet = new AnimatorSet();
        mAnimationSet.playTogether(objectAnimator, thumb);
        mAnimationSet.start();
        // The fill strip drops to width 0 at once instead of animating.
        LayoutParams cancelParams = new LayoutParams(0, (int) this.trackHeight);
        cancelParams.addRule(CENTER_VERTICAL, -1);
        cancelParams.setMargins((int) this.margin, 0, (int) this.margin, 0);
        this.fillLayout.setLayoutParams(cancelParams);
        this.thumbImage.setPadding((int) this.paddingLeft, (int) this.paddingTop, (int) this.paddingRight, (int) this.paddingBottom);
    }

    public final void setLayoutWidth(FrameLayout layout, int width) {
        layout.setLayoutParams(new LinearLayout.LayoutParams(width, -2));
    }

    /**
     * Listens to the user's touch events in order to track the swipe position
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Layout follows the finger only while it is left of the track's right end; beyond
                // that the last widths stay.
                boolean trackRefresh = motionEvent.getX() < ((float) this.track.getWidth());
                // Example: finger at x 300 and thumb 80 wide. The container becomes 220 wide, so
                // the thumb spans 220 to 300, and the fill becomes 300 - 40 = 260, reaching the
                // thumb's middle.
                int position = (int) (motionEvent.getX() - ((float) this.thumbImage.getWidth()));
                if (position < 0) {
                    position = 0;
                }
                if (trackRefresh) {
                    LayoutParams trackParams = new LayoutParams(Math.max(0, (int) motionEvent.getX() - this.thumbImage.getWidth() / 2), (int) this.trackHeight);
                    trackParams.addRule(CENTER_VERTICAL, -1);
                    trackParams.setMargins((int) this.margin, 0, (int) this.margin, 0);
                    this.fillLayout.setLayoutParams(trackParams);
                    setLayoutWidth(this.thumbContainer, position);
                }
                return true;
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // A press right of the thumb's right edge, or any press while touchable is false,
                // returns false and is not taken.
                return !(motionEvent.getX() > this.thumbImage.getX() + this.thumbImage.getWidth()) && this.touchable;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                // Percent of the track covered up to the thumb's right edge. On a 600-wide track
                // with an 80-wide thumb, x 520 gives 100 and completes, while x 220 gives 50 and
                // resets.
                if ((this.thumbImage.getX() + this.thumbImage.getWidth()) / this.track.getWidth() * 100.0f >= 99.0f && this.enabled && !this.completed) {
                    complete();
                } else {
                    resetSlide();
                }
                return true;
            // A second finger lifting or a cancelled gesture snaps the thumb back without
            // completing.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                resetSlide();
                return true;
            case MotionEvent.ACTION_HOVER_EXIT:
                return true;
            default:
                return false;
        }
    }


    public void setBackgroundSlide(Drawable background) {
        // Replaces the rounded background that init set behind the track.
        slideBackground.setBackgroundDrawable(background);
    }

    public void setOnStateChangeListener(StateChangeListener listener) {
        // complete passes true to this listener; setState does not call it.
        this.stateListener = listener;
    }

    public void setState(boolean isChecked) {
        // Shows the success state directly: the labels swap and the thumb hides, but completed
        // stays false and the listener is not called.
        if (isChecked) {
            this.completed = false;
            this.touchable = false;
            this.textView.setAlpha(0.0f);
            this.successText.setAlpha(1.0f);
            this.thumbImage.setVisibility(View.INVISIBLE);
            return;
        }
        // Unchecked state: presses are taken again, the thumb animates back to the start and the
        // main label and thumb are shown.
        this.completed = false;
        this.touchable = true;
        resetSlide();
        this.textView.setAlpha(1.0f);
        this.thumbImage.setVisibility(View.VISIBLE);
    }

    public void setText(String value) {
        this.textView.setText(value);
    }
}
