package com.mitezo.blind.date.bean.rongyun;

import com.app.business.room.RoomBean;

/**
 * Types 206 and 212: the room's options changed; the room as it is now.
 */
public class RYRoomOptionChangeMessageBean extends RYBaseBean {

    private RoomBean room;

    public RoomBean getRoom() {
        return room;
    }

    public void setRoom(RoomBean room) {
        this.room = room;
    }
}
