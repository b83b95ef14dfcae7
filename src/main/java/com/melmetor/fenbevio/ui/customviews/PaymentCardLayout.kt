/*
 * Collects a payment card's number, expiry and CVV in three text fields and turns them into a
 * Braintree Card once all three pass. Each field has a TextWatcher that reformats the text in
 * place as it is typed. It then recomputes that field's flag (validNum, validExp or validCvv) and
 * calls enableSubmit. enableSubmit combines the three flags, tells submitCardListener, enables
 * btnNext and, when all are true, builds the Card into cardBuilder. The card type detected from
 * the number decides the spacing pattern, the icon and the required CVV length, and the expiry and
 * CVV inputs stay hidden until the number validates.
 */
package com.melmetor.fenbevio.ui.customviews

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.braintreepayments.api.Card
import com.braintreepayments.cardform.utils.CardType
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.PaymentCardLayoutBinding

import java.util.Calendar

/**
 * A customized view that combines the card number, expiry and CVV inputs into one
 *
 */
class PaymentCardLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * Receives the combined validity of all three fields after every edit to any of them, so the
     * same value can arrive many times in a row.
     */
    interface PaymentCardListener {
        fun onSubmittableStateChange(submittable: Boolean)
    }

    var submitCardListener: PaymentCardListener? = null

    /**
     * Holds the Card built by submitCard; it is assigned only when all three fields pass and is
     * not cleared when they later stop passing, so it can still hold an earlier card.
     */
    var cardBuilder: Card? = null

    /**
     * Each flag is written only by its own field's watcher; the CVV flag is not recomputed when
     * the number changes, so its length rule follows the card type seen at the last CVV edit.
     */
    private var validNum = false
    private var validExp = false
    private var validCvv = false

    /**
     * Matches exactly two digits, a slash and two digits, such as 07/27; used to gate the date
     * check and again before building the card.
     */
    private val expiryRegex = Regex("^\\d{2}/\\d{2}$")
    var binding: PaymentCardLayoutBinding

    init {
        binding = PaymentCardLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        // Starts disabled because all three validity flags start false.
        binding.btnNext.isEnabled = false

        binding.edtCardNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Runs after the text has changed, so the validation below sees, and may rewrite, the
            // new text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                validateNumber(s, start)
                enableSubmit()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // The hint is shown only while the field has focus and is removed when focus leaves.
        binding.edtCardNumber.setOnFocusChangeListener { v, hasFocus ->
            val hint = if (hasFocus) context.getString(R.string.card_num_hint) else null
            binding.edtCardNumber.hint = hint
        }

        binding.edtCardExpiry.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                validateExpiry(start)
                enableSubmit()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.edtCardExpiry.setOnFocusChangeListener { v, hasFocus ->
            val hint = if (hasFocus) context.getString(R.string.card_expiration_hint) else null
            binding.edtCardExpiry.hint = hint
        }

        binding.edtCardCvv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
               validDateCvv()
                enableSubmit()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })


        val attrValues =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.PaymentCardLayout
            )

        // the first styleable attribute shows the next button when set
        binding.btnNext.visibility =
            if (attrValues.getBoolean(
                    0,
                    false
                )
            ) View.VISIBLE else View.GONE

        // The TypedArray has to be recycled once its values are read.
        attrValues.recycle()

    }

    /**
     * Rewrites the expiry text toward MM/YY as it is typed and returns true only for a complete
     * date that passes the checks below. journalDelete is true when a single character was added
     * at the end, and the length after the edit picks the step.
     */
    private fun formatExpiry(editable: Editable?, journalDelete: Boolean): Boolean {
        editable ?: return false
        var isValidFormat = false
        binding.edtCardExpiry.error = null
        val pos = editable.length

        // A first digit other than 0 or 1 cannot start a two-digit month, so it is padded: typing
        // 5 gives 05/.
        if (journalDelete && pos == 1 &&
            "1" != editable.toString() &&
            "0" != editable.toString()
        ) {
            val inputStr = editable.toString()
            editable.clear()
            editable.append("0$inputStr/")
            isValidFormat = false
        }

        // Two typed characters form the month: 13 is over 12 and clears the field, while 11
        // becomes 11/.
        if (journalDelete && pos == 2) {
            val str = editable.toString().replace(Regex("[^\\d.]"), "")
            if (Integer.parseInt(str) > 12) {
                isValidFormat = false
                editable.clear()
            } else {
                editable.append("/")
            }
        }

        // Backspacing from 11/ leaves 11, and this step also removes the second month digit,
        // leaving 1.
        if (!journalDelete && pos == (2)) {
            editable.delete(1, 2)
            isValidFormat = false
        }

        // Only a complete MM/YY is compared with today; text of any other shape at this length is
        // cleared.
        if (pos == (5)) {
            if (!editable.matches(expiryRegex)) {
                editable.clear()
                return false
            }
            val expirationYearText = editable.toString().substring(3)
            val expirationYearInt = Integer.parseInt(expirationYearText)
            // Two-digit current year, e.g. 2027 gives 27, to compare with the YY part.
            val currentYearInt = Calendar.getInstance().get(Calendar.YEAR) % 100

            val expirationMonthText = editable.toString().substring(0, 2).replace(
                Regex("[^\\d.]"),
                ""
            )
            val expirationMonthInt = Integer.parseInt(expirationMonthText)
            // Calendar.MONTH is zero-based, so June is 5.
            val currentMonthInt = Calendar.getInstance().get(Calendar.MONTH)
            // A past year keeps the month and slash and drops the year digits, e.g. 07/19 becomes
            // 07/.
            if (expirationYearInt < currentYearInt) {
                editable.delete(3, 5)
                isValidFormat = false
            } else if (expirationMonthInt - 2 < currentMonthInt &&
                expirationYearInt == currentYearInt
            ) {
                //prevent from adding this date
                isValidFormat = false
                // With current zero-based month 5 and the same year, month 07 gives 7 - 2 = 5,
                // which is not below 5 and is accepted, while 06 gives 4 and the field is cleared.
                editable.clear()
            } else isValidFormat = true

        }

        return isValidFormat
    }

    /**
     * Formats length == 16 card number.
     */
    private fun format16(editable: Editable?, journalDelete: Boolean) {
        editable ?: return
        val pos = editable.length

        // A space follows each group of four: typing the fourth digit makes 1234 plus a space.
        // When a deletion brings the length to 4, 9 or 14, the last character is also removed, so
        // backspacing the space of "1234 " leaves 123.
        if ((pos == 4 || pos == 9 || pos == 14) && journalDelete) {
            editable.append(" ")
        } else if (!journalDelete && (pos == 4 || pos == 9 || pos == 14)) {
            editable.delete(pos - 1, pos)
        }
        // 16 digits plus three spaces is 19 characters; a longer text loses its last character.
        if (pos > 19) {
            editable.delete(pos - 1, pos)
        }
    }

    /**
     * Formats length == 15 card number.
     */
    private fun format15(editable: Editable?, journalDelete: Boolean) {
        editable ?: return
        val pos = editable.length

        // Groups are 4, 6 and 5 digits, so spaces follow lengths 4 and 11; 15 digits plus two
        // spaces make 17 characters.
        if (pos == 4 && journalDelete) {
            editable.append(" ")
        } else if (pos == 11 && journalDelete) {
            editable.append(" ")
        } else if (!journalDelete && (pos == 4 || pos == 11)) {
            editable.delete(pos - 1, pos)
        }
        if (pos > 17) {
            editable.delete(pos - 1, pos)
        }
    }

    /**
     * Formats length == 14 card number.
     */
    private fun format14(editable: Editable?, journalDelete: Boolean) {
        editable ?: return
        val pos = editable.length

        // Groups are 4, 6 and 4 digits, spaced as in format15; 14 digits plus two spaces make 16
        // characters.
        if (pos == 4 && journalDelete) {
            editable.append(" ")
        } else if (pos == 11 && journalDelete) {
            editable.append(" ")
        } else if (!journalDelete && (pos == 4 || pos == 11)) {
            editable.delete(pos - 1, pos)
        }
        if (pos > 16) {
            editable.delete(pos - 1, pos)
        }
    }

    /**
     * AMEX codes need 4 digits and every other type 3; used both for the live CVV flag and for the
     * final check in submitCard.
     */
    private fun getCvcLength(type: CardType) = when (type) {
        CardType.AMEX -> 4
        else -> 3
    }

    /**
     * Called after each field's validation, so the listener, the button and the card build follow
     * the latest three flags.
     */
    private fun enableSubmit() {
        val isSubmittable = validNum && validExp && validCvv
        submitCardListener?.onSubmittableStateChange(isSubmittable)
        binding.btnNext.isEnabled = isSubmittable

        submitCard(isSubmittable)
    }

    /**
     * The CVV counts as valid once its length reaches the code length of the type detected from
     * the space-free number; a null or empty field counts as length 0.
     */
    private fun validDateCvv() {
        binding.edtCardCvv.error = null
        val card = binding.edtCardNumber.text.toString().replace(" ", "")
        val type = CardType.forCardNumber(card)
        val cvcLength = getCvcLength(type)

        val cvvText = binding.edtCardCvv.text
        validCvv = cvvText?.length ?: 0 >= cvcLength
    }

    /**
     * journalDelete is true when the text ends one character past the edit start, as when one
     * character is typed at the end. Any exception while reformatting, such as parsing an empty or
     * non-numeric month or year, clears the whole field. A complete valid date moves focus to the
     * CVV field.
     */
    private fun validateExpiry(start: Int) {

        val journalDelete =
            binding.edtCardExpiry.text.toString().length - start == 1
        try {
            validExp = formatExpiry(binding.edtCardExpiry.text, journalDelete)
            if (validExp)
                binding.edtCardCvv.requestFocus()
        } catch (e: Exception) {
            binding.edtCardExpiry.text?.clear()
        }

    }

    /**
     * Detects the card type from the digits, shows its icon and applies that type's spacing to the
     * field's text, then validates the digits with the type's own rule. apply runs its block for
     * the side effects and still yields the drawable id. Maestro gets an icon but no spacing;
     * other types show a generic icon, or no icon and resource 0 when the text is blank.
     */
    private fun validateNumber(s: CharSequence?, start: Int) {
        val journalDelete =
            binding.edtCardNumber.text.toString().length - start == 1

        val card = s.toString().replace(" ", "")
        val type = CardType.forCardNumber(card)

        @DrawableRes val cardTypeResourceId = when (type) {
            CardType.VISA -> R.drawable.ic_visa_new.apply {
                binding.ivCardType.visibility = View.VISIBLE

                format16(
                    binding.edtCardNumber.text,
                    journalDelete
                )
            }
            CardType.MASTERCARD -> R.drawable.ic_mastercard_new.apply {
                binding.ivCardType.visibility = View.VISIBLE
                format16(
                    binding.edtCardNumber.text,
                    journalDelete
                )
            }
            CardType.DISCOVER -> R.drawable.ic_discovery_new.apply {
                binding.ivCardType.visibility = View.VISIBLE
                format16(
                    binding.edtCardNumber.text,
                    journalDelete
                )
            }
            CardType.AMEX -> R.drawable.ic_amex_new.apply {
                binding.ivCardType.visibility = View.VISIBLE
                format15(
                    binding.edtCardNumber.text,
                    journalDelete
                )
            }
            CardType.JCB -> R.drawable.ic_jcb_new.apply {
                binding.ivCardType.visibility = View.VISIBLE
                format16(
                    binding.edtCardNumber.text,
                    journalDelete
                )
            }
            CardType.DINERS_CLUB -> R.drawable.ic_diners_new.apply {
                binding.ivCardType.visibility = View.VISIBLE
                format14(
                    binding.edtCardNumber.text,
                    journalDelete
                )
            }
            CardType.MAESTRO -> {
                binding.ivCardType.visibility = View.VISIBLE
                R.drawable.ic_maestro_new
            }
            else -> {
                if (s == null || s.isBlank()) {
                    binding.ivCardType.visibility = View.GONE
                    0
                } else {
                    binding.ivCardType.visibility = View.VISIBLE
                    R.drawable.my_bt_card_highlighted_small
                }
            }
        }

        binding.ivCardType.setImageResource(cardTypeResourceId)

        validNum = type.validate(s.toString().replace(" ", ""))
        // A valid number reveals the expiry and CVV inputs and moves focus to the expiry;
        // otherwise they are hidden again.
        if (validNum) {
            binding.expLayout.visibility = View.VISIBLE
            binding.cvvLayout.visibility = View.VISIBLE
            binding.ivCvv.visibility = View.VISIBLE
            binding.edtCardExpiry.requestFocus()
        } else {
            binding.expLayout.visibility = View.GONE
            binding.cvvLayout.visibility = View.GONE
            binding.ivCvv.visibility = View.GONE
        }
    }

    /**
     * Runs only once all three flags are true. It re-checks the expiry shape and the CVV length,
     * setting an error on the failing field instead of building. The Card gets the space-free
     * number, the expiry as typed in MM/YY form and the CVV, and is stored in cardBuilder for the
     * caller to read.
     */
    private fun submitCard(valid: Boolean) {

        if (!valid)
            return

            if (!binding.edtCardExpiry.text.toString().matches(expiryRegex)) {
                binding.edtCardExpiry.error = context.getString(R.string.an_error_occurred)
                return
            }

        val card = binding.edtCardNumber.text.toString().replace(" ", "")
        val type = CardType.forCardNumber(card)
        val cvcLength = getCvcLength(type)

            val cvv = binding.edtCardCvv.text
            if (cvv?.length ?: 0 < cvcLength) {
                binding.edtCardCvv.error = context.getString(R.string.an_error_occurred)
                return
            }

        val cs = Card()
        // The number is passed as digits only, without its display spaces.
        cs.setNumber(card)
        cs.expirationDate = binding.edtCardExpiry.text.toString()
        cs.cvv = binding.edtCardCvv.text.toString()

        cardBuilder = cs


        // hides keyboard
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden using the window token of the view that currently has focus.
        imm.hideSoftInputFromWindow(findFocus().windowToken, 0)
    }

    fun showNextButton(shouldShow: Boolean) {
        binding.btnNext.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    /**
     * Clears the button's icon so the progress bar shows in its place; hideLoading puts the arrow
     * back.
     */
    fun showLoading() {
        binding.btnNext.setImageResource(0)
        binding.pbLoading.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding.btnNext.setImageResource(R.drawable.ic_arrow_forward_white_24dp)
        binding.pbLoading.visibility = View.GONE
    }
}
