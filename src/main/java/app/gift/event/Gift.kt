/*
 * Holds one gift's description: id, image, name, count, type, whether it may be sent as a streak,
 * and arbitrary extra data. Equality rests on the id plus the streak flag.
 */
package app.gift.event

/**
 * 礼物信息
 */
class Gift {
    /**
     * 礼物ID
     */
    val id: String?

    /**
     * 礼物图片地址
     */
    val imageUrl: String?

    /**
     * 礼物名字
     */
    val name: String?

    /**
     * 礼物的数量
     */
    val number: Int

    /**
     * 礼物类型
     */
    val type: Int

    /**
     * 是否支持连续发送
     */
    val supportContinuousSend: Boolean

    /**
     * 其他数据
     */
    val extraData: Any?

    constructor(
        id: String? = null,
        type: Int,
        img: String? = null,
        name: String? = null,
        number: Int = 1,
        isSupportContinuousSend: Boolean = false,
        extraData: Any? = null
    ) {
        this.id = id
        this.type = type
        this.imageUrl = img
        this.name = name
        this.number = number
        this.supportContinuousSend = isSupportContinuousSend
        this.extraData = extraData
    }

    override fun equals(other: Any?): Boolean {
        // A gift with a null id equals nothing, not even itself. Otherwise two gifts match when
        // their ids and streak flags agree, whatever their name, count or type.
        return if (other !is Gift || id == null) {
            false
        } else id == other.id && supportContinuousSend == other.supportContinuousSend
    }

    override fun hashCode(): Int {
        // Hashing only the id agrees with equals, because equal gifts always share an id. Id-less
        // gifts fall back to the identity hash.
        return if (id != null) id.hashCode() else super.hashCode()
    }

    override fun toString(): String {
        return "Gift{ id:$id, name:$name, number:$number, type:$type, isSupportContinuousSend:$supportContinuousSend}"
    }

}
