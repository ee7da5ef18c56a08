/*
 * Subclass of BaseDefaultPresenter that adds no members or overrides.
 */
package app.presenter;

import common.BaseDefaultPresenter;

public class DefaultPresenter extends BaseDefaultPresenter {
}
