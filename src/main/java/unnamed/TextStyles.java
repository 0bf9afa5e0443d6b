/*
 * Turns a view's XML attributes into a typeface. getTypeface forwards to the shared instance,
 * which reads android:textStyle and returns the platform's default typeface for that style. With
 * no attributes it falls back to the default face. The constant fields name built-in faces, and
 * several of them are the same bold or default face.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

/**
 * The app's text typefaces. A view's typeface follows the android:textStyle of its XML
 * attributes; the named styles are the built-in sans-serif faces.
 */
public final class TextStyles {
    public static final TextStyles INSTANCE = new TextStyles();

    public static final Typeface DEFAULT = Typeface.DEFAULT;
    public static final Typeface BOLD = Typeface.DEFAULT_BOLD;
    public static final Typeface MEDIUM = Typeface.create("sans-serif-medium", Typeface.NORMAL);
    public static final Typeface HIGHLIGHT = Typeface.DEFAULT_BOLD;
    public static final Typeface defaultStyle = Typeface.DEFAULT;
    public static final Typeface emphasis = Typeface.DEFAULT_BOLD;
    public static final Typeface linkStyle = Typeface.DEFAULT_BOLD;
    public static final Typeface regular = Typeface.DEFAULT;
    public static final Typeface bold = Typeface.DEFAULT_BOLD;

    public static Typeface getTypeface(Context context, AttributeSet attrs) {
        return INSTANCE.resolveTypeface(context, attrs);
    }

    /**
     * Null attributes give the default typeface.
     */
    public Typeface resolveTypeface(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return getDefaultTypeface(context);
        }
        // The style is read as an integer flag value, and a missing attribute counts as NORMAL, so
        // a view without textStyle gets the plain default face; Typeface.BOLD (1) would give the
        // default bold face.
        int style = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", Typeface.NORMAL);
        return Typeface.defaultFromStyle(style);
    }

    public Typeface getDefaultTypeface(Context context) {
        return DEFAULT;
    }
}
