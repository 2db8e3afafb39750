/*
 * Lists segments, showing each segment's name in Vietnamese or the default language and its first
 * 2x photo through Glide. Tapping a segment's image does three things: it stores the chosen
 * SegmentResult in SingleTon.currentSegment, reopens ActSplash with the segment id, and closes the
 * selection screen.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.SingleTon;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.gui.activity.ActSelectSegment;
import com.lorvefen.choppvn.gui.activity.splash.ActSplash;
import com.lorvefen.choppvn.model.SegmentModel;
import com.lorvefen.choppvn.model.SegmentResult;

import java.util.List;

public class AdapterSegmentRecycle extends RecyclerView.Adapter<AdapterSegmentRecycle.ViewHolder> {
    private static final String TAG = "AdapterSegmentRecycle";
    private List<SegmentResult> segments;
    private ActSelectSegment context;
    public AdapterSegmentRecycle(List<SegmentResult> segments,ActSelectSegment context) {
        this.segments = segments;
        Log.e(TAG, "segments: "+segments);
        this.context = context;
    }

    @Override
    public AdapterSegmentRecycle.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.segment_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterSegmentRecycle.ViewHolder holder, final int position) {
        // The click listener below captures this position, so a tap stores the item that was at
        // this position when the row was bound.
        final SegmentModel  segmentResult = segments.get(position).getFields();

        // Only the exact code "vi" picks getNameVn(); any other display language shows getName().
        if(TempDataDao.getDisplayLanguage().equals("vi")) {
            holder.segmentName.setText(segmentResult.getNameVn());
        }
        else{
            holder.segmentName.setText(segmentResult.getName());
        }
        holder.segmentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reusing the activity's own launch intent carries over its existing extras;
                // setClass only retargets it to ActSplash before SEGMENT_ID is added.
                Intent intent = context.getIntent();
                intent.setClass(context, ActSplash.class);
                intent.putExtra("SEGMENT_ID", segmentResult.getId());
                SingleTon.currentSegment = segments.get(position);
                // CLEAR_TOP with NEW_TASK clears any activities above an existing ActSplash in its
                // task, and finish() removes the selection screen so back does not return to it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                context.finish();
            }
        });

        // If getPhoto2x() returns null or an empty list, the lookup throws before Glide starts,
        // logTotalImage is skipped, and the catch sets the placeholder directly.
        try {
            Glide.with(context).load(segmentResult.getPhoto2x().get(0).getUrl()).placeholder(R.drawable.freshchat_carousel_card_placeholder_image).into(holder.segmentImage);

            MyGlobal.logTotalImage();

        }catch (Exception e){
            holder.segmentImage.setImageResource(R.drawable.freshchat_carousel_card_placeholder_image);


        }


    }

    public int getItemViewType(int position) {


        // A size of "normal" gives view type 1; any other size gives 2.
        if(segments.get(position).getFields().getSize().equals("normal"))
            {return 1;}
        else
        {
            return 2;}
    }


    @Override
    public int getItemCount() {

        return segments.size();



    }


    public static class ViewHolder extends RecyclerView.ViewHolder {


        public TextView segmentName;
        public View parrent;
        public ViewHolder(View v) {
            super(v);
            parrent = v;
            segmentName = v.findViewById(R.id.segmentName);
            segmentImage = v.findViewById(R.id.segmentImage);
        }



        public ImageView segmentImage;
    }

}
