/*
 * Shows the employment information form and routes its two buttons: the type button opens
 * JYSelTypeActivity and the search button opens JYSearchInfoActivity. onCreate looks up the two
 * edit fields and the radio group and buttons, and registers this activity as the click listener
 * of both buttons.
 */
package com.alrivia.pzh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alrivia.panzhihua.R;
import com.alrivia.pzh.subView.JYSearchInfoActivity;
import com.alrivia.pzh.subView.JYSelTypeActivity;

public class JYActivity extends Activity implements OnClickListener{ 
	private Button searchButton;
	private Button selectTypeButton;
	RadioGroup radioGroup;
	RadioButton radioButton1;
	RadioButton radioButton2;
	public EditText jobEdit;//工作性质
	public EditText companyEdit;//公司名称
	@Override  
    public void onCreate(Bundle savedInstanceState) { 
		// requestWindowFeature has to run before setContentView, so it comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState); 
        setContentView(R.layout.jyinfo);   
        TextView titleView = (TextView) findViewById(R.id.main_dynamic_header_name);
		titleView.setText("就业信息"); 
        searchButton = (Button) findViewById(R.id.btn_search); 
        searchButton.setOnClickListener(this); 
          
        selectTypeButton = (Button) findViewById(R.id.select_type); 
        selectTypeButton.setOnClickListener(this); 
        
        companyEdit = (EditText)findViewById(R.id.input_gsmc);
        jobEdit = (EditText)findViewById(R.id.input_xwgz);
        radioGroup = (RadioGroup) findViewById(R.id.radiogroup1);
        radioButton1 = (RadioButton) findViewById(R.id.radiobutton1); 
        radioButton2 = (RadioButton) findViewById(R.id.radiobutton2); 
        
    }
	@Override 
    public void onClick(View v) { 
        // A new Intent is built on each click, but only the two matching ids start it.
        Intent intent = new Intent();
         
        switch (v.getId()) { 
        case R.id.select_type: 
        	intent.setClass(JYActivity.this,JYSelTypeActivity.class);  
        	
        	this.startActivity(intent);
            break; 
        case R.id.btn_search:
        	// The search passes type, gsmc, xwgz and nv all as empty strings.
        	intent.putExtra("type","");
        	intent.putExtra("gsmc","");
        	intent.putExtra("xwgz",""); 
        	intent.putExtra("nv",""); 
        	intent.setClass(JYActivity.this,JYSearchInfoActivity.class);  
        	
        	this.startActivity(intent);
        // After starting the search the case falls through into default, which only breaks.
        default: 
            break; 
        } 
    } 
  
    public void onResume() {
		super.onResume();	
	}


	public void onPause() {
		super.onPause();
	}

}
