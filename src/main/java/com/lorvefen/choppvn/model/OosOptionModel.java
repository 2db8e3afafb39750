/*
 * Holds one out-of-stock option as an English and a Vietnamese text.
 */
package com.lorvefen.choppvn.model;

public class OosOptionModel {
    public String en;
    public String vi;
}
