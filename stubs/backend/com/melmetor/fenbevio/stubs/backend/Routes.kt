package com.melmetor.fenbevio.stubs.backend

// Route table of the backend stand-in (see BackendStandIn): one entry per endpoint the app's
// Retrofit interfaces declare (network/*.kt), answered from the stand-in's in-memory state.

import com.melmetor.fenbevio.stubs.backend.BackendStandIn.Bill
import com.melmetor.fenbevio.stubs.backend.BackendStandIn.Call
import com.melmetor.fenbevio.stubs.backend.BackendStandIn.Card
import com.melmetor.fenbevio.stubs.backend.BackendStandIn.Discount
import com.melmetor.fenbevio.stubs.backend.BackendStandIn.Http
import com.melmetor.fenbevio.stubs.backend.BackendStandIn.Parking
import com.melmetor.fenbevio.stubs.backend.BackendStandIn.Subscription
import com.melmetor.fenbevio.stubs.backend.BackendStandIn.User
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import java.time.Instant
import java.time.temporal.ChronoUnit

private val PLATE = Regex("^[A-Z0-9-]{2,10}$")
private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
private val OK = mapOf("result" to true)

internal fun BackendStandIn.registerRoutes() {
    fun Call.phone() = str("phone").replace(" ", "")
    // The four-digit code is never sent. It is kept in codes for checkCode and copied to outbox,
    // where it can be read instead of an SMS.
    fun sendCode(phone: String) {
        val code = "%04d".format(rnd.nextInt(10000))
        codes[phone] = code
        outbox += mapOf("sms_to" to phone, "code" to code)
    }
    fun checkCode(phone: String, code: String?) {
        if (code == null || codes[phone] == null || codes[phone] != code.replace(" ", "")) throw Http(400, "invalid_code", "The code is not valid")
    }
    fun Call.self(): User = me().also { u -> if (args[0] != u.id && args[0] != u.legacyId.toString()) throw Http(403, "forbidden", "Not your account") }
    fun Call.account(): User = me().also { u -> if (args[0] != u.accountId.toString()) throw Http(403, "forbidden", "Not your account") }
    fun plate(s: String): String = s.uppercase().replace(" ", "").also { if (!PLATE.matches(it)) throw Http(400, "invalid_reg_no", "$s is not a valid licence plate") }
    fun addCar(u: User, raw: String): Int {
        val p = plate(raw)
        if (p in u.cars.values) throw Http(409, "car_exists", "$p is already on your account")
        return newId().also { u.cars[it] = p }
    }
    fun acceptLegal(u: User, id: Int?, accepted: Boolean): Map<String, Any?> {
        val l = legals.find { it.get("id").asInt == id } ?: throw Http(404, "legal_not_found", "Legal $id not found")
        if (accepted) u.acceptedLegals += id!!
        return mapOf("accepted" to accepted, "user_agreement" to mapOf("accepted" to accepted, "id" to newId(), "legal_id" to id,
            "user_id" to u.legacyId, "created_at" to iso(now()), "last_updated_at" to iso(now()), "type" to l.s("type")))
    }
    fun latestLegals() = legals.filter { it.get("latest").asBoolean }
    fun pendingLegals(u: User) = latestLegals().filter { it.get("id").asInt !in u.acceptedLegals }
    fun sub(c: Call, key: String): Subscription =
        subscriptions.find { it.id.toString() == c.s(key) && it.user == c.me() } ?: throw Http(404, "permit_not_found", "Permit not found")
    fun parkingReq(c: Call, id: String?): Parking = parkingOf(c, id).also { if (it.user != c.me()) throw Http(403, "forbidden", "Not your parking") }
    fun history(u: User, after: Int?): Map<String, Any?> {
        val all = parkings.filter { it.user == u && it.status == "parking_ended" }.sortedByDescending { it.id }
        val page = all.dropWhile { after != null && it.id >= after }.take(10)
        return mapOf("next_id" to if (page.size == 10 && all.last() != page.last()) page.last().id else null, "items" to page.map { historyItem(it) })
    }
    fun addCard(u: User, nonce: String, paymentType: String = "personal"): Card {
        if (nonce.isBlank()) throw Http(400, "invalid_nonce", "Payment method nonce missing")
        val t = tokenizedCard(nonce)
        if (nonce.contains("declined")) throw Http(402, "card_declined", "The card was declined")
        val (type, last4) = if (t != null) t.type to t.last4 else when {
            nonce.contains("mastercard") -> "MasterCard" to "4444"
            nonce.contains("amex") -> "American Express" to "0005"
            else -> "Visa" to "1111"
        }
        return Card(newId(), type, last4, t?.month ?: "12", t?.year ?: (now().atZone(java.time.ZoneOffset.UTC).year + 3).toString(), nonce, paymentType).also { u.cards += it }
    }
    fun legacyUser(u: User) = mapOf("result" to true, "user_data" to userData(u), "parking_data" to parkingData(u), "version_control" to emptyMap<String, Any>())
    fun tick() {
        parkings.filter { (it.status == "parking_started" || it.status.endsWith("parking_update") || it.status == "provider_accepted_check_in") && it.end.isBefore(now()) }
            .forEach { endParking(it); changed(it) }
        parkings.filter { it.status == "driver_requested_parking" && it.start.plusSeconds(bookingTimeoutSeconds).isBefore(now()) }
            .forEach { it.status = "parking_request_timed_out"; changed(it) }
    }
    beforeEach = { tick() }
    registerBraintreeGateway()

    // ------------------------------------------------------------ user service: sign-in and account
    on("POST user-service/v1/passcodes") {
        val phone = phone(); sendCode(phone)
        mapOf("passcodes" to mapOf("id" to newId(), "identifier" to phone, "sent" to true, "status" to "sent"))
    }
    on("POST user-service/v1/passcodes/verify") {
        val phone = phone(); checkCode(phone, s("code"))
        if (users.none { it.phone == phone }) verifiedPhones += phone
        mapOf("passcodes" to mapOf("id" to newId(), "identifier" to phone, "sent" to true, "status" to "verified"))
    }
    on("POST user-service/v1/login") {
        val u = if (s("email") != null) {
            users.find { it.email.equals(s("email"), true) && it.password != null && it.password == s("password") }
                ?: throw Http(401, "invalid_credentials", "Wrong e-mail or password")
        } else {
            val phone = phone(); checkCode(phone, s("code")); codes.remove(phone)
            users.find { it.phone == phone } ?: run { verifiedPhones += phone; throw Http(404, "user_not_found", "No account with this phone number") }
        }
        auth(u)
    }
    on("POST user-service/v1/users") {
        val phone = phone()
        if (phone !in verifiedPhones) { checkCode(phone, s("code")); codes.remove(phone) }
        if (users.any { it.phone == phone }) throw Http(409, "user_exists", "An account with this phone number exists")
        verifiedPhones -= phone
        auth(createUser(phone))
    }
    on("GET user-service/v1/users/*", auth = true) { userInfo(self()) }
    on("PATCH user-service/v1/users/*", auth = true) {
        val u = self()
        s("first_name")?.let { u.firstName = it }; s("last_name")?.let { u.lastName = it }
        s("email")?.let { if (!EMAIL.matches(it)) throw Http(400, "invalid_email", "$it is not an e-mail address"); u.email = it }
        s("phone")?.let { p -> if (users.any { it != u && it.phone == p.replace(" ", "") }) throw Http(409, "phone_exists", "Phone number in use"); u.phone = p.replace(" ", "") }
        auth(u)
    }
    on("PUT user-service/v1/users/*", auth = true) {
        val u = me(); val p = phone()
        if (users.any { it != u && it.phone == p }) throw Http(409, "phone_exists", "Phone number in use")
        u.phone = p; auth(u)
    }
    on("GET user-service/v1/users/*/cars", auth = true) { carsV1(self()) }
    on("POST user-service/v1/users/*/cars", auth = true) { val u = self(); addCar(u, str("regNo")); carsV1(u) }
    on("DELETE user-service/v1/users/*/cars", auth = true) {
        val u = self(); val p = str("regNo").uppercase()
        if (!u.cars.values.remove(p)) throw Http(404, "car_not_found", "$p is not on your account")
        u.whitelist -= p; carsV1(u)
    }
    on("GET user-service/v1/cars/details/*", auth = true) {
        mapOf("country_code" to "HU", "reg_no" to plate(args[0]), "details" to emptyList<Any>(), "requires_confirmation" to false)
    }
    on("POST user-service/v1/tokens/exchange") {
        val u = (s("legacy_user_id") ?: s("user_id"))?.toIntOrNull()?.let { id -> users.find { it.legacyId == id } }
            ?: throw Http(401, "invalid_token", "Unknown legacy user")
        mapOf("tokens" to tokens(u))
    }
    on("PUT user-service/v1/tokens/refresh") {
        val t = str("refresh_token")
        val u = verify(t, "refresh")?.takeIf { t !in usedRefreshTokens } ?: throw Http(401, "invalid_refresh_token", "Refresh token invalid or expired")
        usedRefreshTokens += t
        mapOf("tokens" to tokens(u))
    }
    on("GET user-service/v1/legals") { mapOf("legals" to latestLegals()) }
    on("GET user-service/v1/legals/pending", auth = true) { mapOf("legals_pending" to pendingLegals(me())) }
    on("GET user-service/v1/legals/pending/*", auth = true) { val l = pendingLegals(self()); mapOf("legals_pending" to l, "legals" to l) }
    on("POST user-service/v1/legals/*/users/*", auth = true) { acceptLegal(me(), args[0].toIntOrNull(), b("accepted")) }
    on("POST user-service/v1/legals/*", auth = true) { acceptLegal(me(), args[0].toIntOrNull(), b("accepted")) }

    // ------------------------------------------------------------ parking service
    on("POST parkings") {
        val u = me()
        val z = zone(s("zone_id"))
        val (lat, lng) = (s("lat")?.toDouble() ?: latLng(z.s("point")!!).first) to (s("lng")?.toDouble() ?: latLng(z.s("point")!!).second)
        val ms = s("duration_ms")?.toLong() ?: 3_600_000L
        if (z.d("max_duration") > 0 && ms > z.d("max_duration") * 3_600_000) throw Http(400, "max_duration_exceeded", "The zone allows at most ${z.d("max_duration").toInt()} h")
        parkingResp(startParking(this, u, z, s("car_num")?.uppercase() ?: "", ms, lat, lng))
    }
    on("GET parkings/*") { parkingResp(parkingOf(this, args[0])) }
    on("POST parkings/*/send_push") { val p = parkingOf(this, args[0]); outbox += mapOf("push_parking" to p.id); parkingResp(p) }
    on("PUT parkings/*/driver/checkout") {
        val p = parkingOf(this, args[0])
        if (!active(p)) throw Http(409, "parking_not_active", "The parking has ended")
        if (p.zone.settings("exit_confirmation")) p.status = "driver_requests_checkout" else endParking(p)
        changed(p); parkingResp(p)
    }
    on("PUT parkings/*/driver/check_in") {
        val p = parkingOf(this, args[0])
        if (p.status != "provider_accepted_parking_request" && p.status != "provider_accepted_check_in") throw Http(409, "invalid_state", "Check-in is not possible now (${p.status})")
        // The driver confirms the check-in the provider accepted (the provider's new info): the parking runs.
        if (p.status == "provider_accepted_check_in") p.status = "parking_started"
        else if (p.zone.settings("entry_confirmation")) p.status = "driver_waiting_provider_check_in" else { p.status = "parking_started"; p.start = now() }
        changed(p); parkingResp(p)
    }
    on("PUT parkings/*/driver/cancel") {
        val p = parkingOf(this, args[0])
        p.status = when (p.status) {
            "driver_requested_parking", "provider_accepted_parking_request" -> "driver_cancelled_parking_request"
            "driver_waiting_provider_check_in" -> "driver_cancelled_check_in"
            else -> throw Http(409, "invalid_state", "Nothing to cancel (${p.status})")
        }
        changed(p); parkingResp(p)
    }
    on("PUT parkings/*/driver/update_end_time") {
        val p = parkingOf(this, args[0])
        if (!active(p)) throw Http(409, "parking_not_active", "The parking has ended")
        val end = parseIso(str("end_time"))
        if (!end.isAfter(now())) throw Http(400, "invalid_end_time", "The end time is in the past")
        if (p.zone.settings("parking_duration_update_confirmation")) { p.extensionEnd = end; p.status = "driver_requested_parking_update" }
        else { p.end = end; charge(p, end.toEpochMilli() - p.start.toEpochMilli()) }
        changed(p); parkingResp(p)
    }
    on("PUT parkings/*/driver/accept_end_time") {
        val p = parkingOf(this, args[0])
        if (b("accepted")) {
            p.end = p.extensionEnd ?: parseIso(str("end_time")); p.status = "driver_accepted_parking_update"
            charge(p, p.end.toEpochMilli() - p.start.toEpochMilli())
        } else p.status = "driver_declined_parking_update"
        p.extensionEnd = null
        changed(p); parkingResp(p)
    }
    on("GET parkings/active/*/*") {
        val p = parkings.lastOrNull { it.user.legacyId.toString() == args[0] && it.plate == args[1].uppercase() && active(it) }
            ?: throw Http(404, "parking_not_found", "No active parking for ${args[1]}")
        parkingResp(p)
    }
    on("DELETE parkings/*/driver/realtime_db") {
        val p = parkingOf(this, args[0])
        if (!active(p)) { p.status = "deleted"; changed(p) }
        parkingResp(p)
    }
    on("POST token/firebase") { mapOf("jwt" to jwt(me(), "firebase", 3600)) }
    on("POST token") { me().pushToken = s("token") ?: s("push_token"); OK }
    on("GET parkings/zones/*/price", auth = true) {
        val z = zone(args[0])
        fun ms(k: String) = str(k).toDouble().let { if (it < 1e11) it * 1000 else it }.toLong()
        val parking = money(providerCharge(z, maxOf(60_000L, ms("end_timestamp") - ms("start_timestamp"))))
        mapOf("parking_price" to parking, "service_fee" to z.d("service_fee"), "total_price" to money(parking + z.d("service_fee")))
    }
    on("GET parkings/accounts/*/camera-whitelist", auth = true) { account().whitelist.toList() }
    on("POST parkings/accounts/*/camera-whitelist", auth = true) {
        val u = account(); val p = str("reg_no").uppercase()
        if (p !in u.cars.values) throw Http(404, "car_not_found", "$p is not on your account")
        u.whitelist += p; u.whitelist.toList()
    }
    on("DELETE parkings/accounts/*/camera-whitelist/*", auth = true) { val u = account(); u.whitelist -= args[1].uppercase(); u.whitelist.toList() }
    on("POST parkings/integrators/whitelist/lpn") { me().whitelist.toList() }
    on("POST parkings/integrators/whitelist") {
        val u = me(); val p = str("license_plate_number").uppercase()
        if (p !in u.cars.values) throw Http(404, "car_not_found", "$p is not on your account")
        u.whitelist += p; mapOf("success" to true)
    }
    on("DELETE parkings/integrators/whitelist") { me().whitelist -= str("license_plate_number").uppercase(); mapOf("success" to true) }
    on("POST parkings/report/send", auth = true) {
        val u = me(); val email = str("email")
        if (!EMAIL.matches(email)) throw Http(400, "invalid_email", "$email is not an e-mail address")
        @Suppress("UNCHECKED_CAST") val ids = (p["parking_ids"] as? List<Any?>)?.map { it.toString().toDouble().toInt() } ?: emptyList()
        val mine = parkings.filter { it.user == u && it.id in ids }
        if (mine.isEmpty()) throw Http(400, "no_parkings", "Choose at least one of your parkings")
        outbox += mapOf("receipts_to" to email, "parking_ids" to mine.map { it.id }); OK
    }
    on("POST communications") { outbox += mapOf("chat" to HashMap(p)); OK }
    on("GET parkings/users/*", auth = true) { history(self(), i("next_id")) }
    on("POST parkings/user/*/comment", auth = true) {
        val p = parkingReq(this, s("parking_id")); p.comment = str("comment").trim(); mapOf("statusCode" to 200)
    }

    // ------------------------------------------------------------ billing service
    on("POST billing-service/v1/payment-methods", auth = true) { val u = me(); mapOf("payment_card" to paymentMethod(addCard(u, str("nonce")), u)) }
    on("DELETE billing-service/v1/payment-methods/*", auth = true) {
        val u = me(); val c = u.cards.find { it.id.toString() == args[0] && !it.deleted } ?: throw Http(404, "payment_method_not_found", "Payment method not found")
        c.deleted = true; mapOf("payment_card" to paymentMethod(c, u))
    }
    on("GET billing-service/v1/accounts/*/payment-methods", auth = true) { paymentMethods(account()) }
    on("GET billing-service/v1/accounts/*/bills", auth = true) {
        val u = account()
        val all = bills.filter { it.user == u && (s("status") == null || it.status == s("status") || (s("status") == "unpaid" && !it.paid)) }.sortedByDescending { it.id }
        val from = i("next_cursor") ?: 0
        val page = all.drop(from).take(20)
        mapOf("bills" to page.map { apiBill(it) }, "pagination" to mapOf("next_cursor" to if (from + 20 < all.size) (from + 20).toString() else null))
    }
    on("POST billing-service/v1/braintree/token", auth = true) {
        mapOf("token" to clientToken(me()), "three_ds_required" to false, "verification_amount" to 0.0, "currency" to "EUR")
    }
    on("GET billing-service/v1/invoices/*/pdf", auth = true) {
        val b = bills.find { it.id.toString() == args[0] && it.user == me() } ?: throw Http(404, "invoice_not_found", "Invoice not found")
        MockResponse().setHeader("Content-Type", "application/pdf").setBody(Buffer().writeUtf8(pdf(b)))
    }
    on("POST billing-service/v1/bills/*/charge", auth = true) {
        val b = bills.find { it.id.toString() == args[0] && it.user == me() } ?: throw Http(404, "bill_not_found", "Bill not found")
        // No charge is attempted: an unpaid bill always fails with 402, and a bill that is already
        // paid comes back unchanged.
        if (!b.paid) throw Http(402, "CHARGE_FAILED", "The bill could not be charged")
        mapOf("bill" to apiBill(b))
    }

    // ------------------------------------------------------------ merchant service and HubSpot forms
    on("GET merchant-service/v1/locations/nearby") {
        val pin = pinOf(this) ?: throw Http(400, "missing_field", "point is required")
        mapOf("data" to zones.filter { distanceM(pin, latLng(it.s("point")!!)) < 5000 }.map { z ->
            val id = z.s("id")!!.toInt()
            val steps = instructions(z, "arrival").mapIndexed { n, m -> Triple(1, n, m) } + instructions(z, "departure").mapIndexed { n, m -> Triple(3, n, m) }
            mapOf("id" to id, "legacy_loc_zone_id" to id, "name" to z.s("name"), "centre_point" to z.s("point"), "polygon" to z.s("polygon"),
                "location_type_id" to 1, "z_index" to 0, "merchant_id" to z.s("provider_id")!!.toInt(),
                "location_products" to listOf(mapOf("id" to id, "location_id" to id, "product" to mapOf("id" to 1, "name" to "parking"),
                    "instruction" to steps.map { (type, n, m) ->
                        mapOf("id" to id * 100 + type * 10 + n, "message" to m, "location_id" to id, "contact_phone_number" to null, "force_user_to_read" to false,
                            "title" to if (type == 1) "Arrival" else "Departure", "instruction_type_id" to type,
                            "instruction_type_name" to if (type == 1) "arrival" else "departure", "product_id" to 1, "step" to n + 1, "image_url" to null)
                    })))
        })
    }
    // places (for the Places stand-in, which reads fenbevio.backend.url): the place list of zones.json plus the zones
    fun placeList() = places.map { mapOf("place_id" to it.s("place_id"), "name" to it.s("name"), "address" to it.s("address"), "lat" to it.d("lat"), "lng" to it.d("lng")) } +
        zones.map { z -> latLng(z.s("point")!!).let { (lat, lng) -> mapOf("place_id" to "zone-${z.s("id")}", "name" to z.s("name"), "address" to z.s("address"), "lat" to lat, "lng" to lng) } }
    on("GET places/autocomplete") {
        val q = str("input").trim().lowercase()
        mapOf("predictions" to placeList().filter { q.isNotEmpty() && ("${it["name"]} ${it["address"]}").lowercase().contains(q) }.map {
            mapOf("place_id" to it["place_id"], "primary_text" to it["name"], "secondary_text" to it["address"], "full_text" to "${it["name"]}, ${it["address"]}")
        })
    }
    on("GET places/*") { mapOf("place" to (placeList().find { it["place_id"] == args[0] } ?: throw Http(404, "place_not_found", "Place ${args[0]} not found"))) }
    // Any portal and form id is accepted as long as fields is a list, and the submission only
    // lands in outbox, whereas HubSpot's own endpoint rejects a form it does not know.
    on("POST submissions/v3/integration/submit/*/*") {
        if (p["fields"] !is List<*>) throw Http(400, "invalid_form", "fields missing")
        outbox += mapOf("form" to args[1], "portal" to args[0], "fields" to p["fields"])
        mapOf("inlineMessage" to "Thanks for submitting the form.")
    }

    // ------------------------------------------------------------ app backend (legacy form posts)
    on("POST app/users/get_passcode") { sendCode(phone()); OK }
    on("POST app/users/verify_passcode") {
        val phone = phone()
        if (codes[phone] == null || codes[phone] != s("code")?.replace(" ", "")) return@on mapOf("result" to false, "error_msg" to "The code is not valid", "version_control" to emptyMap<String, Any>())
        codes.remove(phone)
        users.find { it.phone == phone }?.let { legacyUser(it) + mapOf("new_user" to false) }
            ?: run { verifiedPhones += phone; mapOf("result" to true, "new_user" to true, "create_account" to true, "version_control" to emptyMap<String, Any>()) }
    }
    on("POST app/users/create_user_by_phone") {
        val phone = phone()
        when {
            users.any { it.phone == phone } -> mapOf("result" to false, "error_msg" to "An account with this phone number exists")
            phone !in verifiedPhones -> mapOf("result" to false, "error_msg" to "Verify the phone number first")
            else -> { verifiedPhones -= phone; legacyUser(createUser(phone)) }
        }
    }
    on("POST app/users/login") {
        if (s("magic_code") != null) throw Http(401, "invalid_magic_code", "The login link is not valid")
        val u = users.find { it.email.equals(s("email"), true) && it.password != null && it.password == s("password") }
            ?: throw Http(401, "invalid_credentials", "Wrong e-mail or password")
        legacyUser(u)
    }
    on("POST app/settings/reset_password") {
        val u = users.find { it.email.equals(s("email"), true) && it.email.isNotEmpty() }
        u?.let { outbox += mapOf("password_reset_to" to it.email) }
        mapOf("result" to (u != null))
    }
    on("POST app/settings/edit_password") {
        val u = me()
        // The app reads a refused change as result false with the message under the field's name.
        if (u.password != null && u.password != s("oldPassword")) return@on mapOf("result" to false, "validation_error" to mapOf("oldPassword" to "The current password is wrong"))
        if (str("password").length < 6 || s("password") != s("passwordConf")) return@on mapOf("result" to false, "validation_error" to mapOf("password" to "Passwords must match and have 6 characters"))
        u.password = s("password"); OK
    }
    on("POST app/settings/save_phone_number") {
        val u = me(); val p = phone()
        if (users.any { it != u && it.phone == p }) throw Http(409, "phone_exists", "Phone number in use")
        u.phone = p; OK
    }
    on("POST app/settings/save_user_data") {
        val u = me()
        val out = linkedMapOf<String, Any?>()
        for (action in indexed("actions")) when (action) {
            "add_car" -> out["add_car"] = try { mapOf("result" to true, "car_id" to addCar(u, str("car_num")).toString()) }
                catch (e: Http) { mapOf("result" to false, "error_type" to e.type, "error_msg" to e.message) }
            "add_promo_code" -> {
                val code = str("promo_code").uppercase()
                val known = promoCodes.find { it.s("code") == code }
                val friend = users.find { it.shareCode == code && it != u }
                out["add_promo_code"] = when {
                    u.discounts.any { it.code == code } -> mapOf("result" to false, "error_msg" to "You already have this promo code", "error_type" to "already_added")
                    known != null -> { val d = Discount(newId(), code, known.s("amount")!!, known.s("discount_type")!!, known.s("description")!!, known.getAsJsonArray("zones").map { it.asString }); u.discounts += d; mapOf("result" to true, "error_msg" to "", "discount" to promo(this@registerRoutes, u, d)) }
                    friend != null -> { friend.recruited++; val d = Discount(newId(), code, "2", "abs", "Friend invite from ${friend.name.ifEmpty { friend.phone }}", emptyList()); u.discounts += d; mapOf("result" to true, "error_msg" to "", "discount" to promo(this@registerRoutes, u, d)) }
                    else -> mapOf("result" to false, "error_msg" to "$code is not a valid promo code", "error_type" to "invalid_code")
                }
            }
            "add_user_email" -> {
                val email = str("email")
                out["add_user_email"] = when {
                    !EMAIL.matches(email) -> mapOf("result" to false, "validation_error" to mapOf("email" to "Not an e-mail address"), "email_exists" to false)
                    users.any { it != u && it.email.equals(email, true) } -> mapOf("result" to false, "email_exists" to true)
                    else -> { u.email = email; mapOf("result" to true, "email_exists" to false) }
                }
            }
            "edit_info" -> {
                s("firstname")?.let { u.firstName = it.trim() }; s("lastname")?.let { u.lastName = it.trim() }
                s("address")?.let { u.address = it }; s("city")?.let { u.city = it }; s("postal_code")?.let { u.postCode = it }
                out["edit_info"] = mapOf("result" to true, "message" to "Saved")
            }
            "add_payment_card" -> {
                val c = addCard(u, str("braintree_nonce"), s("payment_type") ?: "personal")
                out["add_payment_card"] = mapOf("result" to true, "card_added" to "1", "has_card" to "1", "valid_card" to "1", "card_type" to c.type,
                    "card_masked_pan" to "**** ${c.last4}", "card_expiry_date" to "${c.month}/${c.year}", "payment_method_id" to c.id)
            }
            else -> out[action] = mapOf("result" to false, "error_msg" to "Unknown action $action")
        }
        out
    }
    on("POST app/settings/remove_car") {
        val u = me(); if (u.cars.remove(s("car_id")?.toIntOrNull()) == null) throw Http(404, "car_not_found", "Car not found"); OK
    }
    on("POST app/settings/delete_payment_card") { val c = defaultCard(me()) ?: throw Http(404, "payment_method_not_found", "No card"); c.deleted = true; mapOf("result" to true, "message" to "") }
    on("POST app/settings/get_braintree_token") { mapOf("result" to true, "braintree_token" to clientToken(me()), "three_ds_required" to false, "verification_amount" to "0") }
    on("POST app/settings/get_braintree_token_legacy") { mapOf("result" to true, "braintree_token" to clientToken(me()), "three_ds_required" to false, "verification_amount" to "0") }
    on("POST app/payment_methods/add_mobile_subscription_payment") { me().mobileSubscription = true; mapOf("success" to true) }
    on("POST app/settings/accept_usage_agreements") { val u = me(); latestLegals().forEach { u.acceptedLegals += it.get("id").asInt }; OK }
    on("POST app/cars/validate") {
        mapOf("country_code" to (s("country_code") ?: "HU"), "reg_no" to plate(str("reg_no")), "details" to null, "requires_confirmation" to false)
    }
    on("POST app/main/get_app_data") { appData(this) }
    on("POST app/main/get_zone_info") { mapOf("result" to true, "zone_info" to zoneJson(zone(s("zone_id")), this, user())) }
    on("POST app/zones/instructions") {
        val z = zone(s("zone_id")); val type = s("type") ?: "arrival"
        mapOf("result" to true, "data" to mapOf("type" to type, "steps" to instructions(z, type).mapIndexed { n, m ->
            mapOf("zone_id" to z.s("id"), "step" to n + 1, "header" to "${z.s("name")} ($type)", "message" to m, "contact_phone" to emptyList<String>(), "videos" to emptyList<String>(), "images" to emptyList<String>())
        }))
    }
    on("POST app/communication/get_zone_data") {
        mapOf("result" to true, "data" to indexed("zones").map { zone(it) }.map { z ->
            mapOf("zone_id_hash" to "z${z.s("id")}h", "zone_name" to z.s("name"), "provider_name" to z.s("provider_name"), "provider_id_hash" to "pr${z.s("provider_id")}h",
                "is_zone_active" to true, "type" to "zone", "provider_images" to emptyList<Any>())
        })
    }
    on("POST app/parkings/start_parking") {
        val u = me(); val z = zone(s("zone_id"))
        val p = startParking(this, u, z, s("car_num")?.uppercase() ?: "", s("duration_ms")?.toLong() ?: 3_600_000L, latLng(z.s("point")!!).first, latLng(z.s("point")!!).second)
        mapOf("success" to true, "parking_id" to p.id.toString(), "parking_id_hash" to p.hash, "service_price" to p.serviceCharge,
            "total_price" to money(p.providerCharge + p.serviceCharge), "currency_symbol" to z.s("currency_symbol"), "fixed_service_price" to p.serviceCharge,
            "service_fee_percentage" to 0.0, "parking_discount_id_hash" to "", "discount_amount" to "0", "oversize_fee" to "0",
            "request_valet_parking" to z.settings("booking_confirmation"), "is_camera_parking" to p.camera)
    }
    on("POST app/parkings/end_parking") {
        val p = parkingReq(this, s("parking_id"))
        if (!active(p)) throw Http(409, "parking_not_active", "The parking has ended")
        endParking(p); changed(p)
        receipt(this@registerRoutes, p)
    }
    on("POST app/parkings/cancel_parking") {
        val p = parkingReq(this, s("parking_id")); p.status = "driver_cancelled_parking_request"; changed(p); receipt(this@registerRoutes, p)
    }
    on("POST app/parkings/update_end_time") {
        val p = parkingReq(this, s("parking_id"))
        val end = s("end_time_utc")?.let { Instant.ofEpochSecond(it.toLong()) } ?: p.end.plusMillis(s("duration_ms")?.toLong() ?: 0)
        p.end = end; charge(p, end.toEpochMilli() - p.start.toEpochMilli()); changed(p)
        mapOf("result" to true, "parking_price" to p.providerCharge, "service_price" to p.serviceCharge, "total_price" to money(p.providerCharge + p.serviceCharge))
    }
    on("POST app/parkings/confirm_parking") {
        val p = parkingReq(this, s("parking_id"))
        s("end_time_utc")?.toLongOrNull()?.let { p.end = Instant.ofEpochSecond(if (it > 1e11) it / 1000 else it); charge(p, p.end.toEpochMilli() - p.start.toEpochMilli()) }
        changed(p); mapOf("result" to true, "parking_price" to p.providerCharge, "service_price" to p.serviceCharge)
    }
    on("POST app/parkings/request_pickup") { val p = parkingReq(this, s("parking_id")); p.pickupRequested = true; changed(p); OK }
    on("POST app/parkings/cancel_pickup") { val p = parkingReq(this, s("parking_id")); p.pickupRequested = false; changed(p); OK }
    on("POST app/parkings/add_tip") {
        val p = parkingReq(this, s("parking_id")); val tip = str("amount").toDouble()
        if (tip <= 0) throw Http(400, "invalid_amount", "Tip must be positive")
        p.tip = money(p.tip + tip)
        bills.find { it.parkingId == p.id }?.let { it.amount = money(it.amount + tip) }
        OK
    }
    on("POST app/settings/save_parking_comment") { val p = parkingReq(this, s("parking_id")); p.comment = str("comment").trim(); mapOf("result" to true, "statusCode" to 200) }
    on("POST app/settings/delete_parking_comment") { parkingReq(this, s("parking_id")).comment = null; OK }
    on("POST app/settings/user_parkings") { history(me(), i("next_id")) }
    on("POST app/settings/parkings_history_request") {
        val email = s("email") ?: me().email
        if (!EMAIL.matches(email)) throw Http(400, "invalid_email", "Add an e-mail address first")
        outbox += mapOf("history_to" to email); mapOf("result" to true, "message" to "The parkings are sent to $email")
    }
    on("POST app/settings/set_parking_payment_type") { me(); OK }
    on("POST app/parkings/request_parking") {
        val u = me(); val z = indexed("zones").firstOrNull()?.let { zone(it) }
        mapOf("result" to true, "request_id" to newId(), "request_flow_type" to "email", "fenbevio_bcc_address" to "requests@fenbevio.example",
            "contacts" to listOf(mapOf("contact_type" to "email", "email" to "parking+${z?.s("provider_id") ?: "city"}@providers.example")),
            "message_details" to mapOf("message_id" to "req${newId()}", "message_lang" to "en", "message_subject" to "Parking request from ${u.name.ifEmpty { u.phone }}",
                "message" to "Please allow Fenbevio parking ${z?.let { "in ${it.s("name")}" } ?: "near ${s("pin_point")}"}.",
                "message_link" to mapOf("text" to "Fenbevio", "url" to "${url}i/${u.shareCode}")))
    }
    on("POST app/sent_emails_tracking/track") {
        outbox += mapOf("emails_tracked" to p.filterKeys { it.startsWith("receivers[") }, "action_id" to s("action_id")); OK
    }
    on("POST app/parkings/get_parking_claim") {
        val p = parkingReq(this, s("parking_id"))
        mapOf("result" to true, "data" to mapOf("claim_id" to "cl${p.id}", "parking_id" to p.hash, "start_time_utc" to iso(p.start), "photos" to emptyList<Any>(),
            "zone_data" to mapOf("zone_id" to p.zone.s("id"), "name" to p.zone.s("name"), "address" to p.zone.s("address"), "city" to p.zone.s("city"),
                "provider_name" to p.zone.s("provider_name"), "email" to "claims@providers.example", "phone" to "+3611234567", "provider_images" to emptyList<Any>())))
    }
    on("POST app/cognito/credentials") {
        me(); mapOf("result" to true, "identity_pool_id" to "eu-central-1:standin", "region" to "eu-central-1", "scope" to mapOf("s3" to mapOf("buckets" to listOf("crowdsourcing-standin"))))
    }
    on("POST app/parkings/get_cognito_credentials") {
        me(); mapOf("result" to true, "data" to mapOf("AccessKeyId" to "STANDIN", "SecretKey" to "standin", "SessionToken" to "standin-${newId()}",
            "Expiration" to iso(now().plus(1, ChronoUnit.HOURS)), "from_cache" to false))
    }
    on("POST app/crowdsourcing/add_images") {
        val images = indexed("images"); if (images.isEmpty()) throw Http(400, "no_images", "No images")
        outbox += mapOf("crowdsourcing_images" to images, "lat" to s("lat"), "lng" to s("lng"), "user" to user()?.legacyId)
        mapOf("result" to true, "message" to "Thank you! ${images.size} photo(s) received.")
    }
    on("POST app/settings/get_sticker_required_areas_info") {
        mapOf("cities" to zones.groupBy { it.s("city") }.mapValues { (_, zs) ->
            zs.map { mapOf("city" to it.s("city"), "zone_name" to it.s("name"), "type" to it.get("zone_type").asJsonArray.first().asString, "provider_name" to it.s("provider_name"), "sticker_required" to 0) }
        })
    }
    on("POST app/settings/sticker_request") {
        val n = i("sticker_quantity") ?: 0; if (n !in 1..10) throw Http(400, "invalid_quantity", "Order 1 to 10 stickers")
        outbox += mapOf("stickers" to n, "user" to me().legacyId, "address" to me().address); OK
    }
    on("POST app/aws_push/save_push_key") { me().pushToken = s("push_token"); OK }
    on("POST app/aws_push/send_notification") { outbox += mapOf("push" to HashMap(p)); OK }

    // promotions, invitations and company
    on("POST app/settings/get_parking_discounts") { val u = me(); mapOf("result" to true, "discounts" to u.discounts.map { promo(this@registerRoutes, u, it) }) }
    on("POST app/promo_codes/get_action_list") { mapOf("result" to true, "action_list" to actions() + promoActions) }
    on("POST app/promo_codes/get_share_message") { val u = me(); mapOf("result" to true, "promo_code" to u.shareCode, "share_message_details" to share(this@registerRoutes, u)) }
    on("POST app/promo_codes/get_promo_message") {
        val u = me(); mapOf("result" to true, "promo_code" to u.shareCode, "share_message_details" to share(this@registerRoutes, u), "action_list" to actions(),
            "promo_view_message_details" to mapOf("message_id" to "pv${u.legacyId}", "message_subject" to "${u.recruited} friend(s) joined with your code",
                "message" to "You earned ${u.recruited * 2} EUR of free parking. Invite more friends to earn more.", "button_text" to "Invite more friends"))
    }
    on("POST app/dynamic_links/validate") {
        val code = s("code") ?: ""
        val friend = users.find { it.shareCode == code }
        val invite = invites.find { it.id == code }
        when {
            friend != null -> mapOf("is_valid" to true, "type" to "invite_friends", "message" to "", "action_list" to actions(),
                "details" to mapOf("promo_code" to code, "discount_value" to 2.0, "discount_type" to "abs", "currency" to "EUR", "currency_symbol" to "€", "name" to friend.name))
            invite != null -> mapOf("is_valid" to true, "type" to "company_invite", "message" to "", "details" to mapOf("company_name" to invite.companyName,
                "pending_invite_id" to invite.id, "phone" to invite.phone, "is_company_admin" to false, "created_on" to plain(now()), "expires_on" to plain(now().plus(14, ChronoUnit.DAYS))))
            else -> mapOf("is_valid" to false, "type" to "", "message" to "This link is not valid")
        }
    }
    on("POST app/users/company_invite") {
        val u = me()
        val inv = invites.find { it.id == s("pending_invite_id") } ?: throw Http(404, "invite_not_found", "The invitation is no longer valid")
        when {
            !b("accepted") -> { invites -= inv; mapOf("result" to true, "type" to "rejected", "message" to "Invitation rejected") }
            u.company != null && !b("replace_current_company") -> mapOf("result" to false, "type" to "company_account_exists", "message" to "You already belong to ${u.company}")
            else -> { invites -= inv; u.company = inv.companyName; u.companyCardId = newId(); mapOf("result" to true, "type" to "accepted", "message" to "You joined ${inv.companyName}") }
        }
    }
    on("POST app/settings/invite_company") {
        val u = me()
        mapOf("result" to true, "invitation_url" to "${url}i/${u.shareCode}", "fenbevio_bcc_address" to "employers@fenbevio.example", "promo_code" to u.shareCode,
            "message_details" to mapOf("message_id" to "ic${u.legacyId}", "message_lang" to "en", "message_subject" to "Parking for our company",
                "message" to "Our company could pay parking through Fenbevio: ${url}i/${u.shareCode}"))
    }

    // permits and subscriptions
    on("POST app/parkings/pending_parking_permits") {
        val u = me(); mapOf("result" to true, "data" to subscriptions.filter { it.user == u && it.status == "pending" }.map { permitJson(it) })
    }
    on("POST app/permits/accept_subscription") {
        val sb = sub(this, "pending_permit_id"); sb.status = "active"; sb.paymentType = s("payment_type") ?: "personal"; sb.termsVersion = sb.permit.get("version")?.asInt ?: 1; pendingPermitsChanged(sb.user)
        mapOf("result" to true, "message" to "${sb.permit.s("permit_name")} is active")
    }
    on("POST app/permits/reject_pending_subscription") { val sb = sub(this, "pending_permit_id"); subscriptions -= sb; pendingPermitsChanged(sb.user); OK }
    on("POST app/permits/buy_permit") {
        val u = me(); val permit = permits.find { it.s("permit_id") == s("permit_id") } ?: throw Http(404, "permit_not_found", "Permit not found")
        subscriptions += Subscription(newId(), u, permit, "active"); OK
    }
    on("POST app/permits/get_user_subscriptions") {
        val u = me(); mapOf("result" to true, "data" to subscriptions.filter { it.user == u && it.status != "pending" }.map { subscriptionJson(it) })
    }
    on("POST app/permits/get_subscription_details") { mapOf("result" to true, "data" to permitJson(sub(this, "user_permit_subscription_id"))) }
    on("POST app/permits/cancel_subscription") {
        val sb = sub(this, "user_permit_subscription_id"); sb.status = "cancelled"; sb.validTo = now().plus(14, ChronoUnit.DAYS)
        mapOf("result" to true, "data" to mapOf("valid_to" to plain(sb.validTo)))
    }
    on("POST app/permits/set_subscription_payment_method") { sub(this, "user_permit_subscription_id").paymentType = str("payment_type"); mapOf("result" to true, "message" to "Saved") }
    on("POST app/permits/get_latest_permit_details") {
        val u = me(); val sb = subscriptions.find { it.user == u && it.permit.s("permit_id") == s("permit_id")?.substringBefore("v") } ?: throw Http(404, "permit_not_found", "Permit not found")
        mapOf("result" to true, "data" to permitJson(sb))
    }
    on("POST app/permits/accept_subscription_new_terms") { val sb = sub(this, "user_permit_subscription_id"); sb.termsVersion = sb.permit.get("version")?.asInt ?: 1; OK }
    on("POST app/permits/reject_subscription_new_terms") {
        val sb = sub(this, "user_permit_subscription_id"); sb.status = "cancelled"; sb.validTo = now().plus(14, ChronoUnit.DAYS); OK
    }

    // bills (legacy)
    on("POST app/users/pending_bills") {
        val u = me()
        mapOf("result" to true, "data" to bills.filter { it.user == u && !it.paid }.map { b ->
            mapOf("bill_id" to b.id.toString(), "billed_on" to plain(b.created), "country" to "Hungary", "currency" to b.currency, "currency_symbol" to "€",
                "debt_collection" to "0", "payment_type" to "personal", "total_amount" to b.amount,
                "payment_card" to u.cards.find { it.id == b.cardId }?.let { mapOf("has_card" to true, "valid_card" to true, "card_type" to it.type, "card_masked_pan" to "**** ${it.last4}") })
        })
    }
    on("POST app/bills/get_all") {
        val u = me(); val after = s("last_bill_id")?.toIntOrNull()
        mapOf("result" to true, "bills" to bills.filter { it.user == u && (after == null || it.id < after) }.sortedByDescending { it.id }.take(20).map { b ->
            mapOf("bill_id" to b.id.toString(), "amount" to b.amount, "billed_on" to plain(b.created), "country" to "Hungary", "currency" to b.currency,
                "payment_type" to "personal", "status" to b.status, "order_id" to "ord${b.id}",
                "period" to mapOf("start" to plain(b.created), "end" to plain(b.created)))
        })
    }
    on("POST app/bills/get_pdf_link") {
        val b: Bill = bills.find { it.id.toString() == s("bill_id") && it.user == me() } ?: throw Http(404, "bill_not_found", "Bill not found")
        mapOf("result" to true, "link" to "${url}billing-service/v1/invoices/${b.id}/pdf")
    }
}

private fun actions() = listOf(mapOf("action" to "invite_friends", "action_id" to 1), mapOf("action" to "invite_company", "action_id" to 2))

private fun share(s: BackendStandIn, u: User) = mapOf("message_id" to "sh${u.legacyId}", "message_lang" to "en", "message_subject" to "Park with Fenbevio",
    "message" to "Use my code ${u.shareCode} and get 2 EUR off your first parking.", "message_link" to mapOf("text" to "Fenbevio", "url" to "${s.url}i/${u.shareCode}"))

private fun promo(s: BackendStandIn, u: User, d: Discount) = mapOf("id" to d.id.toString(), "parking_discount_id" to d.id.toString(), "promo_code_id" to d.id.toString(),
    "code" to d.code, "amount" to d.amount, "discount_type" to d.type, "description" to d.description, "currency" to "EUR", "user_id" to u.legacyId.toString(),
    "is_valid" to if (d.usedOnParking == null) "1" else "0", "is_deleted" to "0", "is_zone_based" to if (d.zones.isEmpty()) "0" else "1",
    "parking_id" to d.usedOnParking?.toString(), "created_on" to s.plain(s.now()), "start_date" to s.plain(s.now()),
    "expired_on" to s.plain(s.now().plus(90, ChronoUnit.DAYS)), "zones" to d.zones.map { id -> s.zone(id).let { z ->
        val (lat, lng) = s.latLng(z.s("point")!!); mapOf("id" to id, "name" to z.s("name"), "address" to z.s("address"), "lat" to lat, "lng" to lng) } })

private fun receipt(s: BackendStandIn, p: Parking) = mapOf("result" to true, "parking_id" to p.id.toString(), "start_time" to s.plain(p.start),
    "end_time" to s.plain(p.endedAt ?: p.end), "total_time" to "${((p.endedAt ?: p.end).epochSecond - p.start.epochSecond) / 60} min",
    "start_date" to s.plain(p.start), "end_date" to s.plain(p.endedAt ?: p.end), "currency" to p.zone.s("currency"),
    "total_price" to s.money(p.providerCharge + p.serviceCharge), "service_price" to p.serviceCharge, "parking_price" to p.providerCharge,
    "fixed_service_price" to p.serviceCharge, "service_fee_percentage" to "0", "is_discount_parking" to "0", "normal_stop" to true,
    "show_parking_radar_msg" to false, "provider_id" to p.zone.s("provider_id"), "provider_name" to p.zone.s("provider_name"), "show_breakdown" to true,
    "tip_options" to listOf("1", "2", "5"), "supports_tip" to p.zone.bool("supports_tip"), "oversize_fee" to "0", "is_permit_parking" to false,
    "permit_id" to "", "permit_id_hash" to false, "is_camera_parking" to p.camera, "balance" to 0.0)

/** A one-page PDF invoice for a bill. */
private fun pdf(b: Bill): String {
    val text = "Fenbevio invoice ${b.id}: ${"%.2f".format(b.amount)} ${b.currency} (${b.status})"
    val stream = "BT /F1 14 Tf 60 760 Td ($text) Tj ET"
    val objs = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length ${stream.length} >>\nstream\n$stream\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
    val sb = StringBuilder("%PDF-1.4\n")
    val offsets = objs.mapIndexed { n, o -> sb.length.also { sb.append("${n + 1} 0 obj\n$o\nendobj\n") } }
    val xref = sb.length
    sb.append("xref\n0 ${objs.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { sb.append("%010d 00000 n \n".format(it)) }
    sb.append("trailer\n<< /Size ${objs.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return sb.toString()
}
