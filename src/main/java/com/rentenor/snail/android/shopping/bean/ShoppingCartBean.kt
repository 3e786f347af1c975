package com.rentenor.snail.android.shopping.bean

/**
 * 购物车列表的实体类
 */
data class ShoppingCartBean(
    //批量购买
    val batchBuy: Int,
    //贡献
    val contribution: Int,
    //成本价格
    val costPrice: String,
    //曝光
    val exposure: Int,
    //该购物车记录的ID
    val id: String,
    //产品的图片地址
    val mainPic: String,
    //购买的最少值
    val minBuy: Int,
    //购买数量
    var num: Int,
    //价格
    val price: String,
    //产品的ID
    val productId: String,
    //产品的名称
    val productName: String,
    //表示规格的ID
    val standardId: String,
    //表示规格的名称
    val standardName: String,
    //库存数量
    val stock: Int,
    //选中状态
    var selectStatus: Boolean
)
