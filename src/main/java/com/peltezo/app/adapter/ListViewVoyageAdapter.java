/*
 * Shows one row per vessel voyage: a voyage label, berthing and gate-in terminal values, berthing
 * and departure times, and two status texts coloured by their value. getView reuses recycled rows
 * through the holder in the view's tag, builds the combined voyage label, and swaps one fixed
 * server message for a localized string. It then colours each status by comparing it with
 * localized resource strings. Every text and colour is set on each call, so nothing carries over
 * between items shown in a recycled row.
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
import com.peltezo.app.model.VoyageItem;

import java.util.ArrayList;

public class ListViewVoyageAdapter extends BaseAdapter {

	ArrayList<VoyageItem> data = new ArrayList<VoyageItem>();
	Context context;

	public ListViewVoyageAdapter(final Context context, ArrayList<VoyageItem> data) {
		// The list is held by reference. It must be non-null, because getCount reads its size.
		this.data = data;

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
			convertView = inflater.inflate(R.layout.list_voyage_item, parent, false);

			holder = new RecordHolder();
			holder.txtVoyage = convertView.findViewById(R.id.txtVoyage);
			holder.txtBerthingTML = convertView.findViewById(R.id.txtBerthingTMLValue);
			holder.txtGateInTML = convertView.findViewById(R.id.txtGateInTMLValue);
			holder.txtBerthingTime = convertView.findViewById(R.id.txtBerthingTimeValue);
			holder.txtDepartureTime = convertView.findViewById(R.id.txtDepartureTimeValue);
			holder.txtBerthingStatus = convertView.findViewById(R.id.txtBerthingStatus);
			holder.txtDepartureStatus = convertView.findViewById(R.id.txtDepartureStatus);

			convertView.setTag(holder);
		} else {
			holder = (RecordHolder) convertView.getTag();
		}

		VoyageItem item = data.get(position);
		// inboundVoyage must be non-null. When inbound and outbound are equal, the label shows one
		// of them; inbound "V1" with outbound "V2" shows "V1 / V2".
		String voyage = item.inboundVoyage;
		
		if (!item.inboundVoyage.equals(item.outboundVoyage)) {
			voyage = voyage + " / " + item.outboundVoyage;
		}

		holder.txtVoyage.setText(voyage);
		holder.txtBerthingTML.setText(item.berthTML);
		
		String gateInText;
		// gateInTML must be non-null. Only this exact message, compared ignoring case, is replaced
		// by the localized please_contact_hotline text; any other value, even a differently worded
		// one, is shown as received.
		if (item.gateInTML.equalsIgnoreCase("Please contact our hotline: 55501234.")) {
			gateInText = context.getResources().getString(R.string.please_contact_hotline);
		} else {
			gateInText = item.gateInTML;
		}
		holder.txtGateInTML.setText(gateInText);
		
		holder.txtBerthingTime.setText(item.berthingTime);
		holder.txtDepartureTime.setText(item.departureTime);
		holder.txtBerthingStatus.setText(item.berthingTimeStatus);
		holder.txtDepartureStatus.setText(item.departureTimeStatus);

		// The status checks compare against these localized strings. A status gets a colour only
		// if it matches the current locale's text exactly, including case and spacing, so a status
		// sent in another language falls to the default colour.
		String textEstimated = context.getResources().getString(R.string.vessel_schedule_estimated);
		String textBerth = context.getResources().getString(R.string.vessel_schedule_berth);
		String textDeparted = context.getResources().getString(R.string.vessel_schedule_departed);
		String textCancelled = context.getResources().getString(R.string.vessel_schedule_cancelled);

		// Estimated is blue, berth is green, and departed or cancelled is red. A status matching
		// none gets the layout's item_text_dark, so a reused row drops its old colour.
		// berthingTimeStatus must be non-null.
		if (item.berthingTimeStatus.equals(textEstimated)) {
			holder.txtBerthingStatus.setTextColor(context.getResources().getColor(R.color.blue));
		} else if (item.berthingTimeStatus.equals(textBerth)) {
			holder.txtBerthingStatus.setTextColor(context.getResources().getColor(R.color.green));
		} else if (item.berthingTimeStatus.equals(textDeparted)) {
			holder.txtBerthingStatus.setTextColor(context.getResources().getColor(R.color.red));
		} else if (item.berthingTimeStatus.equals(textCancelled)) {
			holder.txtBerthingStatus.setTextColor(context.getResources().getColor(R.color.red));
		} else {
			holder.txtBerthingStatus.setTextColor(context.getResources().getColor(R.color.item_text_dark));
		}

		// Uses the same mapping as for berthing, applied to departureTimeStatus, which must also
		// be non-null.
		if (item.departureTimeStatus.equals(textEstimated)) {
			holder.txtDepartureStatus.setTextColor(context.getResources().getColor(R.color.blue));
		} else if (item.departureTimeStatus.equals(textBerth)) {
			holder.txtDepartureStatus.setTextColor(context.getResources().getColor(R.color.green));
		} else if (item.departureTimeStatus.equals(textDeparted)) {
			holder.txtDepartureStatus.setTextColor(context.getResources().getColor(R.color.red));
		} else if (item.departureTimeStatus.equals(textCancelled)) {
			holder.txtDepartureStatus.setTextColor(context.getResources().getColor(R.color.red));
		} else {
			holder.txtDepartureStatus.setTextColor(context.getResources().getColor(R.color.item_text_dark));
		}

		return convertView;
	}

	class RecordHolder {
		public TextView txtVoyage;
		public TextView txtBerthingTML;
		public TextView txtGateInTML;
		public TextView txtBerthingTime;
		public TextView txtDepartureTime;
		public TextView txtBerthingStatus;
		public TextView txtDepartureStatus;
	}

}
