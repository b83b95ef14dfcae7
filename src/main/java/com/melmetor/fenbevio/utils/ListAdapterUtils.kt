/*
 * Lets a RecyclerView view holder resolve string, color and drawable resources through its item
 * view's Resources, so no separate Context is needed.
 */
package com.melmetor.fenbevio.utils

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.ViewHolder.getString(@StringRes id: Int): String =
    itemView.resources.getString(id)

fun RecyclerView.ViewHolder.getColor(@ColorRes id: Int): Int =
    itemView.resources.getColor(id)

fun RecyclerView.ViewHolder.getDrawable(@DrawableRes id: Int): Drawable =
    itemView.resources.getDrawable(id)
