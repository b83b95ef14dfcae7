/*
 * Shows a map pin over a map screen and drives it from a MapViewModel shared with the host
 * activity. ldPinUIModelV2 sets the price text, spinner, visibility and position, ldSelectedZone
 * picks the icon and back tint, and ldMapState drives lift, drop and flip motion. Three
 * ValueAnimators share the binding: flip repeats forever, while lift and drop run once per
 * gesture, gated by liftValue and dropValue. Listeners and animators are set up in
 * onActivityCreated, which needs the binding created in onCreateView first.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.pin

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentPinV2Binding
import com.melmetor.fenbevio.ui.maps.MapState
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.ui.maps.isCameraZone
import com.melmetor.fenbevio.ui.maps.isGarageZone
import com.melmetor.fenbevio.ui.maps.fragments.pin.FlipAnimatorListener
import com.melmetor.fenbevio.utils.GeneralUtils
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.utils.StringUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import kotlin.math.abs

class PinV2Fragment : BaseFragment() {

    companion object {
        fun newInstance() = PinV2Fragment()
    }

    private lateinit var binding: FragmentPinV2Binding

    private val mapViewModel: MapViewModel by sharedViewModel()

    /**
     * Each animator only yields a 0..1 fraction; the update listeners turn it into view changes,
     * and flip later gets REVERSE mode so it swings 0 to 1 and back.
     */
    private val flipAnimator = ValueAnimator.ofFloat(0f, 1f)
    private val liftAnimator = ValueAnimator.ofFloat(0f, 1f)
    private val dropAnimator = ValueAnimator.ofFloat(0f, 1f)
    private var flipListener: FlipAnimatorListener? = null

    /**
     * Zero means the gesture has not lifted yet, so TOUCHING starts the lift only then; dropValue
     * plays the same role for the drop and is cleared on TOUCHING.
     */
    private var liftValue = 0f
    private var dropValue = 0f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPinV2Binding.inflate(inflater, container, false)

        return binding.root

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setUpLiveDataListener()
        setUpAnimator()
    }

    private fun setUpLiveDataListener() {
        // The pin stays invisible until a touch or movePin fades it in.
        binding.pinLayout.alpha = 0f

        with(mapViewModel) {
            ldPinUIModelV2.observe(viewLifecycleOwner) { pinUIModelV2 ->
                MyPrint.d("ldPinUIModel is updated", "STATE")
                binding.tvPinPrice.text = pinUIModelV2.price?.let { StringUtils.formatPriceSpan(it) }
                binding.tvPinPrice.isVisible = pinUIModelV2.isLoading.not()
                binding.pbMapLoading.isVisible = pinUIModelV2.isLoading
                binding.root.isVisible = pinUIModelV2.visible

                movePin(pinUIModelV2.point)
            }

            // While any entry is on the activity back stack the flip is parked at fraction 1 and
            // paused, and it resumes once the stack empties; below API 22 neither the park nor the
            // pause runs.
            activity?.supportFragmentManager?.addOnBackStackChangedListener {
                if ((activity?.supportFragmentManager?.backStackEntryCount ?: 0) > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        flipAnimator.setCurrentFraction(1f)
                        flipAnimator.pause()
                    }
                } else {
                    if (flipAnimator.isPaused) {
                        flipAnimator.resume()
                    }
                }
            }

            ldMapState.observe(viewLifecycleOwner) { mapState ->
                when (mapState) {
                    // Only the first TOUCHING event of a gesture resets the flip, shows a small
                    // opaque shadow, pauses the flip and lifts the pin; later events skip this
                    // once liftValue is nonzero.
                    MapState.TOUCHING -> {
                        if (liftValue == 0f) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                                flipAnimator.setCurrentFraction(0f)
                            }
                            binding.shadow.alpha = 1f
                            binding.shadow.scaleX = 0.3f
                            binding.shadow.scaleY = 0.3f
                            flipAnimator.pause()
                            liftAnimator.start()
                        }
                        binding.pinLayout.alpha = 1f
                        // Clearing dropValue arms the drop for when the touch ends.
                        dropValue = 0f
                    }
                    MapState.ANIMATING -> {
                        binding.pinLayout.alpha = 0f
                        binding.shadow.alpha = 0f
                    }
                    else                       -> {
                        if (dropValue == 0f) {
                            dropAnimator.start()
                            binding.shadow.alpha = 0.5f
                            flipAnimator.resume()
                        }
                        liftValue = 0f
                    }
                }
            }

            ldSelectedZone.observe(viewLifecycleOwner) { zone ->
                if (zone != null) {

                    val iconRes: Int
                    val tintColorRes: Int

                    // Branch order sets precedence: a forbidden zone shows the prohibited icon
                    // even if it is also a camera or garage zone, and unsupported beats camera.
                    when {

                        zone.isParkingForbidden() -> {
                            iconRes = R.drawable.ic_p_prohibited
                            tintColorRes = R.color.colorGrayTransparent
                        }

                        zone.isUnsupportedZone() -> {
                            if (isGarageZone(zone)) {
                                iconRes = R.drawable.ic_pin_for_garage_gray
                                tintColorRes = R.color.colorTextIconGrey
                            } else {
                                iconRes = R.drawable.ic_pin_p_gray
                                tintColorRes = R.color.colorTextIconGrey
                            }
                        }

                        isCameraZone(zone) -> {
                            iconRes = R.drawable.ic_pin_camera
                            tintColorRes = R.color.colorPrimary
                        }

                        isGarageZone(zone).not() -> {
                            iconRes = R.drawable.ic_pin_p
                            tintColorRes = R.color.colorPrimary
                        }

                        else -> {
                            iconRes = R.drawable.ic_pin_for_garage
                            tintColorRes = R.color.colorPrimary
                        }
                    }

                    // The icon goes on the front image, while the tint colours the back image.
                    binding.ivPinFront.setImageResource(iconRes)
                    ImageViewCompat.setImageTintList(
                        binding.ivPinBack,
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                tintColorRes
                            )
                        )
                    )

                } else {
                    // With no zone selected the pin falls back to the plain P icon in the primary
                    // colour.
                    binding.ivPinFront.setImageResource(R.drawable.ic_pin_p)
                    ImageViewCompat.setImageTintList(
                        binding.ivPinBack,
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorPrimary
                            )
                        )
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        // The flip repeats infinitely, so it is cancelled here to stop its updates after the
        // fragment is destroyed.
        flipAnimator.cancel()
        flipAnimator.removeAllUpdateListeners()
        liftAnimator.removeAllUpdateListeners()
        super.onDestroy()
    }

    private fun setUpAnimator() {
        flipListener = FlipAnimatorListener(
            binding.pinBack,
            binding.ivPinFront,
            binding.shadow
        )
        flipAnimator.addUpdateListener(flipListener)
        flipAnimator.repeatMode = ValueAnimator.REVERSE
        flipAnimator.repeatCount = ValueAnimator.INFINITE
        flipAnimator.duration = 1100
        flipAnimator.start()

        val correction = 1.25f

        // For example, a 100 px top padding and a 40 px bottom padding give 60, so ff = 60 / 1.25
        // = 48 px.
        val bottomAreaSize = resources.getDimensionPixelSize(R.dimen.map_padding_top_v2) -
                resources.getDimensionPixelSize(R.dimen.map_padding_bottom_v2)

        // vertical offset of the pin derived from the difference of the map paddings
        val ff = abs(bottomAreaSize) / correction

        // Each lift frame centres the pin on the middle view and raises it from ff by up to 40% of
        // its height; for a 120 px pin it goes from 48 to 0 px.
        liftAnimator.addUpdateListener {
            binding.pinLayout.x = binding.middle.x - binding.pinLayout.width / 2
            liftValue = it.animatedFraction
            binding.pinLayout.translationY = ff - (binding.pinLayout.height * .4f) * liftValue
        }
        liftAnimator.duration = 200

        // This works out to ff + 1 - 0.4 * height * (1 - fraction), so for a 120 px pin it runs
        // from 1 to 49 px and ends one pixel below where the lift began.
        dropAnimator.addUpdateListener {
            dropValue = it.animatedFraction
            binding.pinLayout.translationY =
                1f - (binding.pinLayout.height * .4f * (1f - dropValue) - ff)
        }
        dropAnimator.duration = 200
    }

    private fun movePin(point: Point?) {
        // Pin and shadow are placed against this centre of the root view; Point equality compares
        // x and y.
        val midPoint = GeneralUtils.getCenterPointV2(binding.root)
        if (point == null || point == midPoint) {
            MyPrint.d("move pin: MidPoint", "MAP")
            // The pin's bottom centre sits on the point; for a centre of (540, 960) and an 80 by
            // 120 pin this gives x = 500 and y = 840.
            val newX = midPoint.x.toFloat() - binding.pinLayout.width / 2
            val newY = midPoint.y - binding.pinLayout.height.toFloat()
            // The pin animates only when both coordinates differ; if either already matches, it
            // snaps into place and only fades in.
            if (binding.pinLayout.x != newX && binding.pinLayout.y != newY) {
                animatePin(midPoint)
            } else {
                binding.pinLayout.x = newX
                binding.pinLayout.y = newY
                // The shadow is centred on the point, not bottom-aligned like the pin.
                binding.shadow.x = midPoint.x.toFloat() - binding.shadow.width / 2
                binding.shadow.y = midPoint.y.toFloat() - binding.shadow.height / 2
                binding.pinLayout.animate().alpha(1f)
                binding.shadow.animate().alpha(.5f)
            }
        } else {
            MyPrint.d("move pin: not MidPoint", "MAP")
            animatePin(point)
        }
    }

    private fun animatePin(movedPoint: Point) {
        // Posting waits for layout, so the pin and shadow widths and heights used below are
        // measured sizes rather than zero.
        binding.pinLayout.post {
            binding.pinLayout.x = movedPoint.x.toFloat() - binding.pinLayout.width / 2
            binding.pinLayout.y = movedPoint.y - binding.pinLayout.height.toFloat()
            MyPrint.d("animate pin: x = ${binding.pinLayout.x}, y = ${binding.pinLayout.y}")
            binding.shadow.x = movedPoint.x.toFloat() - binding.shadow.width / 2
            binding.shadow.y = movedPoint.y.toFloat() - binding.shadow.height / 2
            // Scale is reset to 0, then scaleXBy and scaleYBy add 1, so the pin grows from nothing
            // to full size while fading in.
            binding.pinLayout.scaleX = 0f
            binding.pinLayout.scaleY = 0f
            binding.pinLayout.animate().alpha(1f).scaleXBy(1f).scaleYBy(1f)
            binding.shadow.animate().alpha(.5f)
        }
    }
}
