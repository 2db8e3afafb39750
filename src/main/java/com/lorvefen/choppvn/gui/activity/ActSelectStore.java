/*
 * Lets the user pick a store from the shared company-group search list in MyGlobal, shown with
 * sticky section headers, and returns RESULT_OK in every exit path shown. The incoming
 * EXTRA_STORE_NAME and EXTRA_STORE_ID are read first and sent back unchanged when the user closes
 * or goes back, with EXTRA_IS_BACK_PRESSED set to true. Tapping the current-store row returns an
 * empty name and id instead. Clicks arrive through ActBase's onClick, and MyUtils.handleClickBlock
 * can drop a click before the switch sees it.
 */
package com.lorvefen.choppvn.gui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.gui.adapter.AdapterGroupStoreListSearch;
import com.lorvefen.choppvn.model.CompanyGroupModel;
import com.lorvefen.choppvn.utility.MyUtils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;

public class ActSelectStore extends ActBase {

    @BindView(R.id.rv_store_list)
    RecyclerView rvStoreList;
    @BindView(R.id.btn_close)
    ImageButton btnClose;
    @BindView(R.id.layout_current_store)
    LinearLayout llCurrentStore;

    private AdapterGroupStoreListSearch mAdapterGroupStoreList;
    private ArrayList<CompanyGroupModel> mListCompanyGroupModels;

    /**
     * Values received from the caller and returned as-is by onBackPressed, so a caller that passed
     * none gets nulls back.
     */
    private String selectedStoreName, selectedStoreId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_select_a_store);

        ButterKnife.bind(this);

        getDataFromIntent();

        // Must run before initView, which hands this list to the adapter.
        mListCompanyGroupModels = MyGlobal.getInstance().getListCompanySearch();

        initView();
        setOnClickListeners();
    }

    private void initView() {
        mAdapterGroupStoreList = new AdapterGroupStoreListSearch(this, mListCompanyGroupModels);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvStoreList.setLayoutManager(layoutManager);
        rvStoreList.setAdapter(mAdapterGroupStoreList);
        //set cho sticky header
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mAdapterGroupStoreList);
        rvStoreList.addItemDecoration(headersDecor);
        // invalidateHeaders makes the decoration recompute its headers after a full data change.
        // Only onChanged is overridden, so item-range notifications do not trigger it.
        mAdapterGroupStoreList.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });
        rvStoreList.setNestedScrollingEnabled(true);
    }

    private void setOnClickListeners() {
        btnClose.setOnClickListener(this);
        llCurrentStore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first; if handleClickBlock returns true, the click goes no
        // further.
        super.onClick(v);
        if (MyUtils.handleClickBlock(v)) {
            return;
        }

        switch (v.getId()) {
            case R.id.btn_close:
                onBackPressed();
                break;
            case R.id.layout_current_store:
                setBlankStoreSelected();
                break;
        }
    }


    /**
     * Empty strings, not nulls, mark the "no store" choice, and EXTRA_IS_BACK_PRESSED is true here
     * as well.
     */
    private void setBlankStoreSelected() {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_STORE_NAME", "");
        intent.putExtra("EXTRA_STORE_ID", "");
        intent.putExtra("EXTRA_IS_BACK_PRESSED", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Used by both the close button and back; the result is set before finish so the caller
     * receives it.
     */
    private void setCurrentStoreSelected(boolean isBackPressed) {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_STORE_NAME", selectedStoreName);
        intent.putExtra("EXTRA_STORE_ID", selectedStoreId);
        intent.putExtra("EXTRA_IS_BACK_PRESSED", isBackPressed);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void getDataFromIntent() {
        Intent intent = getIntent();
        selectedStoreName = intent.getStringExtra("EXTRA_STORE_NAME");
        selectedStoreId = intent.getStringExtra("EXTRA_STORE_ID");
    }


    @Override
    public void onBackPressed() {
        setCurrentStoreSelected(true);
    }
}
