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
import com.peltezo.app.model.MenuItem;
import com.peltezo.app.setting.SettingManager;

import java.util.ArrayList;

public class GridViewMenuAdapter extends BaseAdapter {
    ArrayList<MenuItem> data = new ArrayList<MenuItem>();
    Context context;
    View.OnClickListener listener;
    public GridViewMenuAdapter(Context context, View.OnClickListener listener) {

        ArrayList<MenuItem>  items = new ArrayList<>();

        items.add(new MenuItem(R.drawable.icon12_blue , R.string.landing_menu12));
        items.add(new MenuItem(R.drawable.icon1_blue  , R.string.landing_menu1));
        items.add(new MenuItem(R.drawable.icon2_blue  , R.string.landing_menu2));
        items.add(new MenuItem(R.drawable.icon3_blue  , R.string.landing_menu3));
        items.add(new MenuItem(R.drawable.icon4_blue  , R.string.landing_menu4));
        items.add(new MenuItem(R.drawable.icon6_blue  , R.string.landing_menu6));
        items.add(new MenuItem(R.drawable.icon5_blue  , R.string.landing_menu5));

        items.add(new MenuItem(R.drawable.icon7_blue , R.string.landing_menu7));
        items.add(new MenuItem(R.drawable.icon8_blue , R.string.landing_menu8));
        items.add(new MenuItem(R.drawable.icon9_blue , R.string.landing_menu9));
        data = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {

        RecordHolder holder = null;

        if (row == null) {

            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(R.layout.item_main_menu, parent, false);

            holder = new RecordHolder();
            holder.txtItem = row.findViewById(R.id.item_text);
            holder.imgItem = row.findViewById(R.id.item_image);
            holder.txtCounter = row.findViewById(R.id.item_counter);

            row.setTag(holder);
        } else {
            holder = (RecordHolder) row.getTag();
        }

        MenuItem item = data.get(position);
        holder.txtItem.setText(item.getTitleResID());
        holder.imgItem.setImageResource(item.getImgResID());
        if (position==6) {
            if (SettingManager.getInstance().getAnnouncementBadge() > 0) {
                holder.txtCounter.setVisibility(View.VISIBLE);
                holder.txtCounter.setText(Integer.valueOf(SettingManager.getInstance().getAnnouncementBadge()).toString());
            } else {
                holder.txtCounter.setVisibility(View.INVISIBLE);
            }
        }else if (position==9) {
            if (SettingManager.getInstance().getTerminalBadge() > 0) {
                holder.txtCounter.setVisibility(View.VISIBLE);
                holder.txtCounter.setText(Integer.valueOf(SettingManager.getInstance().getTerminalBadge()).toString());
            } else {
                holder.txtCounter.setVisibility(View.INVISIBLE);
            }
        }
        else{
            holder.txtCounter.setVisibility(View.INVISIBLE);
        }

        return row;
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

    class RecordHolder {
        TextView txtItem;
        ImageView imgItem;
        TextView txtCounter;
    }
}
