/*
 * Runs the action when enough triggers arrive within a time window opened by the first trigger
 * after a gap.
 */
package app.basic.toast

//在 timeOfTriggers 毫秒内触发 numberOfTriggers 次后执行 run
class TriggerCounter(
	private val numberOfTriggers: Int,
	private val timeOfTriggers: Int,
	private val enable: Boolean,
	private val run: () -> Unit
) {
	private var lastTriggerTime: Long = 0
	private var triggerCount = 0

	fun onTrigger() {
		if (!enable) return

		val currentTime = System.currentTimeMillis()
		val elapsed = currentTime - lastTriggerTime
		if (elapsed > timeOfTriggers.toLong()) {
			triggerCount = 0
			lastTriggerTime = currentTime
		}

		// Example: window 1000 ms, count 3: a tap at 0 opens the window; taps at 200, 400 and 600
		// ms run the action.
		if (elapsed < timeOfTriggers.toLong()) {
			triggerCount++
			if (triggerCount == numberOfTriggers) {
				run.invoke()
				triggerCount = 0
			}
		}
	}
}
