/*
 * Queues GiftEvent objects between producers calling add and a consumer blocked in take, with this
 * object's monitor guarding the list. add merges an event equal to a queued one into it, or
 * refills a new one's numbers and puts it at the front, then wakes waiters. take waits until some
 * event is waiting for a handler, scans from the tail, where the oldest sit, and drops finished
 * events it passes. stop makes add ignore events and take return null.
 */
package app.gift.event;

import com.basic.util.KLog;

import java.util.ArrayList;
import java.util.List;

public class GiftEventManager2 {

    /**
     * New events go to index 0, so the tail holds the oldest.
     */
    public List<GiftEvent> events = new ArrayList<>();

    /**
     * Once set by stop, nothing shown here clears it.
     */
    public boolean stopped = false;

    public void stop() {
        stopped = true;
    }

    /**
     * Not synchronized itself; take calls it while holding the monitor.
     */
    public final boolean hasReadyEvent() {

        if (events.size() == 0) {
            return false;
        } else {
            for (int i = 0; i < events.size(); i++) {
                GiftEvent uEvent = events.get(i);
                if (uEvent.isWaitingForHandler()) {
                    return true;
                }
            }
            return false;
        }
    }

    public synchronized boolean remove(GiftEvent event) {
        // Matching uses equals, not identity.
        if (events.contains(event)) {
            events.remove(event);
            KLog.logInfo("GiftEventManager", "将GiftEvent从队列中移除:" + event);
            return true;
        } else
            return false;
    }

    /**
     * 将礼物添加到队列
     * 如果这个礼物已经存在,则合并为连发
     * @param event 礼物
     */
    public synchronized void add(GiftEvent event) {
        if (stopped)
            return;
        if (events.contains(event)) {
            GiftEvent event1 = events.get(events.indexOf(event));
            event1.mergeFrom(event);
            KLog.logInfo("GiftEventManager", "添加连发礼物 " + event1.toString());
        } else {
            event.refillNumbers();
            events.add(0, event);
            KLog.logInfo("GiftEventManager", "添加新礼物 " + event.toString());
        }
        // Wakes any thread waiting in take.
        this.notifyAll();
    }


    /**
     * 判断GiftEvent是否过期,如果过期,则将其从队列中移除
     * @param event 礼物
     * @param index 礼物位于事件队列的位置
     * @return 是否移除
     */
    public final synchronized boolean removeExpired(GiftEvent event, int index) {
        if (event.isFinished()) {
            // Removal is by index, so index must be the event's current slot; the backward scan
            // keeps lower indices valid after each removal.
            events.remove(index);
            KLog.logInfo("GiftEventManager", "将过期的GiftEvent从队列中移除:" + event);
            return true;
        }
        return false;
    }

    public synchronized GiftEvent take() {
        GiftEvent uEvent = null;
        KLog.logInfo("GiftEventManager", "等待将GiftEvent添加到队列");
        // 等待将GiftEvent添加到队列
        while (!hasReadyEvent()) {
            try {
                if (stopped)
                    return null;
                // Waits up to 30 seconds, releasing the monitor; after a timeout, notify or
                // interrupt the loop checks stopped and readiness again.
                this.wait(30000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        KLog.logInfo("GiftEventManager", "完成添加GiftEvent到队列");
        // 倒序遍历队列,如果有礼物已经过期,则将其移除
        for (int i = events.size() - 1; i >= 0; i--) {
            GiftEvent event = events.get(i);
            if (event.isWaitingForHandler()) {
                uEvent = event;
                // Stops at the first ready event, so finished events nearer the front stay until a
                // later call.
                break;
            } else
                removeExpired(event, i);
        }

        // 如果得不到需要发送的GiftEvent,重试
        if (uEvent == null) {
            KLog.logInfo("GiftEventManager", "GiftEvent == null,再次获取GiftEvent");
            // The nested call reacquires the same monitor reentrantly and may return null if the
            // manager has been stopped.
            uEvent = take();
        }
        return uEvent;
    }
}
