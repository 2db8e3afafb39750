/*
 * Shows address results as rows of formatted address text. Tapping a row hands the chosen
 * LocationReturnData back to whoever started ActSelectAddress, as an activity result, and closes
 * that activity.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.GetAddressApiRequest;
import com.lorvefen.choppvn.gui.activity.ActSelectAddress;
import com.lorvefen.choppvn.gui.fragment.checkout.FragCheckOutAddress;

import java.util.List;

public class AdapterSelectAddress extends RecyclerView.Adapter<AdapterSelectAddress.ViewHolder> {
    private static final String TAG = "AdapterSelectAddress";
    private List<GetAddressApiRequest.LocationReturnData> locationReturnDataList;
    private ActSelectAddress context;
    /**
     * The list is kept by reference and must not be null, because getItemCount calls size() on it
     * directly.
     */
    public AdapterSelectAddress(List<GetAddressApiRequest.LocationReturnData> locationReturnDataList, ActSelectAddress context) {
        this.locationReturnDataList = locationReturnDataList;
        this.context = context;
    }

    public AdapterSelectAddress.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterSelectAddress.ViewHolder holder, final int position) {
        GetAddressApiRequest.LocationReturnData locationReturnData = locationReturnDataList.get(position);
        holder.addressName.setText(locationReturnData.formattedAddress);
        // The whole row is clickable. The item goes into the result intent under
        // FragCheckOutAddress.DATA_ADDRESS, so LocationReturnData must be Serializable or
        // Parcelable. RESULT_OK is set before finish() so the caller's result callback receives it
        // along with the item.
        holder.parrent.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra(FragCheckOutAddress.DATA_ADDRESS,locationReturnData);
            context.setResult(Activity.RESULT_OK,intent);
            context.finish();
        });
    }

    @Override
    public int getItemCount() {
        return locationReturnDataList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {


        public TextView addressName;
        public View parrent;
        public ViewHolder(View v) {
            super(v);
            parrent = v;
            addressName = v.findViewById(R.id.address_name);

        }



    }

}
