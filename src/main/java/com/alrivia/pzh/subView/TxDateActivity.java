/*
 * Lets the user pick a year for the retirement query and passes it on to ExpandableList. Tapping
 * the input field opens a DateSpinnerDialog starting at the current year and month, and onDateSet
 * writes only the year back into the field. The query button refuses to go on until the field is
 * filled, then starts ExpandableList with type "4" and the year as "qihao".
 */
package com.alrivia.pzh.subView;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
 * 退休查询的年份选择
 */
public class TxDateActivity extends Activity implements OnDateSetListener,
		OnClickListener {
	EditText dateInput;


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.input_mydate: 
			Calendar c = Calendar.getInstance();
			int currentYear = c.get(Calendar.YEAR);
			// This activity is both the context and the OnDateSetListener, so the chosen date
			// comes back through onDateSet. The last argument, 4, goes to the dialog unchanged,
			// the same value XfDateActivity passes for flows other than "14".
			new DateSpinnerDialog(TxDateActivity.this,
					TxDateActivity.this, currentYear, c.get(Calendar.MONTH),
					4).show();
			break;
		case R.id.btn_back:
			this.finish();
			break;
		case R.id.queryInfo:
			Intent intent = new Intent();
			// Before the intent starts, this value is replaced by the "4" put below, since
			// putExtra overwrites an existing key.
			intent.putExtra("type", "6"); 
			
			// 空数据处理
			if(dateInput.getText().toString().equals("") || dateInput.getText().toString() == "") {
				AlertDialog.Builder localBuilder = new AlertDialog.Builder(this).setTitle("").setMessage("请点击选择年!"); // 提示选择年份
				localBuilder.setPositiveButton("确定", null);
				localBuilder.show();
				return;
			}
			
			intent.putExtra("qihao", dateInput.getText().toString());
			 
			Log.i("时间:", dateInput.getText().toString());
			intent.putExtra("type", "4");
			intent.setClass(this, ExpandableList.class); // 根据type转入不同listActivity
			startActivity(intent);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.txdate);
		((Button) TxDateActivity.this.findViewById(R.id.queryInfo))
				.setOnClickListener(this);
		
		((TextView) TxDateActivity.this
				.findViewById(R.id.main_dynamic_header_sub_name))
				.setText("退休查询");

		((Button) TxDateActivity.this.findViewById(R.id.btn_back))
				.setOnClickListener(this);

		dateInput = (EditText) findViewById(R.id.input_mydate);
		dateInput.setOnClickListener(this);
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		// Month and day are ignored; only the year is kept, as a plain integer string.
		dateInput.setText(Integer.toString(year));
	}
}
