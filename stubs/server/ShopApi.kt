// Stand-in for the app's backend (not the real backend's code): the shop of the stand-in server in StubServer.kt:
// goods search, filters, sorting and paging on the data file's catalogue, categories, goods detail with specs and
// open group-buys, addresses, the cart, order confirmation (goods lines, freight, best red packet and coupon, pay
// channels), orders (create from goods or cart, list by tab, cancel, confirm receipt, logistics, detail, counts),
// and payment: pay-password orders are paid at once from the 云KA or points balance; Alipay gets its order string
// and the order stays unpaid until a test's own call of StubServer.alipayNotify; pageList leaves 云KA goods out
// unless their partition is asked for.
package stubs.server

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.BigDecimal.ZERO
import java.net.URLEncoder
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

/**
 * Order rules are Store extensions that the shop routes call. placeOrder checks stock and minimum
 * buy, prices each line by currency, subtracts coupons and adds freight, then reserves stock and
 * coupons; for 云KA or points it pays at once through paid. cancel gives the stock and coupons
 * back, and ship and receive move a paid order on to status 2 and then 3. All state lives in the
 * shared Store: orders (newest first), each user's cart and addresses, and coupons marked by
 * usedBy. Unpaid orders time out lazily, through expire calls made before orders are read.
 */
private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

fun Store.product(id: String) = data.goods.find { it.id == id } ?: throw Biz("商品不存在")
fun Store.std(id: String) = stds[id] ?: throw Biz("商品规格不存在")
fun Store.catIds(id: String): Set<String> = setOf(id) + data.categories.filter { it.pid == id }.flatMap { catIds(it.id) }
fun Store.topCat(id: String): String = data.categories.find { it.id == id }?.let { if (it.pid == "0") it.id else topCat(it.pid) } ?: ""
fun shown(p: Product) = p.standards.filter { it.stock > 0 }.minByOrNull { bd(it.price) } ?: p.standards.first()
fun unitPrice(p: Product) = bd(if (p.yka) shown(p).ykaPrice else shown(p).price)

fun goodRow(p: Product) = mapOf("contribution" to p.contribution.toString(), "costPrice" to shown(p).costPrice,
    "exposure" to p.exposure.toString(), "id" to p.id, "name" to p.name, "pic" to p.pic, "price" to shown(p).price,
    "sales" to p.sales, "channelName" to p.channelName, "pointPrice" to shown(p).pointPrice, "ykaPrice" to shown(p).ykaPrice,
    "partitionCode" to p.partitionCode)

fun Store.address(a: Address, u: User) = mapOf("area" to regionName(a.areaCode), "areaCode" to a.areaCode,
    "city" to regionName(a.cityCode), "cityCode" to a.cityCode, "detailAddress" to a.detailAddress, "id" to a.id,
    "isDefault" to a.isDefault, "phone" to a.phone, "province" to regionName(a.provinceCode), "provinceCode" to a.provinceCode,
    "realName" to a.realName, "street" to regionName(a.streetCode), "streetCode" to a.streetCode, "userId" to u.id)

// ---- order rules ----

/** The goods lines of an order request: [{standardId, num}]. */
fun Store.lines(c: Call): List<Pair<Std, Int>> = c.arr("productList").map { e ->
    val o = e.asJsonObject
    val n = o.str("num").toIntOrNull() ?: 0
    if (n < 1) throw Biz("购买数量不正确")
    std(o.str("standardId")) to n
}.ifEmpty { throw Biz("请选择商品") }

fun subtotal(lines: List<Pair<Std, Int>>, cats: Set<String>? = null) = lines
    .filter { cats == null || it.first.product.categoryId in cats }.sumOf { bd(it.first.price) * it.second.toBigDecimal() }

fun Store.freight(lines: List<Pair<Std, Int>>): BigDecimal =
    if (subtotal(lines) >= bd(set("freeFreightOver"))) ZERO else lines.maxOf { bd(it.first.product.freight) }

fun Store.couponUsable(k: Coupon, lines: List<Pair<Std, Int>>): Boolean {
    if (k.usedBy.isNotEmpty() || lines.any { it.first.product.yka }) return false
    val cats = if (k.categoryIds.isEmpty()) null else k.categoryIds.flatMap { catIds(it) }.toSet()
    val base = subtotal(lines, cats)
    return base.signum() > 0 && base >= bd(k.reachAmount)
}

fun Store.couponRow(k: Coupon, usable: Boolean) = mapOf("amount" to k.amount, "id" to k.id, "name" to k.name,
    "reachAmount" to k.reachAmount, "status" to if (usable) 10 else 20, "type" to k.type, "validity" to k.validity,
    "categoryNames" to k.categoryIds.mapNotNull { id -> data.categories.find { it.id == id }?.name }.joinToString("、"))

fun Store.members(leaderId: String) = orders.filter { it.leaderId == leaderId && it.status in 1..3 }
fun Store.groupStatus(o: Order) = when {
    o.orderType != "group" -> ""
    members(o.leaderId).size >= o.product.peopleCount -> "success"
    else -> "wait"
}

fun Store.openGroups(p: Product) = orders.filter {
    it.orderType == "group" && it.id == it.leaderId && it.product === p && it.status in 1..3 && members(it.id).size < p.peopleCount
}

fun Store.placeOrder(u: User, lines: List<Pair<Std, Int>>, addr: Address, currency: String, orderType: String, leader: String,
                     redbag: Coupon?, voucher: Coupon?): Order {
    for ((s, n) in lines) {
        if (n > s.stock) throw Biz("${s.product.name} 库存不足")
        if (n < s.minBuy) throw Biz("${s.product.name} ${s.minBuy}件起购")
    }
    val unit = { s: Std ->
        when (currency) {
            "YKA" -> bd(s.ykaPrice).also { if (it.signum() <= 0) throw Biz("该商品不支持云KA兑换") }
            "POINTS" -> bd(s.pointPrice)
            else -> bd(if (orderType == "group" && s.activityPrice.isNotEmpty()) s.activityPrice else s.price)
        }
    }
    val ol = lines.map { OLine(it.first, it.second, unit(it.first)) }
    val total = ol.sumOf { it.unit * it.num.toBigDecimal() }
    val freight = if (currency == "POINTS") ZERO else freight(lines)
    val pay = (total - (redbag?.let { bd(it.amount) } ?: ZERO) - (voucher?.let { bd(it.amount) } ?: ZERO) + freight).max(ZERO)
    val id = next()
    val text = listOf(addr.provinceCode, addr.cityCode, addr.areaCode, addr.streetCode).joinToString("") { regionName(it) } + addr.detailAddress
    val o = Order(id, u, ol, addr, text, currency, orderType, leader.ifEmpty { if (orderType == "group") id else "" },
        total, freight, redbag, voucher, pay, LocalDateTime.now())
    when (currency) {
        "YKA" -> move(u, "3", -pay, "400", "云KA兑换商品", o.product.name, id)
        "POINTS" -> move(u, "5", -pay, "2400", "积分兑换商品", o.product.name, id)
    }
    for ((s, n) in lines) s.stock -= n
    redbag?.usedBy = id
    voucher?.usedBy = id
    orders.add(0, o)
    if (currency != "CNY") paid(o, currency)
    return o
}

fun Store.paid(o: Order, method: String) {
    o.status = 1
    o.payTime = now()
    o.payMethod = method
    for (l in o.lines) { l.std.sales += l.num; l.std.product.sales += l.num }
}

fun Store.cancel(o: Order) {
    o.status = 4
    for (l in o.lines) l.std.stock += l.num
    o.redbag?.usedBy = ""
    o.voucher?.usedBy = ""
}

/** Unpaid orders past the pay time limit are cancelled. */
fun Store.expire() = orders.filter {
    it.status == 0 && ChronoUnit.SECONDS.between(it.time, LocalDateTime.now()) > settings.int("payTimeoutSecond")
}.forEach { cancel(it) }

fun Store.ship(orderItemId: String): Boolean {
    val o = orders.find { it.id == orderItemId } ?: return false
    if (o.status != 1 || groupStatus(o) == "wait") return false
    o.status = 2
    o.nu = "SF" + (o.id.toLong() * 7919 % 1_000_000_000_000L).toString().padStart(12, '0')
    o.track.add(0, now() to "【${regionName(o.contact.cityCode)}】商家已发货，${set("logisticsCompany")}已揽收，运单号 ${o.nu}")
    o.track.add(0, now() to "快件运输中，正发往【${regionName(o.contact.areaCode)}】")
    return true
}

fun Store.receive(o: Order) {
    o.status = 3
    o.track.add(0, now() to "快件已签收，签收人：${o.contact.realName}")
    val points = o.lines.sumOf { it.std.product.exposure * it.num }
    if (points > 0) move(o.user, "1", points.toBigDecimal(), "1100", "购物获得积分", o.product.name, o.id)
}

fun Store.alipayPaid(tradeNo: String): Boolean {
    expire()
    orders.find { it.id == tradeNo && it.status == 0 }?.let { paid(it, "ALIPAY"); return true }
    users.flatMap { it.topUps }.find { it.orderNo == tradeNo && it.payStatus == 0 }?.let { it.payStatus = 1; it.status = 3; return true }
    return false
}

fun Store.orderOf(c: Call, key: String): Order {
    expire()
    return orders.find { it.id == c.s(key) && it.user === c.me } ?: throw Biz("订单不存在")
}

fun Store.groupPeople(o: Order) = if (o.orderType != "group") listOf() else members(o.leaderId).map {
    mapOf("avatar" to it.user.avatar, "createTime" to it.payTime, "nickname" to it.user.nickname, "parentId" to o.leaderId,
        "userId" to it.user.id, "userType" to if (it.id == it.leaderId) "1" else "2")
}

fun Routes.shop(st: Store) {
    // ---- catalogue ----
    open("/api/shop/product/pageList") { c ->
        var list = st.data.goods.toList()
        c.s("categoryId").takeIf { it.isNotEmpty() }?.let { id -> st.catIds(id).let { ids -> list = list.filter { it.categoryId in ids } } }
        c.s("partitionCode").takeIf { it.isNotEmpty() && it != "null" }.let { pc -> list = list.filter { if (pc == null) !it.yka else it.partitionCode == pc } }
        c.s("keywords").takeIf { it.isNotEmpty() }?.let { k -> list = list.filter { it.name.contains(k, true) } }
        c.s("minPrice").toBigDecimalOrNull()?.let { min -> list = list.filter { unitPrice(it) >= min } }
        c.s("maxPrice").toBigDecimalOrNull()?.let { max -> list = list.filter { unitPrice(it) <= max } }
        when (c.s("orderField")) {
            "sales" -> list = if (c.s("orderType") == "ASC") list.sortedBy { it.sales } else list.sortedByDescending { it.sales }
            "price" -> list = list.sortedBy { unitPrice(it) }.let { if (c.s("orderType") == "DESC") it.reversed() else it }
        }
        page(c, list, ::goodRow)
    }
    open("/api/shop/product/homeList") { _ ->
        val row = { p: Product -> goodRow(p).filterKeys { it in setOf("contribution", "costPrice", "exposure", "id", "name", "pic", "price") } }
        val goods = st.data.goods.filter { !it.yka }
        val flash = { p: Product -> p.flashSeconds - ChronoUnit.SECONDS.between(st.started, LocalDateTime.now()) }
        mapOf("NEW" to goods.sortedByDescending { it.onSale }.take(6).map(row),
            "HOT" to goods.sortedByDescending { it.sales }.take(6).map(row),
            "HIGH_RATE" to goods.sortedByDescending { it.exposure.toBigDecimal().divide(unitPrice(it), 4, java.math.RoundingMode.HALF_UP) }.take(6).map(row),
            "FLASH_KILL" to goods.filter { it.flashSeconds > 0 && flash(it) > 0 }.map(row))
    }
    open("/api/shop/category/getFirstList") { _ ->
        st.data.categories.filter { it.pid == "0" }.map { mapOf("id" to it.id, "name" to it.name, "pid" to it.pid) }
    }
    open("/api/shop/category/getChildList") { c ->
        st.data.categories.filter { it.pid == c.need("pid", "请选择分类") }.map { second ->
            mapOf("id" to second.id, "name" to second.name, "pid" to second.pid, "children" to st.data.categories
                .filter { it.pid == second.id }.map { mapOf("icon" to it.icon, "id" to it.id, "name" to it.name, "pid" to it.pid) })
        }
    }
    open("/api/shop/product/detail") { c ->
        val p = st.product(c.s("id"))
        val def = shown(p)
        val left = p.flashSeconds - ChronoUnit.SECONDS.between(st.started, LocalDateTime.now())
        val groups = st.openGroups(p).map { g ->
            val m = st.members(g.id)
            m.map {
                mapOf("avatar" to it.user.avatar, "nickname" to it.user.nickname, "parentId" to g.id, "userType" to if (it === g) "1" else "2",
                    "distanceCount" to p.peopleCount - m.size, "groupState" to "wait", "orderItemId" to it.id, "userId" to it.user.id, "status" to false)
            }
        }
        mapOf("id" to p.id, "pic" to p.pic, "albumPics" to listOf("/img/goods-${p.id}-1.png", "/img/goods-${p.id}-2.png"),
            "costPrice" to def.costPrice, "price" to def.price, "detailHtml" to "<p>${p.name}</p><p>${p.channelName}发货，品质保证。</p>",
            "name" to p.name, "exposure" to p.exposure.toString(), "contribution" to p.contribution.toString(), "sales" to p.sales,
            "stock" to p.stock,
            "attrList" to p.attrs.mapIndexed { i, a ->
                mapOf("attrName" to a.attrName, "attrItems" to a.values.mapIndexed { j, v -> mapOf("id" to i * 100 + j + 1, "attrSubName" to v, "selectStaus" to false) })
            },
            "standardList" to p.standards.map { s ->
                mapOf("mainSku" to "SKU${s.id}", "id" to s.id, "contribution" to p.contribution, "costPrice" to s.costPrice,
                    "exposure" to p.exposure, "mainSkuImg" to "/img/sku-${s.id}.png", "minBuy" to s.minBuy, "price" to s.price,
                    "sales" to s.sales, "stock" to s.stock, "batchBuy" to s.batchBuy, "skuJson" to com.google.gson.Gson().toJson(s.attrs),
                    "skuStandardBalStr" to s.label, "pointPrice" to s.pointPrice, "activityPrice" to s.activityPrice.ifEmpty { s.price },
                    "limitNum" to s.limitNum, "ykaPrice" to s.ykaPrice)
            },
            "vod" to p.vod, "channelCode" to p.channelCode, "channelName" to p.channelName, "pointPrice" to def.pointPrice,
            "defaultStandardCode" to def.id, "endDate" to if (p.flashSeconds > 0) left.coerceAtLeast(0) else 0L,
            "limitedTimeLong" to if (p.group) st.settings.int("groupHours") * 3600_000L else 0L, "peopleCount" to p.peopleCount,
            "inGroupPeople" to groups.sumOf { it.size }, "inGroupPeopleList" to groups,
            "activityPrice" to def.activityPrice.ifEmpty { def.price }, "activityId" to p.activityId,
            "type" to if (p.group) "group" else "normal", "activityType" to p.activityType, "ykaPrice" to def.ykaPrice,
            "partitionCode" to p.partitionCode)
    }

    // ---- cart ----
    user("/api/shop/shopCart/add") { c ->
        val p = st.product(c.s("productId"))
        val s = p.standards.find { it.id == c.s("standardCode") || "SKU${it.id}" == c.s("standardCode") } ?: throw Biz("请选择商品规格")
        val n = c.s("num").toIntOrNull()?.takeIf { it > 0 } ?: throw Biz("购买数量不正确")
        if (p.yka) throw Biz("云KA商品不支持加入购物车")
        val line = c.me.cart.find { it.std === s }
        if ((line?.num ?: 0) + n > s.stock) throw Biz("库存不足")
        if (line != null) line.num += n else c.me.cart.add(0, CartLine(st.next(), s, n))
        null
    }
    user("/api/shop/shopCart/get") { c ->
        c.me.cart.map { l ->
            val p = l.std.product
            mapOf("batchBuy" to l.std.batchBuy, "contribution" to p.contribution, "costPrice" to l.std.costPrice,
                "exposure" to p.exposure, "id" to l.id, "mainPic" to "/img/sku-${l.std.id}.png", "minBuy" to l.std.minBuy,
                "num" to l.num, "price" to l.std.price, "productId" to p.id, "productName" to p.name, "standardId" to l.std.id,
                "standardName" to l.std.label, "stock" to l.std.stock, "selectStatus" to false)
        }
    }
    user("/api/shop/shopCart/del") { c ->
        val ids = c.strs("ids").ifEmpty { throw Biz("请选择要删除的商品") }
        c.me.cart.removeAll { it.id in ids }
        "ok"
    }

    // ---- addresses ----
    user("/api/shop/shopAddress/list") { c -> c.me.addresses.sortedByDescending { it.isDefault }.map { st.address(it, c.me) } }
    user("/api/shop/shopAddress/getDefaultAddress") { c -> c.me.addresses.find { it.isDefault == 1 }?.let { st.address(it, c.me) } }
    user("/api/shop/shopAddress/save") { c ->
        val u = c.me
        val a = if (c.s("id").isEmpty()) Address(id = st.next()) else u.addresses.find { it.id == c.s("id") } ?: throw Biz("地址不存在")
        val name = c.need("realName", "请输入收货人姓名")
        val phone = c.s("phone").also { if (!Regex("1\\d{10}").matches(it)) throw Biz("请输入正确的手机号") }
        val codes = listOf("provinceCode", "cityCode", "areaCode", "streetCode").map { c.s(it) }
        val chain = codes.map { st.region(it) }
        if (chain.withIndex().any { (i, r) -> r == null || r.level != i + 1 || (i > 0 && r.parentCode.toString() != codes[i - 1]) })
            throw Biz("请选择所在地区")
        a.realName = name; a.phone = phone; a.detailAddress = c.need("detailAddress", "请输入详细地址")
        a.provinceCode = codes[0]; a.cityCode = codes[1]; a.areaCode = codes[2]; a.streetCode = codes[3]
        if (a !in u.addresses) u.addresses.add(0, a)
        if (c.s("isDefault") == "1" || u.addresses.size == 1) u.addresses.forEach { it.isDefault = if (it === a) 1 else 0 }
        else if (a.isDefault == 1) a.isDefault = 0
        "ok"
    }
    user("/api/shop/shopAddress/del") { c ->
        val u = c.me
        val a = u.addresses.find { it.id == c.s("id") } ?: throw Biz("地址不存在")
        u.addresses.remove(a)
        if (a.isDefault == 1) u.addresses.firstOrNull()?.isDefault = 1
        "ok"
    }

    // ---- order confirmation ----
    user("/api/shop/product/findOrderSpsInfoList") { c ->
        st.lines(c).map { (s, n) ->
            val p = s.product
            mapOf("batchBuy" to s.batchBuy, "channelCode" to p.channelCode, "channelName" to p.channelName,
                "contribution" to p.contribution, "costPrice" to s.costPrice, "exposure" to p.exposure,
                "mainPic" to "/img/sku-${s.id}.png", "minBuy" to s.minBuy, "num" to n, "price" to s.price, "productId" to p.id,
                "productName" to p.name, "standardId" to s.id, "standardName" to s.label, "stock" to s.stock,
                "activityPrice" to s.activityPrice.ifEmpty { s.price }, "ykaPrice" to s.ykaPrice)
        }
    }
    user("/api/shop/product/freightValuate") { c -> mapOf("totalFreight" to money(st.freight(st.lines(c)))) }
    for ((path, pick) in listOf("shopRedbag" to { u: User -> u.redbags }, "shopVoucher" to { u: User -> u.vouchers })) {
        user("/api/shop/$path/getBestByOrder") { c ->
            val lines = st.lines(c)
            pick(c.me).filter { st.couponUsable(it, lines) }.maxByOrNull { bd(it.amount) }
                .let { best -> listOfNotNull(best).map { mapOf("amount" to it.amount, "id" to it.id) } }
        }
        user("/api/shop/$path/orderExpandList") { c ->
            val lines = st.lines(c)
            val usable = c.s("tabType") != "2"
            pick(c.me).filter { it.usedBy.isEmpty() && st.couponUsable(it, lines) == usable }.map { st.couponRow(it, usable) }
        }
    }
    open("/api/shop/payChannel/getList") { c ->
        st.data.payChannels.filter { ch -> c.s("terminal").isEmpty() || ch.getAsJsonArray("terminals").any { it.asString == c.s("terminal") } }
            .map { mapOf("code" to it.str("code"), "icon" to it.str("icon"), "id" to it.str("id"), "payChannelName" to it.str("payChannelName")) }
    }

    // ---- orders ----
    for (kind in listOf("create", "createGroupOrder", "joinGroupOrder")) user("/api/shop/shopOrder/$kind") { c ->
        val u = c.me
        val lines = st.lines(c)
        val addr = u.addresses.find { it.id == c.s("addressId") } ?: throw Biz("请先添加收货地址")
        val currency = when (c.s("isPointsOrder")) { "2" -> "YKA"; "1" -> "POINTS"; else -> "CNY" }
        if (currency != "CNY") st.checkPayPwd(u, c.s("payPwd"))
        var leader = ""
        if (kind != "create") {
            val p = lines.first().first.product
            if (!p.group || lines.any { it.first.product !== p }) throw Biz("该商品不支持拼团")
            if (kind == "joinGroupOrder") {
                val g = st.openGroups(p).find { it.id == c.s("parentId") } ?: throw Biz("该拼团已结束")
                if (st.members(g.id).any { it.user === u }) throw Biz("您已参加该拼团")
                leader = g.id
            }
        }
        val coupon = { ids: List<String>, mine: List<Coupon> ->
            ids.firstOrNull()?.let { id -> mine.find { it.id == id && currency == "CNY" && st.couponUsable(it, lines) } ?: throw Biz("优惠不可用") }
        }
        val o = st.placeOrder(u, lines, addr, currency, if (kind == "create") "normal" else "group", leader,
            coupon(c.strs("redbagIds"), u.redbags), coupon(c.strs("voucherIds"), u.vouchers))
        if (c.s("isCartOrder") == "1") u.cart.removeAll { l -> lines.any { it.first === l.std } }
        mapOf("orderId" to o.id, "orderTime" to o.time.format(TIME), "payStatus" to if (o.status == 0) 0 else 1,
            "totalAmount" to money(o.pay), "orderItemId" to o.id)
    }
    user("/api/shop/shopOrder/getOrderCountInfo") { c ->
        st.expire()
        val mine = st.orders.filter { it.user === c.me }
        mapOf("0" to mine.count { it.status == 0 }, "1" to mine.count { it.status == 1 }, "2" to mine.count { it.status == 2 },
            "3" to mine.count { it.status == 3 }, "77" to c.me.redbags.count { it.usedBy.isEmpty() },
            "88" to c.me.vouchers.count { it.usedBy.isEmpty() })
    }
    user("/api/shop/shopOrder/list") { c ->
        st.expire()
        val status = c.s("tabType").toIntOrNull()?.takeIf { it in 1..4 }?.minus(1)
        page(c, st.orders.filter { it.user === c.me && (status == null || it.status == status) }) { o ->
            mapOf("channelCode" to o.product.channelCode, "channelName" to o.product.channelName, "orderItemId" to o.id,
                "orderStatus" to o.status, "payAmount" to money(o.pay), "productNum" to o.lines.sumOf { it.num },
                "payMethod" to o.payMethod, "activityType" to o.product.activityType, "groupStatus" to st.groupStatus(o),
                "orderType" to o.orderType, "skuInfoList" to o.lines.map {
                    mapOf("pic" to "/img/sku-${it.std.id}.png", "name" to it.std.product.name, "price" to money(it.unit), "productNum" to it.num)
                })
        }
    }
    user("/api/shop/shopOrder/cancel") { c ->
        val o = st.orderOf(c, "orderItemId")
        when (o.status) {
            0 -> st.cancel(o)
            4 -> st.orders.remove(o)
            else -> throw Biz("订单当前状态不能取消")
        }
        "ok"
    }
    user("/api/shop/shopOrder/confirmRecv") { c ->
        val o = st.orderOf(c, "orderItemId")
        if (o.status != 2) throw Biz("订单当前状态不能确认收货")
        st.receive(o)
        "ok"
    }
    user("/api/shop/shopOrderLogistics/query") { c ->
        val o = st.orderOf(c, "orderItemId")
        if (o.status !in 2..3) throw Biz("暂无物流信息")
        mapOf("comName" to st.set("logisticsCompany"), "nu" to o.nu, "stateName" to if (o.status == 3) "已签收" else "运输中",
            "itemList" to o.track.map { mapOf("context" to it.second, "ftime" to it.first) })
    }
    user("/api/shop/shopOrder/detail") { c ->
        val o = st.orderOf(c, "orderId")
        val p = o.product
        mapOf("channelName" to p.channelName, "contactsAddress" to o.addressText, "contactsName" to o.contact.realName,
            "contactsPhone" to o.contact.phone, "deliveryFee" to money(o.freight), "id" to o.id, "orderStatus" to o.status,
            "orderTime" to o.time.format(TIME), "payAmount" to money(o.pay),
            "payTimeoutSecond" to if (o.status == 0) (st.settings.int("payTimeoutSecond") - ChronoUnit.SECONDS.between(o.time, LocalDateTime.now())).coerceAtLeast(0) else 0L,
            "redbagAmount" to money(o.redbag?.let { bd(it.amount) } ?: ZERO), "totalAmount" to money(o.total),
            "voucherAmount" to money(o.voucher?.let { bd(it.amount) } ?: ZERO),
            "skuList" to o.lines.map { mapOf("productNum" to it.num, "pic" to "/img/sku-${it.std.id}.png", "name" to it.std.product.name, "price" to money(it.unit)) },
            "payMethodStr" to mapOf("ALIPAY" to "支付宝", "YKA" to "云KA", "POINTS" to "积分")[o.payMethod].orEmpty(),
            "payTime" to o.payTime, "payMethod" to o.payMethod,
            "limitedTimeLong" to if (o.orderType == "group") st.settings.int("groupHours") * 3600_000L else 0L,
            "groupStatus" to st.groupStatus(o), "groupPeopleList" to st.groupPeople(o), "orderType" to o.orderType,
            "userType" to if (o.orderType != "group") "" else if (o.id == o.leaderId) "1" else "2", "productId" to p.id,
            "activityId" to p.activityId, "productPoolId" to "", "activityType" to p.activityType, "peopleCount" to p.peopleCount,
            "myselfOrderItemId" to o.id)
    }

    // ---- payment: Alipay's order string; WeChat is left to the WeChat app ----
    user("/api/shop/pay/payment") { c ->
        val ch = st.data.payChannels.find { it.str("id") == c.s("payChannelId") } ?: throw Biz("支付渠道不存在")
        if (ch.str("code") != "ALIPAY") throw Biz("请在微信中完成支付")
        st.expire()
        val (no, amount, subject) = when (c.s("bizType")) {
            "10" -> st.orderOf(c, "orderId").let { if (it.status != 0) throw Biz("订单状态已变更"); Triple(it.id, it.pay, it.product.name) }
            "30" -> (c.me.topUps.find { it.orderNo == c.s("orderId") } ?: throw Biz("订单不存在"))
                .let { if (it.payStatus != 0) throw Biz("订单已支付"); Triple(it.orderNo, it.amount, it.title) }
            else -> throw Biz("业务类型不正确")
        }
        val biz = JsonObject().apply {
            addProperty("out_trade_no", no); addProperty("total_amount", money(amount)); addProperty("subject", subject)
            addProperty("product_code", "QUICK_MSECURITY_PAY")
        }
        // Alipay's app pay expects sign to be an RSA2 signature of the other parameters, made with
        // the merchant's private key. This string carries a fixed sign value and a fixed app_id
        // instead, so Alipay itself would not accept it. Here the payment is recorded only when
        // alipayPaid is called with the order number.
        val payUrl = "app_id=2021000000000000&biz_content=${enc(biz.toString())}&charset=utf-8&format=json" +
            "&method=alipay.trade.app.pay&sign_type=RSA2" +
            "&timestamp=${enc(now())}&version=1.0&sign=stub"
        mapOf("sandQuickPayHtml" to "", "aliPrePayRespDTO" to mapOf("payUrl" to payUrl))
    }
}
