/*
 * Binds a caller-supplied list of nomination results to rows, one row per element, each showing
 * issue date, container number, reference number, move and status. The list is kept by reference,
 * not copied, so changes the caller makes appear once the adapter is told the data changed.
 * getView inflates a row only when no recycled view is given, and otherwise reads the holder
 * stored in that view's tag.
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
import com.peltezo.app.model.NominationResultItem;

import java.util.ArrayList;

public class ListViewNominationAdapter extends BaseAdapter{
	ArrayList<NominationResultItem> data = new ArrayList<NominationResultItem>();
	Context context;

	public ListViewNominationAdapter(final Context context, ArrayList<NominationResultItem> Data){		
		// Data must not be null, because getCount calls size() on it.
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
			// Because of this cast, the context passed to the constructor must be an Activity.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			convertView = inflater.inflate(R.layout.list_psc_nomination_item, parent, false);
			
			holder = new RecordHolder();
			holder.txtDate = convertView.findViewById(R.id.txtDate);
			holder.txtContainerValue = convertView.findViewById(R.id.txtContainerValue);
			holder.txtRefNoValue = convertView.findViewById(R.id.txtRefNoValue);
			holder.txtMoveValue = convertView.findViewById(R.id.txtMoveValue);
			holder.txtStatusValue = convertView.findViewById(R.id.txtStatusValue);
			
			convertView.setTag(holder);
		} else {
			holder = (RecordHolder) convertView.getTag();
		}
		
		NominationResultItem item = data.get(position);
		
		// All five fields are set on every call, so a recycled row keeps no text from the item it
		// showed before.
		holder.txtDate.setText(item.issueDate);
		holder.txtContainerValue.setText(item.containerNumber);
		holder.txtRefNoValue.setText(item.refNo);
		holder.txtMoveValue.setText(item.move);
		holder.txtStatusValue.setText(item.status);
		
		return convertView;
	}

	class RecordHolder {
		public TextView txtDate;
		public TextView txtContainerValue;
		public TextView txtRefNoValue;
		public TextView txtMoveValue;
		public TextView txtStatusValue;
	}
}
