/*
 * Supplies the two pages of a view pager. Position 0 gets a new HospitalFragment and every other
 * position a PharmacyFragment, and each tab title is read from titles by the same position.
 */
package com.alrivia.pzh.subView;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alrivia.pzh.fragment.HospitalFragment;
import com.alrivia.pzh.fragment.PharmacyFragment;

public final class PositionPagerAdapter extends FragmentPagerAdapter 
{
    /**
     * The page count comes from this array's length, and getPageTitle indexes it, so page positions run from
     * 0 to 1.
     */
    String titles[] = {"定点医院", "定点药房"};
    final Position activity;
    public PositionPagerAdapter(Position activity, FragmentManager fragmentmanager) 
    {
        super(fragmentmanager);
        this.activity = activity;
    }

    @Override
    public final Fragment getItem(int position) {
        if (position == 0) {
            return new HospitalFragment();
        } else {
            return new PharmacyFragment();
        }
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public final int getCount() {
        return titles.length;
    }
}
