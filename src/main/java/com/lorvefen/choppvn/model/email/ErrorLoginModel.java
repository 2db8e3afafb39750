/*
 * Wraps a single ErrorLoginJson under the field name error.
 */
package com.lorvefen.choppvn.model.email;

public class ErrorLoginModel {

    public ErrorLoginJson error;


}
