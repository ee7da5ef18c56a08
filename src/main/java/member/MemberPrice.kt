package member

/**
 * 会员价：原价的一半（"开通会员享半价"）
 */
fun Int.toMemberPrice(): Int = this / 2
