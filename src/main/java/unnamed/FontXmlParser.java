/*
 * Reads a font-family XML resource into one of two results: a list of local font files, or a
 * downloadable-font request. The file list carries weight, style, TTC index, variation settings
 * and resource id; the request is built from provider authority, package, query and certificate
 * arrays. parse() advances to the first start tag and hands off to readFontFamily(), which picks
 * between the two shapes, while skipElement() consumes any subtree that is not needed. Attribute
 * arrays are recycled after reading.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.Base64;
import android.util.TypedValue;
import android.util.Xml;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import androidx.core.R;
import androidx.core.provider.FontRequest;

public class FontXmlParser {
    /**
     * On API 21 and above the type is read directly; older platforms load the whole value into a
     * TypedValue and take its type field.
     */
    public static int getAttributeType(TypedArray typedArray, int index) {
        if (Build.VERSION.SDK_INT >= 21) {
            return typedArray.getType(index);
        }
        TypedValue typedValue = new TypedValue();
        typedArray.getValue(index, typedValue);
        return typedValue.type;
    }

    public static final class FontFamilyFiles implements FontFamilyResult {
        public final FontFile[] fonts;

        public FontFamilyFiles(FontFile[] fonts) {
            this.fonts = fonts;
        }

        public FontFile[] getFonts() {
            return this.fonts;
        }
    }

    public static final class FontFile {
        public final String fileName;
        public boolean italic;
        public int resourceId;
        public int ttcIndex;
        public String variationSettings;
        public int weight;

        public String getFileName() {
            return this.fileName;
        }

        public int getResourceId() {
            return this.resourceId;
        }

        public int getTtcIndex() {
            return this.ttcIndex;
        }

        public String getVariationSettings() {
            return this.variationSettings;
        }

        public int getWeight() {
            return this.weight;
        }

        public boolean isItalic() {
            return this.italic;
        }

        public FontFile(String fileName, int weight, boolean italic, String variationSettings, int ttcIndex, int resourceId) {
            this.fileName = fileName;
            this.weight = weight;
            this.italic = italic;
            this.variationSettings = variationSettings;
            this.ttcIndex = ttcIndex;
            this.resourceId = resourceId;
        }
    }

    public static final class FontProviderResult implements FontFamilyResult {
        public final FontRequest provider;
        public final int weight;
        public final int fontStyle;

        public int getFontStyle() {
            return fontStyle;
        }

        public FontRequest getProvider() {
            return provider;
        }

        public int getWeight() {
            return weight;
        }

        public FontProviderResult(FontRequest fontRequest, int fontStyle, int weight) {
            this.provider = fontRequest;
            this.fontStyle = fontStyle;
            this.weight = weight;
        }
    }

    /**
     * Marker type with no members; the concrete class tells a file list from a provider request.
     */
    public interface FontFamilyResult {
    }

    public static FontFamilyResult parse(XmlPullParser xmlPullParser, Resources resources) throws XmlPullParserException, IOException {
        int next;
        while (true) {
            next = xmlPullParser.next();
            // Event 2 is START_TAG and 1 is END_DOCUMENT. Text and comments before the root are
            // skipped, and a document with no element throws.
            if (next == 2 || next == 1) {
                break;
            }
        }
        if (next == 2) {
            return readFontFamily(xmlPullParser, resources);
        }
        throw new XmlPullParserException("No start tag found");
    }

    public static List<List<byte[]>> loadCertificateLists(Resources resources, int resId) {
        // Id 0 means the certs attribute was absent, so no certificate sets are returned.
        if (resId == 0) {
            return Collections.emptyList();
        }
        TypedArray obtainTypedArray = resources.obtainTypedArray(resId);
        try {
            if (obtainTypedArray.length() == 0) {
                return Collections.emptyList();
            }
            ArrayList arrayList = new ArrayList();
            // Either an array of array references or a single string array.
            if (getAttributeType(obtainTypedArray, 0) == 1) {
                // Type 1 is TYPE_REFERENCE: each entry names another string array and becomes one
                // certificate set. Entries that resolve to id 0 are skipped.
                for (int index = 0; index < obtainTypedArray.length(); index++) {
                    int resourceId = obtainTypedArray.getResourceId(index, 0);
                    if (resourceId != 0) {
                        arrayList.add(decodeCertificates(resources.getStringArray(resourceId)));
                    }
                }
            } else {
                // Otherwise the whole array is treated as a single set of base64 strings.
                arrayList.add(decodeCertificates(resources.getStringArray(resId)));
            }
            return arrayList;
        } finally {
            // Recycled on every path, including the early empty return and any decoding exception.
            obtainTypedArray.recycle();
        }
    }

    public static FontFamilyResult readFontFamily(XmlPullParser xmlPullParser, Resources resources) throws XmlPullParserException, IOException {
        // Throws unless the parser is on a start tag named font-family.
        xmlPullParser.require(2, null, "font-family");
        if (xmlPullParser.getName().equals("font-family")) {
            return readFamilyAttributes(xmlPullParser, resources);
        }
        skipElement(xmlPullParser);
        return null;
    }

    public static FontFamilyResult readFamilyAttributes(XmlPullParser xmlPullParser, Resources resources) throws XmlPullParserException, IOException {
        TypedArray obtainAttributes = resources.obtainAttributes(Xml.asAttributeSet(xmlPullParser), R.styleable.FontFamily);
        String string = obtainAttributes.getString(R.styleable.FontFamily_fontProviderAuthority);
        String string2 = obtainAttributes.getString(R.styleable.FontFamily_fontProviderPackage);
        String string3 = obtainAttributes.getString(R.styleable.FontFamily_fontProviderQuery);
        int resourceId = obtainAttributes.getResourceId(R.styleable.FontFamily_fontProviderCerts, 0);
        // When the attributes are absent, the fetch strategy defaults to 1 and the timeout to 500.
        // The certs id defaults to 0, which loadCertificateLists turns into an empty list.
        int integer = obtainAttributes.getInteger(R.styleable.FontFamily_fontProviderFetchStrategy, 1);
        int integer2 = obtainAttributes.getInteger(R.styleable.FontFamily_fontProviderFetchTimeout, 500);
        obtainAttributes.recycle();
        // A missing authority, package or query gives a file-based family. For example, authority
        // and package without a query still read the child font tags.
        if (string == null || string2 == null || string3 == null) {
            ArrayList arrayList = new ArrayList();
            // Event 3 is END_TAG. The loop stops at the family's own end tag because readFont or
            // skipElement fully consumes each child.
            while (xmlPullParser.next() != 3) {
                if (xmlPullParser.getEventType() == 2) {
                    if (xmlPullParser.getName().equals("font")) {
                        arrayList.add(readFont(xmlPullParser, resources));
                    } else {
                        skipElement(xmlPullParser);
                    }
                }
            }
            // A family with no font children yields null rather than an empty file list.
            if (arrayList.isEmpty()) {
                return null;
            }
            return new FontFamilyFiles((FontFile[]) arrayList.toArray(new FontFile[arrayList.size()]));
        }
        while (xmlPullParser.next() != 3) {
            skipElement(xmlPullParser);
        }
        // The fetch strategy goes into the constructor's fontStyle slot and the timeout into
        // weight, so getFontStyle() returns the strategy and getWeight() the timeout.
        return new FontProviderResult(new FontRequest(string, string2, string3, loadCertificateLists(resources, resourceId)), integer, integer2);
    }

    public static FontFile readFont(XmlPullParser xmlPullParser, Resources resources) throws XmlPullParserException, IOException {
        int weightAttr;
        String variationSettings;
        TypedArray obtainAttributes = resources.obtainAttributes(Xml.asAttributeSet(xmlPullParser), R.styleable.FontFamilyFont);
        // Each attribute falls back to its alternate index when unset.
        if (obtainAttributes.hasValue(R.styleable.FontFamilyFont_fontWeight)) {
            weightAttr = R.styleable.FontFamilyFont_fontWeight;
        } else {
            weightAttr = R.styleable.FontFamilyFont_android_fontWeight;
        }
        // The weight defaults to 400 when neither weight attribute is set.
        int weight = obtainAttributes.getInt(weightAttr, 400);
        int italicAttr = R.styleable.FontFamilyFont_fontStyle;
        boolean italic = true;
        // Italic only when the style value is exactly 1; an unset style reads as 0, which is
        // upright.
        if (1 != obtainAttributes.getInt(!obtainAttributes.hasValue(italicAttr) ? R.styleable.FontFamilyFont_android_fontStyle : italicAttr, 0)) {
            italic = false;
        }
        int ttcIndexAttr = R.styleable.FontFamilyFont_ttcIndex;
        int ttcIndexSource = obtainAttributes.hasValue(ttcIndexAttr) ? ttcIndexAttr : R.styleable.FontFamilyFont_android_ttcIndex;
        int settingsAttr = R.styleable.FontFamilyFont_fontVariationSettings;
        if (obtainAttributes.hasValue(settingsAttr)) {
            variationSettings = obtainAttributes.getString(settingsAttr);
        } else {
            variationSettings = obtainAttributes.getString(R.styleable.FontFamilyFont_android_fontVariationSettings);
        }
        int ttcIndex = obtainAttributes.getInt(ttcIndexSource, 0);
        int fileAttr = R.styleable.FontFamilyFont_font;
        if (!obtainAttributes.hasValue(fileAttr)) {
            fileAttr = R.styleable.FontFamilyFont_android_font;
        }
        // The id and the file name come from the same attribute; an unset font gives id 0 and a
        // null name.
        int resourceId = obtainAttributes.getResourceId(fileAttr, 0);
        String fileName = obtainAttributes.getString(fileAttr);
        obtainAttributes.recycle();
        while (xmlPullParser.next() != 3) {
            skipElement(xmlPullParser);
        }
        return new FontFile(fileName, weight, italic, variationSettings, ttcIndex, resourceId);
    }

    public static void skipElement(XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
        // Expects the parser to sit on a start tag. Depth starts at 1, rises on each nested start
        // and falls on each end. For example, from <a> in <a><b/></a> it goes 2, 1, 0 and stops
        // after </a>.
        int depth = 1;
        while (depth > 0) {
            int next = xmlPullParser.next();
            if (next != 2) {
                if (next == 3) {
                    depth--;
                }
            } else {
                depth++;
            }
        }
    }

    public static List<byte[]> decodeCertificates(String[] encoded) {
        ArrayList arrayList = new ArrayList();
        for (String value : encoded) {
            // Flag 0 is Base64.DEFAULT; a malformed string throws IllegalArgumentException and
            // aborts the whole list.
            arrayList.add(Base64.decode(value, 0));
        }
        return arrayList;
    }
}
