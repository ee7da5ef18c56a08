package app.presenter;

import config.BaseConfigPresenter;

/**
 * Adds no members and behaves exactly as BaseConfigPresenter.
 */
public class ConfigPresenter extends BaseConfigPresenter {
}
