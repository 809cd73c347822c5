/*
 * Reads attribute values for XML-inflated resources, taking a value from the TypedArray only when
 * the parser shows the attribute written in the android namespace. loadComplexColor and
 * getStringAttribute both check hasAttribute first and then read the TypedArray at the given
 * index, so the array and the parser must describe the same element. obtainStyledAttributes picks
 * between theme-resolved and plain resource lookup depending on whether a theme is given.
 */
package app.util;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public class AttributeUtils {
    /**
     * An inline color is wrapped at once. Anything else is treated as a resource to inflate. When
     * the attribute is absent, inflation throws, or inflation yields null, the result wraps
     * defaultValue instead, so the method never returns null.
     */
    public static ComplexColorCompat loadComplexColor(TypedArray typedArray,
                                                      XmlPullParser parser,
                                                      Resources.Theme theme, String name, int index, int defaultValue) {
        boolean z2 = hasAttribute(parser, name);
        if (z2) {
            TypedValue typedValue1 = new TypedValue();
            typedArray.getValue(index, typedValue1);
            int type = typedValue1.type;
            // Types 28..31 are the color integer value types.
            if (type >= 28 && type <= 31) {
                int data = typedValue1.data;
                ComplexColorCompat complexColorCompat2 = new ComplexColorCompat(null, null, data);
                return complexColorCompat2;
            }
            // getResourceId returns 0 when the value is not a reference, and that id is still
            // passed to inflate; any exception there is logged and replaced by the default below.
            Resources resources = typedArray.getResources();
            int resourceId = typedArray.getResourceId(index, 0);
            ComplexColorCompat complexColorCompat;
            try {
                complexColorCompat = ComplexColorCompat.inflate(resources, resourceId, theme);
            }
            catch (Exception exception) {
                Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", exception);
                complexColorCompat = null;
            }
            if (complexColorCompat != null) {
                return complexColorCompat;
            }
        }
        ComplexColorCompat complexColorCompat = new ComplexColorCompat(null, null, defaultValue);
        return complexColorCompat;
    }

    /**
     * Returns null when the parser lacks the attribute, without reading the TypedArray at all.
     */
    public static String getStringAttribute(TypedArray typedArray, XmlPullParser xmlPullParser, String name, int index) {
        boolean bl2 = AttributeUtils.hasAttribute(xmlPullParser, name);
        if (!bl2) {
            return null;
        }
        return typedArray.getString(index);
    }

    /**
     * Only the android namespace counts: an attribute with the same local name in another
     * namespace, or with no namespace, is reported as missing.
     */
    public static boolean hasAttribute(XmlPullParser parser, String name) {
        String namespace = "http://schemas.android.com/apk/res/android";
        return parser.getAttributeValue(namespace, name) != null;
    }

    /**
     * Without a theme, references to theme attributes cannot be resolved, so the plain Resources
     * lookup is used. With a theme, the default style attribute and default style resource are
     * both 0, so only the attribute set and the theme supply values.
     */
    public static TypedArray obtainStyledAttributes(Resources resources, Resources.Theme theme, AttributeSet set, int[] attrs) {
        if (theme == null) {
            return resources.obtainAttributes(set, attrs);
        }
        return theme.obtainStyledAttributes(set, attrs, 0, 0);
    }
}
