package com.peltezo.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltezo.app.R;
import com.peltezo.app.helper.LocaleHelper;
import com.peltezo.app.model.AnnouncementItem;
import com.peltezo.app.setting.SettingManager;

import java.util.ArrayList;

public class ListViewAnnouncementAdapter extends BaseAdapter {
    ArrayList<AnnouncementItem> data = new ArrayList<AnnouncementItem>();
    Context context;

    public ListViewAnnouncementAdapter(Context context, ArrayList<AnnouncementItem> itemList) {

        this.data = itemList;
        this.context = context;

    }
    @Override
    public View getView(int position, View row, ViewGroup parent) {

        RecordHolder holder;
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(R.layout.list_announcement_item, parent, false);

            holder = new RecordHolder();
            holder.ImgLogo = row.findViewById(R.id.imgLogo);
            holder.txtTime = row.findViewById(R.id.txtTime);
            holder.txtContent = row.findViewById(R.id.txtContent);

            row.setTag(holder);
        } else {
            holder = (RecordHolder) row.getTag();
        }
        AnnouncementItem item = data.get(position);

        holder.txtTime.setText(item.getTime());
        holder.ImgLogo.setImageResource(SettingManager.getInstance().getNoticeLogo(item.getSenderId()));

        String content = "";
        int appLang = SettingManager.getAppLanguageId(context.getSharedPreferences(SettingManager.PREFS_NAME, Context.MODE_PRIVATE));

        if (appLang==LocaleHelper.LANGUAGE_ID_ENGLISH){
            content = item.getContent();
        }
        else if (appLang==LocaleHelper.LANGUAGE_ID_TRADITIONAL_CHINESE){
            content = item.getContentChi();
        }
        else{
            content = item.getContentChs();
        }

        // Unread items are shown in bold
        if (item.isChecked()) {
            holder.txtContent.setTypeface(null, Typeface.NORMAL);
            holder.txtTime.setTypeface(null,Typeface.NORMAL);

        } else {
            holder.txtContent.setTypeface(null, Typeface.BOLD);
            holder.txtTime.setTypeface(null,Typeface.BOLD);

        }

        holder.txtContent.setText(content);

        return row;
    }

    class RecordHolder {
        public TextView txtTime;
        public ImageView ImgLogo;
        public TextView txtContent;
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
