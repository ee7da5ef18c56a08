package app.presenter;

import profile.PersonalInfoSettingViewModel;

/**
 * Adds no members and behaves exactly as PersonalInfoSettingViewModel.
 */
public class ConfigPresenter extends PersonalInfoSettingViewModel {
}
