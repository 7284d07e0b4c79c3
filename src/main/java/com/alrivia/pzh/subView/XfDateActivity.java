/*
 * Collects a period and forwards it: the "14" flow sends a year and month to SBCommonActivity, and
 * any other flow sends a year to ExpandableList. The "type" extra, stored in onCreate, picks both
 * the dialog setting and the target screen, so onClick and onDateSet rely on onCreate having run.
 * The query button blocks until onDateSet has filled the field.
 */
package com.alrivia.pzh.subView;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.alrivia.panzhihua.R;

import java.util.Calendar;

/**
 * 消费明细查询的日期选择
 */
public class XfDateActivity extends Activity implements OnDateSetListener,
		OnClickListener {
	EditText dateInput;
	
	/**
	 * 流程类型
	 */
	private String type;
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.input_mydate:
			Calendar c = Calendar.getInstance();
			int currentMonth = c.get(Calendar.MONTH);
			int currentYear = c.get(Calendar.YEAR);
			// 3 for the "14" flow and 4 otherwise is passed unchanged to DateSpinnerDialog, along
			// with the current year and month.
			int i = 0;
			// type.equals throws if the activity was started without a "type" extra, so callers
			// must always send one.
			if(type.equals("14")) {
				i = 3;
			} else {
				i = 4;
			}
			new DateSpinnerDialog(XfDateActivity.this, XfDateActivity.this,
					currentYear, currentMonth, i).show();
			break;
		case R.id.btn_back:
			this.finish();
			break;
		case R.id.queryInfo:
			if(dateInput.getText().toString().equals("") || dateInput.getText().toString() == "") {
				AlertDialog.Builder localBuilder = new AlertDialog.Builder(
						this).setTitle("").setMessage("请点击选择年月!"); // 提示选择年月
				localBuilder.setPositiveButton("确定", null);
				localBuilder.show();
				return;
			}

			// Type 14 goes straight to SBCommonActivity, which appends qihao to its request as the
			// aae002 period; other types pass the same two extras to ExpandableList.
			if(type.equals("14")) {
				Intent intent = new Intent(this, SBCommonActivity.class); 
				intent.putExtra("type", type); 
				intent.putExtra("qihao", dateInput.getText().toString());
				startActivity(intent);
			} else {
				Intent intent = new Intent();
				intent.putExtra("qihao", dateInput.getText().toString());
				intent.putExtra("type", type); 
				intent.setClass(this, ExpandableList.class); // 根据type转入不同listActivity
				startActivity(intent);
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xfdate);
		((Button) XfDateActivity.this.findViewById(R.id.queryInfo))
				.setOnClickListener(this);
		((TextView) XfDateActivity.this
				.findViewById(R.id.main_dynamic_header_sub_name))
				.setText("消费明细查询");

		((Button) XfDateActivity.this.findViewById(R.id.btn_back))
				.setOnClickListener(this);

		dateInput = (EditText) findViewById(R.id.input_mydate);
		dateInput.setOnClickListener(this);

		Intent intent = getIntent();
		type = intent.getStringExtra("type");
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		dateInput.setText(Integer.toString(year));
		if(type.equals("14")) {
			// DatePicker months are zero-based, so month + 1 gives the calendar month, padded to
			// two digits: a year y with month index 2 gives y followed by "03", and index 10 gives
			// y followed by "11".
			if((month + 1) < 10) {
				dateInput.setText(Integer.toString(year) + "0"
						+ Integer.toString(month + 1));
			} else {
				dateInput.setText(Integer.toString(year)
						+ Integer.toString(month + 1));
			}
		} else {
			// Other flows keep only the year, as TxDateActivity does.
			dateInput.setText(Integer.toString(year));
		}
	}
}
