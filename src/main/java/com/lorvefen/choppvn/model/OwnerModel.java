/*
 * Holds a credit balance as a double.
 */
package com.lorvefen.choppvn.model;

public class OwnerModel {
    public double credits;
}
