/*
 * Holds one bill as Gson deserializes it from a JSON response, keyed by the snake_case names in
 * each SerializedName, and converts it into the app's UserBill. Every field is nullable because
 * any JSON key may be missing or null. toBillModel turns those nulls into empty strings or 0.0, so
 * UserBill receives plain values. Card expiry and nickname come from the nested metadata object
 * rather than the top level.
 */
package com.melmetor.fenbevio.v2.common.data.api.model

import com.google.gson.annotations.SerializedName
import com.melmetor.fenbevio.utils.parseUtcTimeToMonthAndYear
import com.melmetor.fenbevio.v2.responsemodels.user.data.UserBill

/**
 * Gson fills these fields by reflection from the JSON keys, so a key absent from the response
 * leaves its field null even though no default is declared.
 */
data class ApiBill(
	@SerializedName("account_id")
	val accountId: Int?,
	@SerializedName("account_payment_method_id")
	val accountPaymentMethodId: Int?,
	@SerializedName("account_payment_method_nickname")
	val accountPaymentMethodNickname: Any?,
	@SerializedName("account_type")
	val accountType: String?,
	@SerializedName("amount")
	val amount: Double?,
	@SerializedName("begin_period")
	val beginPeriod: String?,
	@SerializedName("bill_fees")
	val billFees: Any?,
	@SerializedName("bill_status_id")
	val billStatusId: Int?,
	@SerializedName("bill_status_name")
	val billStatusName: String?,
	@SerializedName("country")
	val country: String?,
	@SerializedName("created_on")
	val createdOn: String?,
	@SerializedName("currency")
	val currency: String?,
	@SerializedName("deleted_on")
	val deletedOn: Any?,
	@SerializedName("end_period")
	val endPeriod: String?,
	@SerializedName("id")
	val id: Int?,
	@SerializedName("invoice_date")
	val invoiceDate: String?,
	@SerializedName("is_deleted")
	val isDeleted: Boolean?,
	@SerializedName("metadata")
	val metadata: Metadata?,
	@SerializedName("order_ref")
	val orderRef: Any?,
	@SerializedName("payment_card_masked_pan")
	val paymentCardMaskedPan: String?,
	@SerializedName("payment_card_type")
	val paymentCardType: String?,
	@SerializedName("payment_method")
	val paymentMethod: String?,
	@SerializedName("payment_method_id")
	val paymentMethodId: Int?,
	@SerializedName("payment_processor")
	val paymentProcessor: String?,
	@SerializedName("payment_terms_in_days")
	val paymentTermsInDays: Int?,
	@SerializedName("pdf_link")
	val pdfLink: String?,
	@SerializedName("timezone")
	val timezone: String?,
	@SerializedName("updated_on")
	val updatedOn: String?
) {
	// Maps the bill to UserBill field by field. billedOn keeps the raw invoiceDate string
	// unparsed, and the three metadata fields fall back to empty strings when metadata itself is
	// null.
	fun toBillModel(): UserBill {
		val date = invoiceDate?.parseUtcTimeToMonthAndYear() ?: Pair(0, 0)
		return UserBill(
			id = id.toString(),
			amount  = amount?.toDouble() ?: 0.00,
			billedOn = invoiceDate ?: "",
			country = country ?: "",
			currency = currency ?: "",
			status = billStatusName ?: "",
			paymentCardMaskedPan = paymentCardMaskedPan ?: "",
			paymentCardType = paymentCardType ?: "",
			paymentCardExpirationMonth = metadata?.paymentCardExpirationMonth ?: "",
			paymentCardExpirationYear = metadata?.paymentCardExpirationYear ?: "",
			paymentCardNickName = metadata?.paymentCardNickname ?: "",
			pdfLink = pdfLink ?: ""
		)
	}
}
