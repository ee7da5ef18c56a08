// Stand-in for RongCloud IM 5.x io.rong.imkit.widget.adapter.IViewProviderListener: clicks a row provider reports.
package io.rong.imkit.widget.adapter;

public interface IViewProviderListener<T> {

    void onViewClick(int clickType, T data);

    boolean onViewLongClick(int clickType, T data);
}
