/*
 * Lists the categories of one store and hands the picked category back to the screen that opened
 * it. initView reads the store name, store id, category aliases and company index from the intent
 * extras. It then loads every stored category through CategoryDao and, for each alias, keeps the
 * name and id of the first category whose alias matches. These lists go to AdapterCategoryItem. A
 * tap on an item puts the store and category into a result intent with RESULT_OK and finishes.
 */
package com.lorvefen.choppvn.gui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.database.CategoryDao;
import com.lorvefen.choppvn.gui.adapter.AdapterCategoryItem;
import com.lorvefen.choppvn.model.CategoryDbModel;

import java.util.ArrayList;
import java.util.List;

public class ActCategoriesMenu extends ActBase {
    @BindView(R.id.rv_category_menu)
    RecyclerView rvCategoryMenu;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.btn_close)
    ImageButton btnClose;
    AdapterCategoryItem adapterCategoryItem;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_group_menu);
        // Views must be bound before initView, which uses all three of them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        try {
            ArrayList<String> cateAliasTmp = new ArrayList<>();
            ArrayList<String> cateNameTmp = new ArrayList<>();
            ArrayList<String> cateIdTmp = new ArrayList<>();

            String storeName = getIntent().getExtras().getString("STORE_NAME");
            String storeId = getIntent().getExtras().getString("STORE_ID");
            ArrayList<String> cateAlias = getIntent().getExtras().getStringArrayList("CATEGORY_ALIAS");
            int companyIdx = getIntent().getExtras().getInt("COMPANY_INDEX");

            List<CategoryDbModel> listCate = new ArrayList<>();
            CategoryDao.getList(listCate);

            // An alias with no matching category adds nothing, so the name and id lists can be
            // shorter than cateAlias, which still goes to the adapter whole.
            for (String cateId : cateAlias){
                for (CategoryDbModel cate : listCate){
                    // A category whose alias is null throws on equals; the exception is logged and
                    // the search moves on to the next category.
                    try {
                        if(cate.getAlias().equals(cateId)){
                            cateNameTmp.add(cate.getName());
                            cateIdTmp.add(cate.getCategoryId());
                            break;
                        }
                    }
                    catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            }

            adapterCategoryItem = new AdapterCategoryItem(this, cateNameTmp, cateAlias, cateIdTmp, companyIdx);

            adapterCategoryItem.setOnCategoryItemClick(new AdapterCategoryItem.OnCategoryItemClick() {
                @Override
                public void onCategoryItemClick(int posCate, String cateName, String cateId) {
                    Intent intent = new Intent();
                    intent.putExtra("STORE_NAME", storeName);
                    intent.putExtra("STORE_ID", storeId);
                    // COMPANY_INDEX in the result is the tapped position reported by the adapter,
                    // not the companyIdx read from the extras.
                    intent.putExtra("COMPANY_INDEX", posCate);
                    intent.putExtra("CATEGORY_NAME", cateName);
                    intent.putExtra("CATEGORY_ID", cateId);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });

            rvCategoryMenu.setLayoutManager(new LinearLayoutManager(this));
            rvCategoryMenu.setAdapter(adapterCategoryItem);
            tvStoreName.setText(storeName);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Going back finishes without setResult, so the caller receives
                    // RESULT_CANCELED.
                    onBackPressed();
                }
            });
        }
        catch (NullPointerException ex){
            // Missing extras or a missing CATEGORY_ALIAS list end in a NullPointerException caught
            // here, which leaves the list without an adapter.
            ex.printStackTrace();
        }


    }
}
