/*
 * Single-method callback carrying one integer; the small video window passes 0 when its video area
 * is tapped.
 */
package app.basic.dialog

interface IntCallback {
    fun invoke(int:Int)
}
