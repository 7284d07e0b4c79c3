/*
 * Checks the signed-in user's queries: personal info, account balance, monthly and yearly records
 * and the contribution table. shown opens whatever activity an intent names, waits until its list
 * gets an adapter or a toast appears, and returns either all row texts or the toast; query drives
 * the year-month picker on a query form and returns the intent it starts. as and login choose
 * which id the server is asked about.
 */
package com.alrivia.pzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alrivia.panzhihua.R;
import com.alrivia.pzh.subView.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PersonalTest extends AppTest {

	static void as(String id) {
		RuntimeEnvironment.getApplication().getSharedPreferences("login_info", 0).edit().putString("sfz", id).commit();
	}

	static String texts(View v) {
		// A TextView counts as a leaf and adds its text and "|"; other views that are not groups
		// add nothing.
		if (v instanceof TextView) return ((TextView) v).getText() + "|";
		String s = "";
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s += texts(((ViewGroup) v).getChildAt(i));
		return s;
	}

	static String cells(ListView l) {
		String s = "";
		for (int i = 0; i < l.getAdapter().getCount(); i++) s += texts(l.getAdapter().getView(i, null, l));
		return s;
	}

	static String shown(Intent i) throws Exception {
		ShadowToast.reset();
		// Activities whose class name ends in ExpandableList use R.id.expandable_list, all others
		// R.id.listview.
		ListView l = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(i.getComponent().getClassName()), i).setup().get().findViewById(i.getComponent().getClassName().endsWith("ExpandableList") ? R.id.expandable_list : R.id.listview);
		waitFor(() -> l.getAdapter() != null || ShadowToast.shownToastCount() > 0);
		// No adapter means the wait ended on a toast, whose text is then the result.
		return l.getAdapter() == null ? ShadowToast.getTextOfLatestToast() : cells(l);
	}

	static String sb(String type) throws Exception {
		return shown(new Intent(RuntimeEnvironment.getApplication(), SBCommonActivity.class).putExtra("type", type));
	}

	// Clicks 查询 with no date (alert, nothing opens), picks year/month in the dialog, clicks 查询 and returns what opens.
	static Intent query(Activity a, String alert, String date) {
		a.findViewById(R.id.queryInfo).performClick();
		assertEquals(alert, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertNull(nextStarted(a));
		a.findViewById(R.id.input_mydate).performClick();
		DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Months are zero-based, so 2 is March: the field then reads "202403" on the month form
		// and "2024" on year-only forms.
		d.updateDate(2024, 2, 1);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(date, ((TextView) a.findViewById(R.id.input_mydate)).getText().toString());
		a.findViewById(R.id.queryInfo).performClick();
		return nextStarted(a);
	}

	@Test
	public void personalInfoInSortOrder() throws Exception {
		login();
		assertEquals("姓名：|张伟|性别：|男|身份证号：|510402198503150011|个人编码：|1000123|单位编码：|2000456|单位名称：|攀枝花钢铁建设公司|"
				+ "参工时间：|2006-07-01|个人状态：|在职|缴费状态：|正常缴费|基本养老保险：|参保|工伤保险：|参保|失业保险：|参保|生育保险：|参保|"
				+ "基本医疗保险：|参保|大病医疗保险：|无|", sb("1"));
		SBCommonActivity a = start(SBCommonActivity.class, "type", "1");
		// An empty answer shows the empty view with the no-data text.
		a.loadData("");
		TextView e = a.findViewById(android.R.id.empty);
		assertEquals(View.VISIBLE, e.getVisibility());
		assertEquals("对不起，未查到数据", e.getText().toString());
		SBCommonActivity b = start(SBCommonActivity.class, "type", "4");
		b.loadData("{\"code\":1,\"list\":[{\"xm\":\"张伟\"}]}");
		// A field with no known label shows its raw key followed by the colon.
		assertEquals("xm：|张伟|", cells(b.findViewById(R.id.listview)));
		as("1");
		// Id "1" gets an answer with no records, which comes back as a toast.
		assertEquals("没有查询到相关数据", sb("1"));
		noServer();
		assertEquals("因网络原因，请重新点击!", sb("1"));
	}

	@Test
	public void accountBalance() throws Exception {
		login();
		assertEquals("姓名：|张伟|单位名称：|攀枝花钢铁建设公司|养老账户余额：|45210.36|医疗账户余额：|3120.50|", sb("2"));
	}

	@Test
	public void unemploymentBenefitOfMonth() throws Exception {
		login();
		Intent i = query(start(XfDateActivity.class, "type", "14"), "请点击选择年月!", "202403");
		// The chosen month travels to the result page in the qihao extra.
		assertEquals("202403", i.getStringExtra("qihao"));
		assertEquals("姓名：|张伟|身份证号：|510402198503150011|个人编码：|1000123|开始年月：|202402|失业待遇金额：|1520.00|", shown(i));
	}

	@Test
	public void yearRecordsInOpenGroups() throws Exception {
		login();
		assertEquals("2024-01-12|交易地点|康德大药房|支付金额|36.50|账户余额|3284.00|2024-02-03|交易地点|市中心医院|支付金额|128.00|账户余额|3156.00|"
				+ "2024-03-20|交易地点|仁和药店|支付金额|35.50|账户余额|3120.50|",
				shown(query(start(XfDateActivity.class, "type", "3"), "请点击选择年月!", "2024")));
		// The spinner is set to item 1 before the query, and this year-only form shows "2024".
		YLBXJFActivity y = start(YLBXJFActivity.class, "type", "6");
		((Spinner) y.findViewById(R.id.spinner)).setSelection(1);
		assertEquals("202401|缴费基数|5200|单位缴费|416.00|个人缴费|104.00|202402|缴费基数|5200|单位缴费|416.00|个人缴费|104.00|",
				shown(query(y, "请点击选择年!", "2024")));
		// The default signed-in id has no pension records; the other id set through as has three
		// months.
		assertEquals("没有查询到相关数据", shown(query(start(TxDateActivity.class), "请点击选择年!", "2024")));
		as("510411196205080024");
		assertEquals("202401|发放金额|2860.00|发放状态|已发放|202402|发放金额|2860.00|发放状态|已发放|202403|发放金额|2860.00|发放状态|已发放|",
				shown(query(start(TxDateActivity.class), "请点击选择年!", "2024")));
	}

	@Test
	public void contributionDetailTable() {
		YLBXJFDetailActivity a = start(YLBXJFDetailActivity.class);
		assertEquals("月份|单位实缴|个人实缴|划入金额|累计月份|", texts(a.findViewById(R.id.title_layout)));
		// Two data rows follow the header, five values each.
		assertEquals("5|2000|200|3000|30|6|2000|200|3000|30|", cells(a.findViewById(R.id.my_table_listView)));
	}
}
