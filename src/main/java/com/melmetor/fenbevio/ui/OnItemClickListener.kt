/*
 * Four row callbacks that take an adapter position; implementations leave empty the ones their
 * list does not use.
 */
package com.melmetor.fenbevio.ui

/**
 * Row callbacks shared by the list adapters; each gets the adapter position of the row.
 * Every implementation in the app overrides all four.
 */
interface OnItemClickListener {
    fun onItemClicked(position: Int)

    fun onRemoveItemClick(position: Int)

    fun onShowMoreClicked(position: Int)

    fun onEditClicked(position: Int)
}
