package com.rentenor.snail.android.mine.bean

/**
 * 个人云仓信息
 */
data class PersonalCloudInfoBean(
        val alreadyReleaseNum: String, // 已释放仓储货款
        val cloudWarehouseNum: String, //云仓货款
        val flowVal: String,
        val smallFlowVal: String,
        val waitReleaseNum: String, //待释放仓储货款
)
