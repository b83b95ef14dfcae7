/*
 * Alert dialog builder that always applies the app's dialog theme style.
 */
package com.melmetor.fenbevio.base

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.melmetor.fenbevio.R

class BaseAlertDialogBuilder(context: Context) : AlertDialog.Builder(context, R.style.AppDialogTheme)
