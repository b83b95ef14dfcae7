/*
 * Shows the parking zones held by the shared MapViewModel as a vertical card list, and turns a
 * card's "select" tap into the next step of the parking flow. The view model's LiveData is
 * observed from onActivityCreated, and new zone lists pass through updateZoneListV2 into
 * ZoneListViewV2Adapter, which gets a footer item added. Card callbacks go back into the view
 * model, which changes the selected zone, or into selectZoneForParking. selectZoneForParking goes
 * through a fixed order of checks and then opens registration, request-parking, the camera flow or
 * the start-parking control. The binding must exist before any observer or listener runs, and each
 * location update and parking tap also sends analytics events.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.zoneswipe

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IntDef
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.FragmentZoneSwipeListBinding
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.customviews.DurationPickerDialogFragment
import com.melmetor.fenbevio.ui.maps.LocationState
import com.melmetor.fenbevio.ui.maps.MapState
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.ui.maps.ParkingState
import com.melmetor.fenbevio.ui.maps.ProcessZoneUtils
import com.melmetor.fenbevio.ui.maps.canRequestParking
import com.melmetor.fenbevio.ui.maps.getZoneTypeName
import com.melmetor.fenbevio.ui.maps.isAutoBookingZone
import com.melmetor.fenbevio.ui.maps.isCameraAutoStartZone
import com.melmetor.fenbevio.ui.maps.isNotParkingZone
import com.melmetor.fenbevio.ui.maps.isParkingNotAllowed
import com.melmetor.fenbevio.ui.maps.isPaymentAllowed
import com.melmetor.fenbevio.ui.maps.fragments.zoneswipe.SpeedyLinearLayoutManager
import com.melmetor.fenbevio.utils.AnimationUtils
import com.melmetor.fenbevio.utils.EventObserver
import com.melmetor.fenbevio.utils.MapUtils
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.v2.base.ParkingControlBaseFragment
import com.melmetor.fenbevio.v2.ui.customviews.NormalSmoothScroller
import com.melmetor.fenbevio.v2.ui.maps.fragments.notice.GPSMapNoticeInteractionListener
import com.melmetor.fenbevio.v2.ui.maps.fragments.notice.GPSMapNoticeV2Fragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.normal.StartParkingControlLayoutV2Fragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.zoneswipe.adapter.ZoneCardInteractionV2Listener
import com.melmetor.fenbevio.v2.ui.maps.fragments.zoneswipe.adapter.ZoneListViewV2Adapter
import com.melmetor.fenbevio.v2.ui.maps.fragments.zoneswipe.adapter.ZoneUiModel
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Implements DurationSetListener because the duration picker opened from rlSearchDuration gets
 * this fragment as its target and reports the chosen value back through onDurationSet.
 */
class ZoneSwipeV2Fragment : ParkingControlBaseFragment(),
    DurationPickerDialogFragment.DurationSetListener {

    /**
     * Assigned in onCreateView. The lazy smoothScroller, lastVisibleItemPosition and every
     * observer read it, so touching any of them before the view exists throws.
     */
    private lateinit var binding: FragmentZoneSwipeListBinding
    private var searchedValue: LatLng? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentZoneSwipeListBinding.inflate(inflater, container, false)
        binding.viewmodel = mapViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    /**
     * Must stay declared above swipeAdapter, because property initializers run in source order and
     * the adapter captures this listener while it is being constructed. onItemSelected ignores its
     * position and acts on whatever zone ldSelectedZone currently holds.
     */
    private val zoneInteractionListener = object : ZoneCardInteractionV2Listener {
        override fun onItemClicked(position: Int) {
            mapViewModel.selectZoneItemAt(position)
        }

        override fun onItemSelected(position: Int) {
            selectZoneForParking()
        }


    }

    /**
     * Created once for each fragment instance, not for each view. A recreated view gets the same
     * adapter, with its current list, back in onViewCreated.
     */
    private val swipeAdapter: ZoneListViewV2Adapter = ZoneListViewV2Adapter(zoneInteractionListener)

    // The goal is smooth scrolling is having first elements adapter always displayed
    private val smoothScroller: NormalSmoothScroller by lazy { NormalSmoothScroller(binding.rvZone.context) }

    /**
     * Configures the zone RecyclerView and wires the click handlers for the duration picker, the
     * missing-area panel, the parking panel and the GPS top bar.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.rvZone) {
            setHasFixedSize(true)
            // Returning true from checkLayoutParams makes the layout manager accept each child's
            // LayoutParams as it is, instead of replacing them through generateLayoutParams.
            val layoutManager = object : SpeedyLinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false) {
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                    return true
                }
            }

            setLayoutManager(layoutManager)
            adapter = swipeAdapter
            // With no item animator, submitList changes such as a toggled isSelected are redrawn
            // at once, without the default change animation.
            binding.rvZone.itemAnimator = null
            setEmptyView(binding.tvEmptyList)
            setLoadingView(binding.shimmerLayout)
            setTitleView(binding.tvListviewTitle, getString(R.string.pm_choose_area), getString(R.string.pm_choose_area))
            addOnScrollListener(scrollListener)
        }
        searchedValue = mapViewModel.ldSearchTarget.value as LatLng?

        binding.rlSearchDuration.setOnClickListener {
            FenbevioTrack.trackEvent("tap_parking_duration")
            val dialog = DurationPickerDialogFragment.newInstance()
            // The !! requires ldLastDuration to already hold a value when the button is tapped,
            // and throws otherwise.
            dialog.defaultDuration = (mapViewModel.ldLastDuration.value!!)
            // Setting this fragment as target (request code 2) is what routes the picker's result
            // to onDurationSet. The dialog is shown on the activity's fragment manager, and
            // nothing is shown if the fragment has no activity.
            dialog.setTargetFragment(this, 2)
            val manager = activity?.supportFragmentManager
            manager?.let { dialog.show(it, null) }
        }

        binding.missingParkingAreaPanel.setOnClickListener {
            // Every value may be null, for example when no zone is selected or no map target
            // exists yet. The request screen then receives null entries for those keys.
            val bundle = bundleOf(
                "zone_id" to mapViewModel.ldSelectedZone.value?.id,
                "provider_id" to mapViewModel.ldSelectedZone.value?.providerId,
                "lat" to mapViewModel.ldLastTarget.value?.latitude,
                "lng" to mapViewModel.ldLastTarget.value?.longitude
            )
            findNavController().navigate(R.id.action_mapFragment_to_requestParkingActivity, bundle)
        }

        binding.parkingControlPanelLayout.setOnClickListener {
            // Consume clicks so they don't reach the views behind the panel
        }

        binding.parkingControlTopBar.setOnClickListener {
            // This flag is true when the GPS notice is opened from this top bar and false when
            // selectZoneForParking opens it. The shared view model therefore records which entry
            // point opened the notice.
            mapViewModel.showGpsWarningFromZoneList = true
            showBottomSheetDialogFragment(GPSMapNoticeV2Fragment.newInstance(object : GPSMapNoticeInteractionListener {
                override fun onZonePaymentAllowed() {
                    openStartParkingView(fromGpsWarnings = true)
                }

                override fun onZonePaymentNotAllowed(zone: Zone) {
                }
            }))
        }

        binding.viewmodel = this@ZoneSwipeV2Fragment.mapViewModel
    }

    /**
     * Observers use viewLifecycleOwner, so they stop with the view and are registered again for
     * each new view. Each one writes to binding, so they must not be attached before onCreateView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with(mapViewModel) {
            ldZoneList.observe(viewLifecycleOwner, Observer { zones ->
                // Submit list should only be active when parking button is in NO PARKING state
                if (ldParkingState.value == ParkingState.NO_PARKING) {
                    // A null temporary flag counts as false, which takes the branch that may
                    // auto-select the first zone.
                    updateZoneListV2(zones, ldIsTemporaryGetZone.value ?: false)
                }
            })

            // Every location update that carries a zone list sends the map analytics events in
            // track. Updates whose zones are null send nothing.
            ldLocationData.observe(viewLifecycleOwner, Observer { locationData ->
                locationData?.zones?.let {
                    track(it)
                }
            })

            ldSearchFragmentUiDataV2.observe(viewLifecycleOwner, Observer { data ->
                data?.run {
                    updateDurationValue(durationValue)
                }
            })

            ldSearchDurationVisible.observe(viewLifecycleOwner, Observer { visibility ->
                binding.rlSearchDuration.visibility = visibility
            })

            // The pending id is looked up in the current zone list. If no zone matches,
            // indexOfFirst gives -1 and scrollToPos ignores it. If there is no list yet, nothing
            // happens.
            ldPendingSelectedZoneId.observe(viewLifecycleOwner, {
                val zoneId = it
                val zones = ldZoneList.value ?: return@observe
                val pos = zones.indexOfFirst { zone ->
                    zone.id == zoneId
                }
                scrollToPos(pos)
            })

            // The emitted values are expected to be the Visibility constants in the companion
            // object; setVisibility ignores any other value.
            zoneSwipeVisibility.observe(viewLifecycleOwner, Observer {
                setVisibility(it)
            })

            ldParkingControlButtonData.observe(viewLifecycleOwner, Observer {
                swipeAdapter.enableSelectButton(it.isEnabled, it.backgroundDrawableId)
            })

            // shimmerLayout is only the receiver of run. The actual switch is the RecyclerView's
            // start/stopLoading, and shimmerLayout was registered with it as the loading view in
            // onViewCreated.
            eventShimmerLoading.observe(viewLifecycleOwner, Observer {
                binding.shimmerLayout.run {
                    if (it) binding.rvZone.startLoading() else binding.rvZone.stopLoading()
                }
            })

            navigateStartParkingView.observe(viewLifecycleOwner, EventObserver {
                openStartParkingView()
            })
        }
    }

    /**
     * Marks the zone as selected in both the view model and the adapter right away. The scroll
     * itself is posted for one second later, so it runs after the list has been laid out.
     */
    private fun scrollToPos(pos: Int) {
        MyPrint.d("scroll to item index#$pos")
        with(binding.rvZone) {
            // The check is "itemCount < pos", so a pos equal to itemCount still gets through; a
            // negative pos, as from indexOfFirst when the pending id is not in the list, is ignored.
            if (adapter == null || pos < 0 || adapter!!.itemCount < pos) return
            mapViewModel.selectZoneItemAt(pos)
            swipeAdapter.selectItemAt(pos)
            // Falls back to 1 when the view model has no list. The scroller's item count comes
            // from the view model's list, not from the adapter, which also holds the footer.
            smoothScroller.numberOfItem = mapViewModel.ldZoneList.value?.size ?: 1
            Handler().postDelayed({
                smoothScroller.targetPosition = pos
                layoutManager?.startSmoothScroll(smoothScroller)
            }, 1000) // ms
        }
    }

    /**
     * Rebuilds the list whenever the view model publishes zones while no parking is active. The
     * selection is reset first, and then either the previous selection or the first zone is marked
     * before the list is submitted.
     */
    private fun updateZoneListV2(zoneList: List<Zone>, isTemporaryGetZone: Boolean) {
        MyPrint.d("update zone list: $zoneList")
        MyPrint.d("reset selected zone", "UI")
        mapViewModel.setSelectedZone(null)
        // A temporary fetch, such as after a duration change, keeps the position the user had. An
        // example with five zones where index 2 matches the selected id: it is marked,
        // newSelectedZonePosition becomes 2, and the list scrolls so index 2 is at the top. A
        // match at index 0 or 4 is never marked, and the position stays 0.
        if (isTemporaryGetZone || zoneList.isEmpty()) {
            // Read after the setSelectedZone(null) call above, so the id it holds depends on when
            // that call updates ldSelectedZone.
            val selectedZone = mapViewModel.ldSelectedZone.value
            var newSelectedZonePosition = 0
            zoneList.forEachIndexed { index, zone ->

                zone.isSelected =
                    index != 0 && index != zoneList.lastIndex && zone.id == selectedZone?.id
                if (zone.isSelected) {
                    newSelectedZonePosition = index
                }
            }
            // The commit callback runs only after the adapter has applied the new list, so the
            // scroll targets the updated rows. For an empty list it submits nothing and no footer
            // is added.
            swipeAdapter.submitList(wrapUiModel(zoneList)) {
                val layoutManager = binding.rvZone.layoutManager as LinearLayoutManager
                layoutManager.scrollToPositionWithOffset(newSelectedZonePosition, 0)
            }
        } else {
            // Only the first zone's isSelected is written in this branch; the other zones keep the
            // flag they arrived with. The first zone counts as selectable when its type list is
            // empty or does not start with "invisible_parking_zone", when it is not a POI zone,
            // and when the user stands on it.
            zoneList[0].run {
                val selectable = zoneType != null
                    && (zoneType!!.isEmpty() || zoneType!![0] != "invisible_parking_zone")
                    && !isPoiZone && userLocationOnZone
                isSelected = selectable
                swipeAdapter.submitList(wrapUiModel(zoneList)) {
                    val layoutManager = binding.rvZone.layoutManager as LinearLayoutManager
                    layoutManager.scrollToPositionWithOffset(0, 0)
                }
            }

        }
        // With 1 or 2 zones the missing-area panel shows at once. With 3 or more it stays hidden
        // until scrollListener finds the footer visible. An empty list always shows it.
        if (zoneList.isNotEmpty()) {
            selectFirstZoneIfNeed(zoneList[0])
            binding.missingParkingAreaPanel.isVisible = zoneList.size < 3
        } else {
            binding.missingParkingAreaPanel.isVisible = true
        }
    }

    /**
     * The first call to track reports "first_map_ready", and every later call from this fragment
     * instance reports "map_ready".
     */
    private var appJustOpened = true

    /**
     * Walks the zones once and builds several things: comma-joined id and provider strings ("-1"
     * for a null id), bounds covering every point and polygon vertex, a count of
     * booking-confirmation zones, and a count of auto-booking zones with their summed available
     * capacity. These feed the map_ready event and then either a success/recommendation event or
     * the two failure events.
     */
    private fun track(zones: List<Zone>) {
        FenbevioTrack.setScreenName("map_view", activity)
        val zoneId = StringBuilder()
        val providerIdList = StringBuilder()

        // LatLngBounds.Builder.build() throws when no point was included, which is why itemExist
        // must be true before build() is called below.
        val latLngBounds: LatLngBounds.Builder = LatLngBounds.builder()
        var itemExist = false
        var numberOfZoneRequirePayment = 0
        var numberOfAutoBooking = 0
        var availableCapacityAutoBooking = 0
        zones.forEachIndexed { index, it ->
            zoneId.append(if (it.id != null) it.id else "-1")
            providerIdList.append(if (it.providerId != null) it.providerId else "-1")
            if (index != zones.lastIndex) {
                zoneId.append(", ")
                providerIdList.append(", ")
            }
            // zone has point
            MapUtils.convertStringToLatLng(it.point)?.let { location ->
                latLngBounds.include(location)
                itemExist = true
            }

            // zone has polygon
            it.polygon?.let { polygon ->
                val latLng = MapUtils.convertPolygonToLatLngList(polygon)
                latLng.forEach { location ->
                    latLngBounds.include(location)
                    itemExist = true
                }
            }


            //Check the booking function parking zone
            if (it.settings?.bookingConfirmation == true || it.zoneDetail?.zoneSettings?.bookingConfirmation == true) {
                // A zone counts once here when either its own settings or its zoneDetail settings
                // ask for booking confirmation. The total is reported as nbr_booking_areas.
                numberOfZoneRequirePayment++
            }


            //calculate autobooking option parking zone
            if (isAutoBookingZone(it)) {
                numberOfAutoBooking++
                availableCapacityAutoBooking += it.availableCapacity
            }

        }

        // Becomes 1 when the current parking data's coordinate lies inside the box spanning all
        // zones, and stays 0 when there is no parking data or no geometry.
        var userNearAutoStart = 0
        mapViewModel.ldParkingData.value?.let { parkingData ->
            if (itemExist && latLngBounds.build().contains(LatLng(parkingData.lat, parkingData.lng))) {
                userNearAutoStart = 1
            }
        }

        // If user just started app, track event as first_map_ready instead of map_ready
        val event = if (appJustOpened) "first_map_ready"
        else
            "map_ready"

        // Only the part after the last comma is dropped, and only once. A 150-character id string
        // loses just its final entry and can still be longer than 99 characters, while a string of
        // 99 or fewer is sent unchanged.
        val recommendedZones = if (zoneId.toString().length > 99) zoneId.toString().substringBeforeLast(",") else zoneId.toString()
        FenbevioTrack.trackEvent(
            event,
            bundleOf(
                "total_nbr_recommendations" to zones.size,

                "nbr_supported_recommendations" to getSupportedZonesAmount(zones),

                "nbr_unsupported_recommendations" to getUnSupportedZonesAmount(zones),

                "first_recommendation_support" to "${if (zones.isEmpty()) "no_zone"
                else if (isPaymentAllowed(zones.first()) && !isParkingNotAllowed(zones.first())) "supported" else "unsupported"}",

                "first_recommendation_type" to if (zones.isEmpty()) "NA" else getZoneTypeName(zones.first(), context),

                "recommended_zones" to recommendedZones,

                "nbr_booking_areas" to numberOfZoneRequirePayment,

                "nbr_autobooking_areas" to numberOfAutoBooking
            )
        )
        // Cleared after the first event, so only this fragment instance's first location update
        // counts as the first map.
        appJustOpened = false
        if (zones.isNotEmpty()) {
            // find_parking_success is sent only when at least one auto-booking zone was counted,
            // together with the summed spots of those zones.
            if (numberOfAutoBooking > 0) {
                val recommendedZoneIds = if (zoneId.toString().length > 99) zoneId.toString().substringBeforeLast(",") else zoneId.toString()
                FenbevioTrack.trackEvent(
                    "find_parking_success",
                    bundleOf("recommended_zones" to recommendedZoneIds, "total_available_spots" to availableCapacityAutoBooking)
                )
            }
            // poi_id comes from the first entry of the first zone's poiDetails, and is "-1" when
            // that list is null or empty.
            val information = bundleOf(
                "parked_nearby" to userNearAutoStart,
                "poi_id" to (if (!zones[0].poiDetails.isNullOrEmpty()) zones[0].poiDetails!![0]?.poiId else "-1"),
                "recommended_zones" to recommendedZones
            )
            // The search flag is consumed here. The next location update reports
            // parking_recommendations again unless another search sets the flag.
            if (mapViewModel.ldJustSearch.value == true) {
                mapViewModel.justSearch(false)
                // Send recommended providers as well in the tracking
                information.putString("recommended_providers", providerIdList.toString())
                FenbevioTrack.trackEvent("search_recommendations", information)
            } else {
                FenbevioTrack.trackEvent("parking_recommendations", information)
            }
        } else {
            // An empty zone list sends both failure events and none of the recommendation events.
            FenbevioTrack.trackEvent("show_no_parking_here_card")
            FenbevioTrack.trackEvent("find_parking_fail")
        }
    }

    /**
     * Counts zones that allow payment and do not forbid parking. Zones that forbid parking fall
     * into neither this count nor the unsupported one, so the two counts can add up to less than
     * the total.
     */
    private fun getSupportedZonesAmount(zonesList: List<Zone>): Int {
        var supportedZones = 0
        zonesList.forEach {
            if (isPaymentAllowed(it) && !isParkingNotAllowed(it)) {
                supportedZones++
            }
        }
        return supportedZones
    }

    /**
     * Counts zones that do not allow payment and do not forbid parking.
     */
    private fun getUnSupportedZonesAmount(zonesList: List<Zone>): Int {
        var unSupportedZones = 0
        zonesList.forEach {
            if (!isPaymentAllowed(it) && !isParkingNotAllowed(it)) {
                unSupportedZones++
            }
        }
        return unSupportedZones
    }


    /**
     * Each time scrolling changes state, the missing-area panel is shown only while the last
     * visible row is the adapter's last row.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // The count includes the footer. With 4 zones there are 5 items, so the panel shows
            // once position 4, the footer, is visible.
            val totalItemCount = recyclerView.layoutManager!!.itemCount
            binding.missingParkingAreaPanel.isVisible = totalItemCount == lastVisibleItemPosition + 1
        }
    }

    /**
     * The footer is appended only when there is at least one zone, so an empty list stays empty
     * and the RecyclerView can show its empty view.
     */
    private fun wrapUiModel(zoneList: List<Zone>): List<ZoneUiModel> {
        return mutableListOf<ZoneUiModel>().apply {
            addAll(zoneList.map { zone -> ZoneUiModel.ZoneItem(zone) })
            if (this.size > 0) {
                add(ZoneUiModel.FooterItem)
            }
        }
    }

    /**
     * findLastVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no row is laid out.
     * With an empty adapter, -1 + 1 equals the item count 0 in scrollListener, so the panel shows.
     */
    private val lastVisibleItemPosition: Int
        get() = (binding.rvZone.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

    /**
     * Source retention only, so the allowed values are checked by lint at call sites and are not
     * kept at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(GONE_TO_LEFT, GONE_TO_BOTTOM, VISIBLE_FROM_LEFT, VISIBLE_FROM_BOTTOM)
    annotation class Visibility

    /**
     * Each branch animates only when bottomView is not already in the target state, so repeating a
     * value does not replay the animation.
     */
    fun setVisibility(@Visibility visibility: Int) {
        MyPrint.d("Zone visibility: $visibility", "UI")
        when (visibility) {

            GONE_TO_LEFT -> {
                if (binding.bottomView.visibility == View.VISIBLE) {
                    AnimationUtils.parkingControlExitLeft(binding.bottomView)
                }
            }
            GONE_TO_BOTTOM -> {
                if (binding.bottomView.visibility == View.VISIBLE) {
                    AnimationUtils.parkingControlSlideDown(binding.bottomView)
                }
            }
            VISIBLE_FROM_BOTTOM -> {
                if (binding.bottomView.visibility == View.INVISIBLE || binding.bottomView.visibility == View.GONE) {
                    AnimationUtils.parkingControlSlideUp(binding.bottomView)
                }
            }
            VISIBLE_FROM_LEFT -> {
                if (binding.bottomView.visibility == View.INVISIBLE || binding.bottomView.visibility == View.GONE) {
                    AnimationUtils.parkingControlEnterLeft(binding.bottomView)
                }
            }
        }
    }

    /**
     * Koin's sharedViewModel resolves the activity-scoped instance on first access, so this
     * fragment and the other fragments of the activity share the same map state.
     */
    private val mapViewModel: MapViewModel by sharedViewModel()

    /**
     * The picker reports milliseconds, and the tracked value is whole minutes: 5_400_000 ms
     * becomes 90. The new default is stored first, and the zones are then fetched again for that
     * duration with updateZoneList set.
     */
    override fun onDurationSet(duration: Long) {
        //update default duration of app when user changed duration
        FenbevioTrack.trackEvent("set_parking_duration", bundleOf("new_duration" to (duration / 1000 / 60)))
        mapViewModel.setDefaultParkingDuration(duration)
        mapViewModel.getZonesWithTempDurationV2(duration, updateZoneList = true)
    }

    /**
     * Runs when a card's select button is tapped, and again after location permission is granted.
     * During routing it only leaves navigation. Otherwise, after tracking, it tries in order:
     * account creation, the parking-zone flows, search zones, request-parking, and finally the car
     * and payment checks.
     */
    private fun selectZoneForParking() {
        val zone = mapViewModel.ldSelectedZone.value
        // In routing mode the button recentres the map on the selected zone's point and loads
        // zones there. If the point cannot be parsed, it still returns without doing anything.
        if (mapViewModel.ldMapState.value == MapState.ROUTING) {
            MapUtils.convertStringToLatLng(zone?.point)?.let {
                mapViewModel.setMapState(MapState.TOUCHING)
                mapViewModel.setLocationState(LocationState.MANUAL)
                mapViewModel.getZones(it)
                mapViewModel.setTargetLatLng((it))
                FenbevioTrack.trackEvent("exit_navigation")
            }
            return
        }

        trackEvent()

        val userData = mapViewModel.userDataController.value
        // Only an explicit false sends the user to registration; a null value goes on to the
        // checks below. Navigation happens only while the current destination is mapFragment, but
        // the method returns in every case.
        if (mapViewModel.ldAccountCreated.value == false) {
            val destinationId = findNavController().currentDestination?.id
            if (destinationId == R.id.mapFragment) {
                mapViewModel.clearIsFromDynamicLink()
                // A user who already has a car goes straight to payment registration, and anyone
                // else starts at licence-plate registration.
                val registrationId = if (userData != null && userData.hasCar()) R.id.paymentRegistrationFragment else R.id.licensePlateRegistrationFragment
                val bundle = bundleOf(
                    "registration_id" to registrationId,
                    "shown_via" to "park_here"
                )
                findNavController().navigate(R.id.action_mapFragment_to_registrationActivity2, bundle)
            }
            return
        }

        // selectedZone is parking zone, allow parking, allow payment
        if (!isNotParkingZone(zone) && !isParkingNotAllowed(zone) && isPaymentAllowed(zone)) {
            MyPrint.d("btnParkingFragmentParkingBtn: selectedZone is parking zone, allowable parking, allowable payment", "STATE")

            mapViewModel.setLocationState(LocationState.MANUAL)
            val mapLocation = mapViewModel.ldUserLocation.value
            // The GPS notice takes over only when the user's location is known, a zone is near it,
            // and the location state reads FOLLOWING. The notice then either opens the
            // start-parking view or the request-parking screen for the zone it reports back.
            if (mapLocation != null &&
                MapUtils.hasZoneNearby(mapLocation, mapViewModel.ldZoneList.value.orEmpty()) &&
                mapViewModel.ldLocationState.value == LocationState.FOLLOWING
            ) {
                mapViewModel.showGpsWarningFromZoneList = false
                showBottomSheetDialogFragment(GPSMapNoticeV2Fragment.newInstance(object : GPSMapNoticeInteractionListener {
                    override fun onZonePaymentAllowed() {
                        openStartParkingView(fromGpsWarnings = true)
                    }

                    override fun onZonePaymentNotAllowed(zone: Zone) {
                        val bundle = bundleOf(
                            "name" to when {
                                // Prefers the provider name and falls back to the zone name when
                                // it is null or empty.
                                !zone.providerName.isNullOrEmpty() -> zone.providerName
                                else -> zone.name
                            },
                            "zone_id" to zone.id,
                            "provider_id" to zone.providerId,
                            "lat" to mapViewModel.ldLastTarget.value?.latitude,
                            "lng" to mapViewModel.ldLastTarget.value?.longitude
                        )
                        findNavController().navigate(R.id.action_mapFragment_to_requestParkingActivity, bundle)
                    }
                }))

                return
            } else {
                context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)?.getString("ignore_notice_zone", "")
            }
            // Camera auto-start zones open the camera parking screen unless the zone itself asks
            // for a manual start.
            if (zone != null && isCameraAutoStartZone(zone) && !zone.isCameraManualStart()) {
                findNavController().navigate(R.id.action_mapFragment_to_autoCameraParkingActivity)
                return
            }

            MyPrint.d("btnParkingFragmentParkingBtn: open StartParkingControlLayoutFragment", "STATE")

            // Opens the start view only when a zone is selected. This branch does not return, so
            // the car and payment checks below still run afterwards.
            zone?.run { openStartParkingView() }

        } else {
            // A zone whose first type is "search_zone" triggers a search instead of any parking
            // flow.
            if (zone?.zoneType.isNullOrEmpty().not() && zone?.zoneType?.get(0) == "search_zone") {
                mapViewModel.setSearchTriggered(true)
                return
            }

            // Request parking for zones that support it
            if (canRequestParking(zone)) {
                MyPrint.d("btnParkingFragmentParkingBtn: zone can request parking")
                val name = when {
                    !zone?.providerName.isNullOrEmpty() -> zone?.providerName
                    else -> zone?.name
                }

                val bundle = bundleOf(
                    "name" to name,
                    "zone_id" to mapViewModel.ldSelectedZone.value?.id,
                    "provider_id" to mapViewModel.ldSelectedZone.value?.providerId,
                    "lat" to mapViewModel.ldLastTarget.value?.latitude,
                    "lng" to mapViewModel.ldLastTarget.value?.longitude
                )
                findNavController().navigate(R.id.action_mapFragment_to_requestParkingActivity, bundle)
                return
            }
        }

        // Reached after the start-parking branch, or when no non-parking branch matched. For
        // non-parking zones it stops following the user and switches the map back to touch mode.
        if (isNotParkingZone(zone)) {
            // selectedZone is not parking zone
            MyPrint.d("btnParkingFragmentParkingBtn: zone is not parking zone")

            mapViewModel.setMapState(MapState.TOUCHING)
            mapViewModel.setLocationState(LocationState.MANUAL)
        }

        // A missing user record is treated like a user without a car.
        if (userData == null || !userData.hasCar()) {
            mapViewModel.clearIsFromDynamicLink()
            FenbevioTrack.trackEvent("no_car_available_on_park_here")
            findNavController().navigate(R.id.action_mapFragment_to_registrationActivity2, bundleOf("shown_via" to "park_here"))
            return
        }

        // A user with a car but no valid payment method is sent straight to the payment step of
        // registration.
        if (!userData.hasAtLeastOneValidPaymentMethod()) {
            mapViewModel.clearIsFromDynamicLink()
            FenbevioTrack.trackEvent("invalid_payment_card_on_park_here")
            findNavController().navigate(
                R.id.action_mapFragment_to_registrationActivity2,
                bundleOf(
                    "registration_id" to R.id.paymentRegistrationFragment,
                    "shown_via" to "park_here"
                )
            )
            return
        }
    }

    /**
     * Sends the tap event that matches the selected zone: exploring for search zones,
     * request-parking for non-parking zones, and otherwise a booking, check-in or plain start
     * event. Nothing is sent when there is no zone list or no zone in it shares the selected
     * zoneIdHash.
     */
    private fun trackEvent() {
        val zone = mapViewModel.ldSelectedZone.value
        if (zone?.zoneType.isNullOrEmpty().not() && zone?.zoneType?.get(0) == "search_zone") {
            FenbevioTrack.trackEvent("tap_explore_parking")
            return
        }

        val zones = mapViewModel.ldZoneList.value ?: return
        val size = zones.size
        for (index in 0 until size) {
            // Only the first zone whose hash matches is tracked, because the loop breaks after it.
            if (zones[index].zoneIdHash == zone?.zoneIdHash) {
                // zoneId
                val zoneId = StringBuilder()
                // The recommended-zones string is built from ldLocationData's zones, not from
                // ldZoneList, and stays empty when there is no location data.
                val locationData = mapViewModel.ldLocationData.value
                if (locationData != null) {
                    val size1 = locationData.zones.size
                    for (index1 in 0 until size1) {
                        zoneId.append(if (locationData.zones[index1].id != null) locationData.zones[index1].id else "-1")
                        if (index1 != locationData.zones.lastIndex) {
                            zoneId.append(", ")
                        }
                    }
                }
                // track
                val latitude = mapViewModel.ldUserLocation.value?.latitude
                val longitude = mapViewModel.ldUserLocation.value?.longitude
                if (isNotParkingZone(zone)) {
                    // The rank is computed by ProcessZoneUtils from the selected id, or an empty
                    // string, within the current list. bundleOf stores the pairs in order, so the
                    // repeated user_lat and user_long keys just write the same values again.
                    val bundle = bundleOf(
                        "user_lat" to (latitude ?: 0),
                        "user_long" to (longitude ?: 0),
                        "recommendation_order_number" to ProcessZoneUtils.getZoneRank(zone?.id ?: "", zones),
                        "provider_id" to (if (zone?.providerId != null) zone.providerId else "-1"),
                        "user_long" to (longitude ?: 0),
                        "user_lat" to (latitude ?: 0),
                        "recommended_zones" to (if (zoneId.toString().length > 99) zoneId.toString().substringBeforeLast(",") else zoneId.toString()),
                        "auto_booking" to if (isAutoBookingZone(zone)) 1 else 0
                    )
                    FenbevioTrack.trackEvent("tap_request_parking", bundle)
                } else {
                    val bundle = bundleOf(
                        "is_camera_parking" to if (zone?.isCameraParking == true) 1 else 0,
                        "recommendation_order_number" to ProcessZoneUtils.getZoneRank(zone?.id ?: "", zones),
                        "recommended_zones" to (if (zoneId.toString().length > 99) zoneId.toString().substringBeforeLast(",") else zoneId.toString())
                    )

                    // Booking-confirmation and auto-booking zones share one event that also
                    // carries zone_type. The other zones are split by entry confirmation into
                    // check-in and plain start taps.
                    if (zone?.zoneDetail?.zoneSettings?.bookingConfirmation == true || isAutoBookingZone(zone)) {

                        bundle.putInt("auto_booking", if (isAutoBookingZone(zone)) 1 else 0)

                        bundle.putString("zone_type", getZoneTypeName(zone, context))
                        FenbevioTrack.trackEvent("tap_start_parking_booking", bundle)

                    } else {
                        // Track different types of buttons for CheckIn (Implicit) parking
                        if (zone?.zoneDetail?.zoneSettings?.entryConfirmation == true) {
                            FenbevioTrack.trackEvent("tap_park_here_checkin", bundle)
                        } else {
                            FenbevioTrack.trackEvent("tap_start_parking", bundle)
                        }
                    }
                }
                break
            }
        }
    }

    /**
     * Only request code 9 is handled. Permission result tracking records allow, deny, or
     * deny-and-don't-ask-again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            9 -> {
                // User has allowed this permission
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Track allowance of foreground and background permissions
                    val permissionOptionParam: String

                    val containsBackground = permissions.last().lowercase().contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    val isBackgroundGranted = grantResults.last() == PackageManager.PERMISSION_DENIED

                    permissionOptionParam = if (containsBackground && isBackgroundGranted) {
                        "allow_all_time"
                    } else {
                        "allow_only_while_using_the_app"
                    }

                    FenbevioTrack.trackEvent(
                        "set_location_permission",
                        bundleOf(
                            "allow" to 1,
                            "option" to permissionOptionParam,
                            "shown_via" to "park_here"
                        )
                    )

                    // Once permission is granted, the parking tap is replayed so the user does not
                    // have to press the button again.
                    selectZoneForParking()
                } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // User hasn't allowed permission
                    if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        // User denied but could prompt again
                        FenbevioTrack.trackEvent(
                            "set_location_permission",
                            bundleOf(
                                "allow" to 0,
                                "option" to "deny",
                                "shown_via" to "park_here"
                            )
                        )
                    } else {
                        // User denied and cant prompt again
                        showNeedLocationPermission(false)
                        FenbevioTrack.trackEvent(
                            "set_location_permission",
                            bundleOf(
                                "allow" to 0,
                                "option" to "deny_and_dont_ask_again",
                                "shown_via" to "location_button"
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Acts only when the first zone has a type list that is empty or does not start with
     * "invisible_parking_zone" or "driving_zone". A first zone the user stands on is selected
     * directly. Otherwise a POI first zone is replaced by a request POI zone built from it, and
     * the map is set to manual so it is not pulled back to the user.
     */
    private fun selectFirstZoneIfNeed(firstZone: Zone) {
        if (firstZone.zoneType != null
            && (firstZone.zoneType!!.isEmpty()
                || (firstZone.zoneType!![0] != "invisible_parking_zone"
                && firstZone.zoneType!![0] != "driving_zone"))
        ) {
            if (firstZone.userLocationOnZone) {
                MyPrint.d("Select the first zone, because the user location is on that zone", "UI")
                mapViewModel.selectZoneItemAt(0)
            } else if (firstZone.isPoiZone) {
                MyPrint.d("Zoom out to whole POI zones, because the first zone is POI", "UI")
                val poiZone = ProcessZoneUtils.createRequestPoiZone(firstZone)
                mapViewModel.setLocationState(LocationState.MANUAL)
                mapViewModel.setSelectedZone(poiZone)
            }
        }
    }
    /**
     * Formats milliseconds with integer division, so values round down: 1_800_000 gives "30 min",
     * 5_400_000 gives "1 h", and 172_800_000 gives "2 d". A null duration leaves the label
     * unchanged.
     */
    private fun updateDurationValue(duration: Long?) {
        duration?.run {
            // Durations are in milliseconds
            val defDuration = when {
                this < 3_600_000L -> "${this / 60_000L} min"
                this < 86_400_000L -> "${this / 3_600_000L} h"
                else -> "${this / 3_600_000L / 24} d"
            }

            // The pm_park_for string must take exactly one format argument, which receives the
            // duration text.
            binding.btnSearchDuration.text = getString(R.string.pm_park_for).format(defDuration)
        }

    }

    /**
     * The shimmer animation runs only between onResume and onPause.
     */
    override fun onResume() {
        super.onResume()
        binding.shimmerLayout.startShimmer()
    }

    override fun onPause() {
        binding.shimmerLayout.stopShimmer()
        super.onPause()
    }


    private fun reduceZoneListView(numberOfItem: Int) {
        // Cap numberOfItem at 3; an empty list is treated like 3 items
        val size = when {
            numberOfItem >= 3 || numberOfItem == 0 -> 3
            else -> numberOfItem
        }

        // Slide by the height of the missing items, the footer view always taking one slot
        val translateHeight = (resources.getDimensionPixelSize(R.dimen.swipe_item_height_02) * (4 - size - 1)).toFloat()
        AnimationUtils.slideVertical(binding.bottomSheetLayout, translateHeight)
    }

    /**
     * Wraps the start-parking controls in a new fragment carrying the GPS-warning and skipped-card
     * flags, and hands it to the base class to display.
     */
    private fun openStartParkingView(fromGpsWarnings: Boolean = false, isCardRegisterSkipped: Boolean = false) {
        val startParkingFragment = StartParkingControlLayoutV2Fragment.newInstance(isGpsWarning = fromGpsWarnings, isPaymentCardRegisterSkipped = isCardRegisterSkipped)
        addViewToParkingControl(startParkingFragment)
    }

    /**
     * The four constants are the only values the Visibility annotation allows for setVisibility.
     */
    companion object {
        fun newInstance() = ZoneSwipeV2Fragment()
        const val GONE_TO_LEFT: Int = 1
        const val GONE_TO_BOTTOM: Int = 2
        const val VISIBLE_FROM_LEFT: Int = 3
        const val VISIBLE_FROM_BOTTOM: Int = 4

    }

}
