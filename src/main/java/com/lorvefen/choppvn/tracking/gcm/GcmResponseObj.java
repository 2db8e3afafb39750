/*
 * Result handed to the caller's Handler: error text, registration ID, language.
 */
package com.lorvefen.choppvn.tracking.gcm;

@Deprecated
public class GcmResponseObj {
    public String errorMessage;
    public String regId;
    public String language;
}
