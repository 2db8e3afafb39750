/*
 * Lists schedule days as tappable cards, each showing the weekday, the day number and a row of
 * hour indicators from its own nested adapter. The chosen card is held in selectedPosition. A tap
 * first tells the listener and then moves the selection, and rebinding the old and new positions
 * repaints their backgrounds.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.model.ScheduleDayModel;

import java.util.List;

public class AdapterDayPicker extends RecyclerView.Adapter<AdapterDayPicker.DayPickerVH> {

    private Context context;
    private List<ScheduleDayModel> dayList;
    /**
     * Held per adapter, so a new adapter starts with no selection. -1 means
     * nothing is selected.
     */
    private int selectedPosition = -1;
    private OnDayItemClickListener onDayItemClickListener;
    /**
     * Passed unchanged to each AdapterHourIndicator built in bind, together with additionSecond.
     */
    private int language;
    private int additionSecond;

    public AdapterDayPicker(Context context, List<ScheduleDayModel> dayList, int language, int additionSecond) {
        this.context = context;
        this.dayList = dayList;
        this.language = language;
        this.additionSecond = additionSecond;
    }

    /**
     * Only swaps the list reference; the shown cards change once the caller notifies the adapter,
     * and selectedPosition keeps its old index.
     */
    public void setDayList(List<ScheduleDayModel> dayList) {
        this.dayList = dayList;
    }

    public void setOnDayItemClickListener(AdapterDayPicker.OnDayItemClickListener onDayItemClickListener) {
        this.onDayItemClickListener = onDayItemClickListener;
    }

    @Override
    public AdapterDayPicker.DayPickerVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day_picker, parent, false);
        return new DayPickerVH(itemView);
    }

    @Override
    public void onBindViewHolder(AdapterDayPicker.DayPickerVH holder, int position) {
        if (position != RecyclerView.NO_POSITION) {
            holder.bind(dayList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return dayList == null ? 0 : dayList.size();
    }

    protected class DayPickerVH extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_day_of_week)
        TextView tvDayOfWeek;

        @BindView(R.id.tv_day_number)
        TextView tvDayNumber;

        @BindView(R.id.layout_day_picker)
        LinearLayout layoutDayPicker;

        @BindView(R.id.rv_hour_indicator)
        RecyclerView rvHourIndicator;

        public DayPickerVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final ScheduleDayModel dayModel, final int position) {
            // The background is chosen on every bind, so a recycled card shows the selected look
            // only when its new position matches.
            if (position == selectedPosition) {
                layoutDayPicker.setBackground(context.getResources().getDrawable(R.drawable.box_day_picker_selected));
            } else {
                layoutDayPicker.setBackground(context.getResources().getDrawable(R.drawable.box_day_picker));
            }
            tvDayOfWeek.setText(dayModel.getDayOfWeekDisplay());
            tvDayNumber.setText(dayModel.getDayOfMonthDisplay());
            // The bind-time position is captured, and the listener is called while the old
            // selection still holds, before setSelectedPosition runs.
            layoutDayPicker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDayItemClickListener != null) {
                        onDayItemClickListener.onDayItemClick(position);
                    }
                    setSelectedPosition(position);
                }
            });

            rvHourIndicator.setFocusable(false);
            rvHourIndicator.setClickable(false);
            rvHourIndicator.setEnabled(false);

            // A new adapter and layout manager are built on every bind, so a recycled card never
            // keeps the previous day's hours.
            AdapterHourIndicator adapterHourIndicator = new AdapterHourIndicator(context, dayModel, language, additionSecond);
            rvHourIndicator.setAdapter(adapterHourIndicator);
            // Two rows laid out sideways.
            rvHourIndicator.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL));
            // Not clickable is not enough: a RecyclerView takes every touch unless suppressed, so the card gets them.
            rvHourIndicator.suppressLayout(true);
        }
    }

    /**
     * Rebinds both the new and the previous position so only one card looks selected; e.g. moving
     * from 2 to 5 refreshes 5 and 2. Tapping the selected card again refreshes it twice and leaves
     * it selected.
     */
    public void setSelectedPosition(int selectedPosition) {
        int lastSelectedPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        notifyItemChanged(selectedPosition);
        notifyItemChanged(lastSelectedPosition);
    }

    public interface OnDayItemClickListener {
        public void onDayItemClick(int position);
    }

}
