/*
 * A package-private class that has no members, so it has no behaviour.
 */
package com.lorvefen.choppvn.utility;

class DialogHelper {

}
