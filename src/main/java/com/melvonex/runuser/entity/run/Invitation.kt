package com.melvonex.runuser.entity.run

import com.squareup.moshi.Json as p_2

/**
 * 邀请表
 */
data class Invitation(
    /** 主键 */
    @p_2(name = "id") val id: Long,
    /** 邀请人类型 */
    @p_2(name = "inviterType") val inviterType: Int,
    /** 邀请人ID */
    @p_2(name = "inviterId") val inviterId: Long,
    /** 被邀请人类型 */
    @p_2(name = "inviteeType") val inviteeType: Int,
    /** 被邀请人ID */
    @p_2(name = "inviteeId") val inviteeId: Long,
    /** 被邀请人订单数量 */
    @p_2(name = "orderCount") val orderCount: Int,
    /** 被邀请人手机号 */
    @p_2(name = "inviteeMobile") val inviteeMobile: String
)
