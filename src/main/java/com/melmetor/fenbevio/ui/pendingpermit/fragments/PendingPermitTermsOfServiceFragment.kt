/*
 * Shows the terms of the first pending permit, followed by its time slots grouped by weekday. The
 * fragment shares PermitViewModel with its host activity and observes the pending permit list, so
 * the text is rebuilt each time that list changes. The binding is inflated in onCreateView and
 * must exist before onActivityCreated wires the observer and the back button. The back button
 * hands control to the activity's own back handling.
 */
package com.melmetor.fenbevio.ui.pendingpermit.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentPendingPermitTermsOfServiceBinding
import com.melmetor.fenbevio.responsemodels.permits.Permit
import com.melmetor.fenbevio.ui.pendingpermit.PermitViewModel
import com.melmetor.fenbevio.utils.DateUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PendingPermitTermsOfServiceFragment : BaseFragment() {

    private lateinit var binding: FragmentPendingPermitTermsOfServiceBinding
    private val viewModel: PermitViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPendingPermitTermsOfServiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A null or empty list leaves the previously shown text unchanged.
        viewModel.ldPendingPermitList.observe(viewLifecycleOwner) { permits ->
            if (!permits.isNullOrEmpty()) {
                binding.tvPendingPermitTermsContent.text = getTermsDetail(permits[0])
            }
        }

        binding.btnBack.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun getTermsDetail(permit: Permit): String {
        val termsDetailStringBuilder = StringBuilder()

        termsDetailStringBuilder.append(permit.terms)
        termsDetailStringBuilder.append("\n")

        // Collects the time ranges of all slots per day
        val hashMap = HashMap<String, String>()

        // Each day collects one "start - end" line per slot that lists it, so a Mon 9–12 slot and
        // a Mon/Tue 14–17 slot give Mon two lines and Tue one.
        permit.timeSlots.forEach { timeSlots ->

            timeSlots.days.forEach { day ->
                val times: String? = hashMap.get(day)
                val startTime = DateUtils.getFormattedShortTime(timeSlots.startTime)
                val endTime = DateUtils.getFormattedShortTime(timeSlots.endTime)
                // The trailing newline ensures the next range or day name starts on a fresh line.
                hashMap.put(day, "${times ?: ""}$startTime - $endTime\n")
            }
        }
        val tab = "\u0009\u0009\u0009"
        // Days come out in HashMap iteration order, not slot order, and only a day's first range
        // sits beside its name.
        hashMap.forEach {
            termsDetailStringBuilder.append(it.key)
            termsDetailStringBuilder.append(tab)
            termsDetailStringBuilder.append(it.value)
        }
        return termsDetailStringBuilder.toString()
    }
}
