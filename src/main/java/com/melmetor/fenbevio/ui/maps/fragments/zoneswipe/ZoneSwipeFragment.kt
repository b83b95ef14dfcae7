/*
 * Shows the map's zones as a horizontal carousel of snapping cards and keeps the highlighted card
 * in step with the shared MapViewModel. Zone list updates pick a card to select and scroll to it.
 * An idle swipe selects the snapped card, reports it to the view model and logs analytics.
 * Location data updates produce summary analytics events, and the duration button opens a picker
 * whose result asks the view model for zones with that duration. The binding is created in
 * onCreateView, and the observers are registered in onActivityCreated, once the views exist.
 */
package com.melmetor.fenbevio.ui.maps.fragments.zoneswipe

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentZoneSwipeBinding
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.customviews.CenterSmoothScroller
import com.melmetor.fenbevio.ui.customviews.DurationPickerDialogFragment
import com.melmetor.fenbevio.ui.maps.LocationState
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.ui.maps.ParkingState
import com.melmetor.fenbevio.ui.maps.ProcessZoneUtils
import com.melmetor.fenbevio.ui.maps.getZoneTypeName
import com.melmetor.fenbevio.ui.maps.isAutoBookingZone
import com.melmetor.fenbevio.ui.maps.isParkingNotAllowed
import com.melmetor.fenbevio.ui.maps.isPaymentAllowed
import com.melmetor.fenbevio.utils.MapUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ZoneSwipeFragment : BaseFragment(), DurationPickerDialogFragment.DurationSetListener {

    /**
     * Tapping a card scrolls it to the center through the delayed smooth scroll below.
     */
    private val swipeAdapter = ZoneSwipeRecyclerViewAdapter(object : ZoneCardInteractionListener {
        override fun onItemClicked(position: Int) {
            scrollToCenter(position)
        }

        override fun onRemoveItemClick(position: Int) {
        }

        override fun onEditClicked(position: Int) {
        }

        override fun onShowMoreClicked(position: Int) {
        }

        override fun onNavigationClick(position: Int) {
        }

    })

    //ViewModel
    private val mapViewModel: MapViewModel by sharedViewModel()

    /**
     * Assigned in onCreateView, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentZoneSwipeBinding

    /**
     * Attached in onViewCreated; the scroll listener asks it which card is snapped to decide the
     * selection.
     */
    private val snapHelper = PagerSnapHelper()

    private var searchedValue: LatLng? = null
    /**
     * Built lazily on the first scrollToCenter call, when the binding already exists, and then
     * reused for every later scroll.
     */
    private val smoothScroller: CenterSmoothScroller by lazy {
        CenterSmoothScroller(binding.rvZone.context)
    }

    /**
     * Picks the analytics event name in track: the first call logs first_map_ready and later calls
     * log map_ready.
     */
    private var appJustOpened = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentZoneSwipeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvZone.apply {
            setHasFixedSize(true)
            layoutManager = object : SpeedyLinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false) {
                // Each child's width is forced here, for example a 1080 px root gives 327 px
                // cards, and returning true accepts the changed params.
                override fun  checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                    // the cards should not be wider than about 1/3 of the recyclerview
                    lp.width = (binding.root.width / 3.3).toInt()
                    // The duration box is given the card width, so it lines up with the cards; the
                    // check skips re-posting once the widths match, and post runs the change after
                    // the current layout pass.
                    if(binding.rlSearchDuration.layoutParams.width != lp.width) {
                        binding.rlSearchDuration.post {
                            binding.rlSearchDuration.layoutParams.width = lp.width
                            binding.rlSearchDuration.visibility = View.VISIBLE
                        }
                    }
                    return true
                }
            }
            adapter = swipeAdapter
        }

        // Without an item animator, the flag changes and full refreshes after a swipe redraw the
        // cards without change animations.
        binding.rvZone.itemAnimator = null
        binding.rvZone.addOnScrollListener(scrollListener)

        snapHelper.attachToRecyclerView(binding.rvZone)

        //Remember the searched location
        searchedValue = mapViewModel.ldSearchTarget.value
        // ldLastDuration must hold a value before this tap, because the non-null assertion throws
        // otherwise; this fragment is set as the dialog's target and implements
        // DurationSetListener for the picked value.
        binding.rlSearchDuration.setOnClickListener {
            FenbevioTrack.trackEvent("tap_parking_duration")
            val dialogFragment = DurationPickerDialogFragment.newInstance()
            dialogFragment.defaultDuration = (mapViewModel.ldLastDuration.value!!.toLong())
            dialogFragment.setTargetFragment(this, 2)
            activity?.supportFragmentManager?.let { fragmentManager ->
                dialogFragment.show(fragmentManager, null)
            }
        }
    }

    /**
     * The suppression covers passing the observed Int straight to setVisibility in the
     * ldSearchDurationVisible observer.
     */
    @SuppressLint("WrongConstant")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Zone lists are applied only while the parking state is NO_PARKING, and other states
        // ignore them; a null temporary flag counts as false.
        mapViewModel.ldZoneList.observe(viewLifecycleOwner, { zonesList ->
            if(mapViewModel.ldParkingState.value == ParkingState.NO_PARKING) {
                updateZoneList(zonesList.toMutableList(), mapViewModel.ldIsTemporaryGetZone.value ?: false)
            }
        })

        // Location data only feeds analytics; null data or a null zone list logs nothing.
        mapViewModel.ldLocationData.observe(viewLifecycleOwner, { data ->
            data?.run {
                zones?.run {
                    track(this.toMutableList())
                }
            }
        })

        mapViewModel.ldSearchFragmentUiData.observe(viewLifecycleOwner, { uiModel ->
            uiModel?.run {
                updateDurationValue(uiModel.durationValue)
            }
        })

        mapViewModel.ldSearchDurationVisible.observe(viewLifecycleOwner, {
            binding.rlSearchDuration.visibility = it
        })

        // A pending id that matches no zone leaves index at -1, and then no scroll is started.
        mapViewModel.ldPendingSelectedZoneId.observe(viewLifecycleOwner, { zoneId ->
            // can only scroll to the zone if the zone list has already been populated
            val zones = mapViewModel.ldZoneList.value ?: return@observe
            var index = -1
            // The labeled run stops at the first match, so with duplicate ids the earliest
            // position is used.
            run breaking@{
                zones.forEachIndexed { i, zone ->
                    if(zone.id == zoneId) {
                        index = i
                        return@breaking
                    }
                }
            }
            if (index >= 0) scrollToCenter(index)
        })
    }

    // scrolls the given position to the center after a short delay;
    // the smooth scroller is told the current amount of items first
    private fun scrollToCenter(position: Int) {
        // A null zone list gives an item count of 1; each call posts its own scroll 1000 ms later
        // on the current thread's looper, and because the scroller is shared, rapid calls retarget
        // it.
        smoothScroller.setNumberOfItem(mapViewModel.ldZoneList.value?.size ?: 1)
        Handler().postDelayed({
            smoothScroller.setTargetPosition(position)
            binding.rvZone.layoutManager?.startSmoothScroll(smoothScroller)
        }, 1000)
    }

    /**
     * Temporary lists and empty lists keep the view model's selected zone; any other list selects
     * a middle card and pushes that card to the view model.
     */
    private fun updateZoneList(zoneList: MutableList<Zone>, isTemporaryGetZone: Boolean) {
        if (isTemporaryGetZone || zoneList.isEmpty()) {
            val selectedZone = mapViewModel.ldSelectedZone.value
            // Stays 0 unless the selected zone matches a position other than the first or last.
            // For example, with four zones and a match at position 2, index is 2, but a match at
            // position 0 leaves nothing flagged and scrolls to 0.
            var index = 0
            zoneList.forEachIndexed { mapIndex, zone ->
                if (mapIndex == 0 ||
                        mapIndex == zoneList.lastIndex ||
                        zone.id != selectedZone?.id
                ) {
                    zone.isSelected = false
                } else {
                    index = mapIndex
                    zone.isSelected = true
                }
            }
            // The scroll runs in the commit callback, after the diff is applied; the offset places
            // the card width/3.125 from the left, so a 1000 px list gives 320 px.
            swipeAdapter.submitList(zoneList) {
                (binding.rvZone.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, (binding.rvZone.width / 3.125).toInt())
            }
        } else {

            // With three or more zones the middle one is picked, otherwise index 1: size 5 gives
            // offset 4 and index 2, size 4 gives offset 4 and index 2, size 2 gives index 1, and a
            // list of one zone gives index 0.
            val position = if (zoneList.size >= 3 || zoneList.size == 1) zoneList.size else 3

            val offset = if (position % 2 != 0) position - 1 else position

            // Only the chosen zone's flag is set here, and the other zones keep whatever flag they
            // arrive with.
            zoneList[offset / 2].isSelected = true

            swipeAdapter.submitList(zoneList) {
                (binding.rvZone.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(offset / 2, (binding.rvZone.width / 3.125).toInt())
            }
            // The view model is updated at once, before the commit callback scrolls the card into
            // place.
            mapViewModel.setSelectedZone(zoneList[offset / 2])

        }
    }

    /**
     * Acts only when scrolling settles, and a single-card list is ignored. The snapped card
     * becomes the only selected one, and the location state is switched to MANUAL.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val zones = swipeAdapter.currentList
            if(zones.size == 1) return
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val snapView = snapHelper.findSnapView(recyclerView.layoutManager)
                snapView?.let {
                    // This can be RecyclerView.NO_POSITION (-1) while the adapter changes, and the
                    // index checks below skip that case.
                    val snapPosition = recyclerView.getChildAdapterPosition(snapView)
                    swipeAdapter.currentList.forEach {
                        it.isSelected = false
                    }
                    if (snapPosition in swipeAdapter.currentList.indices) {
                        swipeAdapter.currentList[snapPosition].isSelected = true
                    }
                    // A full refresh is needed because flags on several items changed in place
                    // without a new list submission.
                    swipeAdapter.notifyDataSetChanged()
                    if (snapPosition >= 0 && zones.size > snapPosition) {
                        mapViewModel.setLocationState(LocationState.MANUAL)

                        val zone = zones[snapPosition]
                        mapViewModel.setSelectedZone(zone)

                        val zoneId = zone.id ?: ""
                        // A missing zone id is logged as -1, and the rank is looked up in the
                        // currently shown list.
                        val data = bundleOf(
                            "displayed_zone_id" to (zone.id ?: -1),
                            "recommendation_order_number" to ProcessZoneUtils.getZoneRank(zoneId, zones),
                            "discount_available" to if(zone.hasDiscount) 1 else 0
                        )
                        FenbevioTrack.trackEvent("swipe_card", data)

                        // Only the first zone type decides whether an extra card event is logged.
                        zone.zoneType?.let { list ->
                            if (!list.isNullOrEmpty()) {
                                when {
                                    list[0] == "search_zone" -> {
                                        FenbevioTrack.trackEvent("show_explore_parking_card")
                                    }
                                    list[0] == "request_parking_zone" -> {
                                        FenbevioTrack.trackEvent("show_no_parking_here_card")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Summarizes the recommended zones in analytics events: joined ids and provider ids, a bounds
     * covering every zone point and polygon vertex, and counts of booking-confirmation and
     * auto-booking zones.
     */
    private fun track(zones: MutableList<Zone>) {
        FenbevioTrack.setScreenName("map_view", activity)

        val idString = StringBuilder()
        val providers = StringBuilder()
        val boundsBuilder = LatLngBounds.builder()
        // Guards the bounds check below, because LatLngBounds.Builder.build throws
        // IllegalStateException when no point was included.
        var polygonFound = false
        var bookingConfirmation = 0
        var autoBookingAsnw = 0
        var autoBookingAnswSpots = 0
        zones.forEachIndexed { index, zone ->
            idString.append(zone.id ?: "-1")
            providers.append(zone.providerId ?: "-1")
            if (index != zones.lastIndex) {
                idString.append(", ")
                providers.append(", ")
            }

            MapUtils.convertStringToLatLng(zone.point)?.let {
                boundsBuilder.include(it)
                polygonFound = true
            }

            zone.polygon?.let {
                val polygon = MapUtils.convertPolygonToLatLngList(it)
                polygon.forEach { point ->
                    boundsBuilder.include(point)
                    polygonFound = true
                }
            }

            // A zone counts once even when both settings carry the flag.
            if(zone.settings?.bookingConfirmation == true ||
                zone.zoneDetail?.zoneSettings?.bookingConfirmation == true) bookingConfirmation++

            if(isAutoBookingZone(zone)) {
                autoBookingAsnw++
                autoBookingAnswSpots += zone.availableCapacity
            }
        }

        val currentParkingPoint = mapViewModel.ldParkingData.value
        // Gives 1 only when a parking location exists and lies inside the bounds of all the zones,
        // otherwise 0.
        val parkedNearby = if (currentParkingPoint != null && polygonFound) {
            if (boundsBuilder.build().contains(LatLng(currentParkingPoint.lat, currentParkingPoint.lng))) 1 else 0
        } else 0
        val firstRecommendation = if (appJustOpened) "first_map_ready" else "map_ready"
        // Above 99 characters only the last ", id" segment is dropped, so a 105-character string
        // becomes shorter by one id and can still exceed 99.
        val recommendedZonesIds = if (idString.toString().length > 99) idString.toString().substringBeforeLast(",")
        else idString.toString()

        FenbevioTrack.trackEvent(
            firstRecommendation,
            bundleOf(
                "total_nbr_recommendations" to zones.size,
                "nbr_supported_recommendations" to getSupportedZonesAmount(zones),
                "nbr_unsupported_recommendations" to getUnSupportedZonesAmount(zones),
                "first_recommendation_support" to "${
                    if (zones.isEmpty()) "no_zone"
                    else if (
                            isPaymentAllowed(zones.first()) &&
                            !isParkingNotAllowed(zones.first())
                    ) "supported"
                    else "unsupported"
                }",
                "first_recommendation_type" to if (zones.isEmpty()) "NA" else getZoneTypeName(zones.first(), context),
                "recommended_zones" to recommendedZonesIds,
                "nbr_booking_areas" to bookingConfirmation,
                "nbr_autobooking_areas" to autoBookingAsnw
            )
        )
        // Cleared after the first summary event, whether or not the list had zones.
        appJustOpened = false

        if (zones.isNotEmpty()) {
            if(autoBookingAsnw > 0) {
                val supportedZonesIds = if (idString.toString().length > 99) idString.toString().substringBeforeLast(",")
                else idString.toString()

                FenbevioTrack.trackEvent(
                        "find_parking_success",
                        bundleOf(
                                "recommended_zones" to supportedZonesIds,
                                "total_available_spots" to autoBookingAnswSpots
                        )
                )
            }
            // The POI id comes from the first zone's first POI entry and can be null if that entry
            // has no id; zones without POI details log "-1".
            val isFirstZoneSearch = zones[0].poiDetails?.isNotEmpty() ?: false
            val poiId: String? = if (isFirstZoneSearch) {
                zones[0].poiDetails?.get(0)?.poiId
            } else "-1"

            val recommendedZonesList = if (idString.toString().length > 99) idString.toString().substringBeforeLast(",")
            else idString.toString()

            val data = bundleOf(
                "parked_nearby" to parkedNearby,
                "poi_id" to poiId,
                "recommended_zones" to recommendedZonesList
            )

            // The flag is reset here, so only the first update after a search is logged as
            // search_recommendations, with the untrimmed provider list added.
            if (mapViewModel.ldJustSearch.value == true) {
                mapViewModel.justSearch(false)
                data.putString("recommended_providers", providers.toString())
                FenbevioTrack.trackEvent(
                        "search_recommendations",
                        data
                )
            } else {
                FenbevioTrack.trackEvent("parking_recommendations", data)
            }
        } else {
            //Track that no recommended zones found
            FenbevioTrack.trackEvent("show_no_parking_here_card")
            FenbevioTrack.trackEvent(
                "find_parking_fail",
            )
        }
    }

    /**
     * A zone is supported when payment is allowed and parking is not disallowed.
     */
    private fun getSupportedZonesAmount(zonesList: MutableList<Zone>): Int {
        var supportedZones = 0

        zonesList.forEach { zone ->
            if (isPaymentAllowed(zone) && !isParkingNotAllowed(zone)) supportedZones += 1
        }

        return supportedZones
    }

    /**
     * Zones where parking is not allowed fall into neither count, so supported plus unsupported
     * can be less than the total.
     */
    private fun getUnSupportedZonesAmount(zonesList: MutableList<Zone>): Int {
        var unsupportedZones = 0

        zonesList.forEach { zone ->
            if (!isPaymentAllowed(zone) && !isParkingNotAllowed(zone)) unsupportedZones += 1
        }

        return unsupportedZones
    }

    /**
     * Durations are in milliseconds, and integer division drops the remainder: 2,700,000 gives "45
     * min", 5,400,000 gives "1 h", and 172,800,000 gives "2 d". A null duration leaves the text
     * unchanged.
     */
    private fun updateDurationValue(duration: Long?) {
        duration?.let {
            val durationText = when {
                it < 3600000 -> "${it / 60000} min"

                it < 86400000 -> "${it / 3600000} h"

                else -> "${it / 3600000 / 24} d"
            }
            binding.btnSearchDuration.text = durationText
        }
    }

    companion object {
        fun newInstance(): ZoneSwipeFragment {
            return ZoneSwipeFragment()
        }
    }

    /**
     * Logs the new duration in minutes, stores it as the default and requests zones for it with
     * the flag set to true.
     */
    override fun onDurationSet(duration: Long) {
        FenbevioTrack.trackEvent("set_parking_duration", bundleOf("new_duration" to duration/60000))
        mapViewModel.setDefaultParkingDuration(duration)
        mapViewModel.getZonesWithTempDuration(duration, true)
    }
}
