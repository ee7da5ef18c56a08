/*
 * An unbounded FIFO queue built from fixed-size AtomicReferenceArray buffers. offer fills slots in
 * the producer's buffer. When it finds no room, it allocates a new buffer of the same length,
 * stores a link to it in the old buffer's extra last slot, and leaves JUMP_MARKER where the
 * element would have gone. poll and peek follow that link when they meet the marker. The two sides
 * share only the AtomicLong indexes and the slots, where null means free to the producer and empty
 * to the consumer. producerBuffer, producerLookAhead and consumerBuffer are plain fields, so at
 * most one thread may offer and at most one may poll.
 */
package app.queue;

import app.math.CapacityUtils;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

import app.collection.PlainQueue;

public final class SpscArrayQueue<T> implements PlainQueue<T> {
    // Written into a slot to tell the consumer that the next elements are in a newer buffer.
    public static final Object JUMP_MARKER = new Object();
    /**
     * Upper bound for lookAheadStep, read once from a system property with 4096 as the default.
     */
    public static final int MAX_LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);

    /**
     * How far ahead offer probes for a free slot: a quarter of the capacity, capped at
     * MAX_LOOKAHEAD_STEP.
     */
    public int lookAheadStep;

    // Producer index below which slots are known to be free.
    public long producerLookAhead;
    public final AtomicLong producerIndex = new AtomicLong();
    public final int producerMask;
    public final AtomicLong consumerIndex = new AtomicLong();
    public final int consumerMask;
    public AtomicReferenceArray<Object> producerBuffer;
    public AtomicReferenceArray<Object> consumerBuffer;

    /**
     * Maps an ever-growing index onto a slot; for example, index 37 with mask 15 gives slot 5. The
     * link slot at the end of the array is never reached this way.
     */
    public static int calcElementIndex(long j, int i) {
        return calcOffset(((int) j) & i);
    }

    public static int calcOffset(int i) {
        return i;
    }

    public final void computeLookAheadStep(int i) {
        this.lookAheadStep = Math.min(i / 4, MAX_LOOKAHEAD_STEP);
    }

    public static void lazySetElement(AtomicReferenceArray<Object> atomicReferenceArray, int i, Object obj) {
        atomicReferenceArray.lazySet(i, obj);
    }

    // The last slot of a full buffer points to the buffer that follows it.
    public final void linkOldToNew(AtomicReferenceArray<Object> oldBuffer, AtomicReferenceArray<Object> newBuffer) {
        lazySetElement(oldBuffer, calcOffset(oldBuffer.length() - 1), newBuffer);
    }

    /**
     * Called only on the consumer side: it reads the link from the old buffer's last slot and
     * clears that slot.
     */
    public final AtomicReferenceArray<Object> lvNextBufferAndUnlink(AtomicReferenceArray<Object> atomicReferenceArray, int i) {
        int calcOffset = calcOffset(i);
        AtomicReferenceArray<Object> atomicReferenceArray2 = (AtomicReferenceArray) readElement(atomicReferenceArray, calcOffset);
        lazySetElement(atomicReferenceArray, calcOffset, null);
        return atomicReferenceArray2;
    }

    public static <E> Object readElement(AtomicReferenceArray<Object> atomicReferenceArray, int i) {
        return atomicReferenceArray.get(i);
    }

    public final long readProducerIndex() {
        return producerIndex.get();
    }

    /**
     * An ordered store, so the slot write made just before it is visible no later than the new
     * index.
     */
    public final void setProducerIndex(long j) {
        producerIndex.lazySet(j);
    }

    @Override
    public void clear() {
        // Emptying goes through poll, so jumps to newer buffers are followed and each slot is
        // cleared on the way.
        while (poll() != null || !isEmpty()) {
        }
    }

    @Override
    public boolean isEmpty() {
        return readProducerIndex() == readConsumerIndex();
    }

    @Override
    public boolean offer(T t) {
        // Null cannot be stored, because a null slot is how both sides recognise a free or empty
        // slot.
        if (t == null) {
            throw new NullPointerException("Null is not a valid element");
        }
        AtomicReferenceArray<Object> atomicReferenceArray = this.producerBuffer;
        long producerIndex = getProducerIndex();
        int i = this.producerMask;
        int calcElementIndex = calcElementIndex(producerIndex, i);
        // Fast path: slots below producerLookAhead were already found free by an earlier probe.
        if (producerIndex < this.producerLookAhead) {
            return offerNormal(atomicReferenceArray, t, producerIndex, calcElementIndex);
        }
        long j = this.lookAheadStep + producerIndex;
        // The consumer empties slots in index order, so a free slot lookAheadStep ahead means
        // every slot before it is free too. Later offers can then skip probing up to j - 1. With
        // capacity 16 and index 14, the probe lands on slot 2 and producerLookAhead becomes 17.
        if (readElement(atomicReferenceArray, calcElementIndex(j, i)) == null) {
            this.producerLookAhead = j - 1;
            return offerNormal(atomicReferenceArray, t, producerIndex, calcElementIndex);
        } else if (readElement(atomicReferenceArray, calcElementIndex(1 + producerIndex, i)) == null) {
            return offerNormal(atomicReferenceArray, t, producerIndex, calcElementIndex);
        } else {
            // Both probes found occupied slots, so the buffer is treated as full.
            resize(atomicReferenceArray, producerIndex, calcElementIndex, t, i);
            return true;
        }
    }

    public boolean offerPair(T t, T t2) {
        AtomicReferenceArray<Object> atomicReferenceArray = this.producerBuffer;
        long readProducerIndex = readProducerIndex();
        int i = this.producerMask;
        // Only the slot two ahead is checked. The second element is written before the first, so a
        // consumer waiting on the first slot cannot see the first element without the second.
        if (readElement(atomicReferenceArray, calcElementIndex(2 + readProducerIndex, i)) == null) {
            int calcElementIndex = calcElementIndex(readProducerIndex, i);
            lazySetElement(atomicReferenceArray, calcElementIndex + 1, t2);
            lazySetElement(atomicReferenceArray, calcElementIndex, t);
            setProducerIndex(2 + readProducerIndex);
        } else {
            // Both elements and the link are written before JUMP_MARKER goes into the old buffer,
            // so a consumer that sees the marker finds everything it needs.
            AtomicReferenceArray<Object> atomicReferenceArray2 = new AtomicReferenceArray<>(atomicReferenceArray.length());
            this.producerBuffer = atomicReferenceArray2;
            int calcElementIndex2 = calcElementIndex(readProducerIndex, i);
            lazySetElement(atomicReferenceArray2, calcElementIndex2 + 1, t2);
            lazySetElement(atomicReferenceArray2, calcElementIndex2, t);
            linkOldToNew(atomicReferenceArray, atomicReferenceArray2);
            lazySetElement(atomicReferenceArray, calcElementIndex2, JUMP_MARKER);
            setProducerIndex(2 + readProducerIndex);
        }
        return true;
    }

    @Override
    public T poll() {
        AtomicReferenceArray<Object> atomicReferenceArray = this.consumerBuffer;
        long consumerIndex = getConsumerIndex();
        int i = this.consumerMask;
        int calcElementIndex = calcElementIndex(consumerIndex, i);
        Object readElement = readElement(atomicReferenceArray, calcElementIndex);
        // The marker means the producer has moved to a newer buffer; i + 1 is the link slot, the
        // last one in the array.
        boolean z = readElement == JUMP_MARKER;
        if (readElement != null && !z) {
            lazySetElement(atomicReferenceArray, calcElementIndex, null);
            setConsumerIndex(consumerIndex + 1);
            return (T) readElement;
        } else if (z) {
            return pollFromNextBuffer(lvNextBufferAndUnlink(atomicReferenceArray, i + 1), consumerIndex, i);
        } else {
            return null;
        }
    }

    public T peek() {
        AtomicReferenceArray<Object> atomicReferenceArray = this.consumerBuffer;
        long consumerIndex = getConsumerIndex();
        int i = this.consumerMask;
        Object readElement = readElement(atomicReferenceArray, calcElementIndex(consumerIndex, i));
        // On a marker, peek also switches consumerBuffer and clears the link, so the next poll
        // reads from the new buffer.
        return readElement == JUMP_MARKER ? peekFromNextBuffer(lvNextBufferAndUnlink(atomicReferenceArray, i + 1), consumerIndex, i) : (T) readElement;
    }

    public SpscArrayQueue(int i) {
        // For a capacity of 16, the array has 17 slots (the extra one holds the link to a next
        // buffer), mask is 15, lookAheadStep is 4 and producerLookAhead starts at 14.
        int capacity = CapacityUtils.roundToPowerOfTwo(Math.max(8, i));
        AtomicReferenceArray<Object> atomicReferenceArray = new AtomicReferenceArray<>(capacity + 1);
        this.producerBuffer = atomicReferenceArray;
        this.producerMask = capacity - 1;
        computeLookAheadStep(capacity);
        this.consumerBuffer = atomicReferenceArray;
        this.consumerMask = this.producerMask;
        this.producerLookAhead = this.consumerMask - 1;
        setProducerIndex(0L);
    }

    public final boolean offerNormal(AtomicReferenceArray<Object> atomicReferenceArray, T t, long j, int i) {
        lazySetElement(atomicReferenceArray, i, t);
        setProducerIndex(j + 1);
        return true;
    }

    public final T peekFromNextBuffer(AtomicReferenceArray<Object> atomicReferenceArray, long j, int i) {
        this.consumerBuffer = atomicReferenceArray;
        return (T) readElement(atomicReferenceArray, calcElementIndex(j, i));
    }

    public final T pollFromNextBuffer(AtomicReferenceArray<Object> atomicReferenceArray, long j, int i) {
        // The producer wrote the element at the same masked index in the new buffer, so the
        // consumer reads it at the same offset it reached in the old one.
        this.consumerBuffer = atomicReferenceArray;
        int calcElementIndex = calcElementIndex(j, i);
        Object readElement = readElement(atomicReferenceArray, calcElementIndex);
        if (readElement != null) {
            lazySetElement(atomicReferenceArray, calcElementIndex, null);
            setConsumerIndex(j + 1);
            return (T) readElement;
        }
        return null;
    }

    public final void resize(AtomicReferenceArray<Object> atomicReferenceArray, long j, int i, T t, long j2) {
        AtomicReferenceArray<Object> atomicReferenceArray2 = new AtomicReferenceArray<>(atomicReferenceArray.length());
        this.producerBuffer = atomicReferenceArray2;
        // j2 is the mask, so after a resize at index 37 with mask 15 the limit is 51, and offers
        // take the fast path up to index 50 without probing.
        this.producerLookAhead = (j + j2) - 1;
        lazySetElement(atomicReferenceArray2, i, t);
        linkOldToNew(atomicReferenceArray, atomicReferenceArray2);
        // The marker is written last, after the element and the link, so the consumer never
        // follows a jump to a buffer that is not linked yet.
        lazySetElement(atomicReferenceArray, i, JUMP_MARKER);
        setProducerIndex(j + 1);
    }

    public final void setConsumerIndex(long j) {
        consumerIndex.lazySet(j);
    }

    public final long getConsumerIndex() {
        return consumerIndex.get();
    }

    public final long getProducerIndex() {
        return producerIndex.get();
    }

    public int size() {
        long readConsumerIndex = readConsumerIndex();
        // Re-reads until consumerIndex is the same before and after producerIndex is read, so the
        // difference is not taken across a consumer step. The count can still be stale once
        // returned.
        while (true) {
            long readProducerIndex = readProducerIndex();
            long readConsumerIndex2 = readConsumerIndex();
            if (readConsumerIndex == readConsumerIndex2) {
                return (int) (readProducerIndex - readConsumerIndex2);
            }
            readConsumerIndex = readConsumerIndex2;
        }
    }

    public final long readConsumerIndex() {
        return consumerIndex.get();
    }
}
