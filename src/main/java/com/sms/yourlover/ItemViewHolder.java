/*
 * Holds the three TextViews of one ContentListAdapter list row in public fields, set directly by
 * whoever fills the row.
 */
package com.sms.yourlover;

import android.widget.TextView;

/**
 * 内容窗口列表项目展示单元持有器.
 * 
 */
final class ItemViewHolder {
	public TextView titleView;
	public TextView subtitleView;
	public TextView detailView;
	private ContentListAdapter adapter;

	ItemViewHolder(ContentListAdapter paramContentListAdapter) {
		this.adapter = paramContentListAdapter;
	}
}
