/*
 * Shows the group names passed in the GROUPS extra as a vertical list and returns the tapped row's
 * index to the caller as the activity result. onCreate sets the layout and binds the views, then
 * initView builds the adapter and wires the row click and the close button.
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
import com.lorvefen.choppvn.gui.adapter.AdapterGroupMenu;

import java.util.ArrayList;

public class ActGroupMenuList extends ActBase {

    @BindView(R.id.rv_category_menu)
    RecyclerView rvCategoryMenu;

    @BindView(R.id.tv_store_name)
    TextView tvStoreName;

    @BindView(R.id.btn_close)
    ImageButton btnClose;

    private AdapterGroupMenu adapterGroupMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_group_menu);

        // Binding must come after setContentView and before initView, because initView uses the
        // bound fields.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        try {
            Bundle bundle = getIntent().getExtras();
            ArrayList<String> groups = bundle.getStringArrayList("GROUPS");
            // create adapter and fill data directly
            adapterGroupMenu = new AdapterGroupMenu(this, groups);
            adapterGroupMenu.setOnGroupItemClick(new AdapterGroupMenu.OnGroupItemClick() {
                @Override
                public void onGroupItemClick(int position, String model) {
                    Intent intent = new Intent();
                    // Only the row index is returned, under POSITION, and the tapped string itself
                    // is not sent back.
                    intent.putExtra("POSITION", position);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });

            // set adapter to recyclerview
            rvCategoryMenu.setLayoutManager(new LinearLayoutManager(this));
            rvCategoryMenu.setAdapter(adapterGroupMenu);

            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing goes through the back path, so the caller gets the default cancelled
                    // result with no POSITION.
                    onBackPressed();
                }
            });
        } catch (NullPointerException ex) {
            // A NullPointerException, for example when the intent carries no extras, is only
            // logged, and every step after the failing line is skipped.
            ex.printStackTrace();
        }
    }
}
