/*
 * Runs one-time migration steps whose completion is kept as flags in TempDataDao. On a fresh
 * install, where getHaveUsedAppBefore is false, each step only sets its flag and does no work. For
 * an earlier user the private step runs once and then sets the flag, so later calls do nothing.
 * Exceptions are printed and swallowed.
 */
package com.lorvefen.choppvn.app;

import android.content.Context;

import com.lorvefen.choppvn.api.restful.RestfulController;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.model.CheckoutSavedObject;

public class UpdateAppVersionManager {
    public static final int VERSION_CODE_1_4_4 = 64;

    public static void doUpdateDistricts() {
        try {
            // New user install app for the first time
            if (!TempDataDao.getHaveUsedAppBefore()) {
                TempDataDao.setHasResetSavedDistrict(true);
                return;
            }

            // Old user
            updateResetSavedDistrict();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void doUpdateLanguage(Context context, String storeId, String companyId, String actionBy) {
        try {
            // New user install app for the first time
            if (!TempDataDao.getHaveUsedAppBefore()) {
                TempDataDao.setHasUpdateUserLanguage(true);
                return;
            }

            // Old user
            updateUserLanguage(context, storeId, companyId, actionBy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void updateResetSavedDistrict() {
        try {
            // The flag is set even when there is no saved checkout, so the reset is tried only
            // once.
            if (!TempDataDao.getHasResetSavedDistrict()) {
                CheckoutSavedObject checkoutSavedObject = TempDataDao.getLastCheckoutObject();

                if (checkoutSavedObject != null) {
                    // Clears the saved district and ward to index -1 and an empty name before
                    // saving the checkout object back.
                    checkoutSavedObject.districtIndex = -1;
                    checkoutSavedObject.districtName = "";
                    checkoutSavedObject.wardIndex = -1;
                    checkoutSavedObject.wardName = "";

                    TempDataDao.setLastCheckoutObject(checkoutSavedObject);

                }

                TempDataDao.setHasResetSavedDistrict(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void updateUserLanguage(Context context, String storeId, String companyId, String actionBy) {
        try {
            if (!TempDataDao.getHasUpdateUserLanguage()) {
                // The flag is set only after this call returns; if it throws, the flag stays false
                // and the update runs again on the next call.
                RestfulController.updateUserProfile(context, UpdateAppVersionManager.class.getSimpleName(),
                        "updateUserLanguage", storeId, companyId, actionBy, null);

                TempDataDao.setHasUpdateUserLanguage(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
