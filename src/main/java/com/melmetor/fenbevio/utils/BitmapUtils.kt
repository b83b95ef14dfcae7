/*
 * Turns a vector resource or a detached view into a bitmap for map markers. The drawable path sets
 * the drawable's bounds to its intrinsic size, draws it on a new ARGB_8888 bitmap and wraps that
 * as a BitmapDescriptor. The view path measures and lays the view out itself before drawing it.
 */
package com.melmetor.fenbevio.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * Bitmaps for map markers: drawn from a vector drawable or from a (not attached) view.
 */
object BitmapUtils {

    fun bitmapDescriptorFromVector(context: Context, @DrawableRes vectorResId: Int): BitmapDescriptor? {
        // Returns null when no drawable comes back for the id.
        val drawable = ContextCompat.getDrawable(context, vectorResId) ?: return null
        // A drawable with no intrinsic size reports -1, and createBitmap rejects sizes below 1, so
        // both sides are raised to at least 1.
        val width = drawable.intrinsicWidth.coerceAtLeast(1)
        val height = drawable.intrinsicHeight.coerceAtLeast(1)
        drawable.setBounds(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawable.draw(Canvas(bitmap))
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    fun createBitmapFromView(context: Context?, view: View): Bitmap {
        val displayMetrics = context?.resources?.displayMetrics ?: DisplayMetrics()
        // Replaces any layout params, so measuring wraps the content.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Measured AT_MOST the screen size. With a null context the empty DisplayMetrics give 0 by
        // 0, the view measures 0, and the result is a 1 by 1 bitmap.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(displayMetrics.heightPixels, View.MeasureSpec.AT_MOST)
        )
        // layout must come before draw, since a detached view has never been placed.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.measuredWidth.coerceAtLeast(1), view.measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
