/*
 * A RecyclerView that shows a separate empty view instead of itself when its adapter has no items.
 * It also swaps an optional title between a normal and an empty text, and can cover whichever of
 * the two is showing with a loading view. An observer registered in setAdapter re-runs
 * checkIfEmpty when the data changes or items are inserted or removed; other kinds of change do
 * not trigger it.
 */
package com.melmetor.fenbevio.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout

class RecyclerViewEmptySupport : RecyclerView {

    private var emptyView: View? = null
    private var titleTextView: TextView? = null
    private var loadingView: View? = null

    private var normalTitle: String? = null
    private var emptyTitle: String? = null
    private val emptyObserver: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            checkIfEmpty()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            checkIfEmpty()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            checkIfEmpty()
        }
    }

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
    }

    /**
     * The observer is registered on the new adapter and the state is evaluated at once, so an
     * adapter that starts empty shows the empty view immediately.
     */
    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver)
        }
        checkIfEmpty()
    }

    fun setEmptyView(emptyView: View) {
        this.emptyView = emptyView
        checkIfEmpty()
    }

    /**
     * Only stores the title settings; the title changes on the next adapter event, setAdapter or
     * setEmptyView call.
     */
    fun setTitleView(titleView: TextView, normalText: String, emptyText: String) {
        this.titleTextView = titleView
        this.normalTitle = normalText
        this.emptyTitle = emptyText
    }

    fun setLoadingView(loadingView: View) {
        this.loadingView = loadingView
    }

    /**
     * With no items the empty view becomes VISIBLE and the list INVISIBLE, and the reverse
     * otherwise; each part is skipped until both an adapter and its matching view are set.
     */
    private fun checkIfEmpty() {
        val adapter = adapter
        if (adapter != null && emptyView != null) {
            if (adapter.itemCount == 0) {
                emptyView!!.visibility = View.VISIBLE
                visibility = View.INVISIBLE
            } else {
                emptyView!!.visibility = View.INVISIBLE
                visibility = View.VISIBLE
            }
        }
        if (adapter != null && titleTextView != null) {
            if (adapter.itemCount == 0) {
                if (emptyTitle != null) titleTextView!!.text = emptyTitle
            } else {
                if (normalTitle != null) titleTextView!!.text = normalTitle
            }
        }
    }

    /**
     * Returns whichever of the empty view and the list should be showing, so loading can hide it
     * and later restore it.
     */
    private fun getContentView(): View {
        return if (emptyView != null && adapter != null && adapter!!.itemCount == 0) emptyView!!
        else this
    }

    /**
     * Any view can serve as the loading view; if it is not a ShimmerFrameLayout the cast fails,
     * the exception is ignored and only the visibility changes.
     */
    fun startLoading() {
        if (loadingView != null) {
            try {
                (loadingView as ShimmerFrameLayout).startShimmer()
            } catch (e: Exception) {
            }
            loadingView!!.visibility = View.VISIBLE
            getContentView().visibility = View.INVISIBLE
        }
    }

    fun stopLoading() {
        if (loadingView != null) {
            loadingView!!.visibility = View.INVISIBLE
            getContentView().visibility = View.VISIBLE
            try {
                (loadingView as ShimmerFrameLayout).stopShimmer()
            } catch (e: Exception) {
            }
        }
    }
}
