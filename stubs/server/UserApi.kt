// Stand-in for the app's backend (not the real backend's code): users and auth for the stand-in server in
// StubServer.kt: the slider puzzle, SMS codes (printed to the log as an SMS gateway stand-in), registration with
// invite code and region, password and SMS login issuing tokens, profile edit and avatar upload URL, login and pay
// passwords, cancelling the account, real-name state, user lookup and the region tree.
package stubs.server

import com.google.gson.JsonParser
import java.util.Base64
import java.util.UUID
import kotlin.math.abs
import kotlin.random.Random

private val MOBILE = Regex("1\\d{10}")

private fun mobile(c: Call, key: String) = c.s(key).also { if (!MOBILE.matches(it)) throw Biz("请输入正确的手机号") }

fun Routes.users(st: Store) {
    // ---- slider puzzle (NEW_PATHS 1, 2) ----
    open("/api/core/captcha/get") { _ ->
        val gapX = 60 + Random.nextInt(190)
        val gapY = 15 + Random.nextInt(90)
        val token = UUID.randomUUID().toString().replace("-", "")
        st.captchas[token] = gapX
        st.lastCaptcha = token to gapX
        fun bg(x: Int, y: Int) = (0xff shl 24) or ((70 + x / 3) shl 16) or ((110 + y / 2) shl 8) or 170
        fun inPiece(x: Int, y: Int) = x in 0 until 47 && y in gapY until gapY + 47
        val original = png(310, 155) { x, y -> if (inPiece(x - gapX, y)) (bg(x, y) shr 1) and 0x7f7f7f or (0xff shl 24) else bg(x, y) }
        val jigsaw = png(47, 155) { x, y -> if (inPiece(x, y)) bg(gapX + x, y) else 0 }
        val b64 = Base64.getEncoder()
        mapOf("originalImageBase64" to b64.encodeToString(original), "jigsawImageBase64" to b64.encodeToString(jigsaw),
            "token" to token, "secretKey" to "")
    }
    open("/api/core/captcha/check") { c ->
        val gap = st.captchas.remove(c.s("token"))
        val x = try { JsonParser.parseString(c.s("pointJson")).asJsonObject.get("x").asDouble } catch (e: Exception) { null }
        if (gap == null || x == null || abs(x - gap) > 5) throw Biz("验证失败", 6111)
        val verification = c.s("token") + "---" + c.s("pointJson")
        st.verifications.add(verification)
        mapOf("captchaVerification" to verification)
    }

    // ---- SMS ----
    open("/api/core/sms/login") { c -> st.sendSms("login", mobile(c, "mobile"), c.s("captchaVerification")); "ok" }
    open("/api/core/sms/register") { c ->
        val m = mobile(c, "mobile")
        if (st.byMobile(m) != null) throw Biz("该手机号已注册")
        st.sendSms("register", m, c.s("captchaVerification"))
        "ok"
    }
    for (purpose in listOf("updatePassword", "updatePayPwd", "accountTransfer", "ykaConvert")) {
        user("/api/core/sms/$purpose") { c -> st.sendSms(purpose, c.me.mobile, c.s("captchaVerification")); "ok" }
    }

    // ---- login and registration ----
    open("/api/core/auth/login") { c ->
        val u = st.byMobile(c.s("username"))
        if (u == null || u.password.isEmpty() || u.password != c.s("password")) throw Biz("账号或密码错误")
        st.login(u)
    }
    open("/api/core/auth/sms/login") { c ->
        val m = mobile(c, "username")
        st.checkSms("login", m, c.s("smsCode"))
        val u = st.byMobile(m)
        if (u != null) st.login(u) + mapOf("loginStatus" to 1, "registerKey" to "", "registerType" to "")
        else {
            val key = UUID.randomUUID().toString().replace("-", "")
            st.registerKeys[key] = m
            mapOf("loginStatus" to 0, "registerKey" to key, "registerType" to "SMS", "token" to "", "userId" to "")
        }
    }
    open("/api/core/user/register") { c ->
        // A ticket from SMS login names the number; RegisterUI sends the number with the code sent to it; a request
        // with neither is refused.
        val m = st.registerKeys[c.s("registerKey")] ?: mobile(c, "mobile").also {
            if (c.s("smsCode").isEmpty()) throw Biz("请输入验证码")
            if (st.smsCodes["register:$it"] != c.s("smsCode")) throw Biz("验证码错误")
        }
        if (st.byMobile(m) != null) throw Biz("该手机号已注册")
        val pwd = c.s("password")
        if (pwd.length < 8) throw Biz("请输入8位及以上字母或数字密码")
        val parent = c.s("parentInviteCode").takeIf { it.isNotEmpty() }?.let { st.byInvite(it) ?: throw Biz("邀请码不存在") }
        val (p, ci, a) = listOf("province", "city", "area").map { st.region(c.s(it)) }
        if (p == null || ci == null || a == null || p.level != 1 || ci.parentCode.toString() != p.code || a.parentCode.toString() != ci.code)
            throw Biz("请选择所在地")
        st.registerKeys.remove(c.s("registerKey"))
        st.smsCodes.remove("register:$m")
        st.login(st.newUser(m, pwd, parent, p.code, ci.code, a.code))
    }

    // ---- profile ----
    user("/api/core/user/getUserInfo") { c ->
        val u = c.me
        val lv = st.level(u)
        val pl = st.pointsLevel(u)
        mapOf("area" to st.regionName(u.area), "avatar" to u.avatar, "birthday" to u.birthday, "city" to st.regionName(u.city),
            "giveNewScroll" to 0, "id" to u.id, "inviteCode" to u.inviteCode, "inviteLink" to "${c.base}/register?inviteCode=${u.inviteCode}",
            "isCityIsp" to 0, "locationStr" to st.regionName(u.province) + st.regionName(u.city) + st.regionName(u.area),
            "mobile" to u.mobile, "nickname" to u.nickname, "province" to st.regionName(u.province), "registerTime" to u.registerTime,
            "sex" to u.sex, "status" to 1, "userCode" to u.userCode, "isSetPassword" to if (u.password.isEmpty()) 0 else 1,
            "isSetPayPwd" to if (u.payPwd.isEmpty()) 0 else 1, "isPopNewWelfare" to 0, "isMerchant" to 0,
            "merchantApplyRejectReason" to "", "pointsTransferFeeRate" to st.set("pointsTransferFeeRate"),
            "signState" to if (today().toString() in u.signDays) 1 else 0, "areaIspActiveIcon" to lv.str("icon"),
            "levelName" to lv.str("name"), "levelIcon" to lv.str("icon"), "chiefRecommenderIcon" to "", "levelId" to u.levelId,
            "isAreaIsp" to 0, "isChiefRecommender" to 0, "incentiveRule" to st.set("incentiveRule"),
            "sysWithdrawFeeRate" to st.set("sysWithdrawFeeRate"), "newPeopleVideo" to "", "sysHomeSlogan" to st.set("sysHomeSlogan"),
            "newFlag" to "0", "isService" to 0, "serviceLevel" to 0, "isRealAuth" to u.isRealAuth,
            "recvNoviceRequireAdNum" to st.settings.int("noviceRequireAdNum"), "recvNoviceUserAdNum" to u.noviceAdNum,
            "isRecvNoviceCw" to u.isRecvNoviceCw, "pointsLevelId" to pl.str("id"), "pointsLevelName" to pl.str("name"),
            "pointsLevelIcon" to pl.str("icon"))
    }
    user("/api/core/user/edit") { c ->
        val u = c.me
        if (c.body.has("nickname")) u.nickname = c.need("nickname", "请输入昵称")
        if (c.body.has("sex")) u.sex = c.s("sex").toIntOrNull()?.takeIf { it in 1..2 } ?: throw Biz("请选择性别")
        if (c.body.has("birthday")) u.birthday = c.need("birthday", "请选择生日")
        if (c.body.has("avatar")) u.avatar = c.need("avatar", "请上传头像").removePrefix(c.base)
        "ok"
    }
    user("/api/other/aliyun/oss/getUploadUrl") { c ->
        val path = "/oss/avatar/${c.me.id}-${st.next()}.${c.s("suffix").filter { it.isLetterOrDigit() }.ifEmpty { "png" }}"
        val sign = UUID.randomUUID().toString().replace("-", "")
        st.uploadSigns[path] = sign
        mapOf("signatureUrl" to "${c.base}$path?Expires=${System.currentTimeMillis() / 1000 + 3600}&OSSAccessKeyId=stub&Signature=$sign")
    }

    // ---- account security ----
    user("/api/core/user/updatePassword") { c ->
        val pwd = c.need("password", "请输入密码")
        st.checkSms("updatePassword", c.me.mobile, c.s("smsCode"))
        c.me.password = pwd
        "ok"
    }
    user("/api/core/user/updatePayPwd") { c ->
        val pwd = c.s("payPwd")
        if (!Regex("\\d{6}").matches(pwd)) throw Biz("支付密码须为6位数字")
        st.checkSms("updatePayPwd", c.me.mobile, c.s("smsCode"))
        c.me.payPwd = pwd
        "ok"
    }
    user("/api/core/user/cancelAccount") { c ->
        st.users.remove(c.me)
        st.tokens.values.removeAll { it == c.me.id }
        "ok"
    }

    // ---- real name (the face check itself is the face SDK stand-in's) ----
    user("/api/core/user/getCertifyId") { c ->
        val u = c.me
        if (u.isRealAuth == 1) throw Biz("您已完成实名认证")
        val name = c.need("name", "请输入真实姓名")
        if (!Regex("\\d{17}[\\dXx]").matches(c.s("idNo"))) throw Biz("请输入正确的身份证号")
        st.useVerification(c.s("captchaVerification"))
        u.certifyId = "cert" + UUID.randomUUID().toString().replace("-", "")
        u.certifyName = name
        u.certifyId
    }
    user("/api/core/user/describeFaceVerify") { c ->
        val u = c.me
        if (u.certifyId.isEmpty() || c.s("certifyId") != u.certifyId) throw Biz("认证记录不存在")
        u.isRealAuth = 1
        u.realName = u.certifyName
        u.certifyId = ""
        "ok"
    }

    // ---- lookups ----
    user("/api/core/user/getUserCommonInfo") { c ->
        val u = st.find(c.need("mobileOrUid", "请输入对方账号"))
        val lv = st.level(u)
        mapOf("isRealAuth" to u.isRealAuth, "levelIcon" to lv.str("icon"), "levelId" to u.levelId, "levelName" to lv.str("name"),
            "nickname" to u.nickname)
    }
    open("/api/core/pcas/findByParentCode") { c ->
        val parent = c.s("parentCode").ifEmpty { "0" }
        st.data.regions.filter { it.parentCode.toString() == parent }
            .map { mapOf("code" to it.code, "initial" to it.initial, "level" to it.level, "name" to it.name, "parentCode" to it.parentCode) }
    }
}
