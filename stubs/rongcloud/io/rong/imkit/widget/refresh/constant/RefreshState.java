// Stand-in for RongCloud IM 5.x io.rong.imkit.widget.refresh.constant.RefreshState: the refresh states of a list.
package io.rong.imkit.widget.refresh.constant;

public enum RefreshState {
    None,
    Refreshing,
    Loading,
    RefreshFinish,
    LoadFinish
}
