/*
 * Exception for an image whose format is unknown during conversion. Its message names the MIME
 * type.
 */
package com.dalvavel.concepts.importsupport;

public final class UnknownImageFormatConversionException extends Exception {
  public UnknownImageFormatConversionException(String mimeType) {
    super("Unknown image format when converting for mime type [" + mimeType + "]");
  }
}
