/*
 * Shows the segments held in SingleTon.lstSegmentResult in a two-column grid, with a close icon
 * unless the intent flag "is_first" is set. When is_first is true the icon is hidden and gets no
 * listener, so this screen cannot be left through it. Otherwise a click on the icon finishes the
 * activity. If the shared segment list is null, initControl does nothing and the grid stays empty.
 */
package com.lorvefen.choppvn.gui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.database.SingleTon;
import com.lorvefen.choppvn.gui.adapter.AdapterSegmentRecycle;

public class ActSelectSegment extends ActBase implements View.OnClickListener {

    @BindView(R.id.close)
    ImageView imgClose;

    private AdapterSegmentRecycle adapter;
    private RecyclerView listSegment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_segments_layout);

        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to false, so an intent without this extra shows a working close icon.
            boolean isFirst = intent.getBooleanExtra("is_first", false);
            if (isFirst){
                // INVISIBLE rather than GONE keeps the icon's space in the layout.
                imgClose.setVisibility(View.INVISIBLE);
            }else {
                imgClose.setOnClickListener(this);
            }

        }

        initControl();
    }

    private void initControl() {
        if (SingleTon.lstSegmentResult != null) {

            listSegment = (RecyclerView) findViewById(R.id.segment_list);
            listSegment.setHasFixedSize(true);

            // Two spans per row: an item whose view type is 2 fills a whole row, and a type of 1
            // takes half. For example, types 2, 1, 1 give one full-width row, then a row of two.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
            listSegment.setLayoutManager(layoutManager);

            adapter = new AdapterSegmentRecycle(SingleTon.lstSegmentResult, this);
            listSegment.setAdapter(adapter);

            // the adapter's view type doubles as the span size
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return adapter.getItemViewType(position);
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // The close icon is the only view registered with this listener.
        if (view.getId() == R.id.close) {
            finish();
        }
    }
}
