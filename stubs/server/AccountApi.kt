// Stand-in for the app's backend (not the real backend's code): accounts of the stand-in server in StubServer.kt:
// points and 云KA balances with their records, transfers and tips between users, 云KA conversions, point packs,
// cloud-warehouse exchanges, the team tree built from invite codes, sign-in days, phone and electricity top-up
// orders, and the ad network's reward notices (POST /api/other/ad/rewardNotify) that
// count the reward videos of the sign-in, novice and exchange tasks.
package stubs.server

import java.math.BigDecimal

/**
 * Parses a positive amount with at most two decimals, or throws Biz, and registers the account
 * routes, which reject bad input by throwing Biz. Paid actions check an SMS code or the pay
 * password. Balances change here only through Store.move, so each change leaves a record that
 * pageList and getYkaInfo read. adReward splits its tag on '#' into a user id, a kind and, for
 * exchange, a warehouse id. It fills the sign days, daily ad counts and per-warehouse ad counts
 * that signInfo, streak and the warehouse exchange read. For novice, it grants the system
 * warehouse once enough videos are counted.
 */
private fun amount(c: Call, key: String): BigDecimal {
    val n = c.s(key).toBigDecimalOrNull()
    if (n == null || n.signum() <= 0 || n.scale() > 2) throw Biz("请输入正确的数量")
    return n
}

/** "2024-06", "202406", "2024年06月" ... -> "2024-06"; a day likewise -> "2024-06-05". */
private fun datePrefix(s: String): String {
    val d = s.filter { it.isDigit() }
    return when {
        d.length >= 8 -> "${d.substring(0, 4)}-${d.substring(4, 6)}-${d.substring(6, 8)}"
        d.length >= 6 -> "${d.substring(0, 4)}-${d.substring(4, 6)}"
        else -> ""
    }
}

fun Store.adReward(tag: String): Boolean {
    val parts = tag.split("#")
    val u = users.find { it.id == parts[0] } ?: return false
    val day = today().toString()
    when (parts.getOrNull(1)) {
        "novice" -> {
            if (u.isRealAuth != 1 || u.isRecvNoviceCw == 1) return false
            if (++u.noviceAdNum >= settings.int("noviceRequireAdNum")) { u.isRecvNoviceCw = 1; holdCw(u, null, true) }
        }
        "sign" -> {
            if (day in u.signDays) return false
            val n = (u.adsByDay[day] ?: 0) + 1
            u.adsByDay[day] = n
            if (n >= settings.int("signRequireAdNum")) u.signDays.add(day)
        }
        "exchange" -> {
            val id = parts.getOrNull(2)?.toIntOrNull() ?: return false
            if (data.cloudWarehouses.none { it.int("id") == id }) return false
            u.cwAds[id] = (u.cwAds[id] ?: 0) + 1
        }
        else -> return false
    }
    return true
}

fun Store.streak(u: User): Int {
    var d = if (today().toString() in u.signDays) today() else today().minusDays(1)
    var n = 0
    while (d.toString() in u.signDays) { n++; d = d.minusDays(1) }
    return n
}

/** Team figures of a user: the largest leg (by cloud power, then size) is left out of the "small community". */
fun Store.teamInfo(u: User): Map<String, Int> {
    val direct = children(u)
    val team = team(u)
    val legs = direct.map { listOf(it) + team(it) }
    val big = legs.maxWithOrNull(compareBy<List<User>>({ l -> l.sumOf { flow(it) } }, { it.size })) ?: listOf()
    val small = team - big.toSet()
    return mapOf("directNum" to direct.size, "directActiveNum" to direct.count { isActive(it) }, "teamNum" to team.size,
        "teamActiveNum" to team.count { isActive(it) }, "teamFlowVal" to team.sumOf { flow(it) }, "smallNum" to small.size,
        "smallActiveNum" to small.count { isActive(it) }, "smallFlowVal" to small.sumOf { flow(it) }, "flowVal" to flow(u))
}

fun Routes.accounts(st: Store) {
    // ---- balances and records ----
    user("/api/core/userAccount/getAccountInfo") { c ->
        val u = c.me
        mapOf("availableYkaBalance" to money(u.bal("availableYka")), "cnyBalance" to money(u.bal("cny")),
            "merchantCnyBalance" to money(u.bal("merchantCny")), "pointsBalance" to money(u.bal("points")),
            "availablePointsBalance" to money(u.bal("availablePoints")), "sharesBalance" to money(u.bal("shares")),
            "userId" to u.id, "ykaBalance" to money(u.bal("yka")))
    }
    user("/api/core/userAccount/getYkaInfo") { c ->
        val u = c.me
        val profit = { day: String -> money(u.records.filter { it.bizType == "800" && it.time.startsWith(day) }.sumOf { it.num }) }
        mapOf("availableYkaBalance" to money(u.bal("availableYka")), "destroyRate" to st.set("destroyRate"),
            "todayTeamProfit" to profit(today().toString()), "yesterdayTeamProfit" to profit(today().minusDays(1).toString()),
            "totalTeamProfit" to profit(""), "transferRate" to st.set("transferRate"), "userId" to u.id,
            "ykaBalance" to money(u.bal("yka")), "ykaLock" to u.ykaLock)
    }
    user("/api/core/userAccountRecord/pageList") { c ->
        val day = datePrefix(c.s("day"))
        page(c, c.me.records.filter {
            it.coinType == c.s("coinType") && (c.s("bizType").isEmpty() || it.bizType == c.s("bizType")) && it.time.startsWith(day)
        }) { r ->
            mapOf("balance" to money(r.balance), "bizId" to r.bizId, "bizRemark" to r.subTitle, "createTime" to r.time, "id" to r.id,
                "num" to money(r.num), "subTitle" to r.subTitle, "title" to r.title)
        }
    }

    // ---- transfers (points) and tips (云KA) to another user ----
    for ((path, coin) in listOf("submitPoint" to "5", "submit" to "3")) user("/api/core/userAccountTransfer/$path") { c ->
        val u = c.me
        val to = st.find(c.need("mobileOrUid", "请输入对方账号"))
        if (to === u) throw Biz("不能转给自己")
        val n = amount(c, "num")
        if (u.bal(COIN.getValue(coin)) < n) throw Biz(if (coin == "5") "积分余额不足" else "云KA余额不足")
        st.checkSms("accountTransfer", u.mobile, c.s("smsCode"))
        val fee = (n * bd(st.set(if (coin == "5") "pointsTransferFeeRate" else "transferRate"))).setScale(2, java.math.RoundingMode.HALF_UP)
        if (coin == "5") {
            st.move(u, coin, -n, "2100", "积分转赠", "转赠给 ${to.nickname}", to.id)
            st.move(to, coin, n - fee, "2200", "积分转入", "来自 ${u.nickname}", u.id)
        } else {
            st.move(u, coin, -n, "300", "打赏", "打赏给 ${to.nickname}", to.id)
            st.move(to, coin, n - fee, "310", "收到打赏", "来自 ${u.nickname}", u.id)
        }
        "ok"
    }

    // ---- 云KA <-> 可用云KA ----
    user("/api/core/ykaConvert/submit") { c ->
        val u = c.me
        val n = amount(c, "convertNum")
        val type = c.s("convertType").takeIf { it == "10" || it == "20" } ?: throw Biz("转换类型不正确")
        val (from, to) = if (type == "10") "2" to "3" else "3" to "2"
        if (u.bal(COIN.getValue(from)) < n) throw Biz("输入的转换数量不能超过当前可转换数量")
        st.checkSms("ykaConvert", u.mobile, c.s("smsCode"))
        val fee = if (type == "10") (n * bd(st.set("destroyRate"))).setScale(2, java.math.RoundingMode.HALF_UP) else BigDecimal.ZERO
        val id = st.next()
        st.move(u, from, -n, if (type == "10") "100" else "120", "云KA转换", if (type == "10") "转为可用云KA" else "转为云KA", id)
        st.move(u, to, n - fee, if (type == "10") "110" else "130", "云KA转换", if (type == "10") "由云KA转入" else "由可用云KA转入", id)
        u.conversions.add(0, Conv(id, type.toInt(), n, fee, u.bal("yka"), u.bal("availableYka"), now()))
        "ok"
    }
    user("/api/core/ykaConvert/recordList") { c ->
        page(c, c.me.conversions) { v ->
            mapOf("availableYkaBalance" to money(v.available), "convertNum" to money(v.num), "createTime" to v.time,
                "fee" to money(v.fee), "id" to v.id, "ykaBalance" to money(v.yka), "convertType" to v.type)
        }
    }

    // ---- point packs ----
    user("/api/core/userScroll/exchangeList") { c ->
        st.data.pointPacks.map { p ->
            mapOf("exchangePoints" to p.str("exchangePoints"), "holdLimit" to p.int("holdLimit"), "icon" to p.str("icon"),
                "id" to p.int("id"), "name" to p.str("name"), "releaseDay" to p.int("releaseDay"), "releasePoints" to p.str("releasePoints"),
                "userHoldNum" to c.me.packs.count { it.baseId == p.int("id") && it.status == 1 })
        }
    }
    user("/api/core/userScroll/exchange") { c ->
        val u = c.me
        val p = st.data.pointPacks.find { it.str("id") == c.s("scrollId") } ?: throw Biz("礼包不存在")
        st.checkPayPwd(u, c.s("payPwd"))
        if (u.packs.count { it.baseId == p.int("id") && it.status == 1 } >= p.int("holdLimit")) throw Biz("已达持有上限")
        val h = Holding(p.int("id")).apply {
            id = st.next(); code = "SC$id"; name = p.str("name"); icon = p.str("icon"); releaseDay = p.int("releaseDay")
            total = p.dec("releasePoints"); holdLimit = p.int("holdLimit")
        }
        st.move(u, "5", -p.dec("exchangePoints"), "2500", "兑换积分礼包", h.name, h.id)
        u.packs.add(0, h)
        "ok"
    }
    user("/api/core/userScroll/userScrollList") { c ->
        c.me.packs.filter { it.status.toString() == c.s("status") }.map { h ->
            mapOf("alreadyReleaseDay" to h.days, "alreadyReleasePoints" to money(h.released), "exchangeTime" to h.exchangeTime,
                "holdLimit" to h.holdLimit, "icon" to h.icon, "id" to h.id, "name" to h.name, "releaseDay" to h.releaseDay,
                "releasePoints" to money(h.total), "scrollCode" to h.code, "scrollId" to h.baseId, "status" to h.status,
                "userHoldNum" to c.me.packs.count { it.baseId == h.baseId && it.status == 1 }, "waitPoints" to money(h.total - h.released))
        }
    }

    // ---- cloud warehouses ----
    user("/api/core/userCloudWarehouse/exchangeList") { c ->
        st.data.cloudWarehouses.map { w ->
            val id = w.int("id")
            mapOf("exchangeYka" to w.str("exchangeYka"), "flowVal" to w.int("flowVal"), "holdLimit" to w.int("holdLimit"),
                "icon" to w.str("icon"), "id" to id, "name" to w.str("name"), "profitRate" to w.str("profitRate"),
                "releaseDay" to w.int("releaseDay"), "releaseYka" to w.str("releaseYka"),
                "userHoldNum" to st.activeCws(c.me).count { it.baseId == id }, "openRequireAdNum" to w.int("openRequireAdNum"),
                "openUserAdNum" to (c.me.cwAds[id] ?: 0))
        }
    }
    user("/api/core/userCloudWarehouse/exchange") { c ->
        val u = c.me
        val w = st.data.cloudWarehouses.find { it.str("id") == c.s("basicCwId") } ?: throw Biz("云仓不存在")
        val id = w.int("id")
        st.checkPayPwd(u, c.s("payPwd"))
        if ((u.cwAds[id] ?: 0) < w.int("openRequireAdNum")) throw Biz("请先完成广告观看任务")
        if (st.activeCws(u).count { it.baseId == id } >= w.int("holdLimit")) throw Biz("已达持有上限")
        if (u.bal("availableYka") < w.dec("exchangeYka")) throw Biz("云KA余额不足")
        val h = st.holdCw(u, w, false)
        st.move(u, "3", -w.dec("exchangeYka"), "600", "兑换云仓", h.name, h.id)
        u.cwAds[id] = 0
        "ok"
    }
    user("/api/core/userCloudWarehouse/userCwList") { c ->
        c.me.cloudWarehouses.filter { it.status.toString() == c.s("status") }.map { h ->
            mapOf("alreadyReleaseNum" to money(h.released), "basicCwId" to h.baseId, "cwCode" to h.code,
                "dayReleaseNum" to money(h.perDay), "exchangeTime" to h.exchangeTime, "flowVal" to h.flowVal,
                "holdLimit" to h.holdLimit, "icon" to h.icon, "id" to h.id, "name" to h.name, "releaseDay" to h.releaseDay,
                "releaseYka" to money(h.total), "userHoldNum" to st.activeCws(c.me).count { it.baseId == h.baseId },
                "surplusDay" to (h.releaseDay - h.days).toString(), "alreadyReleaseDay" to h.days.toString(), "isSysGive" to h.isSysGive)
        }
    }

    // ---- team ----
    user("/api/core/userTeam/getTeamInfo") { c ->
        val p = st.parent(c.me)
        st.teamInfo(c.me) + mapOf("parentAvatar" to (p?.avatar ?: ""), "parentMobile" to (p?.mobile ?: ""),
            "parentNickname" to (p?.nickname ?: ""), "parentUserCode" to (p?.userCode ?: ""))
    }
    user("/api/core/userTeam/getSelfTeamInfo") { c ->
        val t = st.teamInfo(c.me)
        val cws = st.activeCws(c.me)
        mapOf("alreadyReleaseNum" to money(c.me.cloudWarehouses.sumOf { it.released }), "cloudWarehouseNum" to cws.size.toString(),
            "flowVal" to t["flowVal"].toString(), "smallFlowVal" to t["smallFlowVal"].toString(),
            "waitReleaseNum" to money(cws.sumOf { it.total - it.released }))
    }
    user("/api/core/userTeam/getTeamLevelInfo") { c ->
        val team = st.team(c.me)
        (1..6).associate { "levelNum$it" to team.count { u -> u.levelId == it } }
    }
    user("/api/core/userTeam/getChildList") { c ->
        val key = c.s("searchKey")
        var list = st.children(c.me).filter { key.isEmpty() || it.userCode.contains(key) || it.mobile.contains(key) }
            .map { it to st.teamInfo(it) }
        val field = c.s("orderField")
        if (field.isNotEmpty()) {
            list = list.sortedWith(compareBy { (u, t) ->
                when (field) { "registerTime" -> u.registerTime; "levelId" -> u.levelId.toString().padStart(3, '0'); else -> (t[field] ?: 0).toString().padStart(12, '0') }
            })
            if (c.s("orderType") == "DESC") list = list.reversed()
        }
        page(c, list) { (u, t) ->
            val lv = st.level(u)
            mapOf("avatar" to u.avatar, "directActiveNum" to t["directActiveNum"].toString(), "flowVal" to t["flowVal"].toString(),
                "mobile" to u.mobile, "nickname" to u.nickname, "registerTime" to u.registerTime,
                "teamFlowVal" to t["teamFlowVal"].toString(), "teamNum" to t["teamNum"].toString(), "userCode" to u.userCode,
                "teamHighAchievement" to t["teamFlowVal"].toString(), "directHighAchievement" to t["directNum"].toString(),
                "levelIcon" to lv.str("icon"), "smallActiveNum" to t["smallActiveNum"].toString(),
                "teamActiveNum" to t["teamActiveNum"].toString(), "smallFlowVal" to t["smallFlowVal"].toString(),
                "levelName" to lv.str("name"), "todaySignState" to if (today().toString() in u.signDays) 1 else 0)
        }
    }

    // ---- daily sign-in ----
    user("/api/core/userSign/signInfo") { c ->
        val u = c.me
        val month = datePrefix(c.s("month")).take(7).ifEmpty { today().toString().take(7) }
        mapOf("continuityDay" to st.streak(u), "todaySignState" to if (today().toString() in u.signDays) 1 else 0,
            "todayAdNum" to (u.adsByDay[today().toString()] ?: 0), "requireAdNum" to st.settings.int("signRequireAdNum"),
            "signDates" to u.signDays.filter { it.startsWith(month) })
    }

    // ---- top-ups ----
    open("/api/core/cpsProduct/list") { c ->
        st.data.cpsProducts.filter { it.str("type") == c.s("type") }.map { ch ->
            mapOf("channelName" to ch.str("channelName"), "select" to false, "items" to ch.getAsJsonArray("items").map { it.asJsonObject }
                .map { mapOf("faceValue" to it.str("faceValue"), "id" to it.int("id"), "price" to it.str("price"), "ykaPrice" to it.str("ykaPrice"), "select" to false) })
        }
    }
    user("/api/core/cpsChargeOrder/create") { c ->
        val u = c.me
        val (ch, item) = st.data.cpsProducts.flatMap { ch -> ch.getAsJsonArray("items").map { ch to it.asJsonObject } }
            .find { it.second.str("id") == c.s("cpsProductId") } ?: throw Biz("充值产品不存在")
        val phone = ch.str("type") == "10"
        val account = if (phone) c.s("chargeMobile").also { if (!Regex("1\\d{10}").matches(it)) throw Biz("请输入正确的手机号") }
        else {
            if (c.s("province").isEmpty() || c.s("city").isEmpty()) throw Biz("请选择所在地区")
            if (c.s("electricType") !in setOf("1", "2", "3")) throw Biz("请选择用电类型")
            c.need("householdNo", "请输入户号")
        }
        val title = (if (phone) "话费充值" else "电费充值") + item.str("faceValue") + "元"
        val no = "CZ" + st.next()
        val t = when (c.s("payType")) {
            "2" -> {
                st.checkPayPwd(u, c.s("payPwd"))
                st.move(u, "3", -item.dec("ykaPrice"), "700", title, account, no)
                TopUp(no, item, title, "2", account, item.dec("ykaPrice"), now()).apply { payStatus = 1; status = 3 }
            }
            "alipay" -> TopUp(no, item, title, "alipay", account, item.dec("price"), now())
            else -> throw Biz("请选择支付方式")
        }
        u.topUps.add(0, t)
        mapOf("orderNo" to t.orderNo, "orderTime" to t.time, "payStatus" to t.payStatus, "totalAmount" to money(t.amount))
    }
    user("/api/core/cpsChargeOrder/list") { c ->
        page(c, c.me.topUps.filter { c.s("payType").isEmpty() || it.payType == c.s("payType") }) { t ->
            mapOf("cpsProductId" to t.item.str("id"), "id" to t.orderNo, "orderStatus" to t.status, "orderTime" to t.time,
                "rightText" to if (t.payType == "2") money(t.amount) + "云KA" else "¥" + money(t.amount),
                "subTitle" to t.orderNo, "title" to t.title + " " + t.account)
        }
    }
}
