/*
 * Keeps one list row's container layout, name label and radio button together in package-private
 * fields.
 */
package com.alrivia.pzh.subView;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * JYSearchAdapter 一行的控件
 */
final class ItemViewHolder {
	LinearLayout layout;
	TextView nameView;
	RadioButton radioButton;
}
