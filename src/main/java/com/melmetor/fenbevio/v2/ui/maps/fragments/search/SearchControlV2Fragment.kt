/*
 * Runs the map screen's top search bar. Typing into the search field sends Google Places
 * autocomplete queries, the predictions go into the shared MapViewModel, and the view model's
 * ldSearchFragmentUiDataV2 state decides whether the bar and results list are shown. Picking a
 * result stores it, fetches the place's coordinates with the same session token and publishes them
 * as the search target, which then hides the keyboard. Other observers drive the pending-bill
 * indicator and the location-services badge, and a back-stack listener brings the menu button
 * back. Places is set up in onAttach, the adapter in onViewCreated and the LiveData observers in
 * onActivityCreated, so the adapter exists before the first UI state arrives.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.search

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.melmetor.fenbevio.databinding.FragmentSearchControlV2Binding
import com.melmetor.fenbevio.db.entity.SearchResultEntity
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.LocationServiceState
import com.melmetor.fenbevio.ui.maps.LocationState
import com.melmetor.fenbevio.ui.maps.MapState
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.ui.maps.ParkingState
import com.melmetor.fenbevio.ui.maps.fragments.search.SearchControlFragment
import com.melmetor.fenbevio.ui.maps.fragments.search.searchutils.SearchAutocompleteAdapter
import com.melmetor.fenbevio.ui.menu.promotions.PromotionsViewModel
import com.melmetor.fenbevio.utils.AnimationUtils
import com.melmetor.fenbevio.utils.MyPrint
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.concurrent.ExecutionException

/**
 * Serves as its own TextWatcher for the search field and as click listener for the back and close
 * buttons, so onClick tells them apart by view id.
 */
class SearchControlV2Fragment() : BaseFragment(), TextWatcher, View.OnClickListener {

    companion object {
        fun newInstance(): SearchControlV2Fragment {
            return SearchControlV2Fragment()
        }
    }

    /**
     * Both view models come from Koin's sharedViewModel and are scoped to the host activity, so
     * the search state seen here is shared with the activity's other fragments.
     */
    private val mapViewModel: MapViewModel by sharedViewModel()
    private val promoViewModel: PromotionsViewModel by sharedViewModel()
    /**
     * Built with the constructing thread's Looper; onPause removes any pending textChangeRunnable
     * from it.
     */
    private val animationHandler = Handler()
    private var textChangeRunnable: Runnable? = null
    private lateinit var adapter: SearchAutocompleteAdapter
    private lateinit var placesClient: PlacesClient
    /**
     * Shared by every autocomplete request and by the later fetchPlace call, so predictions and
     * the chosen place belong to one Places session; a new token is made on each attach.
     */
    private lateinit var placesToken: AutocompleteSessionToken
    /**
     * Reused for every search: the query is overwritten each time, and a location bias, once set,
     * stays on later requests even when no user location is known.
     */
    private lateinit var requestBuilder: FindAutocompletePredictionsRequest.Builder
    private lateinit var binding: FragmentSearchControlV2Binding
    private var searchInteractionListener: SearchInteractionListener? = null
    private var hasUnreadMessage: Boolean = false
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    /**
     * Handles a tap on a prediction. The result is stored and the list cleared before the lookup
     * starts; in DRIVING map state the location state also becomes MANUAL, the map state becomes
     * ANIMATING and the top back-stack entry is popped.
     */
    private val searchResultListener = object : SearchControlFragment.SearchResultActionListener {
        override fun onSearchResultSelected(position: Int, searchResult: SearchResultEntity) {
            mapViewModel.storeSelectedSearchResult(searchResult)
            mapViewModel.clearSearchResultsList()
            if (mapViewModel.ldMapState.value == MapState.DRIVING) {
                mapViewModel.setLocationState(LocationState.MANUAL)
                mapViewModel.setMapState(MapState.ANIMATING)
                activity?.supportFragmentManager?.popBackStack()
            }
            // Runs in every map state; the coordinates arrive asynchronously through
            // getSelectedPlace.
            getSelectedPlace(searchResult)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSearchControlV2Binding.inflate(inflater, container, false).apply {
            // Tying data binding to the view lifecycle means layout expressions observe LiveData
            // only while this view exists.
            lifecycleOwner = viewLifecycleOwner
            mapviewmodel = mapViewModel
            promotionviewmodel = promoViewModel
        }
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement SearchInteractionListener is tolerated: the failed cast
        // is printed and the listener stays null, so menu taps that would call it do nothing.
        try {
            searchInteractionListener = context as SearchInteractionListener
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs on every attach, so each attachment gets a fresh client, token and request builder.
        initPlaces(context)
    }

    override fun onDetach() {
        super.onDetach()
        searchInteractionListener = null
    }

    override fun onDestroyView() {
        // The listener belongs to the activity's fragment manager, which outlives this view; if it
        // were left registered, a recreated fragment would have a stale listener firing against
        // the old binding.
        backStackListener?.let { activity?.supportFragmentManager?.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setUpLiveDataListener()
    }

    private fun setUpLiveDataListener() {
        // Each emission sets bar visibility and replaces the results list. showSearchBar animates
        // only when the flag differs from the layout's current visibility, so repeated emissions
        // with the same flag just refresh the list.
        mapViewModel.ldSearchFragmentUiDataV2.observe(viewLifecycleOwner, {
            it?.apply {
                if (this@SearchControlV2Fragment.hasUnreadMessage != hasUnreadMessage) {
                    this@SearchControlV2Fragment.hasUnreadMessage = hasUnreadMessage
                }
                showSearchBar(searchBarVisible)
                adapter.setSearchResultsList(searchResults)
            }
        })
        // This listener is registered on the activity's fragment manager and removed in
        // onDestroyView. A count below 1 means only the map screen remains, so the menu button
        // slides back in.
        backStackListener = FragmentManager.OnBackStackChangedListener {
            val backStackCount = activity?.supportFragmentManager?.backStackEntryCount ?: 0
            if (backStackCount < 1) {
                animateMenuButtonIn()
                if (mapViewModel.ldParkingState.value == ParkingState.NO_PARKING) {
                    // Only without a parking session is the zone swipe visibility set here,
                    // through the same call the focus listener uses with 2 and 4.
                    mapViewModel.setZoneSwipeVisibility(3)
                }
            }
        }.also { activity?.supportFragmentManager?.addOnBackStackChangedListener(it) }
        // Any new search target, such as one set after a place fetch, closes the keyboard.
        mapViewModel.ldSearchTarget.observe(viewLifecycleOwner, Observer {
            hideKeyboard(binding.edtSearchText)
        })

        mapViewModel.ldInboxList.observe(viewLifecycleOwner, {
            it?.let {
                for (inboxItem in it) {
                    if (!inboxItem.seen && (mapViewModel.ldParkingData.value?.zoneIdHash != inboxItem.receiverId)) {
                        break
                    }
                }
            }
        })

        // Acts as a one-shot request: after focusing the field the flag is reset to false, so the
        // replayed value a later observer receives does not refocus the field.
        mapViewModel.ldSearchTriggered.observe(viewLifecycleOwner, Observer { shouldSearch ->
            if (shouldSearch) {
                binding.edtSearchText.requestFocus()
                mapViewModel.setSearchTriggered(false)
            }
        })

        mapViewModel.ldHasPendingBills.observe(viewLifecycleOwner, Observer {
            // A null value counts as no pending bills; INVISIBLE keeps the indicator's space in
            // the layout.
            binding.ivHasFailedBill.visibility = if (it == true) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        })

        mapViewModel.locationServiceState.observe(viewLifecycleOwner, Observer {
            with(binding.tvLocationBadge) {
                // OFF shows a green badge with white text and forces the follow button hidden;
                // IGNORE shows a white badge with primary-colored text but leaves the
                // follow-button flag alone; any other state, null included, hides the badge,
                // clears the flag and shows the follow button.
                when(it) {
                    LocationServiceState.OFF -> {
                        FenbevioTrack.trackEvent("show_turn_on_location_services_badge")
                        visibility = View.VISIBLE
                        setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                        background = ContextCompat.getDrawable(context, R.drawable.shape_rounded_rectangle_green)
                        val right = ContextCompat.getDrawable(context, R.drawable.ic_right_arrow_round_white_16)
                        val left = ContextCompat.getDrawable(context, R.drawable.ic_invisible_space_4dp)
                        setCompoundDrawablesWithIntrinsicBounds(left, null, right, null)
                        mapViewModel.setFollowButtonAlwaysHide(true)
                    }
                    LocationServiceState.IGNORE -> {
                        visibility = View.VISIBLE
                        setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        background = ContextCompat.getDrawable(context, R.drawable.shape_rounded_rectangle_white)
                        val right = ContextCompat.getDrawable(context, R.drawable.ic_right_arrow_round_green_16)
                        val left = ContextCompat.getDrawable(context, R.drawable.ic_invisible_space_4dp)
                        setCompoundDrawablesWithIntrinsicBounds(left, null, right, null)
                    }
                    else -> {
                        visibility = View.GONE
                        mapViewModel.setFollowButtonAlwaysHide(false)
                        mapViewModel.showFollowButton()
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reloads the promo code list on every resume.
        promoViewModel.getPromoCodeList()
    }

    override fun onPause() {
        // Drops any pending text-change callback so it cannot run while the fragment is paused.
        textChangeRunnable?.apply {
            animationHandler.removeCallbacks(this)
        }
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    private fun openSearch() {
        animateSearchBarIn()
        animateSearchResultsIn()
        binding.btnSearchClose.apply {
            // The close button shows only if text is already present, for example when the bar
            // reopens before the field was cleared; whitespace-only text keeps it hidden.
            visibility = if ((binding.edtSearchText.text.isNullOrBlank())) View.GONE else View.VISIBLE
        }
        showKeyboard(binding.edtSearchText)
    }

    private fun closeSearch() {
        // Clearing the text goes through the TextWatcher: onTextChanged sees length 0 and skips
        // the search, and afterTextChanged hides the close button and clears the results list.
        binding.edtSearchText.setText("")
        animateSearchBarOut()
        animateSearchResultsOut()
        binding.btnSearchClose.visibility = View.GONE
        hideKeyboard(binding.edtSearchText)
    }

    private fun initUi() {
        binding.edtSearchText.apply {
            addTextChangedListener(this@SearchControlV2Fragment)
            // Focus does not open the bar directly; it only updates the view model, and the bar
            // opens or closes when ldSearchFragmentUiDataV2 reports the matching searchBarVisible
            // value.
            onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    FenbevioTrack.trackEvent("tap_search_location")
                    mapViewModel.displaySearchBarV2()
                    mapViewModel.setZoneSwipeVisibility(2)
                } else {
                    mapViewModel.hideSearchBarV2()
                    mapViewModel.setZoneSwipeVisibility(4)
                }
            }
        }
        binding.btnSearchBack.setOnClickListener(this)
        binding.btnSearchClose.setOnClickListener(this)
        // Opens the menu when the bar is reported hidden or a parking session exists; otherwise it
        // acts as back. If no UI data has arrived yet, the first check fails, so with NO_PARKING
        // the tap becomes onBackPressed.
        binding.btnMenu.setOnClickListener {
            if (mapViewModel.ldSearchFragmentUiDataV2.value?.searchBarVisible == false) {
                searchInteractionListener?.onMenuClickedV2()
            } else if (mapViewModel.ldParkingState.value != ParkingState.NO_PARKING) {
                searchInteractionListener?.onMenuClickedV2()
            } else {
                activity?.onBackPressed()
            }
        }
        // Built here rather than in onAttach because it needs the fragment's context and the
        // inflated list view.
        adapter = SearchAutocompleteAdapter(searchResultListener, requireContext())
        binding.rvSearchResultListView.adapter = adapter
        binding.rvSearchResultListView.layoutManager = LinearLayoutManager(context)
        binding.tvLocationBadge.setOnClickListener {
            FenbevioTrack.trackEvent("tap_turn_on_location_services_badge")
            showNeedLocationPermission(false)
        }
    }

    private fun initPlaces(context: Context) {
        // Called on each attach with the maps key from string resources before a client is
        // created.
        Places.initialize(context, getString(R.string.google_maps_key))
        placesClient = Places.createClient(context)
        // Initialize a new session token.
        placesToken = AutocompleteSessionToken.newInstance()

        // Only the session token is fixed here; doSearch adds the query and location bias per
        // request.
        requestBuilder = FindAutocompletePredictionsRequest.builder()
            .setSessionToken(placesToken)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        doSearch(s)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    private fun doSearch(s: CharSequence) {
        // Queries need at least two characters: "a" returns without touching the list, "ab" sends
        // a request. Emptying the field is handled by afterTextChanged, which clears the list.
        if (s.length < 2) return

        val currentLocation: LatLng? =
            mapViewModel.ldUserLocation.value?.let { LatLng(it.latitude, it.longitude) }
        currentLocation?.apply {
            // A bounds built from one point is a zero-size rectangle at the user's position; as a
            // location bias it favors nearby predictions without excluding others.
            val bounds =
                LatLngBounds.builder().include(this).build()

            val rectangularBounds = RectangularBounds.newInstance(bounds)
            requestBuilder.setLocationBias(rectangularBounds)
        }

        requestBuilder.setQuery(s.toString())

        // Stored on each query so that trackEvent can later report the text typed before a result
        // was chosen.
        saveLastSearchedValue(s.toString())

        try {
            // The request runs asynchronously; each text change past the length check sends one
            // immediately.
            val autocompletePredictions =
                placesClient.findAutocompletePredictions(requestBuilder.build())


            with(autocompletePredictions) {
                // On failure both listeners fire: this one ignores unsuccessful tasks and the
                // failure listener clears the list. A successful task with a null result leaves
                // the list as it was.
                addOnCompleteListener { predictionTask ->
                    if (predictionTask.isSuccessful) {
                        val predictions = predictionTask.result
                        predictions?.apply {
                            // Replaces the whole results list with the latest response's
                            // predictions.
                            mapViewModel.updateSearchResultsList(this.autocompletePredictions)
                        }

                    }
                }
                addOnFailureListener {
                    mapViewModel.clearSearchResultsList()
                }
            }
        } catch (e: ExecutionException) {
            mapViewModel.clearSearchResultsList()
        } catch (e: InterruptedException) {
            mapViewModel.clearSearchResultsList()
        }
    }

    private fun saveLastSearchedValue(value: String) {
        // Written with apply, so it is saved asynchronously; with no attached context the value is
        // silently not stored.
        context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)?.edit()
            ?.putString("last_searched_value", value)?.apply()

    }

    override fun afterTextChanged(s: Editable) {
        // Trimming makes whitespace-only input count as empty, so "  " hides the close button and
        // clears the results.
        val shouldShowCloseBtn = s.toString().trim().isNotEmpty()
        showSearchCloseBtn(shouldShowCloseBtn)
    }

    override fun onClick(view: View) {
        when (view.id) {
            binding.btnSearchBack.id -> {
                hideKeyboard(binding.edtSearchText)
            }
            binding.btnSearchClose.id -> {
                // Setting empty text already clears results through the TextWatcher; the explicit
                // clear repeats it directly.
                binding.edtSearchText.setText("")
                mapViewModel.clearSearchResultsList()
            }
        }
    }

    private fun showSearchCloseBtn(shouldShow: Boolean) {
        if (!shouldShow) {
            mapViewModel.clearSearchResultsList()
        }
        if (shouldShow) {
            binding.btnSearchClose.visibility = View.VISIBLE
        } else {
            binding.btnSearchClose.visibility = View.GONE
        }
    }

    private fun showSearchBar(shouldShow: Boolean) {
        MyPrint.d("showSearchBar: btnSearchOpenMenuBg.visibility = ${binding.bgBtnMenu.visibility}, shouldShow = $shouldShow, ldMapState = ${mapViewModel.ldMapState.value}", "UI")
        // Opens only if the layout is hidden, shouldShow is true and the map is not DRIVING;
        // closes only if the layout is visible and shouldShow is false. For example, DRIVING with
        // a hidden layout and shouldShow true changes nothing.
        if (binding.layoutFragmentSearch.isVisible.not().and(shouldShow).and(mapViewModel.ldMapState.value != MapState.DRIVING)) {
            openSearch()
            animateMenuButtonOut()
        } else if (binding.layoutFragmentSearch.isVisible && !shouldShow) {
            animateMenuButtonIn()
            closeSearch()
        }
    }

    private fun getSelectedPlace(searchResult: SearchResultEntity) {
        // Only these fields are requested: the address goes to tracking and the coordinates become
        // the search target.
        val placeFields = listOf(Place.Field.ID, Place.Field.ADDRESS, Place.Field.LAT_LNG)

        val request =
            FetchPlaceRequest.builder(searchResult.placeId, placeFields)
                .setSessionToken(placesToken)
                .build()

        // Only success is handled: a failed fetch, or a place without coordinates, leaves the
        // search target unchanged and sends no event.
        placesClient.fetchPlace(request).addOnSuccessListener { response ->
            val place = response.place
            place.latLng?.apply {
                mapViewModel.setSearchTarget(this)
                trackEvent(place)
            }

        }
    }

    private fun trackEvent(place: Place) {
        // The string "null" is reported when nothing was saved.
        val lastSearchValue = context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
            ?.getString("last_searched_value", "null")
        val bundle = bundleOf(
            Pair("search_terms" , lastSearchValue),
            Pair("place_name", place.address)
        )
        // The screen name is set before the event so the event is recorded under the search view.
        FenbevioTrack.setScreenName("search_view", activity)
        FenbevioTrack.trackEvent("search_location", bundle)
    }

    private fun animateMenuButtonOut() {
        MyPrint.d("hide menu buttons", "UI")
        // The menu background's visibility decides whether the whole menu button group is
        // animated, so a second call while it is already hidden does nothing.
        if (binding.bgBtnMenu.isVisible) {
            binding.grpBtnMenu.apply {
                AnimationUtils.simpleSlideUpAndGone(this)
            }
        }
    }

    private fun animateMenuButtonIn() {
        MyPrint.d("show menu buttons", "UI")
        if (binding.bgBtnMenu.isVisible.not()) {
            binding.grpBtnMenu.apply {
                AnimationUtils.simpleSlideDown(this)
            }
        }
    }

    private fun animateSearchBarIn() {
        MyPrint.d("show search box", "UI")
        // The visibility check keeps repeated open calls from replaying the slide.
        if (binding.layoutFragmentSearch.isVisible.not()) {
            binding.layoutFragmentSearch.apply {
                AnimationUtils.simpleSlideDown(this)
            }
        }
    }

    private fun animateSearchBarOut() {
        MyPrint.d("hide search box", "UI")
        if (binding.layoutFragmentSearch.isVisible) {
            binding.layoutFragmentSearch.apply {
                AnimationUtils.simpleSlideUp(this)
            }
        }
    }

    private fun animateSearchResultsIn() {
        MyPrint.d("show search results", "UI")
        // The background's visibility decides for both views, so background and list always slide
        // together.
        if (binding.searchBackground.isVisible.not()) {
            binding.searchBackground.apply {
                AnimationUtils.parkingControlSlideUp(this)
            }
            binding.rvSearchResultListView.apply {
                AnimationUtils.parkingControlSlideUp(this)
            }
        }
    }

    private fun animateSearchResultsOut() {
        MyPrint.d("hide search results", "UI")
        if (binding.searchBackground.isVisible) {
            binding.searchBackground.apply {
                AnimationUtils.parkingControlSlideDown(this)
            }
            binding.rvSearchResultListView.apply {
                AnimationUtils.parkingControlSlideDown(this)
            }
        }
    }

    /**
     * Implemented by the host activity and looked up in onAttach; menu taps call it when the menu
     * should open.
     */
    interface SearchInteractionListener {
        fun onMenuClickedV2()
    }


}
