/*
 * Lets the user write or edit a comment and hands the trimmed text back to the host activity when
 * the keyboard's Go action is pressed. The field is pre-filled from the pending comment held in an
 * AddCommentViewModel shared with the activity. On detach, the final text is compared with that
 * pending comment to choose which tracking event to send. binding is set in onCreateView and is
 * read by every later callback, so none of them may run before it.
 */
package com.melmetor.fenbevio.ui.receipt.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentAddCommentBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.receipt.AddCommentViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AddCommentFragment : BaseFragment() {

    companion object {
        /**
         * Takes no arguments, because the starting text comes from the shared view model.
         */
        fun newInstance() = AddCommentFragment()
    }

    private lateinit var binding: FragmentAddCommentBinding

    /**
     * Koin scopes this to the activity, so the pending comment is the same instance the activity
     * sees.
     */
    private val viewModel by sharedViewModel<AddCommentViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddCommentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.edtAddComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The clear button shows only for text that is not empty or whitespace.
                binding.btnClear.visibility = if (s.isNullOrBlank()) View.GONE else View.VISIBLE
            }

        })

        binding.btnClear.setOnClickListener { _ ->
            binding.edtAddComment.setText("")
        }
        // Tapping the background outside the field dismisses the screen like a back press.
        binding.root.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.edtAddComment.setOnFocusChangeListener { _ , hasFocus ->
            when (hasFocus) {
                true -> binding.edtAddComment.hint = getString(R.string.optional)
                else -> {
                    getString(R.string.your_comment)
                }
            }
        }

        // Turning off horizontal scrolling and lifting the line cap lets long comments wrap over
        // many lines.
        binding.edtAddComment.setHorizontallyScrolling(false)
        binding.edtAddComment.maxLines = Integer.MAX_VALUE
        binding.edtAddComment.setOnEditorActionListener { _, actionId, _->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                // Only the Go action returns a result: the trimmed text goes back under "comments"
                // with RESULT_OK, and then the activity closes.
                val comments = binding.edtAddComment.text.toString().trim()
                val intent = Intent()
                intent.putExtra("comments", comments)
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            }
            // Returning false leaves the event unconsumed, so the default editor action handling
            // still runs.
            return@setOnEditorActionListener false
        }
    }

    override fun onDetach() {
        // An unchanged comment is tracked as a dismissal. A non-blank comment where none was
        // pending counts as an add. Any other edit, including clearing an existing comment, counts
        // as saving changes.
        when (binding.edtAddComment.text.toString().trim() == viewModel.ldPendingComment.value.toString().trim()) {
            true -> FenbevioTrack.trackEvent("dismiss_parking_comment_dialog")
            else -> {
                if (viewModel.ldPendingComment.value.isNullOrBlank()) {
                    if (binding.edtAddComment.text.toString().trim().isNotBlank()) FenbevioTrack.trackEvent("add_parking_comment") else FenbevioTrack.trackEvent("save_parking_comment_changes")
                } else {
                    FenbevioTrack.trackEvent("save_parking_comment_changes")
                }
            }
        }
        super.onDetach()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Pre-fills the field only when a pending comment exists; a null value leaves the field
        // empty.
        viewModel.ldPendingComment.value?.let {
            binding.edtAddComment.setText(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // start keyboard
        showKeyboard(binding.edtAddComment)

    }

}
