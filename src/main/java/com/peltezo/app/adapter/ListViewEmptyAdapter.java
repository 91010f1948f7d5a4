package com.peltezo.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltezo.app.R;
import com.peltezo.app.model.EmptyReturnItem;

import java.util.ArrayList;

public class ListViewEmptyAdapter extends BaseAdapter {
    ArrayList<EmptyReturnItem> data = new ArrayList<>();
    Context context;
    String senderId;
    public ListViewEmptyAdapter(Context context, ArrayList<EmptyReturnItem> itemList,String senderId) {

        this.data = itemList;
        this.context = context;
        this.senderId = senderId;

    }
    @Override
    public View getView(int position, View row, ViewGroup parent) {

        RecordHolder holder;
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();

            if ("2".equals(senderId)){
                row = inflater.inflate(R.layout.list_empty_item_mtl, parent, false);
            }
            else {
                row = inflater.inflate(R.layout.list_empty_item, parent, false);
            }

            holder = new RecordHolder();

            holder.txtSize = row.findViewById(R.id.txtSizeValue);
            holder.txtType = row.findViewById(R.id.txtTypeValue);
            holder.txtHeight = row.findViewById(R.id.txtHeightValue);
            holder.txtPickup = row.findViewById(R.id.txtPickupValue);
            holder.txtReturn = row.findViewById(R.id.txtReturnValue);
            holder.txtOwner = row.findViewById(R.id.txtOwnerValue);

            if (!"2".equals(senderId)) {
                holder.txtVoiceScript = row.findViewById(R.id.txtVoiceScriptValue);
            }

            holder.imgSpecial = row.findViewById(R.id.imgSpecial);
            row.setTag(holder);
        } else {
            holder = (RecordHolder) row.getTag();
        }
        EmptyReturnItem item = data.get(position);

        holder.txtSize.setText(item.length);
        holder.txtType.setText(item.containerType);
        holder.txtHeight.setText(item.height);
        holder.txtPickup.setText(item.pickupLocation);
        holder.txtReturn.setText(item.returnLocation);
        holder.txtOwner.setText(item.owner);
        if (!"2".equals(senderId)) {
            holder.txtVoiceScript.setText(item.voiceScriptEng);
        }

        if (item.specialInstruction){
            holder.imgSpecial.setVisibility(View.VISIBLE);
        }
        else{
            holder.imgSpecial.setVisibility(View.GONE);
        }
        return row;
    }

    class RecordHolder {
        public TextView txtSize;
        public TextView txtType;
        public TextView txtHeight;
        public TextView txtPickup;
        public TextView txtReturn;
        public TextView txtOwner;
        public TextView txtVoiceScript;
        public ImageView imgSpecial;

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isEnabled(int position) {
        return data.get(position).specialInstruction;
    }

    @Override
    public Object getItem(int index) {
        return null;
    }


    @Override
    public long getItemId(int index) {
        return 0;
    }
}
