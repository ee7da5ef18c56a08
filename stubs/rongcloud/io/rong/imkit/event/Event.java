// Stand-in for RongCloud IM 5.x io.rong.imkit.event.Event: events of the kit's screens.
package io.rong.imkit.event;

import io.rong.imkit.widget.refresh.constant.RefreshState;

public class Event {

    public static class RefreshEvent {
        public final RefreshState state;

        public RefreshEvent(RefreshState state) {
            this.state = state;
        }

        public RefreshState getState() {
            return state;
        }
    }
}
