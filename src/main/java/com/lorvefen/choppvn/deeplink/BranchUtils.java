/*
 * Lists content on Google Search through Branch's BranchUniversalObject, catching and printing any
 * exception. callGoogleIndex publishes a fixed sample entry with an empty keyword list.
 * callGoogleIndexProduct indexes a product under the path "product::<id>". That path is stored
 * under the same "deeplink" key ActDeepLink reads and splits on "::" when a Branch link is opened.
 */
package com.lorvefen.choppvn.deeplink;

import android.content.Context;

import com.lorvefen.choppvn.model.PhotoModel;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.utility.MyLog;

import io.branch.indexing.BranchUniversalObject;

import java.util.ArrayList;

public class BranchUtils {

    /**
     * Every value here is a fixed literal, so each call lists the same entry rather than anything
     * from app data.
     */
    public static void callGoogleIndex(Context context){
        try{
            BranchUniversalObject branchUniversalObject = new BranchUniversalObject()
                    .setCanonicalIdentifier("item/12345")
                    .setCanonicalUrl("https://shop.example/")
                    .setTitle("Shop")
                    .setContentImageUrl("https://example.com/mycontent-12345.png")
                    .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                    .addKeyWords(createKeywords())
                    .addContentMetadata("property1", "blue")
                    .addContentMetadata("property2", "red");

            branchUniversalObject.listOnGoogleSearch(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A null product is ignored. Otherwise a BranchUniversalObject is built and listed with the
     * application context.
     */
    public static void callGoogleIndexProduct(Context context, ProductDbModel productModel){
        if(productModel == null){
            return;
        }
        try{
            // The image falls back in order: first 3x photo, else first 2x photo, else the quick
            // link. For example, an empty 3x list and one 2x photo gives that 2x photo's URL.
            String imgUrl = productModel.getQuickLink();
            ArrayList<PhotoModel> photo3xs = productModel.getPhoto3x();
            if(photo3xs != null && !photo3xs.isEmpty()){
                imgUrl = photo3xs.get(0).getUrl();
            }else{
                ArrayList<PhotoModel> photo2xs = productModel.getPhoto2x();
                if(photo2xs != null && !photo2xs.isEmpty()){
                    imgUrl = photo2xs.get(0).getUrl();
                }
            }

            // Same "host::segment" form that DeepLinkHelper.parseDeepLink splits, so this path
            // yields host "product" and the product id as segment.
            String deeplinkPath = "product::" + productModel.getProductId();

            BranchUniversalObject branchUniversalObject = new BranchUniversalObject()
                    .setCanonicalIdentifier(deeplinkPath)
                    .setTitle(productModel.getName())
                    .setContentDescription(productModel.getDescription())
                    .setContentImageUrl(imgUrl)
                    .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                    .addContentMetadata(DeepLinkDefine.DEEP_LINK_BRANCH_KEY, deeplinkPath);

            branchUniversalObject.listOnGoogleSearch(context.getApplicationContext());

            MyLog.d("Google index product deeplinkPath: "+deeplinkPath);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns a new empty list, so callGoogleIndex adds no keywords.
     */
    private static ArrayList<String> createKeywords(){
        ArrayList<String> keywords = new ArrayList<>();

        return keywords;
    }
}
