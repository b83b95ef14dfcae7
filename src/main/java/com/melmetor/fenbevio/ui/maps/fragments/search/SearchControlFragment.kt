/*
 * Runs the map screen's top bar and its place search. Text typed into the search field becomes
 * Google Places autocomplete requests, and their predictions go to MapViewModel, which returns
 * them through ldSearchFragmentUiData to the adapter. Picking a result fetches that place's
 * coordinates with the same session token and hands them to the view model as the search target.
 * The fragment also observes many view model streams to set the zone title, the provider logo and
 * badges for messages, promotions, bills and location services. The Places objects are built in
 * onAttach, the adapter in onViewCreated and the observers in onActivityCreated, so the adapter
 * exists before the first search results arrive.
 */
package com.melmetor.fenbevio.ui.maps.fragments.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentSearchControlBinding
import com.melmetor.fenbevio.db.entity.SearchResultEntity
import com.melmetor.fenbevio.responsemodels.parking.ParkingData
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.LocationServiceState
import com.melmetor.fenbevio.ui.maps.LocationState
import com.melmetor.fenbevio.ui.maps.MapState
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.ui.maps.ParkingState
import com.melmetor.fenbevio.ui.maps.fragments.search.searchutils.SearchAutocompleteAdapter
import com.melmetor.fenbevio.ui.menu.promotions.PromotionsActivity
import com.melmetor.fenbevio.ui.menu.promotions.PromotionsViewModel
import com.melmetor.fenbevio.utils.AnimationUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.ExecutionException

/**
 * Acts as the TextWatcher of the search field and as the click listener of the back, close and
 * promotion buttons, which onClick tells apart by view id.
 */
class SearchControlFragment : BaseFragment(), TextWatcher, View.OnClickListener {

    private lateinit var placesClient: PlacesClient
    private lateinit var binding: FragmentSearchControlBinding
    /**
     * One token serves every autocomplete request and the later fetchPlace call, so a typed query
     * and its chosen result belong to one session; a new token is made only when the fragment
     * attaches.
     */
    private lateinit var placesToken: AutocompleteSessionToken
    /**
     * Reused across keystrokes: each search overwrites the query, and overwrites the location bias
     * only when a user location is known, so a bias from an earlier search stays on the builder
     * otherwise.
     */
    private lateinit var requestBuilder: FindAutocompletePredictionsRequest.Builder
    private lateinit var adapter: SearchAutocompleteAdapter
    /**
     * Set only when the host activity implements the interface; while it is null, the ?. calls
     * make menu clicks do nothing.
     */
    private var searchInteractionListener: SearchInteractionListener? = null
    private val animationHandler = Handler()
    /**
     * Holds the cross-fade runnable now posted on animationHandler, so later zone, parking or
     * pause events can cancel it.
     */
    private var textChangeRunnable: Runnable? = null
    /**
     * Kept so onDestroyView can unregister exactly the listener that was added to the activity's
     * fragment manager.
     */
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    companion object {

        fun newInstance(): SearchControlFragment {
            return SearchControlFragment()
        }
    }

    /**
     * Handed to the adapter; runs when a row in the autocomplete list is tapped.
     */
    private val searchResultListener = object : SearchResultActionListener {

        override fun onSearchResultSelected(position: Int, searchResult: SearchResultEntity) {
            mapViewModel.storeSelectedSearchResult(searchResult)
            mapViewModel.clearSearchResultsList()
            val state = mapViewModel.ldMapState.value
            // Only in DRIVING mode does selection switch the camera to manual, mark the map as
            // animating and pop one back-stack entry; the place lookup below runs in every state.
            if (state == MapState.DRIVING) {
                mapViewModel.setLocationState(LocationState.MANUAL)
                mapViewModel.setMapState(MapState.ANIMATING)
                activity?.supportFragmentManager?.apply {
                    popBackStack()
                }
            }
            getSelectedPlace(searchResult)
        }
    }

    private val mapViewModel by sharedViewModel<MapViewModel>()

    private val promoViewModel by viewModel<PromotionsViewModel>()

    /**
     * The search term comes from the value saveLastSearchedValue writes on each keystroke, so it
     * is the text last typed before selection; it falls back to the string "null" when nothing is
     * stored.
     */
    private fun trackEvent(place: Place) {
        val sharedPreferences = context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
        val searchTerms = sharedPreferences?.getString("last_searched_value", "null")
        val bundle = bundleOf(
            "search_terms" to searchTerms,
            "place_name" to place.address
        )
        FenbevioTrack.setScreenName("search_view", activity)
        FenbevioTrack.trackEvent("search_location", bundle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSearchControlBinding.inflate(inflater, container, false).also {
            binding = it
        }.root

    /**
     * The cast throws when the host does not implement SearchInteractionListener; the exception is
     * printed and the listener stays null, and Places setup still runs.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            searchInteractionListener = context as SearchInteractionListener
        } catch (exc: Exception) {
            exc.printStackTrace()
        }
        initPlaces(context)
    }

    override fun onDetach() {
        super.onDetach()
        searchInteractionListener = null
    }

    /**
     * Unregisters the back-stack listener before the view goes, since that listener writes to
     * binding views.
     */
    override fun onDestroyView() {
        backStackListener?.let { activity?.supportFragmentManager?.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setUpLiveDataListener()
    }

    /**
     * Mirrors the flag from ldSearchFragmentUiData.
     */
    private var hasUnreadMessage = false

    /**
     * Every observer is tied to viewLifecycleOwner, so it stops with the view. The back-stack
     * listener is the one exception, and onDestroyView removes it by hand.
     */
    private fun setUpLiveDataListener() {
        mapViewModel.ldSearchFragmentUiData.observe(viewLifecycleOwner) { uiData ->
            uiData?.run {
                if (this@SearchControlFragment.hasUnreadMessage != uiData.hasUnreadMessage) {
                    this@SearchControlFragment.hasUnreadMessage = uiData.hasUnreadMessage
                }
                showSearchBar(uiData.searchBarVisible, uiData.menuButtonIcon)
                mapViewModel.setSearchDurationVisibility(if (uiData.searchBarVisible) View.VISIBLE else View.GONE)
                // Relies on initUi having created the adapter, which onViewCreated does before
                // onActivityCreated runs.
                adapter.setSearchResultsList(uiData.searchResults)
            }
        }

        // Runs on every back-stack change. Once the stack is empty, the promotion button and the
        // menu button come back.
        backStackListener = FragmentManager.OnBackStackChangedListener {
            val count = activity?.supportFragmentManager?.backStackEntryCount ?: 0
            if (count < 1) {
                binding.btnPromotion.isVisible = true
                replaceMenuBtnWithBack(false)
            }
            val parkingState = mapViewModel.ldParkingState
            // The darkener hides when the stack is empty, or when it holds one entry and there is
            // no parking: count 0 hides, count 1 with NO_PARKING hides, count 1 with any other
            // state shows, count 2 shows.
            val hideDarkener = count <= 1 && (
                parkingState.value == ParkingState.NO_PARKING || count <= 0
            )
            binding.darkener.isGone = hideDarkener
        }.also { activity?.supportFragmentManager?.addOnBackStackChangedListener(it) }

        // Any new search target, whatever its value, closes the keyboard.
        mapViewModel.ldSearchTarget.observe(viewLifecycleOwner) {
            hideKeyboard(binding.edtSearchText)
        }

        // The badge shows if any unseen inbox entry is addressed to a receiver other than the
        // current parking zone. A single unseen message for the zone being parked in leaves it
        // hidden, while with no parking data any unseen entry with a non-null receiver shows it.
        mapViewModel.ldInboxList.observe(viewLifecycleOwner) { list ->
            var result = false
            if (list != null) {
                for (inbox in list) {
                    if (inbox.seen == false) {
                        val parkingData = mapViewModel.ldParkingData.value
                        if (parkingData?.zoneIdHash != inbox.receiverId) {
                            result = true
                            break
                        }
                    }
                }
            }
            binding.unreadSearch.isVisible = result
        }

        mapViewModel.ldSearchTriggered.observe(viewLifecycleOwner) { isTriggered ->
            if (isTriggered == true) {
                binding.edtSearchText.requestFocus()
                // Resets the trigger to false so the focus request is one-shot and a later
                // emission of false does nothing.
                mapViewModel.setSearchTriggered(false)
            }
        }

        // A selected zone shows a static title, so the title is forced visible, the active title
        // is hidden and any pending cross-fade is cancelled.
        mapViewModel.ldSelectedZone.observe(viewLifecycleOwner) { selectedZone ->
            selectedZone?.run {
                binding.tvTopBarTitle.alpha = 1f
                binding.tvTopBarTitleActive.alpha = 0f

                textChangeRunnable?.let {
                    animationHandler.removeCallbacks(it)
                }

                binding.tvTopBarTitle.text = selectedZone.name

                // The provider logo is the default, but any "one_one" image with a non-blank URL
                // replaces it, and the last match wins. Given a default and two such images, the
                // second image's URL is loaded.
                var parkingLogoUrl: String? = selectedZone.providerLogoUrl
                selectedZone.providerImages?.forEach {
                    if (it.sizeType == "one_one" && !it.logoUrl.isNullOrBlank()) {
                        parkingLogoUrl = it.logoUrl
                    }
                }
                // Glide shows the missing-company icon when the URL is null (fallback) and when
                // loading fails (error).
                Glide.with(requireContext())
                    .load(parkingLogoUrl)
                    .fallback(R.drawable.ic_parking_company_missing)
                    .error(R.drawable.ic_parking_company_missing)
                    .into(binding.btnZoneDetail)
            }
        }

        // Parking data always cancels and forgets the running cross-fade; only active parking
        // starts a new one and reloads the logo.
        mapViewModel.ldParkingData.observe(viewLifecycleOwner) { parkingData ->
            parkingData?.run {

                textChangeRunnable?.let {
                    animationHandler.removeCallbacks(it)
                }
                textChangeRunnable = null

                if (!parkingIsActive) {
                    binding.tvTopBarTitle.alpha = 1f
                    binding.tvTopBarTitleActive.alpha = 0f
                    // Inactive parking returns before the logo step, so the logo from the last
                    // zone update stays.
                    return@observe
                }
                startTextAnimation(parkingData)

                var parkingLogoUrl: String? = parkingData.zoneData.providerLogoUrl
                parkingData.zoneData.providerImages?.forEach {
                    if (it.sizeType == "one_one" && !it.logoUrl.isNullOrBlank()) {
                        parkingLogoUrl = it.logoUrl
                    }
                }
                Glide.with(requireContext())
                    .load(parkingLogoUrl)
                    .fallback(R.drawable.ic_parking_company_missing)
                    .error(R.drawable.ic_parking_company_missing)
                    .into(binding.btnZoneDetail)
            }
        }

        // The new-message dot shows only when seen is exactly false; a null seen value or no inbox
        // data hides it.
        mapViewModel.ldInboxData.observe(viewLifecycleOwner) { inboxData ->
            inboxData?.seen.let {
                binding.ivHasNewMessage.isVisible = it == false
            }
            if (inboxData == null) {
                binding.ivHasNewMessage.isVisible = false
            }
        }

        // Same title, cancel and logo steps as ldSelectedZone, driven by the zone of the current
        // request.
        mapViewModel.ldRequestZone.observe(viewLifecycleOwner) { zoneData ->
            zoneData?.run {
                binding.tvTopBarTitle.alpha = 1f
                binding.tvTopBarTitleActive.alpha = 0f

                textChangeRunnable?.let {
                    animationHandler.removeCallbacks(it)
                }
                binding.tvTopBarTitle.text = zoneData.name
                var parkingLogoUrl: String? = zoneData.providerLogoUrl
                zoneData.providerImages?.forEach {
                    if (it.sizeType == "one_one" && !it.logoUrl.isNullOrBlank()) {
                        parkingLogoUrl = it.logoUrl
                    }
                }
                Glide.with(requireContext())
                    .load(parkingLogoUrl)
                    .fallback(R.drawable.ic_parking_company_missing)
                    .error(R.drawable.ic_parking_company_missing)
                    .into(binding.btnZoneDetail)
            }
        }

        promoViewModel.ldPromoCodeList.observe(viewLifecycleOwner) { list ->
            binding.ivHasPromotion.isVisible = !list.isNullOrEmpty()
        }

        // OFF shows a green badge and keeps the follow button hidden. IGNORE shows a white badge
        // and leaves the follow-button flag as it was. Any other state hides the badge and
        // releases and shows the follow button.
        mapViewModel.locationServiceState.observe(viewLifecycleOwner) { state ->
            binding.tvLocationBadge.run {
                when (state) {
                    LocationServiceState.OFF -> {
                        FenbevioTrack.trackEvent("show_turn_on_location_services_badge")
                        visibility = View.VISIBLE
                        setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                        background = ContextCompat.getDrawable(context, R.drawable.shape_rounded_rectangle_green)
                        setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(context, R.drawable.ic_right_arrow_round_white_16),
                            null
                        )
                        mapViewModel.setFollowButtonAlwaysHide(true)
                    }

                    LocationServiceState.IGNORE -> {
                        visibility = View.VISIBLE
                        setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        background = ContextCompat.getDrawable(context, R.drawable.shape_rounded_rectangle_white)
                        setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(context, R.drawable.ic_right_arrow_round_green_16),
                            null
                        )
                    }

                    else -> {
                        visibility = View.GONE
                        mapViewModel.setFollowButtonAlwaysHide(false)
                        mapViewModel.showFollowButton()
                    }
                }
            }
        }

        mapViewModel.ldHasPendingBills.observe(viewLifecycleOwner) {
            // Only true shows the failed-bill dot; null counts as no pending bills.
            binding.ivHasFailedBill.isVisible = it == true
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads promo codes on every resume, which updates the gift-icon dot through
        // ldPromoCodeList.
        promoViewModel.getPromoCodeList()
    }

    override fun onPause() {
        // Stops the cross-fade while the fragment is paused.
        textChangeRunnable?.let {
            animationHandler.removeCallbacks(it)
        }
        super.onPause()
    }

    /**
     * Shows the zone name and then schedules the alternating title swap; the first swap comes 3
     * seconds after this call.
     */
    private fun startTextAnimation(parkingData: ParkingData) {
        binding.tvTopBarTitle.run {
            text = parkingData.zoneData.name
            isSelected = true
        }

        // Cross-fades between the zone title and the active-parking title every 3 seconds
        val textSwitcherRunnableActive = object : Runnable {
            override fun run() {
                // After detach or removal the runnable stops posting itself, which ends the loop.
                if (!isDetached && !isRemoving) {
                    // The title's alpha picks the direction: at 0 it fades back in, otherwise it
                    // fades out while the active title fades in. Each fade lasts 1 second and each
                    // repost waits 3, so each title stays fully shown for about 2 seconds.
                    if (binding.tvTopBarTitle.alpha == 0f) {
                        binding.tvTopBarTitle.animate().alpha(1f).setDuration(1000)
                        binding.tvTopBarTitleActive.animate().alpha(0f).setDuration(1000)
                    } else {
                        binding.tvTopBarTitle.animate().alpha(0f).setDuration(1000)
                        binding.tvTopBarTitleActive.animate().alpha(1f).setDuration(1000)
                    }
                    animationHandler.postDelayed(this, 3000)
                }
            }
        }
        textChangeRunnable = textSwitcherRunnableActive
        animationHandler.postDelayed(textSwitcherRunnableActive, 3000)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    /**
     * Wires the search field, buttons and list. It must run before setUpLiveDataListener, because
     * the results observer uses the adapter created here.
     */
    private fun initUi() {
        binding.edtSearchText.addTextChangedListener(this)
        binding.edtSearchText.setOnFocusChangeListener { view, isFocused ->
            if (isFocused) {
                FenbevioTrack.trackEvent("tap_search_location")
                AnimationUtils.parkingControlSlideUp(binding.searchBackground)
                AnimationUtils.parkingControlSlideUp(binding.rvSearchResultListView)
                showKeyboard(view)
            } else {
                // Clearing the text on focus loss makes afterTextChanged hide the close button and
                // clear the results list.
                binding.edtSearchText.setText("")
                AnimationUtils.parkingControlSlideDown(binding.searchBackground)
                AnimationUtils.parkingControlSlideDown(binding.rvSearchResultListView)
            }
            // The close button shows only while the field has focus and holds non-blank text.
            binding.btnSearchClose.isVisible = isFocused && !binding.edtSearchText.text.isNullOrBlank()
            binding.btnPromotion.isVisible = !isFocused
            // The promotion dot needs both a non-empty promo list and an unfocused field, so it
            // hides with the gift button while searching.
            binding.ivHasPromotion.isVisible = promoViewModel.ldPromoCodeList.value.let {
                !it.isNullOrEmpty() && !isFocused
            }
            replaceMenuBtnWithBack(isFocused)
        }
        binding.btnSearchBack.setOnClickListener(this)
        binding.btnSearchClose.setOnClickListener(this)
        binding.btnPromotion.setOnClickListener(this)
        // With the search bar shown, or with any parking state other than NO_PARKING, the button
        // opens the menu; otherwise it acts as back. Search bar hidden with NO_PARKING, for
        // example, calls onBackPressed.
        binding.btnSearchOpenMenu.setOnClickListener {
            val currentUi = mapViewModel.ldSearchFragmentUiData.value
            if (currentUi != null && currentUi.searchBarVisible) {
                searchInteractionListener?.onMenuClicked()
            } else {
                if (mapViewModel.ldParkingState.value != ParkingState.NO_PARKING) {
                    searchInteractionListener?.onMenuClicked()
                } else {
                    activity?.onBackPressed()
                }
            }
        }
        adapter = SearchAutocompleteAdapter(searchResultListener, requireContext())
        binding.rvSearchResultListView.adapter = adapter
        binding.rvSearchResultListView.layoutManager = LinearLayoutManager(context)
        // Opens the inbox only when a request zone exists, passing that zone's id; the tracked
        // unread flag is read from the new-message dot's visibility.
        binding.btnZoneDetail.setOnClickListener {
            val currentZone = mapViewModel.ldRequestZone.value
            if (currentZone != null) {
                FenbevioTrack.trackEvent("tap_open_chat", bundleOf("parking_id" to mapViewModel.bookingId, "has_unread_messages" to if (binding.ivHasNewMessage.isVisible) 1 else 0))
                findNavController().navigate(
                    R.id.action_mapFragment_to_inboxActivity,
                    bundleOf("zone_id_hash" to currentZone.id)
                )
            }
        }

        binding.tvLocationBadge.setOnClickListener {
            FenbevioTrack.trackEvent("tap_turn_on_location_services_badge")
            showNeedLocationPermission(false)
        }
    }

    /**
     * Runs on each attach, so each attach makes a new client, a new session token and a new
     * request builder tied to that token.
     */
    private fun initPlaces(context: Context) {
        Places.initialize(context, getString(R.string.google_maps_key))
        placesClient = Places.createClient(context)
        placesToken = AutocompleteSessionToken.newInstance()
        requestBuilder = FindAutocompletePredictionsRequest.builder()
            .setSessionToken(placesToken)
    }

    /**
     * Every text change starts a search, with no debounce.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        doSearch(s)
    }

    private fun doSearch(s: CharSequence) {
        // Queries shorter than 2 characters send no request and leave the current results as they
        // are; typing "a" sends nothing, while "ab" sends a request.
        if (s.length < 2) return
        val lastLocation = mapViewModel.ldUserLocation.value
        if (lastLocation != null) {
            val latLng = LatLng(lastLocation.latitude, lastLocation.longitude)
            // The bounds hold a single point, so the bias is a zero-size rectangle at the user's
            // last location.
            val bounds = LatLngBounds.builder().include(latLng)
            val searchArea = RectangularBounds.newInstance(bounds.build())
            requestBuilder.setLocationBias(searchArea)
        }
        requestBuilder.apply {
            setQuery(s.toString())
        }

        // Written on every search, so trackEvent later reports the latest query of at least 2
        // characters.
        saveLastSearchedValue(s.toString())

        try {
            // Every keystroke sends its own request, and each response updates the list when it
            // completes.
            val predictionsResponse = placesClient.findAutocompletePredictions(requestBuilder.build())
            predictionsResponse
                .addOnCompleteListener {
                    // A successful task with a null result changes nothing; a failed task reaches
                    // the failure listener, which clears the list.
                    if (it.isSuccessful) {
                        val response = it.result
                        if (response != null) {
                            val predictions = response.autocompletePredictions
                            mapViewModel.updateSearchResultsList(predictions)
                        }
                    }
                }
                .addOnFailureListener {
                    mapViewModel.clearSearchResultsList()
                }
        } catch (e: ExecutionException) {
            mapViewModel.clearSearchResultsList()
        } catch (e: InterruptedException) {
            mapViewModel.clearSearchResultsList()
        }
    }

    /**
     * Shares the "FenbevioAppLog" file and "last_searched_value" key that trackEvent reads.
     */
    private fun saveLastSearchedValue(lastSearched: String) {
        context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)?.edit {
            putString("last_searched_value", lastSearched)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // not needed
    }

    override fun afterTextChanged(s: Editable) {
        // Trimming means whitespace-only text counts as empty, which hides the close button and
        // clears the results.
        showSearchCloseBtn(s.toString().trim().isNotEmpty())
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Back restores the menu button and gift icon, closes the keyboard and clears the
            // results; it does not clear the typed text.
            binding.btnSearchBack.id -> {
                replaceMenuBtnWithBack(false)
                binding.btnPromotion.isVisible = true
                hideKeyboard(binding.edtSearchText)
                mapViewModel.clearSearchResultsList()
            }

            binding.btnSearchClose.id -> {
                // Clearing the text also goes through afterTextChanged, which hides the close
                // button.
                binding.edtSearchText.setText("")
                mapViewModel.clearSearchResultsList()
            }

            binding.btnPromotion.id -> {
                FenbevioTrack.trackEvent("tap_promo_gift_icon")
                activity?.apply {
                    val intent = Intent(this, PromotionsActivity::class.java)
                    // Started from the host activity with request code 51, so its result goes to
                    // the activity, not to this fragment.
                    startActivityForResult(intent, 51)
                }
            }
        }
    }

    /**
     * An empty field clears the results before the close button is hidden.
     */
    private fun showSearchCloseBtn(show: Boolean) {
        if (!show) {
            mapViewModel.clearSearchResultsList()
        }
        binding.btnSearchClose.isVisible = show
    }

    /**
     * In back mode the back button takes the place of the menu button, the always-visible
     * failed-bill layout and the divider; false restores all three and hides back.
     */
    private fun replaceMenuBtnWithBack(replace: Boolean) {
        if (replace) {
            binding.btnSearchOpenMenu.isVisible = false
            binding.layoutHasFailedBillAlwaysVisible.isVisible = false
            binding.divider.isVisible = false
        } else {
            binding.btnSearchOpenMenu.isVisible = true
            binding.layoutHasFailedBillAlwaysVisible.isVisible = true
            binding.divider.isVisible = true
        }
        binding.btnSearchBack.isVisible = replace
    }

    /**
     * The menu icon is set from the UI data unless the map is DRIVING. Showing the bar sets the
     * icon in every state and slides the top bar up and the search layout down. Hiding the bar is
     * skipped while DRIVING, so in that state a visible search layout stays visible.
     */
    private fun showSearchBar(show: Boolean, menuIcon: Int) {
        val mapState = mapViewModel.ldMapState.value
        if (mapState != MapState.DRIVING) {
            binding.btnSearchOpenMenu.setImageResource(menuIcon)
        }
        if (binding.layoutFragmentSearch.visibility != View.VISIBLE && show) {
            binding.btnSearchOpenMenu.setImageResource(menuIcon)
            AnimationUtils.simpleSlideUp(binding.topBarLayout)
            AnimationUtils.simpleSlideDown(binding.layoutFragmentSearch)
        } else if (binding.layoutFragmentSearch.visibility == View.VISIBLE && !show && mapViewModel.ldMapState.value != MapState.DRIVING) {
            AnimationUtils.simpleSlideUp(binding.layoutFragmentSearch)
            AnimationUtils.simpleSlideDown(binding.topBarLayout)
        }
    }

    /**
     * Asks only for ID, ADDRESS and LAT_LNG. Only the success listener is attached, so a failed
     * lookup, or a place without coordinates, sets no search target and tracks nothing.
     */
    private fun getSelectedPlace(searchResult: SearchResultEntity) {
        val placeFields = listOf(Place.Field.ID, Place.Field.ADDRESS, Place.Field.LAT_LNG)
        val request = FetchPlaceRequest.builder(searchResult.placeId, placeFields)
            .setSessionToken(placesToken)
            .build()

        placesClient.fetchPlace(request).addOnSuccessListener {
            it.place.latLng?.run {
                mapViewModel.setSearchTarget(this)
                trackEvent(it.place)
            }
        }
    }

    /**
     * Implemented by the host activity, which onAttach checks, to open the app menu.
     */
    interface SearchInteractionListener {
        fun onMenuClicked()
    }

    /**
     * Implemented by searchResultListener and called by the adapter with the tapped row's position
     * and entity.
     */
    interface SearchResultActionListener {
        fun onSearchResultSelected(position: Int, searchResult: SearchResultEntity)
    }
}
