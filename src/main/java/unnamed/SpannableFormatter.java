/*
 * Collects a range and span settings for a shared SpannableStringBuilder and writes them as spans
 * in apply. The range comes from the last replace, append, start or endAt call, with -1 at either
 * end standing for the edge of the text. The settings stay in their fields until they are set
 * again, so a later apply on a new range reuses them. The many alias methods only forward to
 * replace, append, setStyle, setColor, setClickListener or apply.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

/**
 * Styles one part of a SpannableStringBuilder. The part is the text put in by the last replace
 * (or format, or append), the text from start(index) to the end, or from the beginning to
 * endAt(index); with none of these it is the whole text. Style, color, size and click listener
 * are collected first and set on the part by apply() (or commit, or build).
 */
public final class SpannableFormatter {
    public final SpannableStringBuilder builder;
    /**
     * -1 means unset: at apply time a start of -1 becomes 0 and an end of -1 becomes the text
     * length.
     */
    public int rangeStart = -1;
    public int rangeEnd = -1;
    public Typeface style;
    public Integer color;
    public Float size;
    public OnViewActionListener clickListener;

    public SpannableFormatter(SpannableStringBuilder builder) {
        this.builder = builder;
    }

    public static SpannableFormatter of(SpannableStringBuilder builder) {
        return new SpannableFormatter(builder);
    }

    public static SpannableFormatter from(SpannableStringBuilder builder) {
        return of(builder);
    }

    /**
     * Replaces the first occurrence of the placeholder; a missing placeholder changes nothing and
     * leaves the part unset.
     */
    public SpannableFormatter replace(String placeholder, String value) {
        String text = builder.toString();
        int index = text.indexOf(placeholder);
        if (index >= 0) {
            String insert = value == null ? "" : value;
            // Only the first match is replaced. A null value inserts nothing, so the range is
            // empty and apply adds no span. For example, "Pay %s now" with the value "50k" gives
            // "Pay 50k now" and the range 4 to 7.
            builder.replace(index, index + placeholder.length(), insert);
            rangeStart = index;
            rangeEnd = index + insert.length();
        }
        return this;
    }

    public SpannableFormatter format(String placeholder, String value) {
        return replace(placeholder, value);
    }

    public SpannableFormatter formatArgument(String placeholder, String value) {
        return replace(placeholder, value);
    }

    public SpannableFormatter find(String placeholder, String value) {
        return replace(placeholder, value);
    }

    public SpannableFormatter setPlaceholder(String placeholder, String value) {
        return replace(placeholder, value);
    }

    /**
     * For example, appending "abc" to a 10-character text sets the range 10 to 13.
     */
    public SpannableFormatter append(String text) {
        rangeStart = builder.length();
        builder.append(text);
        rangeEnd = builder.length();
        return this;
    }

    public SpannableFormatter setText(String text) {
        return append(text);
    }

    /**
     * The part runs from index to the end of the text at apply time.
     */
    public SpannableFormatter start(int index) {
        rangeStart = index;
        rangeEnd = -1;
        return this;
    }

    /**
     * The part runs from the start of the text to index (excluded).
     */
    public SpannableFormatter endAt(int index) {
        rangeStart = 0;
        rangeEnd = index;
        return this;
    }

    public SpannableFormatter setStyle(Typeface typeface) {
        this.style = typeface;
        return this;
    }

    public SpannableFormatter applyStyle(Typeface typeface) {
        return setStyle(typeface);
    }

    public SpannableFormatter typeface(Typeface typeface) {
        return setStyle(typeface);
    }

    public SpannableFormatter style(Typeface typeface) {
        return setStyle(typeface);
    }

    public SpannableFormatter setTypeface(Typeface typeface) {
        return setStyle(typeface);
    }

    public SpannableFormatter setColor(int color) {
        this.color = color;
        return this;
    }

    public SpannableFormatter applyColor(int color) {
        return setColor(color);
    }

    public SpannableFormatter color(int color) {
        return setColor(color);
    }

    public SpannableFormatter textColor(int color) {
        return setColor(color);
    }

    public SpannableFormatter setSize(float sizePx) {
        this.size = sizePx;
        return this;
    }

    public SpannableFormatter setClickListener(OnViewActionListener listener) {
        this.clickListener = listener;
        return this;
    }

    public SpannableFormatter clickable(OnViewActionListener listener) {
        return setClickListener(listener);
    }

    public void commit() {
        apply();
    }

    public void build() {
        apply();
    }

    public void apply() {
        // Both ends are clamped to the current length because the text may have shrunk after the
        // range was set. An empty or inverted range returns without adding any span.
        int start = rangeStart < 0 ? 0 : Math.min(rangeStart, builder.length());
        int end = rangeEnd < 0 ? builder.length() : Math.min(rangeEnd, builder.length());
        if (start >= end) {
            return;
        }
        // Exclusive on both sides, so text inserted later at either edge of the part gets none of
        // these spans.
        int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        if (style != null) {
            // Only the typeface's style bits (bold, italic) are used; its font family is not
            // applied.
            builder.setSpan(new StyleSpan(style.getStyle()), start, end, flags);
        }
        if (color != null) {
            builder.setSpan(new ForegroundColorSpan(color), start, end, flags);
        }
        if (size != null) {
            // AbsoluteSizeSpan takes whole pixels, so a size of 14.6 becomes 15.
            builder.setSpan(new AbsoluteSizeSpan(Math.round(size)), start, end, flags);
        }
        if (clickListener != null) {
            // The listener, text and color are copied now, so later changes to the formatter or
            // the builder do not alter what this span reports or how it draws.
            final OnViewActionListener listener = clickListener;
            final String content = builder.subSequence(start, end).toString();
            final Integer linkColor = color;
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The listener receives the clicked view and the part's text as it was at
                    // apply time.
                    listener.onViewAction(widget, content);
                }

                @Override
                public void updateDrawState(TextPaint paint) {
                    // The default draw state applies the link color and underline; a set color
                    // then overrides only the color.
                    super.updateDrawState(paint);
                    if (linkColor != null) {
                        paint.setColor(linkColor);
                    }
                }
            }, start, end, flags);
        }
    }
}
