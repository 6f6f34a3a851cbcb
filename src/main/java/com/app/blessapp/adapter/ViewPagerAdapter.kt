/*
 * Extends FragmentPagerAdapter over the given FragmentManager so a ViewPager can page fragments,
 * with addFrag taking a fragment and its title.
 */
package com.app.blessapp.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class ViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        TODO("not implemented")
    }

    override fun getCount(): Int {
        TODO("not implemented")
    }

    fun addFrag(fragment: Fragment, title: String) {

    }

}
