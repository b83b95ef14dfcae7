/*
 * Bottom sheet that tells the user by when parking must end, given the selected zone's maximum
 * duration. It observes the selected zone in the map view model shared with the activity. It takes
 * the deadline from the zone's max duration in hours, counted from the zone's next payable time
 * when one is set, and writes the formatted deadline into the notice text. Confirming swaps this
 * sheet for the time control sheet.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.notice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.FragmentDiscountNoticeV2Binding
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.v2.base.BaseBottomSheetDialogFragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.normal.TimeControlLayoutV2Fragment
import java.text.SimpleDateFormat
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.temporal.ChronoUnit

class MaxDurationNoticeV2Fragment : BaseBottomSheetDialogFragment() {

    companion object {
        fun newInstance() = MaxDurationNoticeV2Fragment()
    }

    private lateinit var binding: FragmentDiscountNoticeV2Binding

    /**
     * Used when the deadline falls on another day: short localized date plus time, in the device
     * locale and zone.
     */
    private val dateTimeFormatter =
        DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT).withLocale(Locale.getDefault())
            .withZone(ZoneId.systemDefault())
    /**
     * Used when the deadline falls on the current day, so only the short localized time is shown.
     */
    private val timeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
        .withLocale(Locale.getDefault()).withZone(
            ZoneId.systemDefault()
        )
    override fun getDialogTag(): String {
        return "max_duration_notice"
    }

    private val mapViewModel: MapViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned only here, so the click listener and the zone observer must run
        // after onCreateView.
        binding = FragmentDiscountNoticeV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnConfirmNotice.setOnClickListener {
            dismiss()
            // The notice closes first, then the time control sheet is opened through the base
            // class.
            showBottomSheetDialogFragment(TimeControlLayoutV2Fragment.newInstance())
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to the view lifecycle, so updates stop once the view is destroyed. Each emitted
        // zone rewrites the text; a null zone or one without maxDuration leaves it unchanged.
        mapViewModel.ldSelectedZone.observe(viewLifecycleOwner,  { zone ->
            zone?: return@observe
            zone.maxDuration?.let {
                val duration = it.toDouble()
                // Without a next payable time the max duration counts from now,
                // otherwise it counts from that time.
                val durationInMillis = if (zone.nextPayableTime.isNullOrBlank()) {
                    (duration * 60 * 60 * 1000).toLong()
                } else {
                    // English locale so that month and zone names parse the same whatever the
                    // device language; the trailing zone field sets the instant the string means.
                    val df = SimpleDateFormat(
                        "dd-MM-yyyy HH:mm:ss zzzzz",
                        Locale.ENGLISH
                    )
                    val date = df.parse(zone.nextPayableTime)
                    // An unparseable string makes parse throw a ParseException, so the observer
                    // never reaches the text update.
                    val dateInMillis = date?.time!!
                    val parkingFeeExpireTime = Instant.ofEpochMilli(dateInMillis)
                    val finalExpire =
                        parkingFeeExpireTime.plusMillis((duration * 60 * 60 * 1000).toLong())
                    // Milliseconds from now until next payable time plus duration. With a max
                    // duration of 2 this adds 7,200,000 ms to the parsed time; the result is
                    // negative if that moment has passed.
                    finalExpire.toEpochMilli() - Instant.now().toEpochMilli()
                }
                // Adding back to now gives roughly nextPayableTime plus duration, or now plus
                // duration when there is none.
                val parkingDeadline = Instant.now().plusMillis(durationInMillis)
                // Instant.truncatedTo(DAYS) cuts to midnight UTC, so "same day" is judged by UTC
                // days, not by the local zone used for display.
                val dateFormatter = if (parkingDeadline.truncatedTo(ChronoUnit.DAYS) == Instant.now().truncatedTo(ChronoUnit.DAYS)) timeFormatter else dateTimeFormatter
                val formattedDeadline = dateFormatter.format(parkingDeadline)
                binding.tvNotice.text =
                    String.format(getString(R.string.max_duration_error_new, formattedDeadline))
            }
        })
    }
}
