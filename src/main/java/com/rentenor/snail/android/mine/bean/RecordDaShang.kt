package com.rentenor.snail.android.mine.bean

/**
 * 打赏列表
 */
data class RecordDaShang(
        val balance: String,
        val bizId: String,
        val createTime: String,
        val id: String,
        val num: String,
        val title: String,
        val subTitle: String,
)
