/*
 * A TimingBase whose getDelay runs the wrapped action on each call and always returns -1.
 */
package timing

public class TimedAction(
    private val action: () -> Unit,
    private val tag: String,
    private val enabled: Boolean,
    dispatchTag: String,
    dispatchEnabled: Boolean
) : TimingBase(dispatchTag, dispatchEnabled) {

    public override fun getDelay(): Long {
        action.invoke()
        return -1L
    }
}
