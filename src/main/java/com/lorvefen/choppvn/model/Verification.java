/*
 * Groups the verification status of a phone number and an email address, each held as a
 * VerificationType.
 */
package com.lorvefen.choppvn.model;

public class Verification {

    /**
     * Status strings available to pass to the two-string constructor; this class does not check
     * values against them.
     */
    public static final String STATUS_VERIFIED = "verified";
    public static final String STATUS_PENDING = "pending";
    public static final String STATUS_FAILED = "failed";

    private VerificationType phone;
    private VerificationType email;

    public Verification(String phoneStatus, String emailStatus) {
        phone = new VerificationType(phoneStatus);
        email = new VerificationType(emailStatus);
    }

    /**
     * Leaves phone and email null, so the getters can return null until the setters run.
     */
    public Verification() {
    }

    public VerificationType getPhone() {
        return phone;
    }

    public void setPhone(VerificationType phone) {
        this.phone = phone;
    }

    public VerificationType getEmail() {
        return email;
    }

    public void setEmail(VerificationType email) {
        this.email = email;
    }

    @Override
    public String toString() {
        return "Verification{" +
                "phone=" + phone +
                ", email=" + email +
                '}';
    }
}
