/*
 * Button that registers itself as its own click listener and forwards each click to an
 * OnItemClickListener when one is set.
 */
package com.alrivia.pzh.tableview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * 设置页的按钮, 点击时把自己交给OnItemClickListener
 */
public class UIButton extends Button implements View.OnClickListener {
	private OnItemClickListener listener;

	public UIButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Callers should use setClickListener; calling setOnClickListener would replace this
		// forwarding.
		setOnClickListener(this);
	}

	public void setClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		if (listener != null) {
			listener.onClick(view);
		}
	}
}
