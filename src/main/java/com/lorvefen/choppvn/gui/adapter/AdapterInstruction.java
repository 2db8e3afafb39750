/*
 * Shows a recipe's preparation steps, one row per step, with an optional step label, the step's
 * first image and its text in the display language. The constructor copies the given steps into
 * its own list, so later changes to the caller's list are not seen.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.model.toparsejson.Preparation;
import com.lorvefen.choppvn.utility.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AdapterInstruction extends RecyclerView.Adapter<AdapterInstruction.ViewHolder> {
    private List<Preparation> lstInstruction = new ArrayList<>();
    private Context context;

    /**
     * The argument must not be null, since addAll needs a collection to copy.
     */
    public AdapterInstruction(ArrayList<Preparation> lstInstruction, Context context) {
        this.lstInstruction.addAll(lstInstruction);
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_instruction, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Preparation item = lstInstruction.get(position);
        if (item == null) return;
        // Labels appear only when there are at least two steps. Position 1 shows the step word
        // followed by 2.
        if (lstInstruction.size() > 1) {
            holder.tvStep.setVisibility(View.VISIBLE);
            holder.tvStep.setText(context.getString(R.string.step) + " " + (position + 1));
        }

        // Only the first image of a step is shown. With no images, the whole image frame is
        // hidden.
        if (item.images != null && item.images.size() > 0) {
            holder.instruction.setVisibility(View.VISIBLE);
            String url = item.images.get(0).getUrl();
            GlideImageLoader.loadImage(context, holder.ivInstruction, url);
        } else {
            holder.instruction.setVisibility(View.GONE);
        }

        // Vietnamese text is used only when the display language is vi and the step has non-empty
        // Vietnamese text. Otherwise the default text is shown.
        if (TempDataDao.getDisplayLanguage().equals("vi") && !item.text_vn.equals("")) {
            holder.tvInstruction.setText(item.text_vn);
        } else {
            holder.tvInstruction.setText(item.text);
        }

    }

    @Override
    public int getItemCount() {
        return lstInstruction == null || lstInstruction.size() == 0 ? 0 : lstInstruction.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_step)
        TextView tvStep;

        @BindView(R.id.tv_instruction)
        TextView tvInstruction;

        @BindView(R.id.iv_instruction)
        ImageView ivInstruction;

        @BindView(R.id.instruction)
        FrameLayout instruction;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
