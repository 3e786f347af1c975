package com.rentenor.snail.android.popularity.bean

/**
 * Product detail for both ordinary and group-buy goods; group fields apply when type marks group
 * buying. Prices are strings, not numbers. inGroupPeopleList nests lists: each inner list holds
 * the members of one open group.
 */
data class GoodDetailBean(
    val id:String,//商品id
    val pic:String,//主图
    val albumPics:ArrayList<String>,//banner图
    val costPrice:String,//划线价格
    val price:String,//价格
    val detailHtml:String,//商品详情
    val name:String,//商品名称
    val exposure:String,//佣金
    val contribution:String,//贡献值
    val sales:Int,//销量
    val stock:Int,//库存
    val attrList:ArrayList<AttrList>,//参数列表
    val standardList:ArrayList<StandardList>,//规格列表
    val vod:String,//短视频
    val channelCode:String,//分享渠道
    val channelName:String,//分享渠道
    val pointPrice:String,//权益抵扣
    val defaultStandardCode:String,//默认规格
    val endDate:Long,//拼团结束时间
    val limitedTimeLong:Long,//拼团倒计时
    val peopleCount:Int,//拼团人数
    val inGroupPeople:Int,//当前拼团人数数量
    val inGroupPeopleList:ArrayList<ArrayList<InGroupPeople>>,//拼团中的团列表
    val activityPrice:String,//拼团价格
    val activityId:String,//活动ID
    val type:String,//类型（普通，拼团）
    val activityType:String,//拼团类型(阶梯拼团)
    val ykaPrice:String,//邮乐卡折扣价格
    val partitionCode:String//业务区编码
)
