/*
 * Shows one instruction step: an image, a title, a message and optional call and chat buttons.
 * onViewCreated sizes the image from a cached height and then calls bind, which fills the views
 * from the arguments. Clicks on call and chat go to the listener. The image height is computed
 * once and kept in shared preferences, so later steps reuse it.
 */
package com.melmetor.fenbevio.ui.instructions.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentInstructionsStepBinding
import com.melmetor.fenbevio.v2.responsemodels.location.LocationInstruction
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class InstructionStepFragment() : BaseFragment() {

    /**
     * The step and the chat flag go into the arguments, so a step the system recreates (after a
     * rotation) shows the same instruction; the listener is not kept then.
     */
    constructor(
        instruction: LocationInstruction,
        isChatEnabled: Boolean,
        listener: InstructionStepListener
    ) : this() {
        arguments = bundleOf("instruction" to instruction, "is_chat_enabled" to isChatEnabled)
        this.listener = listener
    }

    val instruction get() = requireArguments().getSerializable("instruction") as LocationInstruction
    val isChatEnabled get() = requireArguments().getBoolean("is_chat_enabled")
    /**
     * Only the three-argument constructor sets this. Clicks use safe calls, so while it is null
     * they do nothing.
     */
    var listener: InstructionStepListener? = null

    private lateinit var binding: FragmentInstructionsStepBinding

    private val viewModel: InstructionsViewModel by sharedViewModel()

    /**
     * Only bind assigns this, and only when a phone number exists. Otherwise the call button is
     * hidden, so its click never reads the unset value.
     */
    private lateinit var _number: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentInstructionsStepBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun calculateImageHeight(): Int {
        val videoWidth = resources.displayMetrics.widthPixels
        // Two thirds of the screen width: a 1080 px wide screen gives 720 px.
        return videoWidth * 2 / 3
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageHeight = getImageHeight()
        // Zero means no context was available, so the height from the layout stays.
        if (imageHeight != 0) {
            val params = binding.imvStep.layoutParams
            params.height = imageHeight
            binding.imvStep.layoutParams = params
        }
        bind(
            instruction,
            isChatEnabled
        )
        binding.tvCall.setOnClickListener { listener?.onCalled(_number) }
        binding.tvChat.setOnClickListener { listener?.onChatted() }
    }

    private fun getImageHeight(): Int {
        context?.let { ctx ->
            val prefs = ctx.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
            prefs?.let {
                // Zero marks a height that has not been stored yet. The first step computes and
                // saves it, and every later step reuses that saved value even if the screen width
                // has changed since, as after a rotation.
                var height = prefs.getInt("instructions_step_image_height", 0)
                if (height == 0) {
                    height = calculateImageHeight()
                    prefs.edit().putInt("instructions_step_image_height", height).apply()
                }
                return height
            }
        }
        return 0
    }

    fun bind(instruction: LocationInstruction, isChatEnabled: Boolean) {
        // Only a null URL hides the image, while isNoMediaStep treats an empty URL as no media as
        // well.
        if (instruction.image_url != null) {
            Glide.with(this)
                .load(instruction.image_url)
                .centerCrop()
                .into(binding.imvStep)
        } else {
            binding.imvStep.visibility = View.GONE
        }

        binding.tvTitle.text = instruction.title

        binding.tvSubtitle.text = instruction.message

        if (!instruction.contact_phone_number.isNullOrEmpty()) {
            binding.tvCall.text =
                getString(R.string.pm_call, instruction.contact_phone_number)
            // The !! holds because isNullOrEmpty has just ruled out null.
            _number = instruction.contact_phone_number!!
            binding.tvCall.visibility = View.VISIBLE
        } else {
            binding.tvCall.visibility = View.GONE
        }

        if (isChatEnabled) {
            binding.tvChat.visibility = View.VISIBLE
        } else {
            binding.tvChat.visibility = View.GONE
        }
    }

    /**
     * True when the image URL is null or empty.
     */
    fun isNoMediaStep(): Boolean {
        return instruction.image_url.isNullOrEmpty()
    }

    companion object {

        /**
         * Same as calling the three-argument constructor, so the listener is again not kept when
         * the fragment is recreated.
         */
        fun newInstance(
            instruction: LocationInstruction,
            isChatEnabled: Boolean,
            listener: InstructionStepListener
        ) =
            InstructionStepFragment(
                instruction,
                isChatEnabled,
                listener
            )
    }

    /**
     * onCalled receives the number shown on the call button. onChatted carries no data.
     */
    interface InstructionStepListener {
        fun onCalled(number: String)
        fun onChatted()
    }
}
