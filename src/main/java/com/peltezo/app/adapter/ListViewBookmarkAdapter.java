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
import com.peltezo.app.manager.SearchHistoryManager;
import com.peltezo.app.model.Record;
import com.peltezo.app.setting.SettingManager;

import java.util.ArrayList;

public class ListViewBookmarkAdapter extends BaseAdapter {
    ArrayList<Record> data = new ArrayList<Record>();
    Context context;

    public ListViewBookmarkAdapter(Context context, ArrayList<Record> itemList) {

        this.data = itemList;
        this.context = context;

    }
    @Override
    public View getView(int position, View row, ViewGroup parent) {

        RecordHolder holder;
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(R.layout.list_bookmark_item, parent, false);

            holder = new RecordHolder();
            holder.ImgLogo = row.findViewById(R.id.imgLogo);
            holder.txtTime = row.findViewById(R.id.txtTime);
            holder.txtType = row.findViewById(R.id.txtType);
            holder.txtCriteria = row.findViewById(R.id.txtCriteria);

            row.setTag(holder);
        } else {
            holder = (RecordHolder) row.getTag();
        }
        Record item = data.get(position);

        if (item.type == SearchHistoryManager.HistoryType.HISTORY_HOTBOX.ordinal()){
            holder.txtType.setText(R.string.side_menu2);
        }
        if (item.type == SearchHistoryManager.HistoryType.HISTORY_CONTAINER.ordinal()){
            holder.txtType.setText(R.string.side_menu3);
        }
        if (item.type == SearchHistoryManager.HistoryType.HISTORY_VESSEL.ordinal()){
            holder.txtType.setText(R.string.side_menu4);
        }
        if (item.type == SearchHistoryManager.HistoryType.HISTORY_EMPTY.ordinal()){
            holder.txtType.setText(R.string.side_menu5);
        }

        if (item.criteria1Name.length()>1 && item.criteria2Name.length()>1  ){
            holder.txtCriteria.setText(item.criteria1Name+" , "+item.criteria2Name);
        }else {
            if (item.criteria1Name.length()>1 ){
                holder.txtCriteria.setText(item.criteria1Name);
            }
            else
            if (item.criteria2Name.length()>1 ){
                holder.txtCriteria.setText(item.criteria2Name);
            }
            else {
                holder.txtCriteria.setText("");
            }
        }

        Integer icon = SettingManager.getInstance().getNoticeLogo(item.terminalID);
        if(icon!=null){
            holder.ImgLogo.setImageResource(icon);
        }
        else{
           holder.ImgLogo.setImageResource(-1);
        }

        holder.txtTime.setText(item.recordDateTime);

        return row;
    }

    class RecordHolder {
        public TextView txtTime;
        public TextView txtType;
        public TextView txtCriteria;


        public ImageView ImgLogo;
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
