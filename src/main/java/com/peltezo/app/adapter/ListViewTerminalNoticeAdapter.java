/*
 * Lists terminal notices, each row showing a terminal logo, the notice's intro text, and its date
 * and time, with notices not yet checked shown in bold. The logo's drawable id comes from the
 * SettingManager singleton, keyed by the item's terminal location, so that lookup must give a
 * usable id for every location in the list. Rows are recycled through a holder kept in each view's
 * tag, and the caller's list is held by reference.
 */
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
import com.peltezo.app.model.TerminalNoticeItem;
import com.peltezo.app.setting.SettingManager;

import java.util.ArrayList;

public class ListViewTerminalNoticeAdapter extends BaseAdapter{
	ArrayList<TerminalNoticeItem> data = new ArrayList<TerminalNoticeItem>();
	Context context;

	public ListViewTerminalNoticeAdapter(final Context context, ArrayList<TerminalNoticeItem> Data){		
		this.data = Data;

		this.context = context;
	}
	
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecordHolder holder = null;
		if (convertView == null) {
			// Because of this cast, the context must be an Activity.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			convertView = inflater.inflate(R.layout.list_terminal_notice_item, parent, false);
			
			holder = new RecordHolder();
			holder.terminalLogo = convertView.findViewById(R.id.imgLogo);
			holder.txtMessage = convertView.findViewById(R.id.txtContent);
			holder.txtTime = convertView.findViewById(R.id.txtTime);
			
			convertView.setTag(holder);
		} else {
			holder = (RecordHolder) convertView.getTag();
		}
		
		TerminalNoticeItem item = data.get(position);
		holder.terminalLogo.setImageResource(SettingManager.getInstance().getNoticeLogo(item.getTerminalLocation()));
		holder.txtMessage.setText(item.getIntro());
		// Date and time go on separate lines: date D and time T show as D with T beneath it.
		holder.txtTime.setText(item.getDate() + "\n" + item.getTime());
		
		// Both branches set the typeface of both views, so a recycled row that was bold for an
		// unchecked notice goes back to normal for a checked one. Passing null as the typeface
		// keeps the default family and applies only the style.
		if(item.isChecked()){
			holder.txtMessage.setTypeface(null, Typeface.NORMAL);
			holder.txtTime.setTypeface(null, Typeface.NORMAL);
		}else{
			holder.txtMessage.setTypeface(null, Typeface.BOLD);
			holder.txtTime.setTypeface(null, Typeface.BOLD);
		}
		
		return convertView;
	}

	class RecordHolder {
		public ImageView terminalLogo;
		public TextView txtMessage;
		public TextView txtTime;
	}
	
}
