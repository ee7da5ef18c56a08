/*
 * Adds no members and serves as the base for the concrete presenters.
 */
package app.base;

public abstract class BasePresenterImpl<T> extends BasePresenter<T> {


}
