/*
 * Unchecked exception whose message appends " failed" to the operation, e.g. "save" gives "save
 * failed".
 */
package com.dalvavel.concepts.storage;

public final class DrawingOperationException extends IllegalStateException {
    public DrawingOperationException(String operation) {
        super(operation.concat(" failed"));
    }
}
