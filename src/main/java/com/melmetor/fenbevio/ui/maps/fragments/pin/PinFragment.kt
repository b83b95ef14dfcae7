/*
 * Draws a map pin overlay that sits at a computed centre point, flips back and forth without end,
 * lifts while the map is touched, drops when touching ends, and changes its icon and tint with the
 * selected zone. Three view model streams drive it: the pin UI model sets the price, spinner,
 * visibility and position, the map state starts the lift and drop animators and pauses the flip,
 * and the selected zone picks the drawables. The fields liftValue and dropValue are written by the
 * animator listeners and read by the map state observer, so each lift or drop starts only once per
 * gesture. A back stack listener freezes the flip while any entry is on the activity's back stack.
 */
package com.melmetor.fenbevio.ui.maps.fragments.pin

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.FragmentManager
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentPinBinding
import com.melmetor.fenbevio.ui.maps.MapState
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.ui.maps.isCameraZone
import com.melmetor.fenbevio.ui.maps.isGarageZone
import com.melmetor.fenbevio.utils.StringUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import kotlin.math.abs

class PinFragment : BaseFragment() {
    /**
     * Koin's sharedViewModel takes the instance from the host activity, so this fragment sees the
     * same map state as the other fragments of that activity.
     */
    private val mapViewModel: MapViewModel by sharedViewModel()

    /**
     * All three animators run from 0 to 1 and are fields, so they outlive the fragment's view and
     * are cancelled or cleared in onDestroy.
     */
    private val flipAnimator = ValueAnimator.ofFloat(0f, 1f)
    private val liftAnimator = ValueAnimator.ofFloat(0f, 1f)
    private val dropAnimator = ValueAnimator.ofFloat(0f, 1f)

    private lateinit var binding: FragmentPinBinding

    private var flipListener: FlipAnimatorListener? = null
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null
    /**
     * Latest lift fraction; 0 means no lift has run since the map was last released, which lets
     * the next TOUCHING event start one.
     */
    private var liftValue: Float = 0f
    /**
     * Latest drop fraction; it is reset to 0 on TOUCHING so the following idle state starts
     * exactly one drop.
     */
    private var dropValue: Float = 0f

    companion object {
        fun newInstance(): PinFragment {
            return PinFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPinBinding.inflate(inflater, container,false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setUpLiveDataListener()
        setUpAnimator()
    }

    private fun setUpLiveDataListener() {


        with(binding) {

            // Hidden until a touch or movePin fades it in.
            pinLayout.alpha = 0f

            mapViewModel.ldPinUIModel.observe(viewLifecycleOwner) {
                // A null price gives null text through let, which clears the label.
                tvPinPrice.text = it.price?.let { price -> StringUtils.formatPriceSpan(price) }
                tvPinPrice.visibility = if (it.isLoading) GONE else VISIBLE
                pbMapLoading.visibility = if (it.isLoading) VISIBLE else GONE
                root.visibility = if (it.visible) VISIBLE else GONE

                // movePin reads the root's size, which is 0 on both axes before the first layout.
                movePin(it.point)

            }

            val backStackChangedListener = FragmentManager.OnBackStackChangedListener {
                // With no activity the count is taken as 0, so the flip resumes.
                val count = activity?.supportFragmentManager?.backStackEntryCount ?: 0
                if (count > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        // setCurrentFraction needs API 22, so on older devices a non-empty back
                        // stack leaves the flip running.
                        flipAnimator.setCurrentFraction(1f)
                        flipAnimator.pause()
                    }
                } else {
                    if (flipAnimator.isPaused) {
                        flipAnimator.resume()
                    }
                }
            }
            // Kept so onDestroyView removes this exact instance from the activity's manager.
            backStackListener = backStackChangedListener
            activity?.supportFragmentManager?.addOnBackStackChangedListener(backStackChangedListener)

            mapViewModel.ldMapState.observe(viewLifecycleOwner) {
                when (it) {
                    MapState.TOUCHING -> {
                        // Only the first TOUCHING event of a gesture resets the flip to its start
                        // pose, shrinks the shadow to 30%, pauses the flip and starts the lift,
                        // because later events see a non-zero liftValue.
                        if (liftValue == 0f) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                                flipAnimator.setCurrentFraction(0f)
                            }
                            shadow.alpha = 1f
                            shadow.scaleX = 0.3f
                            shadow.scaleY = 0.3f
                            flipAnimator.pause()
                            liftAnimator.start()
                        }
                        pinLayout.alpha = 1f
                        dropValue = 0f
                    }
                    MapState.ANIMATING -> {
                        // While the map moves on its own, pin and shadow are fully hidden.
                        pinLayout.alpha = 0f
                        shadow.alpha = 0f
                    }
                    else -> {
                        // Any state other than TOUCHING or ANIMATING drops the pin once, because
                        // dropValue keeps its last fraction until the next touch, then resets
                        // liftValue so the next touch lifts again.
                        if (dropValue == 0f) {
                            dropAnimator.start()
                            shadow.alpha = 0.5f
                            flipAnimator.resume()
                        }
                        liftValue = 0f
                    }
                }
            }

            mapViewModel.ldSelectedZone.observe(viewLifecycleOwner) { zone ->
                if (zone != null) {
                    val drawableId: Int
                    val tintId: Int
                    // Branch order sets priority: forbidden beats unsupported, which beats camera,
                    // which beats garage, so a zone passing both the camera and garage checks gets
                    // the camera icon.
                    when {
                        zone.isParkingForbidden() -> {
                            drawableId = R.drawable.ic_p_prohibited
                            tintId = R.color.colorGrayTransparent
                        }
                        zone.isUnsupportedZone() -> {
                            if (isGarageZone(zone)) {
                                drawableId = R.drawable.ic_pin_for_garage_gray
                                tintId = R.color.colorTextIconGrey
                            } else {
                                drawableId = R.drawable.ic_pin_p_gray
                                tintId = R.color.colorTextIconGrey
                            }
                        }
                        isCameraZone(zone) -> {
                            drawableId = R.drawable.ic_pin_camera
                            tintId = R.color.colorPrimary
                        }
                        isGarageZone(zone) -> {
                            drawableId = R.drawable.ic_pin_for_garage
                            tintId = R.color.colorPrimary
                        }
                        else -> {
                            drawableId = R.drawable.ic_pin_p
                            tintId = R.color.colorPrimary
                        }
                    }
                    // The icon goes on the front image, while the tint goes only on ivPinBack.
                    ivPinFront.setImageResource(drawableId)
                    val colorState =
                        ColorStateList.valueOf(ContextCompat.getColor(requireContext(), tintId))
                    ImageViewCompat.setImageTintList(
                        ivPinBack,
                        colorState
                    )
                } else {
                    // Without a zone the pin falls back to the plain parking icon in the primary
                    // colour.
                    ivPinFront.setImageResource(R.drawable.ic_pin_p)
                    val colorState = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorPrimary
                        )
                    )
                    ImageViewCompat.setImageTintList(
                        ivPinBack,
                        colorState
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        // The activity's manager outlives this view, so the listener is removed here to stop it
        // acting after the view is gone.
        backStackListener?.let { activity?.supportFragmentManager?.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The flip repeats forever, so it is cancelled explicitly.
        flipAnimator.cancel()
        flipAnimator.removeAllUpdateListeners()
        liftAnimator.removeAllUpdateListeners()
        super.onDestroy()
    }

    private fun setUpAnimator() {
        val frontPin: View = binding.pinBack
        val backPin: View = binding.ivPinFront
        val shadow: View = binding.shadow
        // FlipAnimatorListener is given binding.pinBack, binding.ivPinFront and binding.shadow, in
        // that order.
        val listener = FlipAnimatorListener(frontPin, backPin, shadow)
        flipListener = listener

        flipAnimator.addUpdateListener(listener)
        // REVERSE with INFINITE repeats plays 0 to 1 over 1100 ms and then 1 back to 0, so one
        // full back-and-forth takes 2200 ms.
        flipAnimator.repeatMode = ValueAnimator.REVERSE
        flipAnimator.repeatCount = ValueAnimator.INFINITE
        flipAnimator.duration = 1100
        flipAnimator.start()
        // The same padding movePin subtracts from the root height; with a padding of 50 px,
        // pinOffsetY is 40 px.
        val padding = abs(resources.getDimensionPixelSize(R.dimen.map_padding_top) - resources.getDimensionPixelSize(R.dimen.map_padding_vertical))
        val pinOffsetY = padding / 1.25f
        val bias = 0.4f
        liftAnimator.addUpdateListener {
            with(binding) {
                // Each lift frame re-centres the pin horizontally on the middle view, since the
                // lift changes only the vertical offset.
                pinLayout.x = middle.x - pinLayout.width / 2
                liftValue = it.animatedFraction
                // Lifts the pin upward by up to 40% of its own height as the fraction goes 0 to 1,
                // on top of the fixed pinOffsetY offset. For a 100 px pin and pinOffsetY of 20,
                // translationY goes from 20 to -20.
                pinLayout.translationY = -pinLayout.height * it.animatedFraction * bias + pinOffsetY
            }
        }
        liftAnimator.duration = 200
        dropAnimator.addUpdateListener {
            dropValue = it.animatedFraction
            // Mirror of the lift: at fraction 0 the pin sits 40% of its height up, and at fraction
            // 1 it rests at 1 + pinOffsetY.
            binding.pinLayout.translationY =
                1f - (bias * binding.pinLayout.height * (1f - it.animatedFraction) - pinOffsetY)
        }
        dropAnimator.duration = 200
    }

    private fun movePin(point: Point?) {

        // With a 600 by 1000 px root and 100 px of padding, the pivot is at (300, 450).
        val midX = binding.root.width / 2
        val midY =
            (binding.root.height - abs(resources.getDimensionPixelSize(R.dimen.map_padding_top) - resources.getDimensionPixelSize(R.dimen.map_padding_vertical))) / 2
        val pivotPoint = Point(midX, midY)

        // Any point other than the pivot is moved to at once; a null point or one equal to the
        // pivot falls through to the resting spot.
        if (point != null && point != pivotPoint) {
            animatePin(point)
            return
        }

        // The pin's bottom centre lands on the pivot; an 80 by 120 px pin at (300, 450) gets x 260
        // and y 330, and half of an odd width is rounded down.
        val pinX = pivotPoint.x.toFloat() - binding.pinLayout.width / 2
        val pinY = pivotPoint.y - binding.pinLayout.height.toFloat()

        // Re-animate only when the pin is off its resting spot on both axes
        if (binding.pinLayout.x != pinX && binding.pinLayout.y != pinY) {
            animatePin(pivotPoint)
            return
        }

        // Setting y writes translationY relative to the layout top, which replaces any offset left
        // by the lift or drop.
        binding.pinLayout.x = pinX
        binding.pinLayout.y = pinY

        // Unlike the pin, the shadow is centred on the pivot on both axes.
        binding.shadow.x = pivotPoint.x.toFloat() - binding.shadow.width / 2
        binding.shadow.y = pivotPoint.y.toFloat() - binding.shadow.height / 2

        // These fades run from the current alpha with the default ViewPropertyAnimator duration.
        binding.pinLayout.animate().alpha(1f)
        binding.shadow.animate().alpha(0.5f)
    }

    private fun animatePin(movedPoint: Point) {
        with(binding) {
            // Posting runs the placement after the queued layout pass, so the width and height
            // used below are measured values.
            pinLayout.post {
                pinLayout.x = movedPoint.x.toFloat() - pinLayout.width / 2
                pinLayout.y = movedPoint.y - pinLayout.height.toFloat()
                shadow.x = movedPoint.x.toFloat() - shadow.width / 2
                shadow.y = movedPoint.y.toFloat() - shadow.height / 2
                // Scale is set to 0 and then raised by 1 from that value, so the pin pops in from
                // nothing to full size while fading to opaque.
                pinLayout.scaleX = 0f
                pinLayout.scaleY = 0f
                pinLayout.animate().alpha(1f).scaleXBy(1f).scaleYBy(1f)
                shadow.animate().alpha(0.5f)
            }
        }
    }
}
