/*
 * Marker type for any view a presenter can attach and notify.
 */
package app.base;

public interface MvpView {


}
