/*
 * Supplies the rows of a menu list. The constructor builds a fixed list of string resource ids,
 * getCount reports its size, and getView shows the text for a position in an inflated or recycled
 * row. Each inflated row keeps its holder in the view's tag, so the text view is looked up once
 * per row view rather than on every bind.
 */
package com.peltezo.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peltezo.app.R;

import java.util.ArrayList;

public class ListViewMenuAdapter extends BaseAdapter{
	ArrayList<Integer> data = new ArrayList<Integer>();
	Context context;
	
	public ListViewMenuAdapter(final Context context){
		// Rows appear in exactly this insertion order, so position 1 shows side_menu16. Any code
		// that maps a clicked position to an action must follow this same order.
		ArrayList<Integer> items = new ArrayList<Integer>();
		items.add(R.string.side_menu1);
		items.add(R.string.side_menu16);
		items.add(R.string.side_menu2);
		items.add(R.string.side_menu3);
		items.add(R.string.side_menu4);
		items.add(R.string.side_menu5);
		items.add(R.string.side_menu11);
		items.add(R.string.side_menu6);
		items.add(R.string.side_menu12);
		items.add(R.string.side_menu13);
		items.add(R.string.side_menu14);
		items.add(R.string.side_menu15);
		items.add(R.string.side_menu7);
		items.add(R.string.side_menu8);
		items.add(R.string.side_menu9);
		items.add(R.string.side_menu10);
		
		this.data = items;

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
			// The context is cast to Activity to get its inflater, so it must be an Activity; any
			// other Context throws ClassCastException here.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			convertView = inflater.inflate(R.layout.list_menu_item, parent, false);
			
			holder = new RecordHolder();
			holder.txtTitle = convertView.findViewById(R.id.item_text);
			
			convertView.setTag(holder);
		} else {
			holder = (RecordHolder) convertView.getTag();
		}

		Integer item = data.get(position);
		// The stored Integer is a string resource id, so setText(int) looks up its text in the
		// current locale's resources.
		holder.txtTitle.setText(item.intValue());
		
		return convertView;
	}

	class RecordHolder {
		TextView txtTitle;
	}
	
}
