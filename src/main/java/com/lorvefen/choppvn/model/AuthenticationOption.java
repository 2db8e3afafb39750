package com.lorvefen.choppvn.model;

/**
 * One sign-in method from the settings "authentication" list, e.g. {"type":"email","enabled":true}.
 * A missing "enabled" key reads as false.
 */
public class AuthenticationOption {
    private String type;
    private boolean enabled;

    public String getType() {
        return type;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
