/*
 * Checked exception for JSON parsing failures; the no-argument form uses a fixed default message,
 * and the others pass message and cause to Exception.
 */
package com.lorvefen.choppvn.api.exception;

public class ParseJsonException extends Exception {
    public ParseJsonException() {
        super("Error when parsing json");
    }

    public ParseJsonException(String message) {
        super(message);
    }

    public ParseJsonException(String message, Throwable cause) {
        super(message, cause);
    }

    public ParseJsonException(Throwable cause) {
        super(cause);
    }
}
