/*
 * Callbacks that deliver room user gender data, or an error code and message.
 */
package app.presenter3;

import com.app.room.bean.GetRoomUsersGenderResponseBean;

import app.base.MvpView;

public interface RoomGenderView extends MvpView {

    void onGenderLoaded(GetRoomUsersGenderResponseBean response);

    void onGenderError(int errorCode, String errorMsg);
}
