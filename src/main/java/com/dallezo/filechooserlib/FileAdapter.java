/*
 * List adapter that shows each FileItem as a row with its name and description, inflating the
 * given row layout only when no recycled view is supplied.
 */
package com.dallezo.filechooserlib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class FileAdapter extends ArrayAdapter {
	private Context context;
	private int itemLayout;
	private List items;

	public FileAdapter(Context context, int resource, List items) {
		super(context, resource, items);

		this.context = context;
		itemLayout = resource;
		this.items = items;
	}
	
	public FileItem getFileItem(int index) {
		// Items must be FileItems; any other element makes this cast throw ClassCastException.
		return (FileItem)items.get(index);
	}
	
	@Override
	public Object getItem(int index) {
		return getFileItem(index);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is; only a null convertView inflates a fresh row.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(itemLayout, null);
		}

		FileItem item = (FileItem) items.get(position);
		if (item != null) {
			TextView textName = (TextView) convertView
					.findViewById(ViewIds.nameId);
			TextView textDescription = (TextView) convertView
					.findViewById(ViewIds.descriptionId);

			// Rows lacking either text view are still returned, with that field left unset.
			if (textName != null) {
				textName.setText(item.getName());
			}
			if (textDescription != null) {
				textDescription.setText(item.getDescription());
			}
		}
		return convertView;
	}
}
