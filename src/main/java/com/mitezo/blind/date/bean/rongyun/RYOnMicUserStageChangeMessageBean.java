package com.mitezo.blind.date.bean.rongyun;

import com.app.business.room.RoomBean;

/**
 * Type 207: the stage of the guests on mic changed; the room as it is now.
 */
public class RYOnMicUserStageChangeMessageBean extends RYBaseBean {

    private RoomBean room;

    public RoomBean getRoom() {
        return room;
    }

    public void setRoom(RoomBean room) {
        this.room = room;
    }
}
