package com.melmetor.fenbevio.ui.menu.payments.fragments

import androidx.viewpager2.adapter.FragmentStateAdapter

import com.melmetor.fenbevio.base.BaseFragment

/**
 * Hands out the given fragment instances as ViewPager2 pages; page count and order follow
 * fragmentList.
 */
class FragmentListAdapter(private val hostFragment: BaseFragment, val fragmentList: List<BaseFragment>) :
    FragmentStateAdapter(hostFragment) {

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): BaseFragment {
        // Returns the stored instance rather than a new one, so each page reuses the same fragment
        // object.
        return fragmentList[position]
    }

    // After a configuration change the fragment manager restores the pages as new objects; these
    // count as gone, so they are removed and the given instances shown in their place.
    override fun containsItem(itemId: Long) = super.containsItem(itemId) &&
        hostFragment.childFragmentManager.findFragmentByTag("f$itemId").let { it == null || it in fragmentList }
}
