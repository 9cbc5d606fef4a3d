/*
 * System message record passed through a Parcel by hand. createFromParcel reads fields in exactly
 * the order writeToParcel writes them, so adding or reordering a field means changing both.
 */
package com.melvonex.runuser.entity.run

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

/**
 * @description 系统消息
 */
data class SystemMessageUser(
    // 消息id
    val id: Long,
    // 消息关联的用户id
    val userId: Long,
    // 时间
    val timestamp: LocalDateTime,
    // 标题
    val title: String,
    // 内容
    val message: String,
    // 是否已读
    var read: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeLong(id)
        writeLong(userId)
        // LocalDateTime has no Parcel primitive, so it is written as a Serializable object and
        // cast back on read.
        writeSerializable(timestamp)
        writeString(title)
        writeString(message)
        // The boolean is stored as 1 or 0, and reading treats any nonzero int as true.
        writeInt(if (read) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SystemMessageUser> {
        override fun createFromParcel(source: Parcel) = source.run {
            SystemMessageUser(
                readLong(),
                readLong(),
                readSerializable() as LocalDateTime,
                readString()!!,
                readString()!!,
                readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<SystemMessageUser>(size)
    }
}
