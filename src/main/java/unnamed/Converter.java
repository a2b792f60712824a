/*
 * Turns a ConverterInput into a ConverterResult in one call.
 */
package unnamed;

public interface Converter {
    ConverterResult convert(ConverterInput kind);
}
