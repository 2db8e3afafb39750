/*
 * getImagePath turns the alias held by the instance into a resource name, asks the app's resources
 * for a drawable with that name, and builds an android.resource URI from the id it finds. It
 * returns null for a null alias or when no drawable matches. The alias can be replaced through the
 * setter between lookups, and context is needed only for the resource calls.
 */
package com.lorvefen.choppvn.model.toparsejson;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.lorvefen.choppvn.database.CategoryDao;
import com.lorvefen.choppvn.model.CategoryDbModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves a category alias to the URI of a bundled drawable icon.
 */
public class CategoryIcon {

    private Context context;
    private String categoryAlias;

    public CategoryIcon(Context context, String categoryAlias) {
        this.categoryAlias = categoryAlias;
        this.context = context;
    }

    /**
     * This method use to get Alias category of category collection.
     *
     * @param categoryId get alias of category from category
     * @return alias of category
     */
    private String findCategoryAlias(String categoryId
    ) {
        // The result depends on CategoryDao.getList adding entries to the list it is given; if
        // nothing is added, the loop is skipped and "" is returned.
        List<CategoryDbModel> list =
                new ArrayList<>();
        CategoryDao.getList(list);
        // The first category whose id equals categoryId wins, so with duplicate ids the later
        // entries are never consulted; when nothing matches, "" comes back rather than null.
        for (CategoryDbModel category : list) {
            if (category.getCategoryId().equals(categoryId)) {
                return category.getAlias();
            }
        }
        return "";
    }

    public Uri getImagePath() {
        String imagePath;
        // A null alias ends here, before any resource lookup, so callers must handle a null Uri.
        if (categoryAlias == null) {
            return null;
        }

        // Each run of characters that are not ASCII letters or digits becomes a single underscore,
        // and case is kept, so "Fruit & Veg" becomes "Fruit_Veg" and "Rau củ" becomes "Rau_c_"; a
        // drawable must carry exactly that name.
        imagePath = categoryAlias.replaceAll("[^\\p{Alpha}\\p{Digit}]+","_");
        String PACKAGE_NAME = context.getApplicationContext().getPackageName();
        // getIdentifier returns 0 when no drawable has that name in the application package.
        int imgId = context.getResources().getIdentifier(imagePath
                , "drawable", PACKAGE_NAME);

        // Zero means nothing was found, so no URI is built and null is returned.
        if (imgId == 0) {
            return null;
        }

        return getUriToDrawable(context, imgId);
    }

    private Uri getUriToDrawable(Context context,
                                 int drawableId) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                + "://" + context.getResources().getResourcePackageName(drawableId)
                + '/' + context.getResources().getResourceTypeName(drawableId)
                + '/' + context.getResources().getResourceEntryName(drawableId));
    }

    public String getCategoryAlias() {
        return categoryAlias;
    }

    /**
     * The new alias takes effect on the next getImagePath call; no earlier result is cached.
     */
    public void setCategoryAlias(String categoryAlias) {
        this.categoryAlias = categoryAlias;
    }

}
