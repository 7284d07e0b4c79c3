/*
 * HospitalFragment with jglx set to 2, so the same request fetches pharmacies.
 */
package com.alrivia.pzh.fragment;

/**
 * 定点药房列表
 */
public class PharmacyFragment extends HospitalFragment {
	public PharmacyFragment() {
		jglx = "2";
	}
}
