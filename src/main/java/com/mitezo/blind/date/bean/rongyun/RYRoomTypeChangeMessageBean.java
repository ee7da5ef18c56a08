package com.mitezo.blind.date.bean.rongyun;

import com.app.business.room.RoomBean;

/**
 * Type 208: the room's type changed; the room as it is now.
 */
public class RYRoomTypeChangeMessageBean extends RYBaseBean {

    private RoomBean room;

    public RoomBean getRoom() {
        return room;
    }

    public void setRoom(RoomBean room) {
        this.room = room;
    }
}
