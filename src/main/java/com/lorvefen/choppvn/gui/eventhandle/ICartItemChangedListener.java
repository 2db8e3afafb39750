/*
 * Contract for reacting to a cart change; the change is described by the Intent passed in.
 */
package com.lorvefen.choppvn.gui.eventhandle;

import android.content.Intent;

public interface ICartItemChangedListener {

    void onCartItemChanged(Intent intent);
}
