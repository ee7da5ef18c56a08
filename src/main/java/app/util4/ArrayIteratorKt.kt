package app.util4

/**
 * Functions that are factories for implementations of [Iterator] interface.
 */
public fun <T> iteratorOf(array: Array<T>): Iterator<T> {
  // Each call gives a fresh iterator from index 0 over the same array, not a copy.
  return ArrayIterator(array)
}
