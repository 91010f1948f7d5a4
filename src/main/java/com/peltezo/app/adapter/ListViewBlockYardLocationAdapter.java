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
import com.peltezo.app.model.BlockYardLocationItem;

import java.util.ArrayList;

public class ListViewBlockYardLocationAdapter extends BaseAdapter {
    ArrayList<BlockYardLocationItem> data = new ArrayList<BlockYardLocationItem>();
    Context context;

    public ListViewBlockYardLocationAdapter(Context context, ArrayList<BlockYardLocationItem> itemList) {

        this.data = itemList;
        this.context = context;

    }
    @Override
    public View getView(int position, View row, ViewGroup parent) {

        RecordHolder holder;
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(R.layout.list_block_yard_location_item, parent, false);

            holder = new RecordHolder();
            holder.txtTerminalLocation = row.findViewById(R.id.txtTerminalLocation);
            holder.txtBlockYardLocation = row.findViewById(R.id.txtBlockYardLocation);
            holder.imageViewBlockYardLocation = row.findViewById(R.id.imageViewBlockYardLocation);


            row.setTag(holder);
        } else {
            holder = (RecordHolder) row.getTag();
        }
        BlockYardLocationItem item = data.get(position);

        holder.txtTerminalLocation.setText(item.getTerminalLocation());
        holder.txtBlockYardLocation.setText(R.string.block_yard_location_header);
        return row;
    }

    class RecordHolder {
        public TextView txtTerminalLocation;
        public TextView txtBlockYardLocation;
        public ImageView imageViewBlockYardLocation;
    }

    @Override
    public int getCount() {
        return data.size();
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
