/*
 * Sizes views to a width with a height of two thirds of that width, and picks which photo set of
 * product, company and feature models to show. The resolution type is based on window width
 * against HEIGHT_RESOLUTION_WIDTH and selects 3x photos for HEIGHT and 2x otherwise. Most getters
 * read that type from MyGlobal rather than measuring. The feature getter goes by screen density
 * instead, and one company getter takes the choice as a string.
 */
package com.lorvefen.choppvn.utility;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.gui.adapter.AdapterCompanyListRecycle;
import com.lorvefen.choppvn.model.CompanyDbModel;
import com.lorvefen.choppvn.model.FeatureDbModel;
import com.lorvefen.choppvn.model.PhotoModel;
import com.lorvefen.choppvn.model.ProductDbModel;

import java.util.ArrayList;

public class MyImageUtils {

    /**
     * Window width in pixels at or above which getResolutionType reports HEIGHT.
     */
    public static final int HEIGHT_RESOLUTION_WIDTH = 899;

    public enum ResolutionType {SMALL, HEIGHT}

    /**
     * Truncating the product and adding one keeps the height at least two thirds of the width; a
     * 1080-pixel-wide display gives a height of 721.
     */
    public static void resizeCompanyImageView(Activity act, View view) {
        try {
            Point size = new Point();
            Display display = act.getWindowManager().getDefaultDisplay();
            display.getSize(size);
            int width = size.x;
            int height = size.y;

            // LayoutParams are edited in place, so a view without params throws here, is left
            // unchanged, and the error is logged. requestLayout is then needed because editing the
            // params alone does not start a new layout pass.
            view.getLayoutParams().width = width;
            // 2 : 3 for aspect ratio
            view.getLayoutParams().height = (int) (width * 0.66666667f) + 1;
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("resizeCompanyImageView error: " + e);
        }
    }

    /**
     * Same sizing as the display-based overload but with a width supplied by the caller; 540 gives
     * a height of 361.
     */
    public static void resizeCompanyImageView(Activity act, View view, int width) {
        try {
            float height = width * 0.66666667f;
            view.getLayoutParams().width = width;
            // 2 : 3 for aspect ratio
            view.getLayoutParams().height = (int) height + 1;
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("resizeCompanyImageView error: " + e);
        }
    }

    /**
     * Uses half the screen width and returns the size it applied, such as 540 by 361 on a
     * 1080-pixel screen. On failure the returned point stays at 0,0.
     */
    public static Point resizeCompanyImageViewAQuarter(Activity act, View view) {
        Point point = new Point();
        try {
            int width = MyScreenUtils.getScreenWidth(act) / 2;

            view.getLayoutParams().width = width;
            // 2 : 3 for aspect ratio
            int height = view.getLayoutParams().height = (int) (width * 0.66666667f) + 1;
            view.requestLayout();
            point.set(width, height);
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("resizeCompanyImageView error: " + e);
        }
        return point;
    }

    public static void resizeFeatureSlider(Activity act, View view) {
        try {
            Point size = new Point();
            Display display = act.getWindowManager().getDefaultDisplay();
            display.getSize(size);
            int width = size.x;
            int height = size.y;

            view.getLayoutParams().width = width;
            // 2 : 3 for aspect ratio
            view.getLayoutParams().height = (int) (width * 0.66666667f) + 1;
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("resizeFeatureSlider error: " + e);
        }
    }

    /**
     * Only the window width decides: 900 gives HEIGHT, 720 gives SMALL, and any failure also falls
     * back to SMALL.
     */
    public static ResolutionType getResolutionType(Activity act) {
        try {
            Point point = MyUtils.getWindowSizeInPixel(act);
            int height = point.y;
            if (point.x >= HEIGHT_RESOLUTION_WIDTH) {
                return ResolutionType.HEIGHT;
            }
            return ResolutionType.SMALL;
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e(" error: " + e);
        }
        return ResolutionType.SMALL;
    }

    /**
     * productModel must not be null, since this variant has neither a null check nor a try. The
     * result is a new list, empty when the chosen photo list is null.
     */
    public static ArrayList<PhotoModel> getPhotoFromProductObject(Context mContext, ProductDbModel productModel) {
        ArrayList<PhotoModel> list = new ArrayList<>();
        switch (MyGlobal.getInstance().getResolutionType()) {
            case HEIGHT:
                ArrayList<PhotoModel> photoModels = productModel.getPhoto3x();
                if (photoModels != null) {
                    list.addAll(photoModels);
                }
                break;
            default:
                // photoModels was declared in the HEIGHT case but stays in scope across the whole
                // switch block, so default only assigns it.
                photoModels = productModel.getPhoto2x();
                if (photoModels != null) {
                    list.addAll(photoModels);
                }
                break;
        }
        return list;
    }

    public static ArrayList<PhotoModel> getThumbnailFromProductObject(ProductDbModel productModel) {
        ArrayList<PhotoModel> list = new ArrayList<>();
        if (productModel == null) {
            return list;
        }
        try {
            // Failures while reading the resolution type or the thumbnails are logged, and the
            // list is returned as collected so far.
            switch (MyGlobal.getInstance().getResolutionType()) {
                case HEIGHT:
                    ArrayList<PhotoModel> photoModels = productModel.getThumbnail3x();
                    if (photoModels != null) {
                        list.addAll(photoModels);
                    }
                    break;
                default:
                    photoModels = productModel.getThumbnail2x();
                    if (photoModels != null) {
                        list.addAll(photoModels);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("getThumbnailFromProductObject error: productModel: " + productModel);
        }
        return list;
    }

    public static ArrayList<PhotoModel> getPhotoFromCompanyObject(CompanyDbModel companyModel) {
        ArrayList<PhotoModel> list = new ArrayList<>();
        if (companyModel == null) {
            return list;
        }
        switch (MyGlobal.getInstance().getResolutionType()) {
            case HEIGHT:
                // quarter-sized company images fall through to the 2x photos
                if (!AdapterCompanyListRecycle.isAQuarter(companyModel)) {
                    ArrayList<PhotoModel> photoModels = companyModel.getPhoto3x();
                    if (photoModels != null) {
                        for (PhotoModel model : photoModels) {
                            list.add(model);
                        }
                    }
                    break;
                }
            default:
                // This declaration is legal because the HEIGHT case's photoModels is scoped to the
                // if block above.
                ArrayList<PhotoModel> photoModels = companyModel.getPhoto2x();
                if (photoModels != null) {
                    for (PhotoModel model : photoModels) {
                        list.add(model);
                    }
                }
                break;
        }
        return list;
    }

    /**
     * Only the exact string "3x" selects 3x photos, and then only for companies that are not
     * quarter-sized. "2x", "3X" or any other value uses 2x, and a null string throws in the
     * switch.
     */
    public static ArrayList<PhotoModel> getPhotoFromCompanyObject(Context mContext, CompanyDbModel companyModel, String resolution) {
        ArrayList<PhotoModel> list = new ArrayList<>();
        if (companyModel == null) {
            return list;
        }
        ArrayList<PhotoModel> photoModels;
        switch (resolution) {
            case "3x":
                if (!AdapterCompanyListRecycle.isAQuarter(companyModel)) {
                    photoModels = companyModel.getPhoto3x();
                    if (photoModels != null) {
                        for (PhotoModel model : photoModels) {
                            list.add(model);
                        }
                    }
                    break;
                }
            default:
                photoModels = companyModel.getPhoto2x();
                if (photoModels != null) {
                    for (PhotoModel model : photoModels) {
                        list.add(model);
                    }
                }
                break;
        }
        return list;
    }

    /**
     * Only a density of exactly DENSITY_XXXHIGH picks 3x photos; every other value, including
     * xxhdpi, uses 2x. A null model is caught, so the list comes back empty.
     */
    public static ArrayList<PhotoModel> getPhotoFromFeatureObject(Context mContext, FeatureDbModel featureDbModel) {
        ArrayList<PhotoModel> list = new ArrayList<>();
        ArrayList<PhotoModel> photoModels;
        try {
            switch (mContext.getResources().getDisplayMetrics().densityDpi) {
                case DisplayMetrics.DENSITY_XXXHIGH:
                    photoModels = featureDbModel.getPhoto3x();
                    if (photoModels != null) {
                        for (PhotoModel model : photoModels) {
                            list.add(model);
                        }
                    }
                    break;
                default:
                    photoModels = featureDbModel.getPhoto2x();
                    if (photoModels != null) {
                        for (PhotoModel model : photoModels) {
                            list.add(model);
                        }
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

}
