/*
 * Pension payment query screen. onCreate reads the numeric "type" extra, wires the back button,
 * the query button and the date field to onClick, and fills the type spinner from R.array.myTypes.
 * Tapping the date field opens a DateSpinnerDialog at the current year and month, with its day
 * column hidden through reflection; onDateSet keeps only the chosen year. Querying needs a chosen
 * year and then opens ExpandableList with the type, the spinner's label and that year as extras.
 */
package com.alrivia.pzh.subView;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alrivia.panzhihua.R;

import java.lang.reflect.Field;
import java.util.Calendar;

/**
 * 养老保险缴费界面
 *
 */
public class YLBXJFActivity extends Activity implements DatePickerDialog.OnDateSetListener, View.OnClickListener
{
	Spinner typeSpinner;
	EditText dateInput;
	/**
	 * Parsed from the "type" extra in onCreate. Integer.valueOf throws NumberFormatException if
	 * the extra is missing or not a number.
	 */
	private int typeCode;
	
	/**
	 * Depth-first search over the view tree in child order. It returns the first DatePicker found,
	 * or null when the group is null or holds none.
	 */
	private DatePicker findDatePicker(ViewGroup group) {
		if (group != null) {
			for (int i = 0, j = group.getChildCount(); i < j; i++) {
				View child = group.getChildAt(i);
				if (child instanceof DatePicker) {
					return (DatePicker) child;
				} else if (child instanceof ViewGroup) {
					DatePicker result = findDatePicker((ViewGroup) child);
					if (result != null)
						return result;
				}
			}
		}
		return null;
	}
	
	public void onClick(View view) 
	{
		switch (view.getId()) 
		{
			case R.id.input_mydate: 
			{
				Calendar c = Calendar.getInstance();
				int cyear = c.get(Calendar.YEAR);
				// Calendar.MONTH is zero-based, so January is 0. This matches the month index
				// DatePicker uses.
				int cmonth=c.get(Calendar.MONTH);
				
				DateSpinnerDialog ad = new DateSpinnerDialog(YLBXJFActivity.this, YLBXJFActivity.this,cyear, cmonth, 4);
				ad.show();
					
				// Hide the day column so only year and month can be picked
				DatePicker dp = findDatePicker((ViewGroup) ad.getWindow().getDecorView());  
				try 
				{ 
					// getDeclaredFields covers only the class of dp itself, not its superclasses.
					// The day column is hidden only if that class declares a field named
					// mDaySpinner; otherwise the loop changes nothing.
					Field[] datePickerDialogFields = dp.getClass().getDeclaredFields();  
					for (Field datePickerDialogField : datePickerDialogFields) 
					{  
						if (datePickerDialogField.getName().equals("mDaySpinner")) 
						{  
							datePickerDialogField.setAccessible(true);  
							// setAccessible above lets the private field be read, and its value is
							// treated as a View so that it can be hidden.
							Object dayPicker = datePickerDialogField.get(dp);  
							((View) dayPicker).setVisibility(View.GONE);  
						}  
					}  
				}
				catch (SecurityException e) 
				{ 
					Log.e("ERROR", e.getMessage());  
				} 
				catch (IllegalArgumentException e) 
				{ 
					Log.e("ERROR", e.getMessage()); 
				} 
				catch (IllegalAccessException e) 
				{ 
					Log.e("ERROR", e.getMessage()); 
				}  
				break;
			}
			case R.id.btn_back: 
			{
				this.finish();
				break;
			}
			case R.id.queryInfo: 
			{
				Intent intent = new Intent();
				// The type extra is the fixed string "6". typeName is the spinner's selected
				// label, and qihao is the year text that onDateSet wrote.
				intent.putExtra("type", "6");
				intent.putExtra("typeName",typeSpinner.getSelectedItem().toString());
				intent.putExtra("qihao",dateInput.getText().toString());
				// With no year chosen, an alert asks the user to pick one and no activity is
				// started.
				if(dateInput.getText().toString().equals(""))
				{	
					new AlertDialog.Builder(YLBXJFActivity.this).setTitle("")
														  .setMessage("请点击选择年!").setPositiveButton("确定", null).show();	 
				}
				else if(dateInput.getText().toString() != "") 
				{
					Log.i("类型:",typeSpinner.getSelectedItem().toString());
					intent.setClass(YLBXJFActivity.this, ExpandableList.class);
					startActivity(intent);
				}		
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		// Android requires window features to be requested before content is set, so this precedes
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spinner);
		
		Button queryInfo = (Button) this.findViewById(R.id.queryInfo);
		queryInfo.setOnClickListener(this);
	
		typeCode = Integer.valueOf(this.getIntent().getStringExtra("type"));
		
		TextView queryType = (TextView)this.findViewById(R.id.main_dynamic_header_sub_name);
		queryType.setText("缴费查询");
		
		Button main_dynamic_header_back = (Button) this.findViewById(R.id.btn_back);
		main_dynamic_header_back.setOnClickListener(this);
		
		dateInput = (EditText) findViewById(R.id.input_mydate);
		dateInput.setOnClickListener(this);
		
		typeSpinner = (Spinner) this.findViewById(R.id.spinner);
		// The same spinnerlayout is used for the closed spinner and for its drop-down rows.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getApplicationContext(), 
																			 R.array.myTypes,
																			 R.layout.spinnerlayout);
		adapter.setDropDownViewResource(R.layout.spinnerlayout);
		typeSpinner.setAdapter(adapter);
	}
	
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) 
	{
		// Only the year is kept. For example, picking any month of 2015 writes "2015", and month
		// and day are dropped.
		dateInput.setText(Integer.toString(year));
	}
}
