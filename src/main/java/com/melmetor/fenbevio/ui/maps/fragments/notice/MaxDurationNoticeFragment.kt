/*
 * Shows a notice saying when the selected zone's maximum parking duration runs out. Once the
 * activity exists, it observes the shared MapViewModel's selected zone and computes the end
 * instant from the zone's maxDuration in hours and its optional nextPayableTime. It then writes
 * that instant into the max_duration_error_new string. Confirming the notice pops it and opens the
 * time-control fragment in the map container.
 */
package com.melmetor.fenbevio.ui.maps.fragments.notice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentDiscountNoticeBinding
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols.TimeControlLayoutFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.temporal.ChronoUnit
import java.text.SimpleDateFormat
import java.util.Locale

class MaxDurationNoticeFragment : BaseFragment() {

    private lateinit var binding: FragmentDiscountNoticeBinding

    /**
     * Both formatters are built once with SHORT style, the default locale and the system zone; the
     * zone is needed because they format Instants, which carry none.
     */
    private val dateTimeFormatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)
        .withLocale(Locale.getDefault()).withZone(ZoneId.systemDefault())
    private val timeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
        .withLocale(Locale.getDefault()).withZone(ZoneId.systemDefault())

    private val mapViewModel by sharedViewModel<MapViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDiscountNoticeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back is pressed first so this notice leaves before TimeControlLayoutFragment is added to
        // the map host container under the parking_control_stack name.
        binding.btnConfirmNotice.setOnClickListener {
            activity?.onBackPressed()
            addFragment(
                TimeControlLayoutFragment.newInstance(),
                R.id.nav_host_fragment_map,
                true,
                "parking_control_stack"
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The text is recomputed on every selected-zone change; zones without a maxDuration leave
        // the previous text in place.
        mapViewModel.ldSelectedZone.observe(viewLifecycleOwner) { zone ->
            if (zone == null) return@observe

            val maxDurationHoursNullable = zone.maxDuration
            maxDurationHoursNullable ?: return@observe

            val maxDurationDouble = maxDurationHoursNullable.toDouble()

            // Time left until the max duration is reached, counted from the next payable time when one is given
            val nextPayableTime = zone.nextPayableTime
            // Example: maxDuration 2 with no next payable time gives 7,200,000 ms, so the end is
            // two hours from now; a next payable time 30 minutes ahead makes the leftover 2.5
            // hours.
            var leftoverTime: Long =
                if (nextPayableTime.isNullOrBlank()) {
                    (maxDurationDouble * 60 * 60 * 1000).toLong()
                } else {
                    // The text is read as day-month-year, 24-hour time and a time-zone name, using
                    // the English locale so zone names parse the same on every device.
                    val past = SimpleDateFormat(
                        "dd-MM-yyyy HH:mm:ss zzzzz",
                        Locale.ENGLISH
                    ).parse(nextPayableTime)!!.time
                    val nextPayableTimeInstant = Instant.ofEpochMilli(past)
                    // The duration is added in milliseconds, so a fractional maxDuration such as
                    // 1.5 grants 1.5 hours whether or not a next payable time exists.
                    val maxParkingTime = nextPayableTimeInstant.plus(
                        (maxDurationDouble * 60 * 60 * 1000).toLong(),
                        ChronoUnit.MILLIS
                    )
                    maxParkingTime.toEpochMilli() - Instant.now().toEpochMilli()
                }
            val resultInstant = Instant.now().plusMillis(leftoverTime)
            // Instant truncation works on UTC days, so only the time is shown when the end falls
            // on the same UTC day as now; otherwise both date and time are shown.
            val instantString = if (resultInstant.truncatedTo(ChronoUnit.DAYS) == Instant.now()
                    .truncatedTo(ChronoUnit.DAYS)
            )
                timeFormatter.format(resultInstant)
            else
                dateTimeFormatter.format(resultInstant)

            // The end text goes in as the format argument of max_duration_error_new, and
            // String.format then runs over the already formatted result.
            val formattedString: String =
                String.format(getString(R.string.max_duration_error_new, instantString))
            binding.tvNotice.text = formattedString
        }
    }

    companion object {
        fun newInstance() = MaxDurationNoticeFragment()
    }
}
