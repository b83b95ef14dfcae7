/*
 * Final screen of the crowdsourcing flow, sharing CrowdSourcingViewModel with the other steps
 * through Koin's sharedViewModel. While uploads run it shows a progress bar. It watches the
 * per-image transfer states and asks the view model to save to the backend once they all report
 * COMPLETED. When the save result arrives it restyles the single button. That button logs either a
 * finalize or a cancel event and then closes the activity.
 */
package com.melmetor.fenbevio.ui.crowdsourcingcamera.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentCrowdSourcingThankYouBinding
import com.melmetor.fenbevio.responsemodels.cognitoimage.SaveImageCrowdSourcingResponse
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.crowdsourcingcamera.CrowdSourcingViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CrowdSourcingThankYouFragment : BaseFragment() {
    private val viewModel by sharedViewModel<CrowdSourcingViewModel>()
    private lateinit var binding: FragmentCrowdSourcingThankYouBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCrowdSourcingThankYouBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        FenbevioTrack.setScreenName(
            "crowdsourcing_thank_you_view",
            activity
        )

        FenbevioTrack.trackEvent("show_unsupported_area_thank_you_view")
        binding.btnOkayThankYou.setOnClickListener {
            // The text equals the OK string only after the save observer below has set it on a
            // successful backend save, so any other text means the user leaves before that point.
            if (binding.btnOkayThankYou.text == getString(R.string.ok))
                FenbevioTrack.trackEvent("finalize_report_missing_area")
            else FenbevioTrack.trackEvent("cancel_image_upload")

            activity?.finish()
        }

        viewModel.ldLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading)
                // Text is cleared so that only the progress bar shows; it is set again only by the
                // successful-save branch further down.
                binding.btnOkayThankYou.text = ""
            binding.pbUploadCrowdSourcing.visibility =
                if (isLoading) View.VISIBLE else View.GONE
        }

        // One state is delivered per transfer, so list length tells how many uploads have
        // reported.
        viewModel.ldTransferStateList.observe(viewLifecycleOwner) { transferStateList ->
            val size = transferStateList.size
            viewModel.ldImageList.value?.let {
                // Save to the backend only once every selected image has finished uploading
                if (size == it.size) {
                    // Example: with 3 selected images, a list of 3 COMPLETED states triggers the
                    // save; 2 states waits for the next update; 3 states with one FAILED never
                    // saves.
                    val result = transferStateList.all { transferState ->
                        transferState == TransferState.COMPLETED
                    }
                    if (result) {
                        FenbevioTrack.trackEvent(
                            "image_uploaded",
                            bundleOf(
                                "success" to 1
                            )
                        )
                        viewModel.saveImageToBackEnd()
                    }
                }
            }
        }

        // On success the button becomes enabled and reads OK, which is what the click handler
        // checks; on failure only the background turns grey and the text is left as it was. Each
        // response is logged with success 1 or 0.
        viewModel.ldSaveImageCrowdSourcingResponse.observe(viewLifecycleOwner) { it: SaveImageCrowdSourcingResponse ->
            if (it.result) {
                binding.btnOkayThankYou.setBackgroundResource(R.drawable.flat_parking_btn_enabled)
                binding.btnOkayThankYou.text = getString(R.string.ok)
            } else {
                binding.btnOkayThankYou.setBackgroundResource(R.drawable.flat_parking_btn_enabled_grey)
            }
            FenbevioTrack.trackEvent(
                "image_saved_in_backend",
                bundleOf(
                    "success" to if (it.result) 1 else 0
                )
            )
        }
    }
}
