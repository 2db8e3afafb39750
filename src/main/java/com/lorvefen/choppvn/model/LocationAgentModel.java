/*
 * Holds one location string in a public field.
 */
package com.lorvefen.choppvn.model;

public class LocationAgentModel {
    public String location;
}
