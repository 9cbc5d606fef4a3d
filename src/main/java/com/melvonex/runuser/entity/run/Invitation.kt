package com.melvonex.runuser.entity.run

import com.squareup.moshi.Json

/**
 * 邀请表
 */
data class Invitation(
    /** 主键 */
    @Json(name = "id") val id: Long,
    /** 邀请人类型 */
    @Json(name = "inviterType") val inviterType: Int,
    /** 邀请人ID */
    @Json(name = "inviterId") val inviterId: Long,
    /** 被邀请人类型 */
    @Json(name = "inviteeType") val inviteeType: Int,
    /** 被邀请人ID */
    @Json(name = "inviteeId") val inviteeId: Long,
    /** 被邀请人订单数量 */
    @Json(name = "orderCount") val orderCount: Int,
    /** 被邀请人手机号 */
    @Json(name = "inviteeMobile") val inviteeMobile: String
)
