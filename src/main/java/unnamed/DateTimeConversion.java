/*
 * A format parameter for date/time conversions. It rebuilds a Formatter pattern made of "%", the
 * option flags, 't' or 'T' for case, and the spec character, then formats the value with
 * String.format under FormatLocales.DEFAULT. Unsupported value types are written as invalid
 * instead.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

public final class DateTimeConversion extends Parameter {
    public final DateTimeFormat spec;

    public DateTimeConversion(FormatOptions options, int index, DateTimeFormat spec) {
        super(options, index);
        this.spec = spec;
        StringBuilder sb = new StringBuilder("%");
        options.appendFlags(sb);
        sb.append(options.isUpperCase() ? 'T' : 't').append(spec.formatChar);
    }

    @Override
    public final void print(MessageBuilder builder, Object value) {
        FormatOptions formatOptions = (FormatOptions) this.options;
        StringBuilder sb = (StringBuilder) builder.out;
        // Only Date, Calendar and Long reach String.format; anything else, including null, goes to
        // appendInvalid with the lower-case "%t" pattern.
        if (!(value instanceof Date) && !(value instanceof Calendar) && !(value instanceof Long)) {
            MessageBuilder.appendInvalid(sb, value, "%t" + this.spec.formatChar);
        } else {
            StringBuilder sb2 = new StringBuilder("%");
            formatOptions.appendFlags(sb2);
            // For example, upper case with spec character 'Y' produces "%TY", whose output is
            // upper-cased by Formatter.
            sb2.append(formatOptions.isUpperCase() ? 'T' : 't').append(this.spec.formatChar);
            sb.append(String.format(FormatLocales.DEFAULT, sb2.toString(), value));
        }
    }
}
