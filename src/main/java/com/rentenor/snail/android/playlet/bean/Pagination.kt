/*
 * Page position of a list result, as a page index and a page size.
 */
package com.rentenor.snail.android.playlet.bean

data class Pagination(
    val pageIndex: Int,
    val pageSize: Int
)
