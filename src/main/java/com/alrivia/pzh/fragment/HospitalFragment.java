/*
 * Fragment that builds a ListView, fetches the institution list for jglx over HTTP, and fills a
 * ListAdapter with each entry's title and content. The raw parsed maps stay in items, index for
 * index with the adapter rows, so a tapped row can pass that entry's title, content, latitude and
 * longitude to the Map activity. PharmacyFragment reuses all of it with a different jglx.
 */
package com.alrivia.pzh.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.Toast;

import com.alrivia.pzh.adapter.ListAdapter;
import com.alrivia.pzh.adapter.ListItem;
import com.alrivia.pzh.http.AsyncCallback;
import com.alrivia.pzh.http.HttpRequest;
import com.alrivia.pzh.subView.Map;
import com.alrivia.pzh.util.DataParser;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 定点医院列表; PharmacyFragment 只换机构类型 jglx
 */
public class HospitalFragment extends Fragment implements OnItemClickListener {
	/**
	 * 机构类型: 1 医院, 2 药房
	 */
	String jglx = "1";
	/**
	 * Replaced by the parsed list on success; row clicks index into it, so it must keep the same
	 * order as the adapter rows.
	 */
	ArrayList items = new ArrayList();
	ListAdapter listAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ListView listView = new ListView(getActivity());
		listAdapter = new ListAdapter(getActivity());
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(this);
		// jglx is read here, after any subclass constructor has already overwritten it.
		String url = "http://203.0.113.10:2180/sp/RstInfServlet?t=2&kind=APP&type=B&code=98&jglx=" + jglx;
		new HttpRequest().request(url, new AsyncCallback() {
			@Override
			public void onSuccess(String result) {
				items = DataParser.parseList(result.trim());
				for (Object o : items) {
					ListItem item = new ListItem();
					item.setTitle((String) ((HashMap) o).get("title"));
					item.setContent((String) ((HashMap) o).get("content"));
					listAdapter.addItem(item);
				}
				// Rows were added straight to the adapter's list, so the adapter must be told to
				// redraw.
				listAdapter.notifyDataSetChanged();
			}

			@Override
			public void onFailure(Throwable error) {
				Toast.makeText(getActivity(), "因网络原因，请重新点击!", Toast.LENGTH_LONG).show();
			}
		});
		return listView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		HashMap row = (HashMap) items.get(position);
		Intent intent = new Intent(getActivity(), Map.class);
		for (String key : new String[] { "title", "content", "latitude", "longitude" }) {
			intent.putExtra(key, (String) row.get(key));
		}
		startActivity(intent);
	}
}
