/*
 * Holds an error's email flag, numeric code and message text.
 */
package com.lorvefen.choppvn.model.email;

import java.io.Serializable;

public class ErrorLoginJson implements Serializable {
    public boolean email;
    public int code;
    public String message;
}
