/*
 * Pairs a group name with a focus flag, both public and also reachable through accessors; the
 * no-argument constructor leaves the name null and the flag false.
 */
package com.lorvefen.choppvn.model;

public class GroupNameModel {
    public String nameGroup;

    public GroupNameModel() {

    }

    public GroupNameModel(String nameGroup, boolean isFocus) {
        this.nameGroup = nameGroup;
        this.isFocus = isFocus;
    }

    public String getNameGroup() {
        return nameGroup;
    }

    public void setNameGroup(String nameGroup) {
        this.nameGroup = nameGroup;
    }

    public boolean isFocus() {
        return isFocus;
    }

    public void setFocus(boolean focus) {
        isFocus = focus;
    }

    public boolean isFocus;
}
