// Stand-in for the app's backend, which cannot be had (not the real backend's code): the data model and the
// in-memory state of the stand-in server (StubServer.kt), loaded from stubs/server/data.json, with the rules
// that several areas share (tokens, SMS codes, the slider check, balances and their records, pay password).
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.BigDecimal.ZERO
import java.math.RoundingMode
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.random.Random

/** A business error: answered as {"code": code, "msg": msg, "data": null}; the app shows msg. */
class Biz(msg: String, val code: Int = 500) : RuntimeException(msg)

/**
 * Holds the parsed data file and the server's mutable state in a Store: users, orders, tokens, SMS
 * codes and one-time slider verifications. Store's init rebuilds each seeded user's cloud
 * warehouses through holdCw, turns signDaysAgo into dates and replays seeded orders through
 * placeOrder, paid and ship. move changes one balance, refuses a negative result and prepends a
 * record. settle credits what each holding released since it was last credited, and the last day
 * pays the rounding remainder. Call wraps one request body with paging defaults, and page slices a
 * list into the app's page shape.
 */
val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
fun now(): String = LocalDateTime.now().format(TIME)
fun today(): LocalDate = LocalDate.now()
fun bd(s: String?): BigDecimal = s?.trim()?.toBigDecimalOrNull() ?: throw Biz("数量格式不正确")
fun money(b: BigDecimal): String = b.setScale(2, RoundingMode.HALF_UP).toPlainString()
fun JsonObject.str(k: String): String = get(k)?.takeIf { it.isJsonPrimitive }?.asString ?: ""
fun JsonObject.int(k: String): Int = str(k).toIntOrNull() ?: 0
fun JsonObject.dec(k: String): BigDecimal = str(k).toBigDecimalOrNull() ?: ZERO

/** One request: its JSON body, the user its token names (null if none) and the address it was sent to. */
class Call(val body: JsonObject, val user: User?, val base: String) {
    val me: User get() = user ?: throw Biz("登录已过期，请重新登录", 401)
    fun s(k: String): String {
        val e = body.get(k) ?: return ""
        return if (e.isJsonNull) "" else if (e.isJsonPrimitive) e.asString.trim() else e.toString()
    }
    fun need(k: String, msg: String) = s(k).ifEmpty { throw Biz(msg) }
    fun arr(k: String): List<JsonElement> = body.get(k)?.takeIf { it.isJsonArray }?.asJsonArray?.toList() ?: emptyList()
    fun strs(k: String): List<String> = arr(k).filter { it.isJsonPrimitive }.map { it.asString }
    val pageNum get() = (s("pageNum").ifEmpty { s("page") }.toIntOrNull() ?: 1).coerceAtLeast(1)
    val pageSize get() = (s("pageSize").toIntOrNull() ?: 10).coerceIn(1, 100)
}

/** One page of computed results, in the shape of the app's *ListBean classes. */
fun <T> page(c: Call, all: List<T>, row: (T) -> Any?): Map<String, Any?> {
    val size = c.pageSize
    return mapOf("pageNum" to c.pageNum, "pageSize" to size,
        "record" to all.drop((c.pageNum - 1) * size).take(size).map(row),
        "totalPage" to (all.size + size - 1) / size, "totalSize" to all.size)
}

/** The paths served: each with whether it needs a known token. */
class Routes {
    val map = HashMap<String, Pair<Boolean, (Call) -> Any?>>()
    fun open(path: String, fn: (Call) -> Any?) { map[path] = false to fn }
    fun user(path: String, fn: (Call) -> Any?) { map[path] = true to fn }
}

// ---- catalogue (read from the data file) ----

class Region(val code: String = "", val name: String = "", val initial: String = "", val level: Int = 0, val parentCode: Int = 0)
class Category(val id: String = "", val name: String = "", val pid: String = "", val icon: String = "")
class Attr(val attrName: String = "", val values: List<String> = listOf())

class Std(
    val id: String = "", val attrs: Map<String, String> = mapOf(), val price: String = "0", val costPrice: String = "0",
    val pointPrice: String = "0", val ykaPrice: String = "0", val activityPrice: String = "", var stock: Int = 0,
    var sales: Int = 0, val minBuy: Int = 1, val batchBuy: Int = 1, val limitNum: Int = 0,
) {
    @Transient lateinit var product: Product
    val label get() = attrs.values.joinToString(" ")
}

class Product(
    val id: String = "", val name: String = "", val categoryId: String = "", val partitionCode: String = "",
    val channelCode: String = "INNER", val channelName: String = "", var sales: Int = 0, val exposure: Int = 0,
    val contribution: Int = 0, val freight: String = "0.00", val onSale: String = "", val activityType: String = "",
    val activityId: String = "", val peopleCount: Int = 0, val flashSeconds: Long = 0, val vod: String = "",
    val attrs: List<Attr> = listOf(), val standards: List<Std> = listOf(),
) {
    val pic get() = "/img/goods-$id.png"
    val yka get() = partitionCode == "yun_ka_exchange"
    val group get() = activityType == "group"
    val stock get() = standards.sumOf { it.stock }
}

class DataFile(
    val settings: JsonObject = JsonObject(), val version: JsonObject = JsonObject(), val users: List<User> = listOf(),
    val orders: List<JsonObject> = listOf(), val newUserRedbags: List<Coupon> = listOf(), val regions: List<Region> = listOf(),
    val categories: List<Category> = listOf(), val goods: List<Product> = listOf(), val banners: JsonObject = JsonObject(),
    val homeIcons: List<JsonObject> = listOf(), val payChannels: List<JsonObject> = listOf(),
    val notices: List<JsonObject> = listOf(), val tutorials: List<JsonObject> = listOf(),
    val materialTags: JsonArray = JsonArray(), val materials: List<JsonObject> = listOf(),
    val cpsProducts: List<JsonObject> = listOf(), val pointPacks: List<JsonObject> = listOf(),
    val cloudWarehouses: List<JsonObject> = listOf(), val merchants: JsonArray = JsonArray(),
    val playletBanners: JsonArray = JsonArray(), val playlets: List<JsonObject> = listOf(),
)

// ---- per-user state ----

class Coupon(
    var id: String = "", val name: String = "", val amount: String = "0", val reachAmount: String = "0",
    val validity: String = "", val type: Int = 1, val categoryIds: List<String> = listOf(), var usedBy: String = "",
)

class Address(
    var id: String = "", var realName: String = "", var phone: String = "", var provinceCode: String = "",
    var cityCode: String = "", var areaCode: String = "", var streetCode: String = "", var detailAddress: String = "",
    var isDefault: Int = 0,
)

/** A cloud warehouse or a point pack held by a user; it releases `total` evenly over `releaseDay` days. */
class Holding(var baseId: Int = 0, var daysAgo: Int = 0) {
    @Transient var id = ""
    @Transient var code = ""
    @Transient var name = ""
    @Transient var icon = ""
    @Transient var releaseDay = 1
    @Transient var total: BigDecimal = ZERO
    @Transient var flowVal = 0
    @Transient var holdLimit = 0
    @Transient var isSysGive = 0
    @Transient var since: LocalDate = today()
    @Transient var credited = 0
    @Transient val at: LocalDateTime = LocalDateTime.now()
    val days get() = minOf(ChronoUnit.DAYS.between(since, today()).toInt(), releaseDay)
    val perDay: BigDecimal get() = total.divide(releaseDay.toBigDecimal(), 2, RoundingMode.DOWN)
    val released: BigDecimal get() = if (days >= releaseDay) total else perDay * days.toBigDecimal()
    val status get() = if (days >= releaseDay) 2 else 1
    val exchangeTime: String get() = since.atTime(at.toLocalTime()).format(TIME)
}

class CartLine(val id: String, val std: Std, var num: Int)
class OLine(val std: Std, val num: Int, val unit: BigDecimal)

/** A shop order; one order is one order item here, so orderId and orderItemId are the same string. */
class Order(
    val id: String, val user: User, val lines: List<OLine>, val contact: Address, val addressText: String,
    val currency: String, val orderType: String, val leaderId: String, val total: BigDecimal, val freight: BigDecimal,
    val redbag: Coupon?, val voucher: Coupon?, val pay: BigDecimal, val time: LocalDateTime,
) {
    var status = 0
    var payTime = ""
    var payMethod = ""
    var nu = ""
    val track = mutableListOf<Pair<String, String>>()
    val product get() = lines.first().std.product
}
class Rec(val id: String, val coinType: String, val bizType: String, val num: BigDecimal, val balance: BigDecimal,
          val title: String, val subTitle: String, val bizId: String, val time: String)
class Conv(val id: String, val type: Int, val num: BigDecimal, val fee: BigDecimal, val yka: BigDecimal, val available: BigDecimal, val time: String)
class TopUp(val orderNo: String, val item: JsonObject, val title: String, val payType: String, val account: String,
            val amount: BigDecimal, val time: String) {
    var status = 1
    var payStatus = 0
}

class User(
    var id: String = "", var mobile: String = "", var password: String = "", var payPwd: String = "",
    var nickname: String = "", var avatar: String = "", var sex: Int = 0, var birthday: String = "",
    var userCode: String = "", var inviteCode: String = "", var parentInviteCode: String = "",
    var province: String = "", var city: String = "", var area: String = "", var registerTime: String = "",
    var levelId: Int = 0, var isRealAuth: Int = 0, var realName: String = "", var noviceAdNum: Int = 0,
    var isRecvNoviceCw: Int = 0, var balances: MutableMap<String, BigDecimal> = mutableMapOf(), var ykaLock: String = "0.00",
    var redbags: MutableList<Coupon> = mutableListOf(), var vouchers: MutableList<Coupon> = mutableListOf(),
    var addresses: MutableList<Address> = mutableListOf(), var cloudWarehouses: MutableList<Holding> = mutableListOf(),
    var signDaysAgo: List<Int> = listOf(),
) {
    @Transient val cart = mutableListOf<CartLine>()
    @Transient val records = mutableListOf<Rec>()
    @Transient val conversions = mutableListOf<Conv>()
    @Transient val packs = mutableListOf<Holding>()
    @Transient val topUps = mutableListOf<TopUp>()
    @Transient val signDays = sortedSetOf<String>()
    @Transient val adsByDay = mutableMapOf<String, Int>()
    @Transient val cwAds = mutableMapOf<Int, Int>()
    @Transient var certifyId = ""
    @Transient var certifyName = ""
    fun bal(k: String): BigDecimal = balances[k] ?: ZERO
}

/** The balance each coinType of the app's record queries names. */
val COIN = mapOf("1" to "points", "2" to "yka", "3" to "availableYka", "5" to "availablePoints", "6" to "cny", "7" to "shares")

/** All state of one stand-in server, fresh from the data file. */
class Store(val data: DataFile) {
    val settings = data.settings
    val users = mutableListOf<User>()
    val orders = mutableListOf<Order>()
    val tokens = HashMap<String, String>()
    val smsCodes = HashMap<String, String>()
    val lastSms = HashMap<String, String>()
    val captchas = HashMap<String, Int>()
    var lastCaptcha: Pair<String, Int>? = null
    val verifications = HashSet<String>()
    val registerKeys = HashMap<String, String>()
    val uploads = HashMap<String, ByteArray>()
    val uploadSigns = HashMap<String, String>()
    val started: LocalDateTime = LocalDateTime.now()
    val stds: Map<String, Std> = data.goods.flatMap { p -> p.standards.onEach { it.product = p } }.associateBy { it.id }
    private var seq = 100000L
    private var userSeq = data.users.maxOfOrNull { it.id.toIntOrNull() ?: 0 } ?: 0

    fun next(): String = (++seq).toString()
    fun set(k: String) = settings.str(k)

    fun user(token: String) = tokens[token]?.let { id -> users.find { it.id == id } }
    fun byMobile(m: String) = users.find { it.mobile == m }
    fun byInvite(code: String) = users.find { it.inviteCode.equals(code, true) }
    fun find(mobileOrUid: String) = users.find { it.mobile == mobileOrUid || it.userCode == mobileOrUid }
        ?: throw Biz("用户不存在")
    fun parent(u: User) = if (u.parentInviteCode.isEmpty()) null else byInvite(u.parentInviteCode)
    fun children(u: User) = users.filter { it.parentInviteCode.isNotEmpty() && it.parentInviteCode.equals(u.inviteCode, true) }
    fun team(u: User): List<User> = children(u).flatMap { listOf(it) + team(it) }

    fun login(u: User): Map<String, Any?> {
        val token = List(32) { "0123456789abcdef"[Random.nextInt(16)] }.joinToString("")
        tokens[token] = u.id
        return mapOf("token" to token, "userId" to u.id)
    }

    /** The SMS gateway stand-in: makes a code, keeps it for the purpose and the number, and logs it. */
    fun sendSms(purpose: String, mobile: String, verification: String) {
        useVerification(verification)
        val code = (100000 + Random.nextInt(900000)).toString()
        smsCodes["$purpose:$mobile"] = code
        lastSms[mobile] = code
        println("[stub-server] SMS to $mobile: 验证码 $code ($purpose)")
    }

    fun checkSms(purpose: String, mobile: String, code: String) {
        if (code.isEmpty()) throw Biz("请输入验证码")
        if (smsCodes["$purpose:$mobile"] != code) throw Biz("验证码错误")
        smsCodes.remove("$purpose:$mobile")
    }

    /** A captchaVerification from /api/core/captcha/check is good once. */
    fun useVerification(v: String) {
        if (!verifications.remove(v)) throw Biz("请先完成滑块验证")
    }

    fun checkPayPwd(u: User, pwd: String) {
        if (u.payPwd.isEmpty()) throw Biz("请先设置支付密码")
        if (u.payPwd != pwd) throw Biz("支付密码错误")
    }

    fun region(code: String) = data.regions.find { it.code == code }
    fun regionName(code: String) = region(code)?.name ?: ""

    fun level(u: User) = settings.getAsJsonArray("levels").map { it.asJsonObject }.find { it.int("id") == u.levelId } ?: JsonObject()
    fun pointsLevel(u: User) = settings.getAsJsonArray("pointsLevels").map { it.asJsonObject }
        .lastOrNull { u.bal("points") >= it.dec("min") } ?: JsonObject()

    /** Changes one balance by `num` (negative to spend) and writes its record; refuses to go below zero. */
    fun move(u: User, coinType: String, num: BigDecimal, bizType: String, title: String, subTitle: String = "", bizId: String = "") {
        val key = COIN.getValue(coinType)
        val after = u.bal(key) + num
        if (after.signum() < 0) throw Biz(if (coinType == "3" || coinType == "2") "云KA余额不足" else "积分余额不足")
        u.balances[key] = after.setScale(2, RoundingMode.HALF_UP)
        u.records.add(0, Rec(next(), coinType, bizType, num, after, title, subTitle, bizId, now()))
    }

    /** Credits what a user's cloud warehouses and point packs have released by today. */
    fun settle(u: User) {
        for (h in u.cloudWarehouses + u.packs) {
            if (h.days <= h.credited) continue
            val amount = if (h.days >= h.releaseDay) h.total - h.perDay * h.credited.toBigDecimal() else h.perDay * (h.days - h.credited).toBigDecimal()
            h.credited = h.days
            if (amount.signum() > 0) {
                if (h in u.packs) move(u, "5", amount, "2300", "积分礼包释放", h.name, h.id)
                else move(u, "2", amount, "500", "云仓释放", h.name, h.id)
            }
        }
    }

    fun holdCw(u: User, base: JsonObject?, sysGive: Boolean, daysAgo: Int = 0): Holding {
        val b = base ?: settings.getAsJsonObject("noviceWarehouse")
        return Holding(if (sysGive) 0 else b.int("id"), daysAgo).apply {
            id = next(); code = "CW$id"; name = b.str("name"); icon = b.str("icon"); releaseDay = b.int("releaseDay")
            total = b.dec("releaseYka"); flowVal = b.int("flowVal"); holdLimit = b.int("holdLimit")
            isSysGive = if (sysGive) 1 else 0; since = today().minusDays(daysAgo.toLong()); credited = days
            u.cloudWarehouses.add(0, this)
        }
    }

    fun activeCws(u: User) = u.cloudWarehouses.filter { it.status == 1 }
    fun isActive(u: User) = activeCws(u).isNotEmpty()
    fun flow(u: User) = activeCws(u).sumOf { it.flowVal }

    fun newUser(mobile: String, password: String, parent: User?, province: String, city: String, area: String): User {
        var code: String
        do code = "SN" + (1000 + Random.nextInt(9000)) while (byInvite(code) != null)
        val id = (++userSeq).toString()
        val u = User(id = id, mobile = mobile, password = password, nickname = "蜗牛" + mobile.takeLast(4),
            avatar = "/img/avatar-new.png", userCode = (100000 + id.toInt()).toString(), inviteCode = code,
            parentInviteCode = parent?.inviteCode ?: "", province = province, city = city, area = area, registerTime = now())
        for (k in COIN.values) u.balances[k] = ZERO.setScale(2)
        data.newUserRedbags.forEach { t -> u.redbags.add(Coupon("R" + next(), t.name, t.amount, t.reachAmount, t.validity, t.type)) }
        users.add(u)
        return u
    }

    init {
        for (u in data.users) {
            users.add(u)
            for (k in COIN.values) u.balances[k] = u.bal(k).setScale(2)
            val seeds = u.cloudWarehouses.toList()
            u.cloudWarehouses = mutableListOf()
            seeds.forEach { s -> holdCw(u, data.cloudWarehouses.find { it.int("id") == s.baseId }, false, s.daysAgo) }
            u.signDaysAgo.forEach { u.signDays.add(today().minusDays(it.toLong()).toString()) }
        }
        for (seed in data.orders) {
            val u = byMobile(seed.str("user")) ?: continue
            val lines = seed.getAsJsonArray("lines").map { it.asJsonObject.let { l -> std(l.str("standardId")) to l.int("num") } }
            val o = placeOrder(u, lines, u.addresses.first { it.id == seed.str("address") }, "CNY", "normal", "", null, null)
            if (seed.int("status") >= 1) paid(o, "ALIPAY")
            if (seed.int("status") >= 2) ship(o.id)
            if (seed.int("status") == 3) { o.status = 3; o.track.add(0, now() to "快件已签收，签收人：${o.contact.realName}") }
        }
    }
}
