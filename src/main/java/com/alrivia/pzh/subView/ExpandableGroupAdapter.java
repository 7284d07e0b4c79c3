/*
 * Feeds an ExpandableListView from three lists held by ExpandableList: groups supplies the header
 * texts, and childTitles and childContents supply each row's title and content by group and child
 * position. Child rows reuse the layout inflated from newexpandcell. Group headers are plain
 * TextViews built fresh on each call, and drawing a header also expands its group.
 */
package com.alrivia.pzh.subView;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.alrivia.panzhihua.R;

final class ExpandableGroupAdapter extends BaseExpandableListAdapter 
{
	final ExpandableList list;
	ExpandableGroupAdapter(ExpandableList expandableList) 
	{
		this.list = expandableList;
	}

	/**
	 * childContents and childTitles are read with the same group and child positions, so the two
	 * nested lists must line up item for item.
	 */
	public final Object getChild(int groupPos, int childPos) 
	{
		return list.childContents.get(groupPos).get(childPos);
	}

	public final long getChildId(int groupPos, int childPos) 
	{
		return childPos;
	}

	public final View getChildView(int groupPos, int childPos, boolean isLastChild,View view, ViewGroup parent)
	{
		// A recycled row keeps its inflated layout, and only the two texts are rewritten.
		if (view == null) 
		{
			view = View.inflate(list, R.layout.newexpandcell, null);
		}
		TextView t = (TextView)(view.findViewById(R.id.title));   
		t.setText(list.childTitles.get(groupPos).get(childPos));
		t = (TextView)(view.findViewById(R.id.content));   
		t.setText(getChild(groupPos, childPos).toString()); 
		return view;
	}

	public final int getChildrenCount(int groupPos) {
		return list.childContents.get(groupPos).size();
	}

	public final Object getGroup(int groupPos) {
		return list.groups.get(groupPos);
	}

	public final int getGroupCount() {
		return list.groups.size();
	}

	public final long getGroupId(int groupPos) {
		return groupPos;
	}

	public final View getGroupView(int groupPos, boolean isExpanded, View view, ViewGroup parent) 
	{
		// Every time a header is drawn its group is expanded, so drawn groups show their children
		// without a tap.
		list.expandableListView.expandGroup(groupPos);  
		// The 64 is a height in pixels, because LayoutParams takes raw pixel sizes.
		AbsListView.LayoutParams groupLayoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,64);  
		TextView textViewGroup = new TextView(list);  
		textViewGroup.setLayoutParams(groupLayoutParams);  
		textViewGroup.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);  
		textViewGroup.setText(getGroup(groupPos).toString());
		textViewGroup.setTextColor(Color.WHITE);  
		textViewGroup.setTextSize(18f);  
		// This CENTER replaces the CENTER_VERTICAL | LEFT gravity set above, so the title ends up
		// centred both ways.
		textViewGroup.setGravity(Gravity.CENTER);  
		textViewGroup.setBackgroundColor(Color.rgb(0, 0x5e, 0x9b));
		return textViewGroup;
	}

	/**
	 * Ids are the positions themselves, as returned by getGroupId and getChildId.
	 */
	public final boolean hasStableIds() {
		return true;
	}

	public final boolean isChildSelectable(int groupPos, int childPos) {
		return true;
	}
}
