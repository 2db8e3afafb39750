/*
 * Shows products in a fragment. newInstance stores the products in mListProduct. onCreateView
 * inflates the layout, binds mLvProduct and calls initView, which sets nothing on the
 * RecyclerView.
 */
package com.lorvefen.choppvn.gui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.model.ProductDbModel;

import java.util.ArrayList;

public class Frag4Products extends FragBase {
    @BindView(R.id.lv_product)
    RecyclerView mLvProduct;

    public final ArrayList<ProductDbModel> mListProduct = new ArrayList<>();

    public static Frag4Products newInstance(ArrayList<ProductDbModel> products) {
        Frag4Products fragment = new Frag4Products();
        // A null list leaves mListProduct empty. Otherwise the elements are copied into the
        // fragment's own list, so later adds or removes on the caller's list do not reach it.
        if (null != products) {
            fragment.mListProduct.clear();
            fragment.mListProduct.addAll(products);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_4_products, container, false);
        // Binding must follow inflation, so that mLvProduct is set before initView runs.
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView(View view) {


    }
}
