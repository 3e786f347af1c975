/*
 * Holds one user's profile and account data as a single immutable record. It covers identity,
 * contact and location text, level and points-level names and icons, and fee rates kept as
 * strings. Whether-style states are stored as Int codes rather than Boolean.
 */
package com.rentenor.snail.android.mine.bean

import java.io.Serializable

/**
 * Every property is a non-null val in the constructor, so each instance needs all values supplied.
 * The data class generates equals, hashCode, toString and copy over all of them. Serializable
 * works for Java serialization because every field is a String or an Int.
 */
data class UserBasicDataBean(
    val area: String,
    val avatar: String,
    val birthday: String,
    val city: String,
    val giveNewScroll: Int,
    val id: String,
    val inviteCode: String,
    val inviteLink: String,
    val isCityIsp: Int,
    val locationStr: String,
    val mobile: String,
    val nickname: String,
    val province: String,
    val registerTime: String,
    val sex: Int,
    val status: Int,
    val userCode: String,
    //====是否已设置过密码
    val isSetPassword : Int,
    //====是否设置过支付密码
    val isSetPayPwd : Int,
    val isPopNewWelfare : Int,
    val isMerchant : Int,
    val merchantApplyRejectReason : String,
    val pointsTransferFeeRate : String,
    val signState : Int,

    //====城市合伙人活跃icon
    val areaIspActiveIcon : String,
    //====等级名字
    val levelName : String,
    //====等级icon
    val levelIcon : String,
    //====首席推荐官icon
    val chiefRecommenderIcon : String,
    //====等级id
    val levelId : Int,
    //====是否是城市合伙人
    val isAreaIsp : Int,
    //====是否是首席推荐官
    val isChiefRecommender : Int,
    //====等级规则
    val incentiveRule : String,
    //====提现手续费
    val sysWithdrawFeeRate: String,
    //====新人攻略链接
    val newPeopleVideo : String,
    //====推广赚钱口号
    val sysHomeSlogan : String,

    //====新消息标识
    val newFlag: String,

    val isService: Int,

    //====客服等级
    val serviceLevel: Int,
    //====是否已实名认证
    val isRealAuth: Int,
    //====邀请成为新用户用户需要达到的有效广告主数量
    val recvNoviceRequireAdNum: Int,
    //====邀请成为新用户用户已达到广告主数量
    val recvNoviceUserAdNum: Int,
    //====是否领取过新手任务奖励
    val isRecvNoviceCw: Int,
    //===用户积分等级id
    val pointsLevelId : String,
    //===用户积分等级名称
    val pointsLevelName : String,
    //===用户积分等级icon
    val pointsLevelIcon : String
) : Serializable
