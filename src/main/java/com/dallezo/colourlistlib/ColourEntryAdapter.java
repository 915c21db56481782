/*
 * Binds ColourEntry objects to rows of the item layout, showing each name as text and each colour
 * as the background of a second view, with a ViewHolder caching both views per row.
 */
package com.dallezo.colourlistlib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

class ColourEntryAdapter extends ArrayAdapter {
        final ColourListActivity activity;
        public ColourEntryAdapter(ColourListActivity activity,Context context, List entries) {
                super(context,LayoutIds.itemLayout, entries);
                this.activity = activity;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
                final ColourEntry item = (ColourEntry) this.getItem(position);

                ViewHolder holder;
                // Android passes a recycled row in convertView when it can; only a new row is
                // inflated and gets its view lookups stored as its tag, so reused rows skip
                // findViewById.
                if(convertView == null) {
                        holder = new ViewHolder(this);
                        convertView = LayoutInflater.from(getContext()).inflate(LayoutIds.itemLayout, null);
                        holder.nameView = (TextView) convertView.findViewById(ResourceIds.nameField);
                        holder.colourView = (TextView) convertView.findViewById(ResourceIds.colourField);
                        convertView.setTag(holder);
                }else {
                        holder = (ViewHolder) convertView.getTag();
                }
                 holder.nameView.setText(item.name);
                 // The int is taken as ARGB: 0xFF4488CC is opaque with red 0x44, green 0x88 and
                 // blue 0xCC.
                 holder.colourView.setBackgroundColor(item.colour);
                 return convertView;
        }
        
        @Override
        public void notifyDataSetChanged() {
        	super.notifyDataSetChanged();
        	
        }

}
