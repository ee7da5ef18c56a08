package app.common.bits

fun Long.isBitSet(index: Int): Boolean {
    return (this and (1L shl index)) != 0L
}
//open == true  -> 标记位置1
//open == false  -> 标记位置0
fun Long.withBit(index: Int, open: Boolean):Long {
    val bit = 1L shl index
    val isSet = isBitSet(index)
    return if (isSet && open){
        this//不用标记当前值已经是开
    }else if (!isSet && !open){// 该位已经是0
        this
    }else if (open){// 该位从0标记成1
        this or bit
    }else { //该位从1标记成0
        this and bit.inv()
    }
}
