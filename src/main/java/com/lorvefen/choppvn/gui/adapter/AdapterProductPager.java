/*
 * Splits a product list into pages for a ViewPager and shows each page as a two-column
 * RecyclerView grid. setListProduct copies the list and packs products into pages by weight: a
 * priority product counts 2 and any other counts 1, and a page holds at most NUMBER_ITEMS units.
 * getCount reports the number of pages. instantiateItem inflates a page, gives it an
 * AdapterProductListRecycle over that page's products, and returns the view itself as the page
 * key, which isViewFromObject and destroyItem rely on. setPrimaryItem records the page on screen
 * for getCurrentItem.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.model.ProductDbModel;

import java.util.ArrayList;

public class AdapterProductPager extends PagerAdapter {

    private Context mContext;
    /**
     * Page capacity in weight units, where a normal product weighs 1 and a priority product weighs
     * 2.
     */
    private int NUMBER_ITEMS = 4;
    private LayoutInflater inflater;
    /**
     * Null until the pager first calls setPrimaryItem.
     */
    private View mCurrentView;
    private int countPager = 0;
    // products split into pages by weight
    private final ArrayList<ProductDbModel> mListAllProduct = new ArrayList<>();
    private ArrayList<ArrayList<ProductDbModel>> mListProductByGroup =
            new ArrayList<>();

    /**
     * Leaves mContext and inflater null, so instantiateItem works only on an instance built with
     * the other constructor.
     */
    public AdapterProductPager() {
    }

    public AdapterProductPager(Context context,
                               ArrayList<ProductDbModel> listAllProduct) {
        mContext = context;
        setListProduct(listAllProduct);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Copies the list and rebuilds the pages in mListProductByGroup. A null list leaves the current
     * pages as they are. Null entries are skipped.
     */
    public void setListProduct(
            ArrayList<ProductDbModel> listAllProduct) {
        try {
            countPager = 0;     // reset to re-calculate
            if (listAllProduct != null) {
                mListAllProduct.clear();
                mListProductByGroup.clear();
                mListAllProduct.addAll(listAllProduct);

                // split mListAllProduct by NUMBER_ITEMS
                int numItemsLength = mListAllProduct.size();
                int nWeight = 0;
                ArrayList<ProductDbModel> productList =
                        new ArrayList<>();
                int i;
                boolean isNewPage = false;
                // A page closes when the running weight reaches NUMBER_ITEMS. With 4, the weights
                // normal, priority, normal give 1, 3, 4, so the page closes at 4. A product that
                // would go past NUMBER_ITEMS starts a new page instead.
                for (i = 0; i < numItemsLength; i++) {
                    ProductDbModel product = mListAllProduct.get(i);
                    if (product != null) {
                        if (product.isPriority())
                            nWeight += 2;       // takes 2 blocks
                        else
                            nWeight++;

                        // Example: weights 1, 1, 1 and then a priority product reach 5, so the
                        // three normal products form a page and the priority product opens the
                        // next page with weight 2.
                        if (nWeight > NUMBER_ITEMS) {  // does not fit, close the page first
                            mListProductByGroup.add(productList);
                            productList = new ArrayList<>();
                            nWeight = product.isPriority() ? 2 : 1;
                        }

                        productList.add(product);

                        // nWeight never exceeds NUMBER_ITEMS at this point, so this holds only
                        // when the page is exactly full.
                        if ((nWeight % NUMBER_ITEMS) == 0) {  // page is full
                            mListProductByGroup.add(productList);
                            productList = new ArrayList<>();
                            nWeight = 0;
                            isNewPage = true;
                        } else
                            isNewPage = false;
                    }
                }

                // isNewPage is true only when the last non-null product filled its page, so no
                // empty page is added at the end. An empty or all-null list still adds one empty
                // page, and getCount then returns 1.
                if (!isNewPage)
                    mListProductByGroup.add(productList);        // don't forget add leftover
            }
        } catch (Exception e) {

        }
    }

    @Override
    public int getCount() {
        if (mListProductByGroup == null)
            return 0;
        return mListProductByGroup.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so identity comparison is enough.
        return (view == (View) object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflated without a parent; container.addView below attaches it.
        View viewItem = inflater.inflate(
                R.layout.item_4_product_pager, null);

        // find recycle view
        RecyclerView recycleView =
                viewItem.findViewById(R.id.recyclerView_list_product);
        recycleView.setLayoutManager(new GridLayoutManager
                (mContext, 2));

        // If no page exists at this position, the failure is caught here and the page is still
        // added, but its grid has no adapter.
        try {
            ArrayList<ProductDbModel> productList =
                    mListProductByGroup.get(position);

            AdapterProductListRecycle adapter =
                new AdapterProductListRecycle(
                    mContext, productList, null);

            recycleView.setAdapter(adapter);
        }catch (Exception e){
            e.printStackTrace();
        }

        container.addView(viewItem);
        return viewItem;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The object is the key from instantiateItem, which is the page view.
        mCurrentView = (View) object;
    }

    public View getCurrentItem() {
        return mCurrentView;
    }
}
