/*
 * Wraps an XML pull parser and keeps a running bitmask of configuration-change flags, along with a
 * wea holder created with a 64-float array. Float attributes are read through a. It only consults
 * the TypedArray when kp8.k reports the attribute present, but it always ORs the array's changing
 * configurations into config. Equality and hashing use the parser and the accumulated config
 * together.
 */
package unnamed;

import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

public final class AndroidVectorParser {
    public final XmlPullParser xmlParser;
    public int config;
    public final wea c;

    public AndroidVectorParser(XmlResourceParser xmlParser) {
        this.xmlParser = xmlParser;
        this.config = 0;
        wea parser = new wea();
        parser.q = new float[64];
        this.c = parser;
    }

    /**
     * When the attribute is absent, defaultValue comes back unchanged, but the array's
     * changing-configuration flags are still merged into config.
     */
    public final float a(TypedArray typedArray, String attributeName, int attrResId, float defaultValue) {
        boolean hasAttribute = kp8.k(this.xmlParser, attributeName);

        if (hasAttribute) {
            defaultValue = typedArray.getFloat(attrResId, defaultValue);
        }
        this.b(typedArray.getChangingConfigurations());
        return defaultValue;
    }

    public final void b(int config) {
        // Bitwise OR accumulates flags across calls: 0x1 then 0x4 leaves 0x5. Flags are never
        // cleared.
        this.config |= config;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AndroidVectorParser)) {
            return false;
        }
        AndroidVectorParser that = (AndroidVectorParser) other;
        return NullCheckIntrinsics.areEqual(this.xmlParser, that.xmlParser) && this.config == that.config;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.config) + this.xmlParser.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "AndroidVectorParser(xmlParser=" + xmlParser + ", config=" + config + ')';
    }
}
