/*
 * Answers the Braintree SDK's configuration and card tokenization calls with no payment processor
 * behind them, and the configuration it returns holds only a few of the fields the real gateway
 * sends.
 */
package com.melmetor.fenbevio.stubs.backend

// Stands in for Braintree's gateway as far as the app's Braintree SDK (4.x) reaches it: the client
// token the backend hands out points the SDK at this stand-in, which serves the SDK's configuration
// and tokenizes card numbers (REST "v1/payment_methods/credit_cards") into nonces. It checks a card
// the way a gateway checks its form (number checksum, expiry date, CVV length) and authorises
// nothing: it offers no 3-D Secure (threeDSecureEnabled false) and no charge. Braintree's
// processor-declined test number 4000111111111115 tokenizes, and the backend then refuses the card.

import com.melmetor.fenbevio.stubs.backend.BackendStandIn.Call
import com.melmetor.fenbevio.stubs.backend.BackendStandIn.Http
import com.melmetor.fenbevio.stubs.backend.BackendStandIn.User
import okhttp3.mockwebserver.MockResponse
import java.time.ZoneOffset
import java.util.Base64

private const val CLIENT_API = "braintree/client_api"
private const val DECLINED_TEST_NUMBER = "4000111111111115"
private val NONCE = Regex("^tokencc_([a-z]+)_(\\d{4})_(\\d{2})_(\\d{4})_[0-9a-f]+$")
private val BRANDS = mapOf("visa" to "Visa", "mastercard" to "MasterCard", "amex" to "American Express", "discover" to "Discover",
    "declined" to "Visa", "unknown" to "Unknown")

/** A card as the gateway tokenized it, read back from its nonce: brand, last four digits, expiry month and year. */
internal class TokenizedCard(val type: String, val last4: String, val month: String, val year: String)

internal fun tokenizedCard(nonce: String): TokenizedCard? = NONCE.matchEntire(nonce)?.groupValues?.let {
    TokenizedCard(BRANDS.getValue(it[1]), it[2], it[3], it[4])
}

/** The Braintree client token for this user: base64 JSON naming the configuration URL and an authorization fingerprint. */
internal fun BackendStandIn.clientToken(u: User): String = Base64.getEncoder().encodeToString(gson.toJson(mapOf(
    "version" to 2, "configUrl" to "$url$CLIENT_API/v1/configuration", "authorizationFingerprint" to jwt(u, "braintree", 24 * 3600L)
)).toByteArray())

internal fun BackendStandIn.registerBraintreeGateway() {
    fun Call.fingerprintUser(): User = s("authorizationFingerprint")?.let { verify(it, "braintree") }
        ?: throw Http(401, "authentication", "Authorization fingerprint missing or invalid")

    on("GET $CLIENT_API/v1/configuration") {
        fingerprintUser()
        mapOf("clientApiUrl" to "$url$CLIENT_API", "environment" to "development", "merchantId" to "fenbevio_stand_in",
            "merchantAccountId" to "fenbevio_stand_in_eur", "challenges" to listOf("cvv"), "threeDSecureEnabled" to false, "paypalEnabled" to false)
    }
    on("POST $CLIENT_API/v1/payment_methods/credit_cards") {
        fingerprintUser()
        try { tokenize(this) } catch (e: Invalid) {
            // A gateway's validation error, in the shape Braintree's SDK reads (ErrorWithResponse).
            MockResponse().setResponseCode(422).setHeader("Content-Type", "application/json").setBody(gson.toJson(mapOf(
                "error" to mapOf("message" to "Credit card is invalid"),
                "fieldErrors" to listOf(mapOf("field" to "creditCard", "fieldErrors" to listOf(mapOf("field" to e.field, "message" to e.message)))))))
        }
    }
}

private fun BackendStandIn.tokenize(c: Call): Any = with(c) {
    @Suppress("UNCHECKED_CAST")
    val card = p["creditCard"] as? Map<String, Any?> ?: throw Http(422, "credit_card_invalid", "creditCard is required")
    val number = card["number"]?.toString()?.replace(" ", "").orEmpty()
    if (!number.matches(Regex("\\d{12,19}")) || !luhn(number)) invalid("number", "is invalid")
    val month = card["expirationMonth"]?.toString()?.toIntOrNull()?.takeIf { it in 1..12 } ?: invalid("expirationMonth", "is invalid")
    val year = card["expirationYear"]?.toString()?.toIntOrNull()?.let { if (it < 100) 2000 + it else it } ?: invalid("expirationYear", "is invalid")
    val today = now().atZone(ZoneOffset.UTC)
    if (year * 12 + month < today.year * 12 + today.monthValue) invalid("expirationDate", "is in the past")
    card["cvv"]?.toString()?.let { if (!it.matches(Regex("\\d{3,4}"))) invalid("cvv", "is invalid") }
    val brand = when {
        number == DECLINED_TEST_NUMBER -> "declined"
        number.startsWith("4") -> "visa"
        number.take(2).toInt() in 51..55 || number.take(4).toInt() in 2221..2720 -> "mastercard"
        number.startsWith("34") || number.startsWith("37") -> "amex"
        number.startsWith("6011") || number.startsWith("65") -> "discover"
        else -> "unknown"
    }
    val last4 = number.takeLast(4)
    // A real Braintree nonce is an opaque reference that the server resolves through the gateway,
    // but this one spells out the brand, last four digits and expiry so that tokenizedCard can
    // read the card back from the string alone; for example, 4111111111111111 expiring 12/2030
    // gives tokencc_visa_1111_12_2030_ followed by random hex digits.
    val nonce = "tokencc_${brand}_${last4}_%02d_%04d_%08x".format(month, year, rnd.nextInt())
    mapOf("creditCards" to listOf(mapOf("type" to "CreditCard", "nonce" to nonce, "description" to "ending in ${last4.takeLast(2)}",
        "consumed" to false, "details" to mapOf("bin" to number.take(6), "cardType" to BRANDS.getValue(brand), "lastTwo" to last4.takeLast(2),
            "lastFour" to last4, "expirationMonth" to "%02d".format(month), "expirationYear" to year.toString()),
        "binData" to mapOf("prepaid" to "Unknown", "healthcare" to "Unknown", "debit" to "Unknown", "durbinRegulated" to "Unknown",
            "commercial" to "Unknown", "payroll" to "Unknown", "issuingBank" to "Unknown", "countryOfIssuance" to "Unknown", "productId" to "Unknown"))))
}

private class Invalid(val field: String, message: String) : Exception(message)

private fun invalid(field: String, message: String): Nothing = throw Invalid(field, message)

private fun luhn(number: String): Boolean = number.reversed().mapIndexed { i, c ->
    val d = c - '0'; if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
}.sum() % 10 == 0
