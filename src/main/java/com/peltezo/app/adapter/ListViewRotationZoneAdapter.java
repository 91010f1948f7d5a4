/*
 * Shows one row per rotation zone item: terminal location, a fixed header label, the zone result,
 * and an image whose visibility depends on whether the item has an image URL. getView inflates a
 * row only when no recycled view is given, and otherwise takes the holder stored in that view's
 * tag, so the view lookups happen once per row view. The list comes from the caller and is kept by
 * reference, so later changes to it show up in the rows.
 */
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
import com.peltezo.app.model.RotationZoneItem;

import java.util.ArrayList;

public class ListViewRotationZoneAdapter extends BaseAdapter {
	ArrayList<RotationZoneItem> data = new ArrayList<RotationZoneItem>();
	Context context;

	public ListViewRotationZoneAdapter(final Context context, ArrayList<RotationZoneItem> Data) {
		// Data must be non-null, because getCount reads its size.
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
			// The context is cast to Activity to get its inflater, so it must be an Activity.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			convertView = inflater.inflate(R.layout.list_rotation_zone_item, parent, false);

			holder = new RecordHolder();
			holder.txtTerminalLocation = convertView.findViewById(R.id.txtTerminalLocation);
			holder.txtRotationZone = convertView.findViewById(R.id.txtRotationZone);
			holder.txtRotationZoneResult = convertView.findViewById(R.id.txtRotationZoneResult);
			holder.imageViewRotationZone = convertView.findViewById(R.id.imageViewRotationZone);

			convertView.setTag(holder);
		} else {
			holder = (RecordHolder) convertView.getTag();
		}

		final RotationZoneItem item = data.get(position);
		holder.txtTerminalLocation.setText(item.getTerminalLocation());
		// The header is the same resource on every row; only the terminal location and the zone
		// result come from the item.
		holder.txtRotationZone.setText(R.string.rotation_zone_header);
		holder.txtRotationZoneResult.setText(item.getRotationZone());
		
		// A null or empty image URL hides the image with INVISIBLE, so it still takes its space in
		// the layout. A row reused for an item with an image shows it again.
		if(item.getImageUrl() == null || item.getImageUrl().equals("")){
			holder.imageViewRotationZone.setVisibility(View.INVISIBLE);
		} else {
			holder.imageViewRotationZone.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	class RecordHolder {
		public TextView txtTerminalLocation;
		public TextView txtRotationZone;
		public TextView txtRotationZoneResult;
		public TextView txtButton;
		public ImageView imageViewRotationZone;
	}
}
