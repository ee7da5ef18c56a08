/*
 * Walks an array front to back by advancing a public index.
 */
package app.util4

class ArrayIterator<T>(val array: Array<T>) : Iterator<T> {
  var index = 0

  override fun hasNext(): Boolean {
    return index < array.size
  }

  override fun next(): T {
    try {
      return array[index++]
    } catch (e: ArrayIndexOutOfBoundsException) {
      // Undo the increment so that a failed next leaves index unchanged.
      index--
      throw NoSuchElementException(e.message)
    }
  }

}
