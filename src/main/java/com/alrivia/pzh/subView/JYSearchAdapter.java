/*
 * Backs a list of selectable names: each row shows one element of items next to a radio button.
 * Whether a row is checked is kept in checkedStates by position, not in the row views, so recycled
 * rows show the right state. Each bind attaches a RadioClickListener that is given this adapter,
 * the row position and the button.
 */
package com.alrivia.pzh.subView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alrivia.panzhihua.R;

import java.util.HashMap;
import java.util.List;

public final class JYSearchAdapter extends BaseAdapter 
{
    /**
     * Keys are positions as strings ("0", "1", ...) and values are Booleans. Only a stored true
     * counts as checked.
     */
    HashMap checkedStates = new HashMap();
    private Context context;
    private List items;
    
    public JYSearchAdapter(Context ctx, List list) 
    {
        context = ctx;
        items = list;
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int pos) {
        return items.get(pos);
    }

    public final long getItemId(int pos) {
        return pos;
    }

    public final View getView(int pos, View view, ViewGroup vg) 
    {
        ItemViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_items_jy, null);
            holder = new ItemViewHolder();
            holder.layout = (LinearLayout) view.findViewById(R.id.search_user_list_item);
            holder.nameView = (TextView) view.findViewById(R.id.search_user_name);
            view.setTag(holder);
        } else {
            holder = (ItemViewHolder) view.getTag();
        }
       
        // The radio button is looked up on each bind instead of once at inflation. Its listener is
        // replaced each time, so a recycled row reports its current position.
        holder.radioButton = (RadioButton) view.findViewById(R.id.radio_btn);

        // Every element of items must be a CharSequence, or this cast throws ClassCastException.
        holder.nameView.setText((CharSequence) items.get(pos));
        
        holder.radioButton.setOnClickListener(new RadioClickListener(JYSearchAdapter.this,pos,holder.radioButton));
        boolean res = false;
        // For example, position 3 with no entry, or with false, stores "3" → false and is shown
        // unchecked. Position 3 with a stored true is shown checked.
        if (checkedStates.get(String.valueOf(pos)) == null || !((Boolean) checkedStates.get(String.valueOf(pos)))) 
        {
        	res = false;
            checkedStates.put(String.valueOf(pos), false);
        } 
        else 
        {
        	res = true;
        }
        holder.radioButton.setChecked(res);
        return view;       
    }
}
