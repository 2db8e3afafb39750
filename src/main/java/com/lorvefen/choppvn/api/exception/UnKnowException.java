/*
 * A VolleyError subclass, so it can be passed wherever Volley expects a VolleyError; the
 * no-argument constructor uses the fixed message "UnKnowException".
 */
package com.lorvefen.choppvn.api.exception;

import com.android.volley.VolleyError;

public class UnKnowException extends VolleyError  {
    public UnKnowException() {
        super("UnKnowException");
    }

    public UnKnowException(String message) {
        super(message);
    }

    public UnKnowException(String message, Throwable cause) {
        super(message, cause);
    }

    public UnKnowException(Throwable cause) {
        super(cause);
    }
}
