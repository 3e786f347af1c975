// Stand-in for the app's backend (not the real backend's code): the rest of the stand-in server in StubServer.kt:
// home banners, icons and pop-up notice, notices, tutorials (with visitor counts), materials, service
// specialists, playlet rows and mini-program jumps, and version info whose package the server itself serves.
package stubs.server

import com.google.gson.JsonObject

/**
 * Writes visitor counts of 10000 and more as ten-thousands with one decimal and a "w". It also
 * registers routes that need no token and mostly return data-file lists as they are. Tutorial
 * detail raises visitorNum in memory on each call, and getNew flags an update only for a matching
 * type and an older version.
 */
private fun visitors(n: Int) = if (n >= 10000) "%.1fw".format(n / 10000.0) else n.toString()

private fun notice(o: JsonObject) = mapOf("content" to o.str("content"), "id" to o.str("id"), "notifyTime" to o.str("notifyTime"),
    "title" to o.str("title"), "pic" to o.str("pic"), "shareLink" to o.str("shareLink"),
    "visitorNumStr" to visitors(o.int("visitorNum")), "type" to o.int("type"))

/** "1.1.6" < "1.2.0", compared number by number. */
private fun older(a: String, b: String): Boolean {
    val x = a.split(".").map { it.toIntOrNull() ?: 0 }
    val y = b.split(".").map { it.toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(x.size, y.size)) if (x.getOrElse(i) { 0 } != y.getOrElse(i) { 0 }) return x.getOrElse(i) { 0 } < y.getOrElse(i) { 0 }
    return false
}

fun Routes.misc(st: Store) {
    open("/api/shop/shopIcon/homeList") { c ->
        st.data.homeIcons.filter { c.s("type").isEmpty() || it.str("type") == c.s("type") }.map {
            mapOf("icon" to it.str("icon"), "id" to it.str("id"), "jumpParam" to it.str("jumpParam"), "jumpType" to it.int("jumpType"), "name" to it.str("name"))
        }
    }
    open("/api/core/basicBanner/home") { _ -> st.data.banners }
    open("/api/core/notification/getPop") { _ ->
        st.data.notices.filter { it.get("pop")?.asBoolean == true }.maxByOrNull { it.str("notifyTime") }
            ?.let { mapOf("content" to it.str("content"), "id" to it.str("id"), "notifyTime" to it.str("notifyTime"), "title" to it.str("title")) }
    }
    open("/api/core/notification/list") { c -> page(c, st.data.notices.sortedByDescending { it.str("notifyTime") }, ::notice) }
    open("/api/core/tutorial/list") { c -> page(c, st.data.tutorials.sortedByDescending { it.str("notifyTime") }, ::notice) }
    open("/api/core/tutorial/detail") { c ->
        val t = st.data.tutorials.find { it.str("id") == c.s("id") } ?: throw Biz("教程不存在")
        t.addProperty("visitorNum", t.int("visitorNum") + 1)
        mapOf("content" to t.str("content"), "notifyTime" to t.str("notifyTime"), "pic" to t.str("pic"), "shareLink" to t.str("shareLink"),
            "title" to t.str("title"), "visitorNumStr" to visitors(t.int("visitorNum")))
    }
    open("/api/core/sourceMaterial/tagList") { _ -> st.data.materialTags }
    open("/api/core/sourceMaterial/pageList") { c ->
        page(c, st.data.materials.filter { it.str("tagId") == c.s("tagId") }.sortedByDescending { it.str("createTime") }) { m ->
            listOf("avatar", "createTime", "id", "link", "linkAreaText", "name", "pic", "text").associateWith { m.str(it) }
        }
    }
    open("/api/core/ykaMerchantMobile/list") { _ -> st.data.merchants }

    // ---- playlet (NEW_PATHS 4-6) ----
    open("/api/core/playlet/banner") { _ -> st.data.playletBanners }
    open("/api/core/playlet/list") { c ->
        val rows = st.data.playlets
        val p = page(c, rows) { it }
        mapOf("code" to 200, "hasMore" to (c.pageNum * c.pageSize < rows.size), "msg" to "success",
            "pagination" to mapOf("pageIndex" to c.pageNum, "pageSize" to c.pageSize), "rows" to p["record"], "total" to rows.size)
    }
    open("/api/core/playlet/miniJump") { c ->
        val tv = st.data.playlets.find { it.str("_id") == c.s("tv_id") } ?: throw Biz("短剧不存在")
        mapOf("userName" to st.set("miniProgramId"), "path" to "pages/theater/index?tv_id=${tv.str("_id")}")
    }

    // ---- version ----
    open("/api/core/appUpgrade/getNew") { c ->
        val v = st.data.version
        val update = c.s("type") == v.str("type") && older(c.s("version"), v.str("newVersion"))
        mapOf("isUpdate" to if (update) 1 else 0, "newVersion" to v.str("newVersion"), "forced" to v.int("forced"),
            "pkgUrl" to v.str("file"), "updateDescription" to v.str("updateDescription"))
    }
}
