/*
 * Binds a list of HashMap rows to rows inflated from R.layout.content_css. keys[i] picks the map
 * value that goes into the TextView with id viewIds[i], for i from 0 to 2. A recycled row reuses
 * the ItemViewHolder stored as its tag, so findViewById runs only when a row is first inflated.
 */
package com.sms.yourlover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public final class ContentListAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The caller's list is kept by reference, and getCount and getItem read it directly.
	 */
	private ArrayList data;
	private int layoutId;
	private String[] keys;
	private int[] viewIds;
	private LayoutInflater inflater;
	/**
	 * Overwritten on every getView call; it only refers to the row currently being bound.
	 */
	private ItemViewHolder holder;

	public ContentListAdapter(Context context, ArrayList data, String[] keys, int[] viewIds) {
		this.context = context;
		this.data = data;
		this.layoutId = R.layout.content_css;
		this.keys = keys;
		this.viewIds = viewIds;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View itemContainer = null;
		if (convertView == null) {
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			itemContainer = inflater.inflate(layoutId, null, false);
			holder = new ItemViewHolder(this);
			holder.titleView = (TextView) itemContainer.findViewById(viewIds[0]);
			holder.subtitleView = (TextView) itemContainer.findViewById(viewIds[1]);
			holder.detailView = (TextView) itemContainer.findViewById(viewIds[2]);
			itemContainer.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
			itemContainer = convertView;
		}
		// Each row must be a HashMap whose values under keys[0..2] are Strings, or the cast
		// throws.
		holder.titleView.setText((String) ((HashMap) data.get(position)).get(keys[0]));
		holder.subtitleView.setText((String) ((HashMap) data.get(position)).get(keys[1]));
		holder.detailView.setText((String) ((HashMap) data.get(position)).get(keys[2]));
		return itemContainer;
	}

}
