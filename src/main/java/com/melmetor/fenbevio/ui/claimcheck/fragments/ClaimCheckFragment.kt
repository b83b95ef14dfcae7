/*
 * Shows the details of a parking claim and lets the user go on to the vehicle photos or to adding
 * a payment. The fragment observes three LiveData values from a shared view model. The claim fills
 * the provider logo, the photo count and the detail rows. The parking data decides which buttons
 * and notice are visible and sets the toolbar title. The loading flag toggles a progress bar. The
 * binding is created in onCreateView before the observers are registered in onActivityCreated, and
 * every text row goes through showClaimInfo, which hides the row when its value is blank.
 */
package com.melmetor.fenbevio.ui.claimcheck.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentClaimCheckBinding
import com.melmetor.fenbevio.responsemodels.parking.ParkingData
import com.melmetor.fenbevio.responsemodels.parking.claims.Claim
import com.melmetor.fenbevio.responsemodels.parking.claims.ZoneData
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.claimcheck.ClaimCheckViewModel
import com.melmetor.fenbevio.utils.DateUtils
import com.melmetor.fenbevio.utils.StringUtils
import com.melmetor.fenbevio.utils.isTrue
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ClaimCheckFragment: BaseFragment() {

    /**
     * sharedViewModel scopes the view model to the host activity, so the photo and payment screens
     * reached from here read the same claim and parking data.
     */
    private val viewModel: ClaimCheckViewModel by sharedViewModel()

    private lateinit var binding: FragmentClaimCheckBinding

    /**
     * Combined with userConfirmed in checkParkingData; while it is false, the close button shows
     * and the new-user notice hides exactly when the user is confirmed.
     */
    private var openedFromParkingHistory = false

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentClaimCheckBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observers are tied to viewLifecycleOwner so they stop with the view, and a null value
        // leaves the current content unchanged.
        viewModel.ldClaimCheck.observe(viewLifecycleOwner) { claim ->
            if (claim != null) {
                loadClaimData(claim)
            }
        }

        viewModel.ldParkingData.observe(viewLifecycleOwner) {parkingData ->
            if (parkingData != null) {
                checkParkingData(parkingData)
            }
        }

        viewModel.ldLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.pbClaimCheck.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        // Both close and back pop the screen through the activity rather than the navigation
        // controller.
        binding.btnClose.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.btnBack.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.btnViewPhotoOfVehicle.setOnClickListener {
            FenbevioTrack.trackEvent("tap_view_photos")
            findNavController().navigate(R.id.action_claimCheckFragment_to_claimImagesFragment)
        }

        binding.btnClaimCheckNext.setOnClickListener {
            FenbevioTrack.trackEvent("tap_continue")
            findNavController().navigate(R.id.action_claimCheckFragment_to_claimCheckAddPaymentFragment)
        }

        enableMarqueue()
    }

    // Selected text views scroll their text as a marquee
    private fun enableMarqueue() {
        binding.tvClaimCheckIdValue.isSelected = true
        binding.tvClaimCheckCityValue.isSelected = true
        binding.tvClaimCheckDcaValue.isSelected = true
        binding.tvClaimCheckEntranceValue.isSelected = true
        binding.tvClaimCheckPhoneValue.isSelected = true
        binding.tvClaimCheckTimeValue.isSelected = true
    }

    private fun checkParkingData(parkingData: ParkingData) {
        //Show/hide views
        binding.btnClose.visibility = if (parkingData.workerParking.userConfirmed && !openedFromParkingHistory) View.VISIBLE else View.INVISIBLE
        binding.tvClaimCheckNewUserInfo.visibility = if (parkingData.workerParking.userConfirmed && !openedFromParkingHistory) View.GONE else View.VISIBLE
        // The notice text is set even when the notice is hidden; it has no group, so only its text
        // changes.
        showClaimInfo(getDiscountText(parkingData), binding.tvClaimCheckNewUserInfo)
        binding.btnClaimCheckNext.visibility = if (parkingData.workerParking.userConfirmed) View.INVISIBLE else View.VISIBLE

        binding.tvClaimcheckToolbarTitle.apply {
            // A blank provider name falls back to the default title.
            showClaimInfo(if(parkingData.providerName.isBlank()) getString(R.string.claimcheck_title) else parkingData.providerName, this)
        }
    }

    private fun loadClaimData(claim: Claim) {
        // Only the first provider image's logo is loaded, circle-cropped; a null or empty list
        // leaves the view untouched. context!! throws if the fragment is detached when the claim
        // arrives.
        claim.zoneData?.providerImages.let {
            if(it != null && it.isNotEmpty()) {
                Glide.with(context!!)
                    .load(it[0]?.logoUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .into(binding.ivClaimCheckProvider)
            }
        }

        claim.photos.let {
            if (!it.isNullOrEmpty()) {
                // The photo count fills the label's placeholder; with no photos the button keeps
                // its layout text.
                val label = String.format(getString(R.string.claimcheck_label_photos), it.size)
                binding.btnViewPhotoOfVehicle.text = label
            }
        }

        with(binding) {
            showClaimInfo(claim.claimId, tvClaimCheckIdValue, groupClaimCheckId)
            showClaimInfo(claim.zoneData?.address, tvClaimCheckEntranceValue, groupClaimCheckEntrance)
            showClaimInfo(claim.zoneData?.dcaLicense, tvClaimCheckDcaValue, groupClaimCheckDca)
            showClaimInfo(claim.zoneData?.phone, tvClaimCheckPhoneValue, groupClaimCheckPhone)
            showClaimInfo(getCityText(claim.zoneData), tvClaimCheckCityValue, groupClaimCheckCity)
            showClaimInfo(getTimeText(claim.startTimeUtc), tvClaimCheckTimeValue, groupClaimCheckTime)
        }
    }

    private fun showClaimInfo(value: String?, view: TextView, viewGroup: Group? = null) {
        // A blank value hides the whole row and clears the text, so a value from an earlier claim
        // cannot linger.
        viewGroup?.visibility = if(value.isNullOrBlank()) View.GONE else View.VISIBLE
        view.text = if (value.isNullOrBlank()) "" else value
    }

    private fun getCityText(zone: ZoneData?): String? {
        if(zone != null) {
            // Example: city "Austin", state "TX", postal code "78701" gives "Austin, TX 78701";
            // without a state it gives "Austin, 78701"; with neither it gives just the city.
            return StringBuilder().apply {
                with(zone) {
                    append(city)
                    if(!state.isNullOrBlank()) {
                        append(", ")
                        append(state)
                    }
                    if(!postalCode.isNullOrBlank()) {
                        // The postal code takes a comma only when no state already supplied one.
                        if(state.isNullOrBlank()) append(", ") else append(" ")
                        append(postalCode)
                    }
                }
            }.toString()
        } else {
            return null
        }
    }

    /**
     * A null start time returns null, so showClaimInfo hides the time row.
     */
    private fun getTimeText(startTimeUtc: String?): String? {
        if(startTimeUtc != null) {
            return DateUtils.getShortMonthYearAndDayFromFullPattern(startTimeUtc)
        } else {
            return null
        }

    }

    /**
     * Picks the notice text: for discount parking, the amount formatted with its currency symbol
     * fills the discount string's placeholder; otherwise the plain new-user string is used.
     */
    private fun getDiscountText(parkingData: ParkingData): String {
        //Check if discount
        return if(parkingData.isDiscountParking.isTrue()) {
            //Put discount value to string
            val amount = StringUtils.formatPriceWithCurrencySymbol(parkingData.discountAmount, parkingData.currency)

            String.format(getString(R.string.claim_check_new_user_info_discount), amount)
        } else {
            //Display default string
            getString(R.string.claim_check_new_user_info)
        }
    }
}
