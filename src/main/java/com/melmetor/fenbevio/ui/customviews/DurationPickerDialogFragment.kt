/*
 * A dialog showing a single wheel of labelled durations from StringUtils.getDurationValues,
 * preselected with the entry that StringUtils.getClosestDurationValue picks for defaultDuration.
 * On OK, the numeric value at the chosen index goes to the target fragment through
 * DurationSetListener.
 */
package com.melmetor.fenbevio.ui.customviews

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseAlertDialogBuilder
import com.melmetor.fenbevio.databinding.DialogFragmentDurationPickerBinding
import com.melmetor.fenbevio.utils.StringUtils
import java.util.LinkedHashMap

class DurationPickerDialogFragment : DialogFragment() {

    companion object {
        fun newInstance() = DurationPickerDialogFragment()
    }

    private lateinit var binding: DialogFragmentDurationPickerBinding

    /**
     * Null when the fragment has no context. Insertion order sets the wheel order, so wheel index
     * i matches the i-th key and the i-th value.
     */
    private val durationValueMap:  LinkedHashMap<String,Long>? by lazy {
        context?.let { StringUtils.getDurationValues(it) }
    }

    /**
     * Set by the caller before the dialog is shown to choose the preselected entry.
     */
    var defaultDuration = 0L

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val builder = context?.let { BaseAlertDialogBuilder(it) }!!

        binding = DialogFragmentDurationPickerBinding.inflate(LayoutInflater.from(context))

        // Without durations, a plain default dialog is returned instead.
        if (durationValueMap == null){
            return super.onCreateDialog(savedInstanceState)
        }

        binding.durationPicker.displayedValues = durationValueMap!!.keys.toTypedArray()
        binding.durationPicker.minValue = 0
        binding.durationPicker.maxValue = durationValueMap!!.size - 1
        val values = durationValueMap!!.values.toTypedArray().asList()

        binding.durationPicker.value =
            StringUtils.getClosestDurationValue(defaultDuration, values)

        builder.setView(binding.root)

        builder.setTitle(R.string.time_picker_compare_prices_title)

        // The target fragment must implement DurationSetListener, or the cast throws
        // ClassCastException.
        builder.setPositiveButton(
            getString(R.string.ok),
        ) { dialog, _ ->
            (targetFragment as DurationSetListener).onDurationSet(
                values[binding.durationPicker.value].toLong()
            )
            dialog.dismiss()
        }

        return builder.create()
    }

    interface DurationSetListener {
        fun onDurationSet(duration: Long)
    }

}
