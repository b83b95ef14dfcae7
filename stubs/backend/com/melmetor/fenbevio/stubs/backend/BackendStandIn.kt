package com.melmetor.fenbevio.stubs.backend

// Stands in for the Fenbevio servers (app backend "app/...", parking service "parkings/...",
// "token...", "communications", user service "user-service/v1/...", billing service
// "billing-service/v1/...", merchant service "merchant-service/v1/..." and the HubSpot form host
// "submissions/v3/integration/submit/..."), all on one local port. State lives in memory; every
// answer is computed from the requests and the data file zones.json. Payment (Braintree) is not
// rebuilt: a bill is paid only when a test says so (markPaid); BraintreeGateway.kt only tokenizes cards.

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.net.InetAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.math.roundToLong

class BackendStandIn @JvmOverloads constructor(private val dataFile: File? = null) {

    // ---------------------------------------------------------------- state (in memory)
    class User(val legacyId: Int, val id: String, val accountId: Int, var phone: String) {
        var email = ""; var password: String? = null
        var firstName = ""; var lastName = ""; var address = ""; var city = ""; var postCode = ""
        /** The country the account belongs to (stickers are sold only in Italy). */
        var countryCode = "HU"
        val cars = LinkedHashMap<Int, String>()
        val cards = mutableListOf<Card>()
        val whitelist = linkedSetOf<String>()
        val discounts = mutableListOf<Discount>()
        val acceptedLegals = mutableSetOf<Int>()
        var company: String? = null
        var companyCardId = 0
        var recruited = 0
        var mobileSubscription = false
        var pushToken: String? = null
        val createdAt: Instant = Instant.now().truncatedTo(ChronoUnit.SECONDS)
        val shareCode get() = "FEN$legacyId"
        val hash get() = "uh$legacyId"
        val name get() = "$firstName $lastName".trim()
    }

    class Card(val id: Int, val type: String, val last4: String, val month: String, val year: String, val nonce: String, val paymentType: String = "personal") {
        var deleted = false
    }

    class Discount(val id: Int, val code: String, val amount: String, val type: String, val description: String, val zones: List<String>) {
        var usedOnParking: Int? = null
    }

    class Parking(val id: Int, val user: User, val zone: JsonObject, val plate: String, var start: Instant, var end: Instant,
                  var status: String, val cardId: Int?, val camera: Boolean, val lat: Double, val lng: Double) {
        var endedAt: Instant? = null
        var comment: String? = null
        var tip = 0.0
        var extensionEnd: Instant? = null
        var pickupRequested = false
        var providerCharge = 0.0
        var serviceCharge = 0.0
        val hash get() = "ph$id"
        val updatedOn: Instant = Instant.now()
    }

    class Bill(val id: Int, val user: User, val parkingId: Int?, var amount: Double, val currency: String, val cardId: Int?) {
        val created: Instant = Instant.now().truncatedTo(ChronoUnit.SECONDS)
        var paid = false
        // The stand-in charges nothing itself, so an unpaid bill stands as one whose charge failed.
        var status = "charge_failed"
    }

    class Subscription(val id: Int, val user: User, val permit: JsonObject, var status: String) {
        var validTo: Instant = Instant.now().plus(30, ChronoUnit.DAYS)
        var termsVersion = 1
        var paymentType = "personal"
    }

    class Invite(val id: String, val phone: String, val companyName: String)

    private val lock = Any()
    internal val rnd = SecureRandom()
    internal val gson = Gson()
    private val secret = ByteArray(32).also { rnd.nextBytes(it) }
    private var nextId = 1000
    internal fun newId() = ++nextId

    internal val users = mutableListOf<User>()
    internal val parkings = mutableListOf<Parking>()
    internal val bills = mutableListOf<Bill>()
    internal val subscriptions = mutableListOf<Subscription>()
    internal val invites = mutableListOf<Invite>()
    internal val codes = HashMap<String, String>()          // phone -> last one-time code
    internal val verifiedPhones = HashSet<String>()          // phones whose code was right, no user yet
    internal val usedRefreshTokens = HashSet<String>()
    internal val legals = mutableListOf<JsonObject>()
    internal val zones: List<JsonObject>
    internal val promoCodes: List<JsonObject>
    internal val permits: List<JsonObject>
    val places: List<JsonObject>

    /** Promo actions offered besides the standard two (test hook), e.g. mapOf("action" to "show_receipt", "action_id" to 3). */
    val promoActions = mutableListOf<Map<String, Any>>()

    /** Everything the app "sent" outward (receipt e-mails, sticker orders, forms, chat, images, pushes). */
    val outbox = mutableListOf<Map<String, Any?>>()

    /** Seconds an access token lives (the app refreshes one hour before expiry). */
    var accessTokenSeconds = 2 * 3600L
    var refreshTokenSeconds = 30 * 24 * 3600L

    /** Seconds a booking request waits for the provider before it times out. */
    var bookingTimeoutSeconds = 300L

    /**
     * Called with the realtime-database path and new value (null = removed) whenever the backend would write there:
     * "parkings/users/<user_id>/<parking_id>" (the parking, as ServiceParking reads it) and
     * "permits/parkings/pending/<user_hash>" (pending permits by id). A test mirrors it into the Firebase database stand-in.
     */
    var onRealtimeChange: ((path: String, value: Any?) -> Unit)? = null

    private val server = MockWebServer()
    lateinit var url: String
        private set

    init {
        val root = JsonParser.parseString(loadData()).asJsonObject
        zones = root.getAsJsonArray("zones").map { it.asJsonObject }
        promoCodes = root.getAsJsonArray("promo_codes").map { it.asJsonObject }
        permits = root.getAsJsonArray("permits").map { it.asJsonObject }
        places = root.getAsJsonArray("places").map { it.asJsonObject }
        publishLegal("terms_and_conditions", "Terms and conditions of Fenbevio parking.")
        publishLegal("privacy_policy", "Privacy policy of Fenbevio parking.")
    }

    private fun loadData(): String {
        dataFile?.let { return it.readText() }
        System.getProperty("fenbevio.backend.data")?.let { return File(it).readText() }
        javaClass.getResource("/zones.json")?.let { return it.readText() }
        var dir: File? = File(System.getProperty("user.dir")).absoluteFile
        while (dir != null) {
            val f = File(dir, "stubs/backend/zones.json")
            if (f.isFile) return f.readText()
            dir = dir.parentFile
        }
        error("zones.json of the backend stand-in not found")
    }

    // ---------------------------------------------------------------- lifecycle and test hooks
    fun start(): BackendStandIn {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(lock) { handle(request) }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        url = "http://127.0.0.1:${server.port}/"
        System.setProperty("fenbevio.backend.url", url)
        return this
    }

    fun shutdown() {
        if (System.getProperty("fenbevio.backend.url") == url) System.clearProperty("fenbevio.backend.url")
        server.shutdown()
    }

    /** The last one-time code sent by "SMS" to this phone number (spaces ignored), as a person reads it. */
    fun lastCodeFor(phone: String): String? = synchronized(lock) { codes[phone.replace(" ", "")] }

    fun userByPhone(phone: String): User? = synchronized(lock) { users.find { it.phone == phone.replace(" ", "") } }

    /** An existing account, as a person who registered before would have. */
    fun addUser(phone: String, email: String = "", password: String? = null): User = synchronized(lock) {
        createUser(phone.replace(" ", "")).also { it.email = email; it.password = password }
    }

    fun billsOf(phone: String): List<Bill> = synchronized(lock) { bills.filter { it.user.phone == phone.replace(" ", "") } }

    fun parkingsOf(phone: String): List<Parking> = synchronized(lock) { parkings.filter { it.user.phone == phone.replace(" ", "") } }

    /** The test's own statement that a bill was paid; nothing else marks a bill paid. */
    fun markPaid(billId: Int) = synchronized(lock) { bills.find { it.id == billId }?.let { it.paid = true; it.status = "paid" }; Unit }

    /** The provider's answer to the step the parking waits on (booking, check-in, end-time change, check-out). */
    fun providerAnswers(parkingId: Int, accept: Boolean) = synchronized(lock) {
        val p = parkings.first { it.id == parkingId }
        when (p.status) {
            "driver_requested_parking" -> p.status = if (accept) "provider_accepted_parking_request" else "provider_declined_parking_request"
            "driver_waiting_provider_check_in" -> if (accept) { p.status = "provider_accepted_check_in"; p.start = now() } else p.status = "provider_declined_check_in"
            "driver_requested_parking_update" -> p.status = if (accept) "provider_accepted_parking_update" else "provider_declined_parking_update"
            "driver_requests_checkout" -> if (accept) endParking(p) else p.status = "provider_declined_checkout"
            else -> error("parking $parkingId waits on no provider answer (${p.status})")
        }
        changed(p)
    }

    /** A provider offers a permit to the user with this phone; it shows as a pending permit. */
    fun offerPermit(phone: String, permitId: String): Int = synchronized(lock) {
        val s = Subscription(newId(), userByPhone(phone)!!, permits.first { it.s("permit_id") == permitId }, "pending")
        subscriptions += s; pendingPermitsChanged(s.user); s.id
    }

    /** The provider publishes new terms for a permit; subscribers see them as new permit terms. */
    fun publishPermitTerms(permitId: String, terms: String) = synchronized(lock) {
        val p = permits.first { it.s("permit_id") == permitId }
        p.addProperty("terms", terms); p.addProperty("version", (p.get("version")?.asInt ?: 1) + 1)
    }

    /** An employer invites the user with this phone; the returned code is the invitation link's last path segment. */
    fun inviteToCompany(phone: String, companyName: String): String = synchronized(lock) {
        Invite("inv" + newId(), phone.replace(" ", ""), companyName).also { invites += it }.id
    }

    /** A new version of a legal text; every user has it pending until accepted. */
    fun publishLegal(type: String, body: String): Int = synchronized(lock) {
        val version = legals.count { it.s("type") == type } + 1.0
        legals.filter { it.s("type") == type }.forEach { it.addProperty("latest", false) }
        val l = json("id" to newId(), "type" to type, "body" to body, "version" to version, "latest" to true,
            "language_code" to "en", "audience_name" to "drivers", "created_at" to iso(now()), "last_updated_at" to iso(now()))
        legals += l; l.get("id").asInt
    }

    /** A parking camera reads a whitelisted plate entering (starts a camera parking) or leaving (ends it). */
    fun cameraEntry(plate: String, zoneId: String): Int? = synchronized(lock) {
        val u = users.find { plate in it.whitelist } ?: return null
        val z = zones.first { it.s("id") == zoneId }
        val (lat, lng) = latLng(z.s("point")!!)
        val p = Parking(newId(), u, z, plate, now(), now().plus(24, ChronoUnit.HOURS), "parking_started", defaultCard(u)?.id, true, lat, lng)
        parkings += p; changed(p); p.id
    }

    fun cameraExit(plate: String) = synchronized(lock) {
        parkings.find { it.plate == plate && it.camera && active(it) }?.let { endParking(it); changed(it) }; Unit
    }

    // ---------------------------------------------------------------- HTTP plumbing
    class Http(val code: Int, val type: String, message: String) : Exception(message)

    inner class Call(val req: RecordedRequest) {
        val method: String = req.method ?: "GET"
        val path: String = req.requestUrl!!.pathSegments.filter { it.isNotEmpty() }.joinToString("/")
        val p = HashMap<String, Any?>()
        val bearer: String? = req.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()
        val bearerUser: User? by lazy { bearer?.let { verify(it, "access") } }
        lateinit var args: List<String>

        init {
            val url = req.requestUrl!!
            url.queryParameterNames.forEach { p[it] = url.queryParameter(it) }
            val body = req.body.readUtf8()
            val type = req.getHeader("Content-Type") ?: ""
            if (body.isNotBlank()) {
                if (type.contains("json") || body.trimStart().startsWith("{")) {
                    @Suppress("UNCHECKED_CAST")
                    p.putAll(gson.fromJson(body, Map::class.java) as Map<String, Any?>)
                } else body.split("&").forEach { kv ->
                    val i = kv.indexOf('=')
                    if (i > 0) p[dec(kv.substring(0, i))] = dec(kv.substring(i + 1))
                }
            }
        }

        fun s(k: String): String? = p[k]?.let { if (it is Double && it == Math.floor(it)) it.toLong().toString() else it.toString() }
        fun i(k: String): Int? = s(k)?.toDoubleOrNull()?.toInt()
        fun b(k: String): Boolean = s(k).let { it == "true" || it == "1" }
        fun str(k: String): String = s(k) ?: throw Http(400, "missing_field", "$k is required")
        fun indexed(prefix: String): List<String> = p.keys.filter { it.startsWith("$prefix[") }.sorted().mapNotNull { s(it) }

        /** The caller: the Bearer token's user, else the legacy user id the app sends as user_id or driver_id. */
        fun user(): User? = bearerUser
            ?: (s("user_id") ?: s("driver_id"))?.toIntOrNull()?.let { id -> users.find { it.legacyId == id } }

        fun me(): User = user() ?: throw Http(401, "invalid_token", "Not signed in")
    }

    private class Route(val method: String, val regex: Regex, val auth: Boolean, val h: Call.() -> Any?)

    private val routes = mutableListOf<Route>()
    internal var beforeEach: () -> Unit = {}

    /** spec "METHOD path" where each "*" is one path segment, handed to the handler as args. */
    internal fun on(spec: String, auth: Boolean = false, h: Call.() -> Any?) {
        val (m, path) = spec.split(" ")
        routes += Route(m, Regex(path.split("/").joinToString("/") { if (it == "*") "([^/]+)" else Regex.escape(it) }), auth, h)
    }

    private fun handle(req: RecordedRequest): MockResponse = try {
        beforeEach()
        val c = Call(req)
        val r = routes.firstOrNull { it.method == c.method && it.regex.matches(c.path) }
            ?: throw Http(404, "not_found", "No endpoint ${c.method} /${c.path}")
        c.args = r.regex.matchEntire(c.path)!!.groupValues.drop(1)
        if (r.auth && c.bearerUser == null) throw Http(401, "invalid_token", "Access token missing, invalid or expired")
        when (val out = r.h(c)) {
            is MockResponse -> out
            else -> MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json").setBody(gson.toJson(out ?: emptyMap<String, Any>()))
        }
    } catch (e: Http) {
        errorResponse(e.code, e.type, e.message ?: "")
    } catch (e: Exception) {
        errorResponse(500, "server_error", e.toString())
    }

    /** Error body in the shape the app parses (GeneralErrorNetworkResponse: errors[field, message, type]). */
    internal fun errorResponse(code: Int, type: String, message: String) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json")
        .setBody(gson.toJson(mapOf("errors" to listOf(mapOf("field" to null, "message" to message, "type" to type)), "result" to false, "error_type" to type, "error_msg" to message)))

    private fun dec(s: String) = URLDecoder.decode(s, "UTF-8")

    // ---------------------------------------------------------------- tokens (JWT-shaped, HMAC-signed)
    private fun b64(b: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(b)

    private fun sign(data: String) = b64(Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }.doFinal(data.toByteArray()))

    internal fun jwt(u: User, kind: String, ttl: Long): String {
        val t = Instant.now().epochSecond
        val head = b64("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val body = b64(gson.toJson(mapOf("iss" to "fenbevio-backend-stand-in", "sub" to u.id, "uid" to u.id, "kind" to kind,
            "legacy_user_id" to u.legacyId, "account_id" to u.accountId, "exp" to t + ttl, "nbf" to t, "iat" to t,
            "jti" to UUID.randomUUID().toString(), "aud" to listOf("fenbevio-app"))).toByteArray())
        return "$head.$body.${sign("$head.$body")}"
    }

    internal fun verify(token: String, kind: String, checkExpiry: Boolean = true): User? {
        val parts = token.split(".")
        if (parts.size != 3 || sign("${parts[0]}.${parts[1]}") != parts[2]) return null
        val claims = JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1]))).asJsonObject
        if (claims.s("kind") != kind) return null
        if (checkExpiry && claims.get("exp").asLong <= Instant.now().epochSecond) return null
        return users.find { it.id == claims.s("uid") }
    }

    internal fun tokens(u: User): Map<String, Any> {
        val t = Instant.now().epochSecond
        return mapOf("access_token" to jwt(u, "access", accessTokenSeconds), "refresh_token" to jwt(u, "refresh", refreshTokenSeconds),
            "access_token_expiry_timestamp" to t + accessTokenSeconds, "refresh_token_expiry_timestamp" to t + refreshTokenSeconds)
    }

    // ---------------------------------------------------------------- helpers
    internal fun now(): Instant = Instant.now().truncatedTo(ChronoUnit.SECONDS)
    internal fun iso(t: Instant) = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC).format(t)
    internal fun plain(t: Instant) = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC).format(t)
    internal fun parseIso(s: String): Instant = Instant.parse(if (s.endsWith("Z")) s else s + "Z")
    internal fun money(d: Double) = (d * 100).roundToLong() / 100.0
    internal fun json(vararg kv: Pair<String, Any?>): JsonObject = gson.toJsonTree(linkedMapOf(*kv)).asJsonObject
    internal fun latLng(point: String) = point.trim().split(" ").let { it[0].toDouble() to it[1].toDouble() }
    internal fun pinOf(c: Call): Pair<Double, Double>? = c.s("pin_point")?.let { latLng(it) } ?: c.s("point")?.split(",")?.let { it[0].toDouble() to it[1].toDouble() }

    internal fun distanceM(a: Pair<Double, Double>, b: Pair<Double, Double>): Double {
        val r = 6371000.0
        val dLat = Math.toRadians(b.first - a.first); val dLng = Math.toRadians(b.second - a.second)
        val h = Math.sin(dLat / 2).let { it * it } + Math.cos(Math.toRadians(a.first)) * Math.cos(Math.toRadians(b.first)) * Math.sin(dLng / 2).let { it * it }
        return 2 * r * Math.asin(Math.sqrt(h))
    }

    internal fun inPolygon(pt: Pair<Double, Double>, polygon: String): Boolean {
        val poly = polygon.split(",").map { latLng(it) }
        var inside = false
        var j = poly.size - 1
        for (i in poly.indices) {
            val (yi, xi) = poly[i]; val (yj, xj) = poly[j]
            if ((yi > pt.first) != (yj > pt.first) && pt.second < (xj - xi) * (pt.first - yi) / (yj - yi) + xi) inside = !inside
            j = i
        }
        return inside
    }

    internal fun zone(id: String?): JsonObject = zones.find { it.s("id") == id || "z${it.s("id")}h" == id }
        ?: throw Http(404, "zone_not_found", "Zone $id not found")

    internal fun providerCharge(z: JsonObject, ms: Long) = money(z.d("price_per_hour") * ms / 3_600_000.0)

    internal fun defaultCard(u: User) = u.cards.lastOrNull { !it.deleted }

    internal fun active(p: Parking) = p.status !in setOf("parking_ended", "driver_cancelled_parking_request", "driver_cancelled_check_in",
        "provider_declined_parking_request", "parking_request_timed_out", "provider_declined_check_in", "deleted")

    internal fun createUser(phone: String): User {
        val n = users.size + 1
        val u = User(1000 + n, UUID.randomUUID().toString(), 5000 + n, phone)
        users += u; return u
    }

    internal fun changed(p: Parking) {
        onRealtimeChange?.invoke("parkings/users/${p.user.legacyId}/${p.id}", if (p.status == "deleted") null else parkingInner(p) + ("timeout" to timeout(p)))
    }

    internal fun pendingPermitsChanged(u: User) {
        onRealtimeChange?.invoke("permits/parkings/pending/${u.hash}", subscriptions.filter { it.user == u && it.status == "pending" }.associate { it.id.toString() to permitJson(it) }.ifEmpty { null })
    }

    // ---------------------------------------------------------------- the app's models as JSON
    internal fun userInfo(u: User) = linkedMapOf<String, Any?>("id" to u.id, "account_id" to u.accountId,
        "legacy_user_id" to u.legacyId, "phone" to u.phone, "email" to u.email, "first_name" to u.firstName, "last_name" to u.lastName,
        "address" to u.address, "city" to u.city, "post_code" to u.postCode, "country_code" to u.countryCode, "country_name" to "Hungary",
        "created_at" to iso(u.createdAt), "devices" to emptyList<Any>(),
        "companies" to listOfNotNull(u.company?.let { mapOf("id" to u.companyCardId, "name" to it, "company_name" to it) }))

    internal fun auth(u: User, tokens: Map<String, Any> = tokens(u)) = mapOf("users" to userInfo(u), "token" to tokens,
        "legacy_info" to mapOf("id" to u.legacyId.toString(), "user_id" to u.legacyId.toString(), "user_hash" to u.hash))

    internal fun carsV1(u: User) = mapOf("cars" to u.cars.map { (id, plate) -> mapOf("id" to id, "reg_no" to plate) })

    internal fun paymentMethod(c: Card, u: User) = mapOf("account_payment_method_id" to c.id, "braintree_id" to "bt${c.id}",
        "card_expiration_month" to c.month, "card_expiration_year" to c.year, "card_expired" to false, "card_type" to c.type,
        "company_name" to null, "created_at" to iso(u.createdAt), "default_payment_method" to (defaultCard(u) == c), "group_name" to null,
        "masked_card_number" to "************${c.last4}", "name" to "${c.type} ${c.last4}", "payment_method_is_disabled" to false,
        "payment_type" to "CARD", "is_deleted" to c.deleted)

    internal fun paymentMethods(u: User): List<Map<String, Any?>> = u.cards.filter { !it.deleted }.map { paymentMethod(it, u) } +
        listOfNotNull(u.company?.let {
            mapOf("account_payment_method_id" to u.companyCardId, "company_name" to it, "group_name" to "Employees", "name" to it,
                "default_payment_method" to true, "payment_method_is_disabled" to false, "card_expired" to false, "payment_type" to "EMAIL_INVOICE")
        })

    internal fun zoneJson(z: JsonObject, c: Call?, u: User?): JsonObject {
        val ms = c?.s("duration_ms")?.toLongOrNull() ?: 4 * 3_600_000L
        val user = c?.s("user_location[lat]")?.let { it.toDouble() to c.str("user_location[lng]").toDouble() }
        val id = z.s("id")!!
        val userParkings = parkings.count { it.user == u && it.zone == z }
        val settings = (z.getAsJsonObject("settings")?.deepCopy() ?: JsonObject()).apply {
            if (!has("has_arrival_instructions")) addProperty("has_arrival_instructions", instructions(z, "arrival").isNotEmpty())
            if (!has("has_departure_instructions")) addProperty("has_departure_instructions", instructions(z, "departure").isNotEmpty())
        }
        val out = json("id" to id, "zone_id_hash" to "z${id}h", "name" to z.s("name"), "address" to z.s("address"),
            "country" to z.s("country"), "currency" to z.s("currency"), "draw" to "1", "hide_polygon" to false, "point" to z.s("point"),
            "polygon" to z.s("polygon"), "price" to money(providerCharge(z, ms) + z.d("service_fee")), "service_price" to z.d("service_fee").toString(),
            "max_duration" to z.d("max_duration"), "payment_is_allowed" to "1", "provider_id" to z.s("provider_id"),
            "provider_id_hash" to "pr${z.s("provider_id")}h", "provider_name" to z.s("provider_name"), "provider_type" to z.s("provider_type"),
            "provider_images" to emptyList<Any>(), "provider_logo_url" to "", "provider_logo_url_version" to "1", "zone_type" to z.get("zone_type"),
            "is_disc_parking" to "0", "is_permit_only" to "0", "is_poi_zone" to false, "is_worker_only" to false, "has_discount" to
                (u?.discounts?.any { it.usedOnParking == null && (it.zones.isEmpty() || id in it.zones) } ?: false),
            "has_entry_directions" to false, "has_entry_points" to false, "has_siesta_time" to false, "show_occupancy_rate" to false,
            "entry_points" to emptyList<Any>(), "parking_permits" to permits.filter { it.s("zone_id") == id }.map { permitZoneJson(it) },
            "sticker_required" to "0", "total_spots" to "50", "available_capacity" to 20, "is_camera_parking" to z.bool("is_camera_parking"),
            "distance_from_user" to user?.let { distanceM(it, latLng(z.s("point")!!)).toInt() },
            "user_location_on_zone" to (user?.let { inPolygon(it, z.s("polygon")!!) } ?: false),
            "user_has_parking_permits" to subscriptions.any { it.user == u && it.status == "active" && it.permit.s("zone_id") == id },
            "user_first_parking_location" to (userParkings == 0), "user_first_parking_provider" to (userParkings == 0),
            "user_first_discount_provider" to false, "total_user_parkings" to userParkings.toString(),
            "settings" to settings)
        out.add("zone_detail", json("zone_id" to id, "zone_id_hash" to "z${id}h", "address" to z.s("address"), "lat" to latLng(z.s("point")!!).first.toString(),
            "lng" to latLng(z.s("point")!!).second.toString(), "provider_id" to z.s("provider_id"), "provider_id_hash" to "pr${z.s("provider_id")}h",
            "services" to z.get("zone_type"), "entry_directions" to emptyList<Any>(), "entry_points" to emptyList<Any>(), "images" to emptyList<Any>(),
            "instructions" to emptyList<Any>(), "has_entry_directions" to false, "has_entry_points" to false,
            "owner_info" to mapOf("name" to z.s("provider_name")), "street_view_info" to emptyMap<String, Any>(),
            "settings" to settings,
            "arrival_instruction" to mapOf("show_fenbevio_instruction" to (z.getAsJsonObject("instructions") != null))))
        return out
    }

    internal fun zonesNear(c: Call, u: User?): Map<String, Any?> {
        val pin = pinOf(c) ?: throw Http(400, "missing_field", "pin_point is required")
        val near = zones.filter { distanceM(pin, latLng(it.s("point")!!)) < 5000 }
        val pts = near.flatMap { z -> z.s("polygon")!!.split(",").map { latLng(it) } }.ifEmpty { listOf(pin) }
        return mapOf("bounds" to mapOf("north" to pts.maxOf { it.first }, "south" to pts.minOf { it.first }, "east" to pts.maxOf { it.second },
            "west" to pts.minOf { it.second }, "pin_point" to "${pin.first} ${pin.second}"),
            "permits" to emptyList<Any>(), "zones" to near.map { zoneJson(it, c, u) })
    }

    internal fun parkingInner(p: Parking): Map<String, Any?> = linkedMapOf("id" to p.id, "legacy_parking_id" to p.id.toLong(),
        "car_registration_number" to p.plate, "start_time" to iso(p.start), "end_time" to iso(p.endedAt ?: p.end), "status_name" to p.status,
        "status_id" to p.status.length, "parking_state_name" to if (active(p)) "active" else "inactive", "in_active_state" to active(p),
        "zone_id" to p.zone.s("id")!!.toInt(), "user_id" to p.user.legacyId, "latitude" to p.lat, "longitude" to p.lng,
        "currency" to p.zone.s("currency"), "currency_symbol" to p.zone.s("currency_symbol"), "provider_charge" to p.providerCharge,
        "service_charge" to p.serviceCharge, "total_charge" to money(p.providerCharge + p.serviceCharge),
        "driver_accepted_charge" to money(p.providerCharge + p.serviceCharge),
        "parking_type_id" to if (p.camera) 3 else if (p.zone.settings("booking_confirmation")) 2 else 1,
        "parking_type_name" to if (p.camera) "camera" else if (p.zone.settings("booking_confirmation")) "booking" else "normal",
        "created_on" to iso(p.start), "updated_on" to iso(now()), "device_id" to null, "provider_user_profile_id" to p.zone.s("provider_id")!!.toInt(),
        "extension_request" to p.extensionEnd?.let {
            val ch = providerCharge(p.zone, it.toEpochMilli() - p.start.toEpochMilli())
            mapOf("id" to p.id, "parking_id" to p.id, "end_time" to iso(it), "created_on" to iso(now()), "updated_on" to iso(now()),
                "driver_accepted_charge" to (p.status == "driver_accepted_parking_update"), "provider_charge" to ch,
                "service_charge" to p.zone.d("service_fee"), "total_charge" to money(ch + p.zone.d("service_fee")),
                "provider_user_profile_id" to p.zone.s("provider_id")!!.toInt())
        })

    internal fun parkingResp(p: Parking) = mapOf("parking" to parkingInner(p), "timeout" to timeout(p))

    private fun timeout(p: Parking) = if (p.status == "driver_requested_parking") maxOf(0L, bookingTimeoutSeconds - (now().epochSecond - p.start.epochSecond)).toDouble() else 0.0

    /** Legacy ParkingData: the user's active parking, else the last one (the receipt), else no_parkings. */
    internal fun parkingData(u: User): Map<String, Any?> {
        val mine = parkings.filter { it.user == u && it.status != "deleted" }
        val p = mine.lastOrNull { active(it) } ?: mine.lastOrNull { it.status == "parking_ended" }
            ?: return NO_PARKING_TEXT.split(" ").associateWith { "" } + mapOf("no_parkings" to true, "num_parkings" to 0, "parking_is_active" to false,
                "tip_options" to emptyList<Any>(), "free_parking_time" to emptyList<Any>(), "duration_ms" to 0, "start_time_utc" to 0, "end_time_utc" to 0)
        val z = p.zone
        val total = money(p.providerCharge + p.serviceCharge + p.tip)
        val end = p.endedAt ?: p.end
        val discount = u.discounts.find { it.usedOnParking == p.id }
        return linkedMapOf("parking_id" to p.id.toString(), "parking_id_hash" to p.hash, "lat" to p.lat, "lng" to p.lng, "car_num" to p.plate,
            "duration_ms" to (end.toEpochMilli() - p.start.toEpochMilli()), "total_time" to "${(end.epochSecond - p.start.epochSecond) / 60} min",
            "zone" to z.s("name"), "zone_id" to z.s("id"), "zone_id_hash" to "z${z.s("id")}h", "provider_id" to z.s("provider_id"),
            "provider_name" to z.s("provider_name"), "parking_comment" to (p.comment ?: ""), "start_time" to plain(p.start),
            "start_time_utc" to p.start.toEpochMilli(), "end_time" to plain(end), "end_time_utc" to end.toEpochMilli(), "service_price" to p.serviceCharge,
            "pay_time_span" to "", "p2p_spot_id" to "", "city" to z.s("city"), "country" to z.s("country"), "max_duration" to z.d("max_duration"),
            "parking_price" to p.providerCharge.toString(), "is_company_user" to if (u.company != null) "1" else "0",
            "is_discount_parking" to if (discount != null) "1" else "0", "tag" to "personal", "num_parkings" to mine.count { it.status == "parking_ended" },
            "show_breakdown" to true, "tip_options" to listOf(1.0, 2.0, 5.0), "supports_tip" to z.bool("supports_tip"),
            "is_request_parking" to z.settings("booking_confirmation"), "transaction_token" to "tt${p.id}", "transaction_end_time" to plain(end),
            "discount_type" to (discount?.type ?: ""), "discount_perc" to (discount?.takeIf { it.type == "percentage" }?.amount ?: "0"),
            "currency" to z.s("currency"), "discount_amount" to "0", "total_price_before_discount" to total.toString(), "total_price" to total.toString(),
            "parking_is_active" to active(p), "is_worker_parking" to false, "parking_claim_exists" to false, "is_permit_parking" to false,
            "permit_id" to "", "permit_id_hash" to "", "is_camera_parking" to p.camera, "no_parkings" to false, "garage_pin_code" to "",
            "free_parking_time" to emptyList<Any>(), "zone_data" to zoneJson(z, null, u),
            "worker_parking" to mapOf("user_confirmed" to true, "worker_checked_in" to false, "initiated_by" to "driver", "is_ended" to !active(p),
                "pickup_request" to mapOf("pickup_requested" to p.pickupRequested, "pickup_requested_time" to ""), "worker_name" to "", "worker_id_hash" to ""))
    }

    /** Legacy UserData (personal, country, company data and cars). */
    internal fun userData(u: User): Map<String, Any?> {
        val card = defaultCard(u)
        val slot = { type: String -> u.cards.lastOrNull { !it.deleted && it.paymentType == type }?.let { mapOf("has_card" to true, "valid_card" to true, "card_type" to it.type, "card_masked_pan" to "**** ${it.last4}", "card_expiry_date" to "${it.month}/${it.year.takeLast(2)}") } ?: mapOf("has_card" to false, "valid_card" to false) }
        return mapOf("user_device" to "Android", "user_app_version" to 5.86,
            "cars" to mapOf("private_cars" to u.cars.mapKeys { it.key.toString() }, "company_cars" to emptyMap<String, String>()),
            "company_data" to u.company?.let { mapOf("name" to it, "company_id" to u.companyCardId.toString(), "invoicing" to mapOf("is_valid" to true), "payment_method" to "invoice") },
            "personal_data" to linkedMapOf("user_id" to u.legacyId.toString(), "user_phone_number" to u.phone, "user_hash" to u.hash, "user_id_hash" to u.hash,
                "customer_name" to u.name, "email" to u.email, "balance" to 0.0, "has_first_parking_discount" to false, "first_parking_discount" to 0.0,
                "login_methods" to listOf(mapOf("method" to "phone", "created_on" to plain(u.createdAt), "last_used_on" to plain(now()))),
                "valid_card" to (card != null), "card_type" to (card?.type ?: ""), "card_masked_pan" to (card?.let { "**** ${it.last4}" } ?: ""),
                "card_expiry_date" to (card?.let { "${it.month}/${it.year}" } ?: ""), "address" to u.address, "city" to u.city, "postal_code" to u.postCode,
                "promo_code" to u.shareCode, "registration_promo_code" to "", "recruited_friends" to u.recruited, "total_recruitment_reward" to u.recruited * 2,
                "has_dual_account" to false, "dual_account_is_active" to false, "tagging_enabled" to false, "registered_on" to plain(u.createdAt),
                "active_parking_discounts" to u.discounts.count { it.usedOnParking == null }, "used_parking_discounts" to u.discounts.count { it.usedOnParking != null },
                "free_sticker_requested" to false, "free_sticker_sent" to false, "payment_cards" to mapOf("personal" to slot("personal"), "business" to slot("business")), "payment_method" to "card",
                "invoicing" to mapOf("is_valid" to false), "has_parking_permits" to subscriptions.any { it.user == u && it.status == "active" },
                "parking_permits" to subscriptions.filter { it.user == u && it.status == "active" }.map { subscriptionJson(it) },
                "has_pending_bills" to bills.any { it.user == u && !it.paid },
                "terms" to legalVersions(u, "terms_and_conditions"), "privacy_policy" to legalVersions(u, "privacy_policy"), "dynamic_link" to "${url}i/${u.shareCode}",
                "recruitment_info" to mapOf("recruitment_cap_reached" to false, "total_recruited_friends" to u.recruited, "total_recruitment_reward" to u.recruited * 2),
                "mobile_subscription_payment" to mapOf("active" to u.mobileSubscription, "added" to u.mobileSubscription)),
            "country_data" to countryData())
    }

    internal fun legalVersions(u: User, type: String) = mapOf("latest_version" to legals.last { it.s("type") == type }.d("version"),
        "accepted_version" to legals.filter { it.s("type") == type && it.get("id").asInt in u.acceptedLegals }.maxOfOrNull { it.d("version") })

    internal fun countryData() = mapOf("user_country_code" to "HU", "user_country" to "Hungary", "country_id" to 36, "country_email" to "support@fenbevio.example",
        "customer_service_num" to "+3611234567", "add_sticker" to 1, "sticker_fee" to 0.0, "country_currency" to "EUR", "card_edit_fee" to 0.0,
        "registration_price" to 0.0, "promo_code_discount" to 2.0, "promo_code_discount_type" to "amount", "recruitment_reward" to 2.0,
        "recruitment_reward_cap" to 50.0, "has_offer" to false, "service_fee_min" to 0.2, "service_fee_max" to 1.0, "default_service_fee" to 0.3,
        "service_fee_percentage" to 0, "car_format" to "", "dual_account_fee" to 0.0, "parking_tagging_fee" to 0.0, "parking_discounts_cap" to 10,
        "customer_service_hours" to "8-20", "payment_methods" to listOf("card"), "payment_method_fees" to emptyMap<String, Any>(),
        "support_infraction_payment" to false, "social_signup_supported" to false, "phone_login" to true, "postal_code_required" to false, "oslo_tariff_link" to "")

    internal fun appData(c: Call): Map<String, Any?> {
        val uid = c.s("user_id")
        val u = c.user()
        return mapOf("user_data" to u?.let { userData(it) }, "parking_data" to u?.let { parkingData(it) }, "version_control" to emptyMap<String, Any>(),
            "authentication_failed" to (uid != null && uid != "null" && u == null), "notice" to emptyList<Any>(),
            "location_data" to c.s("pin_point")?.let { zonesNear(c, u) })
    }

    internal fun apiBill(b: Bill): Map<String, Any?> {
        val card = b.user.cards.find { it.id == b.cardId }
        return mapOf("id" to b.id, "account_id" to b.user.accountId, "account_payment_method_id" to b.cardId, "account_type" to "personal",
            "amount" to b.amount, "currency" to b.currency, "country" to "Hungary", "bill_status_id" to if (b.paid) 2 else 1, "bill_status_name" to b.status,
            "invoice_date" to iso(b.created), "created_on" to iso(b.created), "updated_on" to iso(now()), "begin_period" to iso(b.created), "end_period" to iso(b.created),
            "is_deleted" to false, "payment_card_masked_pan" to (card?.let { "**** ${it.last4}" } ?: ""), "payment_card_type" to (card?.type ?: ""),
            "payment_method" to "CARD", "payment_method_id" to b.cardId, "payment_processor" to "braintree", "payment_terms_in_days" to 14,
            "pdf_link" to "${url}billing-service/v1/invoices/${b.id}/pdf", "timezone" to "UTC",
            "metadata" to mapOf("payment_card_expiration_month" to card?.month, "payment_card_expiration_year" to card?.year,
                "payment_card_masked_pan" to card?.let { "**** ${it.last4}" }, "payment_card_nickname" to card?.let { "${it.type} ${it.last4}" }, "payment_card_type" to card?.type))
    }

    internal fun permitZoneJson(p: JsonObject) = mapOf("parking_permit_id" to p.s("permit_id"), "parking_permit_type" to p.s("permit_type"),
        "parking_permit_price" to p.s("permit_price"), "parking_permit_duration_secs" to (30 * 86400).toString(), "zone_id" to p.s("zone_id"),
        "zone_name" to zone(p.s("zone_id")).s("name"), "valid_from" to plain(now()), "valid_to" to plain(now().plus(30, ChronoUnit.DAYS)))

    internal fun permitJson(s: Subscription): Map<String, Any?> {
        val p = s.permit; val z = zone(p.s("zone_id"))
        return mapOf("permit_id" to p.s("permit_id"), "permit_name" to p.s("permit_name"), "permit_type" to p.s("permit_type"),
            "permit_price" to p.d("permit_price"), "charging_price" to p.d("permit_price"), "currency" to z.s("currency"), "has_terms" to true,
            "terms" to p.s("terms"), "is_permit" to true, "is_subscription" to true, "is_pending_subscription" to (s.status == "pending"),
            "pending_permit_id" to s.id.toString(), "user_permit_subscription_id" to s.id.toString(), "provider_id" to z.s("provider_id"),
            "provider_name" to z.s("provider_name"), "provider_logo" to emptyList<Any>(), "zone_name" to z.s("name"), "user_hash" to s.user.hash,
            "valid_from" to plain(now()), "valid_to" to plain(s.validTo), "user_cancel_period_days" to 14, "country" to z.s("country"),
            "parking_permit_version_id" to (p.get("version")?.asInt ?: 1).toString(), "time_slots" to emptyList<Any>(), "price_starting" to plain(now()),
            "payment_card" to defaultCard(s.user)?.let { mapOf("has_card" to true, "valid_card" to true, "card_type" to it.type, "card_masked_pan" to "**** ${it.last4}") })
    }

    internal fun subscriptionJson(s: Subscription): Map<String, Any?> {
        val p = s.permit; val z = zone(p.s("zone_id"))
        val newTerms = (p.get("version")?.asInt ?: 1) > s.termsVersion
        return mapOf("subscription_id" to s.id.toString(), "users_parking_permit_id" to s.id.toString(), "parking_permit_id" to p.s("permit_id"),
            "parking_permit_type" to p.s("permit_type"), "permit_code" to "PC${s.id}", "permit_price" to p.d("permit_price").toInt(),
            "charging_price" to p.d("permit_price"), "currency" to z.s("currency"), "is_permit" to true, "is_subscription" to true,
            "car_num" to s.user.cars.values.toList(), "provider_id" to z.s("provider_id"), "provider_logo" to emptyList<Any>(),
            "purchased_on" to plain(now()), "valid_from" to plain(now()), "valid_to" to plain(s.validTo), "zone_id" to z.s("id"), "zone_name" to z.s("name"),
            "subscription_valid_to" to if (s.status == "cancelled") plain(s.validTo) else null,
            "alert_message" to if (newTerms) "New terms are available for ${p.s("permit_name")}" else null,
            "version_parking_permit_id" to "${p.s("permit_id")}v${s.termsVersion}", "version_new_parking_permit_id" to if (newTerms) "${p.s("permit_id")}v${p.get("version").asString}" else "")
    }

    // ---------------------------------------------------------------- parkings
    internal fun startParking(c: Call, u: User, z: JsonObject, plate: String, ms: Long, lat: Double, lng: Double): Parking {
        if (plate.isBlank()) throw Http(400, "missing_car", "Choose a car")
        val cardId = c.i("account_payment_method_id")
        val card = u.cards.find { it.id == cardId && !it.deleted } ?: defaultCard(u)
        if (card == null && !(u.company != null && cardId == u.companyCardId))
            throw Http(402, "no_payment_method", "Add a payment method before parking")
        if (parkings.any { it.user == u && it.plate == plate && active(it) }) throw Http(409, "parking_exists", "$plate already has an active parking")
        val start = c.s("start_time_utc")?.let { parseIso(it) } ?: now()
        val booking = z.settings("booking_confirmation")
        val p = Parking(newId(), u, z, plate, start, start.plusMillis(ms), if (booking) "driver_requested_parking" else "parking_started",
            card?.id ?: cardId, c.b("is_camera_parking"), lat, lng)
        p.user.discounts.firstOrNull { it.usedOnParking == null && (it.zones.isEmpty() || z.s("id") in it.zones) }?.usedOnParking = p.id
        charge(p, ms)
        parkings += p; changed(p); return p
    }

    /** Charges of a parking for a duration: the zone's hourly price, less the promo code used on it, plus the service fee. */
    internal fun charge(p: Parking, ms: Long) {
        val d = p.user.discounts.find { it.usedOnParking == p.id }
        val full = providerCharge(p.zone, maxOf(60_000L, ms))
        p.providerCharge = when {
            d == null -> full
            d.type == "percentage" -> money(full * (100 - d.amount.toDouble()) / 100)
            else -> money(maxOf(0.0, full - d.amount.toDouble()))
        }
        p.serviceCharge = p.zone.d("service_fee")
    }

    internal fun endParking(p: Parking) {
        val end = minOf(now(), p.end).let { if (it.isBefore(p.start)) p.start else it }
        p.endedAt = end
        p.status = "parking_ended"
        charge(p, end.toEpochMilli() - p.start.toEpochMilli())
        bills += Bill(newId(), p.user, p.id, money(p.providerCharge + p.serviceCharge + p.tip), p.zone.s("currency")!!, p.cardId)
    }

    internal fun parkingOf(c: Call, id: String?): Parking {
        val p = parkings.find { it.id.toString() == id || it.hash == id } ?: throw Http(404, "parking_not_found", "Parking $id not found")
        val u = c.user()
        if (u != null && u != p.user) throw Http(403, "forbidden", "Not your parking")
        return p
    }

    internal fun historyItem(p: Parking): Map<String, Any?> {
        val card = p.user.cards.find { it.id == p.cardId }
        return mapOf("id" to p.id, "zone_id" to p.zone.s("id")!!.toInt(), "start_time" to plain(p.start), "end_time" to plain(p.endedAt ?: p.end),
            "status_name" to p.status, "user_id" to p.user.legacyId, "car_registration_number" to p.plate, "comment" to p.comment,
            "merchant_name" to p.zone.s("provider_name"), "location_name" to p.zone.s("name"), "provider_price" to p.providerCharge,
            "provider_vat_amount" to money(p.providerCharge * 0.27 / 1.27), "provider_vat_percentage" to 27.0, "service_price" to p.serviceCharge,
            "service_vat_amount" to money(p.serviceCharge * 0.27 / 1.27), "service_vat_percentage" to 27.0, "currency" to p.zone.s("currency"),
            "discount" to 0.0, "total_price" to money(p.providerCharge + p.serviceCharge + p.tip), "country" to p.zone.s("country"),
            "payment_method" to card?.let { paymentMethod(it, p.user) }, "is_active" to active(p))
    }

    internal fun instructions(z: JsonObject, type: String): List<String> =
        z.getAsJsonObject("instructions")?.getAsJsonArray(type)?.map { it.asString } ?: emptyList()

    init { registerRoutes() }
}

private const val NO_PARKING_TEXT = "parking_id parking_id_hash car_num total_time zone zone_id zone_id_hash provider_id provider_name parking_comment " +
    "start_time end_time pay_time_span p2p_spot_id city country parking_price is_company_user is_discount_parking tag transaction_token " +
    "transaction_end_time discount_type discount_perc currency discount_amount total_price_before_discount total_price permit_id permit_id_hash garage_pin_code"

internal fun JsonObject.s(k: String): String? = get(k)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
internal fun JsonObject.d(k: String): Double = get(k)?.takeIf { !it.isJsonNull }?.asDouble ?: 0.0
internal fun JsonObject.bool(k: String): Boolean = get(k)?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false
internal fun JsonObject.settings(k: String): Boolean = getAsJsonObject("settings")?.bool(k) ?: false
