package com.lorvefen.choppvn.model;

/**
 * The verification state of one contact (phone or email); status is one of the
 * Verification.STATUS_ values.
 */
public class VerificationType {
    private String status;

    public VerificationType(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
