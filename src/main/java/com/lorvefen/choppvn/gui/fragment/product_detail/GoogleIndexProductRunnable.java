/*
 * Runnable that, when run, passes the fragment's current host activity and product model, read at
 * run time, to BranchUtils.callGoogleIndexProduct.
 */
package com.lorvefen.choppvn.gui.fragment.product_detail;

import com.lorvefen.choppvn.deeplink.BranchUtils;

class GoogleIndexProductRunnable implements Runnable {
    private final FragProductDetail fragment;

    GoogleIndexProductRunnable(FragProductDetail fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        BranchUtils.callGoogleIndexProduct(fragment.activity, fragment.mProductDbModel);
    }
}
