package com.melmetor.fenbevio.ui.menu.payments.fragments

import androidx.viewpager2.adapter.FragmentStateAdapter

import com.melmetor.fenbevio.base.BaseFragment

/**
 * Hands out the given fragment instances as ViewPager2 pages; page count and order follow
 * fragmentList.
 */
class FragmentListAdapter(hostFragment: BaseFragment, val fragmentList: List<BaseFragment>) :
    FragmentStateAdapter(hostFragment) {

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): BaseFragment {
        // Returns the stored instance rather than a new one, so each page reuses the same fragment
        // object.
        return fragmentList[position]
    }
}
