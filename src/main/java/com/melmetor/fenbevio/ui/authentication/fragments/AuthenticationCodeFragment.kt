/*
 * Runs the phone verification screen, where the user types a four-digit SMS code into four
 * single-digit boxes and the activity-shared AuthenticationViewModel checks it. Text watchers move
 * focus forward, join the boxes into one code with setCode, and start verifyPasscode once the
 * fourth box is filled. Observers on the view model then handle the result: shown errors, a
 * missing user (sent to email login), a login that needs checkRegistrationNeed, or a registration
 * start. Registration opens a task stack with MapActivity under RegistrationActivity, with
 * CompanyInviteActivity on top for a "company_invite" dynamic link. Every tracking event shares
 * the attempt counter.
 */
package com.melmetor.fenbevio.ui.authentication.fragments

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.app.TaskStackBuilder
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.base.IOnBackPressed
import com.melmetor.fenbevio.databinding.FragmentAuthenticationCodeBinding
import com.melmetor.fenbevio.responsemodels.deeplinkinvites.DynamicLinkInfoNetworkResponse
import com.melmetor.fenbevio.responsemodels.users.UserData
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.authentication.AuthenticationViewModel
import com.melmetor.fenbevio.ui.companyinvitation.CompanyInviteActivity
import com.melmetor.fenbevio.ui.maps.MapActivity
import com.melmetor.fenbevio.ui.registration.RegistrationActivity
import com.melmetor.fenbevio.utils.ErrorResponseUtils
import com.melmetor.fenbevio.utils.EventObserver
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.utils.PaymentUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Implements IOnBackPressed so the host activity can pass back presses here, where they clear the
 * phone number and go up.
 */
class AuthenticationCodeFragment : BaseFragment(), IOnBackPressed {

    /****** KOIN ******/
    private val viewModel by sharedViewModel<AuthenticationViewModel>()


    /****** BINDING ******/
    private lateinit var binding: FragmentAuthenticationCodeBinding


    /****** VARIABLES ******/
    private var isSuccess = false
    /**
     * Sent with each verify_phone_number_code event and then incremented, so the first event
     * reports 1 and the second reports 2.
     */
    private var attempt = 1


    /****** FRAGMENT'S METHODS ******/
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAuthenticationCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * All listeners and observers are set up here, so the binding from onCreateView must already
     * exist.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Start code consent
        val client = SmsRetriever.getClient(requireContext());
        // A null sender asks the SMS consent API to watch for a code message from any sender.
        client.startSmsUserConsent(null);

        FenbevioTrack.setScreenName("verify_phone_screen", activity)

        showKeyboard(binding.edtCode1)
        // Shows the normal prompt with the current phone number before anything has been typed.
        resetError()

        // Only non-blank input moves focus to the next box and pushes the joined code. Clearing a
        // box does neither.
        binding.edtCode1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                resetError()
                if (!s.isNullOrBlank())
                    setCode(binding.edtCode2)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.edtCode2.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                resetError()
                if (!s.isNullOrBlank())
                    setCode(binding.edtCode3)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.edtCode3.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                resetError()
                if (!s.isNullOrBlank())
                    setCode(binding.edtCode4)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // A digit in the last box submits on its own: the arrow icon is swapped for the spinner
        // and the button is locked so the code is not verified twice at once.
        binding.edtCode4.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                resetError()
                if (!s.isNullOrBlank()) {
                    binding.btnSendCode.isEnabled = false
                    binding.btnSendCode.elevation = 10f
                    binding.btnSendCode.setImageResource(0)
                    binding.pbLoading.visibility = View.VISIBLE
                    // A null target pushes the full code without moving focus anywhere.
                    setCode(null)
                    hideKeyboard(binding.edtCode4)
                    viewModel.verifyPasscode()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.btnBack.setOnClickListener { exit() }

        // Manual submit does the same thing as the automatic submit from the fourth box.
        binding.btnSendCode.setOnClickListener {
            it.isEnabled = false
            it.elevation = 10f
            binding.btnSendCode.setImageResource(0)
            binding.pbLoading.visibility = View.VISIBLE
            viewModel.verifyPasscode()
        }

        // Delete pressed on an empty box moves focus back and selects the previous digit, so the
        // next key press replaces it. Returning false still lets the EditText handle the key as
        // usual.
        binding.edtCode2.setOnKeyListener { v, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (binding.edtCode2.text.isNullOrBlank()) {
                    binding.edtCode1.requestFocus()
                    binding.edtCode1.selectAll()
                }
            }
            false
        }

        binding.edtCode3.setOnKeyListener { v, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (binding.edtCode3.text.isNullOrBlank()) {
                    binding.edtCode2.requestFocus()
                    binding.edtCode2.selectAll()
                }
            }
            false
        }

        binding.edtCode4.setOnKeyListener { v, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (binding.edtCode4.text.isNullOrBlank()) {
                    binding.edtCode3.requestFocus()
                    binding.edtCode3.selectAll()
                }
            }
            false
        }

        // The flag is set back to false before navigating, because LiveData sends its last value
        // again when the observer resubscribes. Without the reset, navigation would fire a second
        // time.
        viewModel.userNotFoundWhenLogin.observe(viewLifecycleOwner) {
            if (it) {
                trackVerifyCode(false, true)
                viewModel.setUserNotFoundWhenLogin(false)
                findNavController().navigate(R.id.action_authenticationCodeFragment_to_emailLoginFragment)
            }
        }


        binding.tvEditPhoneNumber.setOnClickListener {
            FenbevioTrack.trackEvent("tap_edit_phone_number")
            exit()
        }

        binding.tvResendCode.setOnClickListener {
            FenbevioTrack.trackEvent("tap_resend_sms")
            viewModel.resendCode()
        }

        // Observers
        viewModel.ldCode.observe(viewLifecycleOwner, Observer {
            it?.let {
                val background = if (it.length == 4)
                    R.drawable.shape_circle_primary_clickable
                else
                    R.drawable.shape_circle_gray_clickable
                binding.btnSendCode.elevation = if (it.length == 4) 10f else 0f
                binding.btnSendCode.setBackgroundResource(background)
            }
        })

        // Puts the button back in its ready state. Each parsed error of type "user_not_found" goes
        // to setUserNotFound and every other error is shown. If the text cannot be parsed, it is
        // shown as it is.
        viewModel.ldErrorMessage.observe(viewLifecycleOwner, Observer {
            it?.let {
                binding.btnSendCode.isEnabled = true
                binding.btnSendCode.elevation = 0f
                binding.btnSendCode.setImageResource(R.drawable.ic_arrow_forward_white_24dp)
                binding.pbLoading.visibility = View.GONE
                val errorResponse = ErrorResponseUtils.parseErrorResponse(it)
                errorResponse?.let { errorResponseResponse ->
                    for (error in errorResponseResponse.errors) {
                        if (error.type == "user_not_found")
                            viewModel.setUserNotFound()
                        else
                            displayError(error.message)
                    }
                } ?: run {
                    displayError(it)
                }
                // Clearing the message makes the next null delivery a no-op, so an old error is
                // not shown again.
                viewModel.setErrorMessage(null)
            }
        })

        viewModel.ldLoading.observe(viewLifecycleOwner, Observer {

        })

        // This path is tracked as a successful new user. The flag is reset first so that
        // resubscribing does not start registration again.
        viewModel.startRegistration.observe(viewLifecycleOwner) {
            if (it) {
                trackVerifyCode(true, true)
                MyPrint.d("AuthenticationCodeFragment: New user created or old user without payment or car, start registration")
                viewModel.setRegistrationStart(false)
                startRegistration()
            }
        }

        // A finished login does not navigate by itself. It asks the view model whether
        // registration is still needed, and the answer comes back through registrationNeed.
        viewModel.loginComplete.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.checkRegistrationNeed()
            }
        }

        // This listener replaces the one set on btnBack earlier, so tapping back also logs the
        // back_to_enter_phone event.
        binding.btnBack.setOnClickListener {
            FenbevioTrack.trackEvent("back_to_enter_phone")

            exit()
        }

        // True sends the user to registration. False opens the map and finishes this activity so
        // authentication is left behind.
        viewModel.registrationNeed.observe(
            viewLifecycleOwner,
            EventObserver {
                MyPrint.d("Old user verifying is success")
                trackVerifyCode(false, true)

                if (it) {
                    MyPrint.d("Old user don't have at least one valid payment or a car, start registration")
                    startRegistration()
                } else {
                    MyPrint.d("User have at least one valid payment or a car(personal or company), move to map")
                    findNavController().navigate(
                        R.id.action_authenticationCodeFragment_to_mapActivity
                    )
                    activity?.finish()
                }
            }
        )
    }

    /****** FUNCTIONS ******/

    private fun startRegistration() {
        // With a stored dynamic link, the type decides the flow. In every case this activity is
        // then finished.
        viewModel.ldDynamicLinkInfoNetworkResponse.value?.let {
            startRegistrationFlowWithDynamicLink(it)
        } ?: run {
            startRegistrationFlow()
        }

        activity?.finish()
    }

    private fun startRegistrationFlowWithDynamicLink(dynamicLink: DynamicLinkInfoNetworkResponse) {
        // "company_invite" opens the invitation stack. "invite_friends", a null or any other type
        // starts the plain registration flow.
        dynamicLink.type?.let {
            when (it) {
                "company_invite" -> {
                    MyPrint.d("Open company invitation before registration", "LOGIN_REGISTRATION")

                    // The earlier invitation acceptance state is cleared before the invitation
                    // screen opens.
                    viewModel.resetInvitationAcceptance()

                    // The map is the root, registration comes next and the invitation goes on top,
                    // along with any parents declared for them. Pressing back from the invitation
                    // therefore leads to registration and then to the map.
                    TaskStackBuilder.create(requireContext()).apply {
                        addNextIntent(Intent(requireContext(), MapActivity::class.java))
                        addNextIntentWithParentStack(
                            Intent(
                                requireContext(),
                                RegistrationActivity::class.java
                            )
                        )
                        addNextIntentWithParentStack(
                            Intent(
                                requireContext(),
                                CompanyInviteActivity::class.java
                            )
                        )
                    }.also {
                        it.startActivities()
                    }
                }
                "invite_friends" -> {
                    startRegistrationFlow()
                }
                else -> {
                    startRegistrationFlow()
                }
            }
        } ?: startRegistrationFlow()
    }

    /**
     * Builds the same stack without the invitation screen, so leaving registration goes back to
     * the map.
     */
    private fun startRegistrationFlow() {
        TaskStackBuilder.create(requireContext()).apply {
            addNextIntent(Intent(requireContext(), MapActivity::class.java))
            addNextIntentWithParentStack(
                Intent(
                    requireContext(),
                    RegistrationActivity::class.java
                )
            )
        }.also {
            it.startActivities()
        }
    }

    @Deprecated("don't use it right now")
    private fun oldUserVerifySuccess(userData: UserData) {
        isSuccess = true
        MyPrint.d("Old user verifying is success", "LOGIN_REGISTRATION")
        trackVerifyCode(false, true)
        val havePayment: Boolean = PaymentUtils.userHasAtLeastOneValidPaymentMethod(userData)

        if (havePayment
            || !userData.cars.companyCars.isNullOrEmpty()
            || !userData.cars.privateCars.isNullOrEmpty()
        ) {
            // user already was registered and enter all required information
            MyPrint.d("User have at least one valid payment or a car(personal or company), move to map", "LOGIN_REGISTRATION")
            findNavController().navigate(R.id.action_authenticationCodeFragment_to_mapActivity)
            activity?.finish()
        } else {
            MyPrint.d("Old user don't have at least one valid payment or a car, start registration", "LOGIN_REGISTRATION")
            startRegistration()
        }
    }

    /**
     * Focus moves first, then all four boxes are joined. For example, "1", "2", "", "" gives "12",
     * so the code length shows how many boxes are filled.
     */
    private fun setCode(editText: EditText?) {
        editText?.requestFocus()
        val code = "${binding.edtCode1.text}${binding.edtCode2.text}${binding.edtCode3.text}${binding.edtCode4.text}"
        viewModel.setCode(code)
    }

    /**
     * Called on every text change, so an error message disappears as soon as the user edits a
     * digit.
     */
    private fun resetError() {
        binding.tvVerifyCodeText.setTextColor(resources.getColor(R.color.colorTextPrimary))
        binding.tvVerifyCodeText.text =
            String.format(getString(R.string.enter_code_text), viewModel.ldPhoneNumber.value)
    }

    /**
     * Records a failed attempt, shows the message in the error color and opens the keyboard on the
     * last box for a new try.
     */
    private fun displayError(error: String?) {
        trackVerifyCode(false, false)

        binding.tvVerifyCodeText.setTextColor(resources.getColor(R.color.colorError))
        binding.tvVerifyCodeText.text = error
        showKeyboard(binding.edtCode4)
    }

    /**
     * The bundle takes the current attempt before the increment. The prefix is added only when a
     * country code is selected.
     */
    private fun trackVerifyCode(isNew: Boolean, isSuccess: Boolean) {
        val properties = bundleOf("attempt" to attempt)

        attempt++

        MyPrint.d("Create account by phone number")
        properties.putInt("new_user", if (isNew) 1 else 0)
        properties.putInt("success", if (isSuccess) 1 else 0)
        viewModel.ldSelectedCountryCode.value?.let {
            properties.putString("prefix", it.countryCode)
        }
        FenbevioTrack.trackEvent("verify_phone_number_code", properties)
    }

    override fun onBackPressed(): Boolean {
        exit()

        // Returning true tells the caller that the back press was handled here.
        return true
    }

    private fun exit() {
        // The phone number is cleared before going up, so the previous screen starts empty.
        viewModel.clearPhoneNumber()
        findNavController().navigateUp()
    }
}
