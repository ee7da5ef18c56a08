/*
 * Inline Int wrapper with twenty-four constants, buttonCode0 to buttonCode23, each wrapping its
 * own index. The field is private, so code outside the class can only compare Btn values for
 * equality and cannot read the number.
 */
package app.room.bottombar

@JvmInline
value class Btn(private val value: Int) {
    /**
     * At runtime each constant is stored as a plain Int wherever Btn is used as a non-null,
     * non-generic type.
     */
    companion object {
        val buttonCode0 = Btn(0)
        val buttonCode1 = Btn(1)
        val buttonCode2 = Btn(2)
        val buttonCode3 = Btn(3)
        val buttonCode4 = Btn(4)
        val buttonCode5 = Btn(5)
        val buttonCode6 = Btn(6)
        val buttonCode7 = Btn(7)
        val buttonCode8 = Btn(8)
        val buttonCode9 = Btn(9)
        val buttonCode10 = Btn(10)
        val buttonCode11 = Btn(11)
        val buttonCode12 = Btn(12)
        val buttonCode13 = Btn(13)
        val buttonCode14 = Btn(14)
        val buttonCode15 = Btn(15)
        val buttonCode16 = Btn(16)
        val buttonCode17 = Btn(17)
        val buttonCode18 = Btn(18)
        val buttonCode19 = Btn(19)
        val buttonCode20 = Btn(20)
        val buttonCode21 = Btn(21)
        val buttonCode22 = Btn(22)
        val buttonCode23 = Btn(23)
    }
}
