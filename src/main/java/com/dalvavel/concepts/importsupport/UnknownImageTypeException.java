/*
 * Exception for an unrecognised image MIME type, which the message names.
 */
package com.dalvavel.concepts.importsupport;

public final class UnknownImageTypeException extends Exception {
  public UnknownImageTypeException(String mimeType) {
    super("Unknown image type, mime type [" + mimeType + "]");
  }
}
