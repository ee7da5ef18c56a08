package app.basic.toast

import java.util.Random

object RandomUtil {
	private val random = Random()

	//最大值，小就用最小值
	fun randomInRange(min: Int, max: Int): Int {
		var max = max
		if (max < min) max = min
		// Both bounds are inclusive; example: min 5 and max 3 become 5..5, returning 5.
		return random.nextInt(Math.max(0, max - min + 1)) + min
	}
}
