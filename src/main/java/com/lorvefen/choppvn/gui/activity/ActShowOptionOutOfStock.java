/*
 * Lists the choices for handling an out-of-stock item, shown by AdapterOptionOutOfStock with
 * SingleTon.positionSelected marked. Option texts come from SingleTon.oosOptionModels: the
 * Vietnamese text when the "LOCATE" extra is "vi", and the English text for any other value. When
 * that shared list is null or empty, the oos_options string array from resources is used instead.
 * Cancel and back both end with RESULT_CANCELED. parse must run before setup, which reads locate.
 */
package com.lorvefen.choppvn.gui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.database.SingleTon;
import com.lorvefen.choppvn.gui.adapter.AdapterOptionOutOfStock;
import com.lorvefen.choppvn.model.OosOptionModel;
import com.lorvefen.choppvn.utility.Util;

import java.util.ArrayList;
import java.util.Collections;

public class ActShowOptionOutOfStock extends ActBase {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.lst_option_outofstock)
    RecyclerView rvOptionOutOfStock;
    private LinearLayoutManager mLayoutManager;
    private AdapterOptionOutOfStock adapterOptionOutOfStock;
    private String locate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar color is changed before the content view is set.
        Util.changeSystemStatusBar(R.color.white, this);
        setContentView(R.layout.activity_option_out_of_stock);
        ButterKnife.bind(this);
        initView();
        parse();
        setup();
    }

    private void parse() {
        locate = getIntent().getStringExtra("LOCATE");
    }

    private void initView() {
        tvCancel.setOnClickListener(this);
    }

    private void setup() {
        ArrayList<String> options = new ArrayList<>();
        if (SingleTon.oosOptionModels != null && SingleTon.oosOptionModels.size() > 0) {
            // Only the exact value "vi" picks the vi field; every other locale string takes the en
            // field.
            if (locate.equals("vi")) {
                for (OosOptionModel model : SingleTon.oosOptionModels) {
                    options.add(model.vi);
                }
            } else {
                for (OosOptionModel model : SingleTon.oosOptionModels) {
                    options.add(model.en);
                }
            }
        } else {
            // This fallback ignores locate, and the array resolves through the device's resource
            // configuration instead.
            Collections.addAll(options, getResources().getStringArray(R.array.oos_options));
        }

        // positionSelected is passed in as the current selection.
        adapterOptionOutOfStock = new AdapterOptionOutOfStock(this, SingleTon.positionSelected, options);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvOptionOutOfStock.setLayoutManager(mLayoutManager);
        rvOptionOutOfStock.setAdapter(adapterOptionOutOfStock);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // tv_cancel is the only view initView registers with this listener.
        switch (v.getId()) {
            case R.id.tv_cancel:
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Set before super, which closes the activity, so the caller receives RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
