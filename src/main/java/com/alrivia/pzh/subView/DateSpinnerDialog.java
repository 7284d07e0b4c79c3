/*
 * DatePickerDialog fixed to the Holo light theme; year, month and day pass straight to the
 * platform dialog, where month counts from zero.
 */
package com.alrivia.pzh.subView;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;

/**
 * 滚轮样式的日期选择对话框 (Holo 主题在各版本上都显示滚轮)
 */
public class DateSpinnerDialog extends DatePickerDialog {
	public DateSpinnerDialog(Context context, OnDateSetListener listener, int year, int month, int day) {
		super(context, AlertDialog.THEME_HOLO_LIGHT, listener, year, month, day);
	}
}
