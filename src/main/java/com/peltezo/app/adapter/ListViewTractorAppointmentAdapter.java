/*
 * Binds a caller-supplied list of tractor appointments to rows showing container number,
 * appointment date and hour, pick-up location, and a ">" marker. getView reuses recycled row views
 * through the holder in their tag, and fills every field on each call, so no text carries over
 * from a row's earlier item. The list is held by reference and must be non-null, because getCount
 * reads its size.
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
import com.peltezo.app.model.TractorAppointmentItem;

import java.util.ArrayList;

public class ListViewTractorAppointmentAdapter extends BaseAdapter {
	ArrayList<TractorAppointmentItem> data = new ArrayList<TractorAppointmentItem>();
	Context context;

	public ListViewTractorAppointmentAdapter(final Context context, ArrayList<TractorAppointmentItem> Data) {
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
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			// The context is cast to get the inflater, so it must be an Activity.
			convertView = inflater.inflate(R.layout.list_tractor_appointment_item, parent, false);

			holder = new RecordHolder();
			holder.txtContainerNumber = convertView.findViewById(R.id.txtContainerNumber);
			// The holder's txtPickDate and txtPickHour are bound to the layout's txtAppDate and
			// txtAppHour views.
			holder.txtPickDate = convertView.findViewById(R.id.txtAppDate);
			holder.txtPickHour = convertView.findViewById(R.id.txtAppHour);
			holder.txtPickLoc = convertView.findViewById(R.id.txtPickLoc);
			holder.txtButton = convertView.findViewById(R.id.txtButton);

			convertView.setTag(holder);
		} else {
			holder = (RecordHolder) convertView.getTag();
		}

		final TractorAppointmentItem item = data.get(position);
		holder.txtContainerNumber.setText(item.getContainerNumber());
		holder.txtPickDate.setText(item.getAppDate());
		holder.txtPickHour.setText(item.getAppHour());
		holder.txtPickLoc.setText(item.getPickLoc());
		// The marker text is the same on every row and is set in code, not taken from the item.
		holder.txtButton.setText(">");

		return convertView;
	}

	class RecordHolder {
		public TextView txtContainerNumber;
		public TextView txtPickDate;
		public TextView txtPickHour;
		public TextView txtPickLoc;
		public TextView txtButton;
	}
}
