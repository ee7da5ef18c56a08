/*
 * Pairs a value with the thread that constructed it. The value can be read only from that same
 * thread; from any other thread, getValue throws.
 */
package app.util.thread;

public class ThreadBoundValue<T> {
    public final Thread thread;
    public final T value;

    public ThreadBoundValue(T value) {
        this.value = value;
        thread = Thread.currentThread();
    }

    public T getValue() {
        if (hasValue()) {
            return value;
        } else {
            throw new IllegalStateException("No value in this thread (hasValue should be checked before)");
        }
    }

    public boolean hasValue() {
        // Identity comparison, so this is true only on the creating thread.
        return thread == Thread.currentThread();
    }
}
