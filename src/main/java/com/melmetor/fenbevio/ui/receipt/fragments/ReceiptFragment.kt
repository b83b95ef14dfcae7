/*
 * Shows the receipt for a finished parking and decides where the user goes once it is closed.
 * Parking data, loading state and the pending note all come from a view model shared with the host
 * activity, and each observer redraws its part of the screen. The note is edited in
 * AddCommentActivity, and the text it returns goes back into the view model, which triggers a
 * redraw. Closing the receipt may first open a rating sheet, then saves the note and picks one
 * next screen: the rate-app dialog, a share screen, the add-card screen, the tip screen or the
 * map.
 */
package com.melmetor.fenbevio.ui.receipt.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentReceiptBinding
import com.melmetor.fenbevio.responsemodels.parking.ParkingData
import com.melmetor.fenbevio.responsemodels.users.hasOnlyCompanyPayment
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.receipt.AddCommentActivity
import com.melmetor.fenbevio.ui.receipt.ReceiptViewModel
import com.melmetor.fenbevio.utils.DateUtils
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.utils.StringUtils
import com.melmetor.fenbevio.v2.ui.b2bpayment.fragment.B2bAddCardActivity
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import kotlin.math.abs

class ReceiptFragment : BaseFragment() {

    /**
     * Set in onCreateView, so it must not be touched before the view exists.
     */
    private lateinit var binding: FragmentReceiptBinding
    /**
     * Scoped to the host activity, so other fragments there read and write the same state.
     */
    private val viewModel: ReceiptViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentReceiptBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        FenbevioTrack.setScreenName("receipt_view", activity)

        // Each new parking value redraws the receipt and records its id as one whose receipt has
        // been shown.
        viewModel.ldParkingData.observe(viewLifecycleOwner) {
            it?.let {
                showReceiptData(it)
                MyPrint.d("parking ${it.parkingId}'s receipt is shown, marked!")
                viewModel.saveParkingIdInReceipt(parkingId = it.parkingId)
            }
        }

        viewModel.ldLoading.observe(viewLifecycleOwner) {
            binding.pbLoading.visibility = if (it) View.VISIBLE else View.GONE
        }

        // A blank note shows the placeholder and opens the editor on tap. A saved note shows its
        // text and toggles the edit and delete buttons on tap.
        viewModel.ldPendingComment.observe(viewLifecycleOwner) {
            if (it.isNullOrBlank()) {
                hideEdit()
                binding.addParkingNoteLayout.text = getString(R.string.add_parking_note)
                binding.addParkingNoteLayout.setTextColor(resources.getColor(R.color.colorTextSemiTransparent))
                binding.ivCommentLayoutEnd.apply {
                    setImageResource(R.drawable.ic_arrow_drop_down_black_24dp)
                }
                binding.ivCommentLayoutStart.apply {
                    setImageResource(R.drawable.ic_add_circle_primary_24dp)
                }
                binding.addParkingNoteLayout.setOnClickListener {
                    FenbevioTrack.trackEvent("tap_add_parking_comment")
                    val intent = Intent(context, AddCommentActivity::class.java)
                    intent.putExtra("comments", viewModel.ldPendingComment.value)
                    startActivityForResult(intent, REQCODE_ADD_COMMENT)
                }
            } else {
                binding.addParkingNoteLayout.text = it
                binding.addParkingNoteLayout.setTextColor(resources.getColor(R.color.colorTextPrimary))
                binding.ivCommentLayoutEnd.apply {
                    setImageResource(R.drawable.ic_three_dot_edit)
                }

                binding.ivCommentLayoutStart.apply {
                    setImageResource(R.drawable.ic_comment_editted)
                }
                binding.addParkingNoteLayout.setOnClickListener {
                    FenbevioTrack.trackEvent("tap_parking_comment")
                    // Edit and delete are only ever shown or hidden together, so both being
                    // visible means the menu is open.
                    if (binding.btnEditComment.visibility == View.VISIBLE && binding.btnDeleteComment.visibility == View.VISIBLE) {
                        hideEdit()
                    } else
                        showEdit()
                }
            }
        }

        // Only a true value moves on; false leaves the receipt on screen.
        viewModel.ldShouldShowMap.observe(viewLifecycleOwner) {
            if (it) {
                navigateToMap()
            }
        }
    }

    /**
     * The visibility checks skip writes when a button already has the wanted state.
     */
    private fun showEdit() {
        if (binding.btnDeleteComment.visibility != View.VISIBLE) {
            binding.btnDeleteComment.visibility = View.VISIBLE
        }

        if (binding.btnEditComment.visibility != View.VISIBLE) {
            binding.btnEditComment.visibility = View.VISIBLE
        }
    }

    private fun hideEdit() {
        if (binding.btnDeleteComment.visibility != View.GONE) {
            binding.btnDeleteComment.visibility = View.GONE
        }

        if (binding.btnEditComment.visibility != View.GONE) {
            binding.btnEditComment.visibility = View.GONE
        }
    }

    /**
     * The logo comes from the first source that exists: the view model's saved URL, then the
     * zone's provider images, then the zone's logo URL, then a placeholder. A failed load or a
     * null model also falls back to the placeholder.
     */
    private fun showReceiptData(parkingData: ParkingData) {
        val logoUrl: String? = viewModel.getReceiptLogoUrl()

        if (logoUrl != null) {
            Glide.with(requireContext())
                .load(logoUrl)
                .error(R.drawable.ic_parking_company_missing)
                .fallback(R.drawable.ic_parking_company_missing)
                .into(binding.ivReceiptProviderLogo)
        } else {
            if (!parkingData.zoneData.providerImages.isNullOrEmpty()) {
                // Each image whose sizeType is one_one starts its own load into the same view.
                for (providerImage in parkingData.zoneData.providerImages) {
                    if (providerImage.sizeType == "one_one") {
                        Glide.with(requireContext())
                            .load(providerImage.logoUrl)
                            .error(R.drawable.ic_parking_company_missing)
                            .fallback(R.drawable.ic_parking_company_missing)
                            .into(binding.ivReceiptProviderLogo)
                    }
                }
            } else {
                if (!parkingData.zoneData.providerLogoUrl.isNullOrBlank()) {
                    Glide.with(requireContext())
                        .load(parkingData.zoneData.providerLogoUrl)
                        .error(R.drawable.ic_parking_company_missing)
                        .fallback(R.drawable.ic_parking_company_missing)
                        .into(binding.ivReceiptProviderLogo)
                } else {
                    Glide.with(requireContext())
                        .load(R.drawable.ic_parking_company_missing)
                        .into(binding.ivReceiptProviderLogo)
                }

            }
        }
        binding.tvReceiptFinalPrice.text =
            StringUtils.formatPriceWithCurrencySymbol(parkingData.totalPrice, parkingData.currency)

        binding.tvReceiptParkingZone.text = parkingData.zone
        binding.tvReceiptParkingDuration.text =
            String.format(getString(R.string.parking_time), parkingData.totalTime)

        binding.root.setOnClickListener {
            hideEdit()
        }
        // The ldPendingComment observer also sets this listener, so whichever of the two runs last
        // decides what a tap does.
        binding.addParkingNoteLayout.setOnClickListener {
            FenbevioTrack.trackEvent("tap_add_parking_comment")
            hideEdit()
            val intent = Intent(context, AddCommentActivity::class.java)
            intent.putExtra("comments", viewModel.ldPendingComment.value)
            startActivityForResult(intent, REQCODE_ADD_COMMENT)
        }

        binding.btnDeleteComment.setOnClickListener {
            FenbevioTrack.trackEvent("delete_parking_comment")
            hideEdit()
            // Clearing to an empty string makes the observer switch back to the placeholder state.
            viewModel.setPendingComment("")
        }

        binding.btnEditComment.setOnClickListener {
            FenbevioTrack.trackEvent("edit_parking_comment")
            hideEdit()
            val intent = Intent(context, AddCommentActivity::class.java)
            intent.putExtra("comments", viewModel.ldPendingComment.value)
            startActivityForResult(intent, REQCODE_ADD_COMMENT)
        }

        binding.btnCloseReceipt.setOnClickListener {
            // The rating sheet is offered on milestone parkings only
            val numParkings = parkingData.numParkings
            // For example, counts 1, 3, 10, 20 and 40 are milestones, but 5 and 21 are not. A
            // count of 0 also passes, because 0 % 20 is 0.
            val isRatingMilestone =
                numParkings == 1 || numParkings == 3 || numParkings == 10 || numParkings % 20 == 0
            // When the sheet opens, this tap stops there. Saving and navigation run on a later tap
            // that is not stopped here.
            if (!viewModel.hasShownRatingPopUp && isRatingMilestone) {
                viewModel.showSheet()
                return@setOnClickListener
            }
            val pendingComment = viewModel.ldPendingComment.value
            if (!pendingComment.isNullOrBlank()) {
                // A blank note is never saved.
                viewModel.saveParkingComment(pendingComment)
            }
            // Clearing the saved URL keeps it from being used as the logo of a later receipt.
            viewModel.saveReceiptLogoUrl(null)
            showReview(parkingData, viewModel.ratingState.value)
        }

        if (parkingData.showBreakdown) {
            showServiceFee(parkingData)
        }

        // showDiscount runs after this and writes to the same tvReceiptDiscount, so when both
        // apply, the discount text replaces the free-time text.
        if (!parkingData.freeParkingTimes.isNullOrEmpty()) {
            showPartiallyFree(parkingData)
        }

        if (parkingData.isDiscountParking == "1") {
            showDiscount(parkingData)
        }

        // Runs on every redraw, after all the receipt fields are set.
        viewModel.fetchShouldRateOnTrustpilot()
    }

    private fun showPartiallyFree(parkingData: ParkingData) {
        val sb = StringBuilder()
        // 1000*60*60*24 is 86,400,000 as an Int, and multiplying by 60L gives 5,184,000,000 ms as
        // a Long. Longer parkings show dates instead of times of day.
        val useDate = parkingData.durationMs > 1000 * 60 * 60 * 24 * 60L // 60 days
        for (item in parkingData.freeParkingTimes.orEmpty()) {
            // Only ranges with a different start and end are added, and only those make the
            // discount text visible.
            if (abs(item.startTime.toInt() - item.endTime.toInt()) > 0) {
                binding.tvReceiptDiscount.visibility = View.VISIBLE
                // Start and end times are in seconds, so they are multiplied by 1000 to get
                // milliseconds for formatting.
                sb.append(if (useDate) item.startDate.toString() else DateUtils.utcTimeToReadableTime(item.startTime * 1000L))
                    .append(" - ")
                    .append(if (useDate) item.endDate.toString() else DateUtils.utcTimeToReadableTime(item.endTime * 1000L))
            }
        }
        // The joined ranges fill the placeholder in the partial-free string, even when no range
        // qualified.
        val freeTimeParamString = String.format(getString(R.string.parking_partial_free), sb.toString())
        binding.tvReceiptDiscount.text = freeTimeParamString
    }

    /**
     * The fee is formatted with the parking's own currency, the same way as the total price.
     */
    private fun showServiceFee(parkingData: ParkingData) {
        val price =
            String.format(
                getString(R.string.tv_service_fee),
                StringUtils.formatPriceWithCurrencySymbol(parkingData.servicePrice, parkingData.currency)
            )
        binding.tvReceiptServiceFee.text = price
        binding.tvReceiptServiceFee.visibility = View.VISIBLE
    }

    /**
     * The price before discount is passed to the format string as is, not through the currency
     * formatter.
     */
    private fun showDiscount(parkingData: ParkingData) {
        val text =
            getString(R.string.incl_discount) + " " + String.format(
                getString(R.string.receipt_normal_price),
                parkingData.totalPriceBeforeDiscount
            )
        binding.tvReceiptDiscount.text = text
        binding.tvReceiptDiscount.visibility = View.VISIBLE
    }

    /**
     * The promo id for show_receipt is read before any branch. If the rate-app dialog wins, the id
     * is stored so it can be used later.
     */
    private fun showReview(parkingData: ParkingData, ratingState: Int) {
        val promoActionId = viewModel.getPromoActionId("show_receipt")
        // Zero means no rating was chosen, so nothing is sent.
        if (ratingState != 0) {
            viewModel.sendRating(ratingState)
        }

        val parkingNum = parkingData.numParkings
        if (RateAppDialogFragment.shouldShowDialog(parkingNum, requireContext())) {
            if (promoActionId != null) {
                viewModel.setPromoActionId(promoActionId)
            }
            showRateAppDialog()
        } else {
            // A stored id other than -1 comes before the fresh one. With neither, the flow moves
            // on to the next step.
            val promoActionIdStored = viewModel.getPromoActionIdStored()
            if (-1 != promoActionIdStored) {
                findNavController().navigate(
                    R.id.action_receiptFragment_to_valuePropShareFragment,
                    bundleOf("action_list" to promoActionIdStored)
                )
            } else if (promoActionId != null) {
                findNavController().navigate(
                    R.id.action_receiptFragment_to_valuePropShareFragment,
                    bundleOf("action_list" to promoActionId)
                )
            } else {
                navigateToNextStep(parkingData)
            }
        }
    }

    private fun shouldAskReview(rate: Int): Boolean {
        return rate == 0 || rate > 3
    }


    /**
     * The action is only defined from receiptFragment. Navigating it from another destination
     * would throw, so the check skips that case.
     */
    private fun showRateAppDialog() {
        val currentDestination = findNavController().currentDestination
        if (null != currentDestination && currentDestination.id == R.id.receiptFragment) {
            findNavController().navigate(R.id.action_receiptFragment_to_rateAppDialogFragment)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code tells the two launched activities apart.
        if (requestCode == REQCODE_ADD_COMMENT) {
            if (resultCode == Activity.RESULT_OK) {
                // The note changes only on RESULT_OK with a non-null comments extra. A cancel
                // keeps the old note.
                data?.let {
                    it.getStringExtra("comments")?.let { comment ->
                        viewModel.setPendingComment(comment)
                    }
                }
            }
        } else if (requestCode == REQCODE_B2B_ADD_CARD) {
            // The map opens whatever result the add-card screen returns.
            navigateToMap()
        }
    }

    private fun showB2BAddCard() {
        FenbevioTrack.trackEvent("ask_b2b_user_to_add_personal_card")
        val intent = Intent(requireContext(), B2bAddCardActivity::class.java)
        startActivityForResult(intent, REQCODE_B2B_ADD_CARD)
    }

    /**
     * Navigates to the map and then finishes the host without a transition.
     */
    private fun navigateToMap() {
        findNavController().navigate(R.id.action_receiptActivity_to_mapActivity4)
        finishWithoutAnimation()
    }

    protected fun showRatingView() {
        findNavController().navigate(R.id.action_receiptFragment_to_ratingCommentFragment)
    }

    private fun navigateToNextStep(parkingData: ParkingData) {
        // Missing user data counts as not company-only.
        val hasOnlyCompanyPayment = viewModel.ldUserData.value?.hasOnlyCompanyPayment() ?: false
        MyPrint.d(
            "hasOnlyCompanyPayment = ${hasOnlyCompanyPayment}, parking num= ${parkingData.numParkings}",
            "PARKING"
        )
        // (numParkings - 2) % 15 == 0 holds for 2, 17, 32 and so on. With count 0, -2 % 15 is -2,
        // so it does not pass.
        if (hasOnlyCompanyPayment && (parkingData.numParkings - 2) % 15 == 0) {
            showB2BAddCard()
        } else if (parkingData.supportsTip) {
            // Where the zone takes tips, the tip screen comes before the map.
            findNavController().navigate(R.id.action_receiptFragment_to_tipValetParkingFragment)
        } else {
            navigateToMap()
        }
    }

    companion object {

        fun newInstance() = ReceiptFragment()

        /**
         * Request codes matched in onActivityResult.
         */
        private const val REQCODE_ADD_COMMENT = 3
        private const val REQCODE_B2B_ADD_CARD = 5
    }

}
