/*
 * Shows a vertical list of the addresses passed in by the launching intent under ADDRESS_LIST,
 * using an AdapterSelectAddress. onCreate binds the views, sets the title and the back action,
 * then calls initData. initData copies the list into mLocationReturnDatas and wires up the
 * RecyclerView. A missing intent, or a list that is absent or empty, closes the screen at once
 * through onBackPressed, which reports RESULT_CANCELED.
 */
package com.lorvefen.choppvn.gui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.GetAddressApiRequest;
import com.lorvefen.choppvn.gui.adapter.AdapterSelectAddress;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

import java.util.ArrayList;

public class ActSelectAddress extends ActBase {

    /**
     * Intent extra key whose value must be a Serializable ArrayList of LocationReturnData, because
     * initData casts it back to that type.
     */
    public static final String ADDRESS_LIST = "ADDRESS_LIST";

    @BindView(R.id.recycle_ls_address)
    RecyclerView recyclerView;

    @BindView(R.id.tv_actionbar_title)
    TVFontLato tvFontLato;

    @BindView(R.id.action_back)
    FrameLayout actionBack;

    public AdapterSelectAddress adapter;
    /**
     * The backing list is handed to the adapter as the same instance, so the adapter sees whatever
     * initData adds to it.
     */
    public ArrayList<GetAddressApiRequest.LocationReturnData> mLocationReturnDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.act_checkout_select_address);

        ButterKnife.bind(this);

        tvFontLato.setText(R.string.address_confirmation);

        actionBack.setOnClickListener(v -> onBackPressed());

        initData();
    }

    private void initData(){
        Intent intent = getIntent();
        if (intent != null){
            // The unchecked cast throws ClassCastException if the extra holds some other
            // Serializable type.
            ArrayList<GetAddressApiRequest.LocationReturnData> list = (ArrayList<GetAddressApiRequest.LocationReturnData>) intent.getSerializableExtra(ADDRESS_LIST);
            if (list != null && list.size() != 0){

                // Filled only here, once, and only when the incoming list has at least one entry.
                mLocationReturnDatas.addAll(list);

                recyclerView.setHasFixedSize(true);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(layoutManager);

                adapter = new AdapterSelectAddress(mLocationReturnDatas, this);

                recyclerView.setAdapter(adapter);



            }else {
                onBackPressed();
            }
        }else {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {

        // The result is set before finish, so the caller receives a cancel both when the user
        // backs out and when initData found no addresses.
        setResult(RESULT_CANCELED);

        finish();

        super.onBackPressed();
    }
}
