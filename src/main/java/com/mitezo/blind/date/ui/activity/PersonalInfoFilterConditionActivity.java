/*
 * Edits the current user's partner filter: age range, current location and hometown. initData
 * fills the four text views from the saved spouse data, with gendered labels. Tapping an age,
 * location or hometown view opens a wheel dialog whose choice goes into the matching field and
 * view. Tapping labelText sends an update only when at least one field is non-null; otherwise it
 * goes straight to the settings screen. A successful save reopens settings and broadcasts the new
 * spouse data.
 */
package com.mitezo.blind.date.ui.activity;

import app.qrcode.UserInfoUtils;

import app.databinding2.StatsTextBinding;

import app.presenter.UserProfilePresenter;

import android.view.View;

import com.app.business.SimenMvvmBaseActivity;
import com.app.business.user.QueryUserResponseBean;
import com.app.business.user.UpdateUserProfileRequestBean;
import com.app.user.account.ui.personal_info.setting.PersonalInfoSelectDialogFragment;
import com.app.user.account.ui.personal_info.setting.PersonalInfoSelectDialogWithDoubleWheelFragment;
import com.app.user.account.ui.personal_info.setting.PersonalInfoSettingActivity;
import com.blind.date.pan.xin.R;

import app.basic.toast.ToastUtil;
import app.basic.toast.StringUtils;

import callback.ProfileSaveCallback;

import app.common.HometownFormatter;

import org.greenrobot.eventbus.EventBus;

import app.basic.event.EventBusMessage;

public class PersonalInfoFilterConditionActivity extends SimenMvvmBaseActivity<StatsTextBinding, UserProfilePresenter> implements View.OnClickListener, ProfileSaveCallback {
    /**
     * minAge and maxAge stay null until the age dialog confirms, and they are always set together.
     */
    public Integer minAge;
    public Integer maxAge;
    /**
     * Null means no new location was picked; on save the existing spouse location is then kept.
     */
    public String location;
    /**
     * Can be set from the wheel index or, in initData, from the user's own profile hometown.
     */
    public Integer hometownCode;
    public UpdateUserProfileRequestBean updateRequest;

    @Override
    public UserProfilePresenter createViewModel() {
        return getDefaultViewModelProviderFactory().create(UserProfilePresenter.class);
    }

    @Override
    public void initData() {
        presenter.initModel(this);
        setTitleText("筛选条件");
        boolean isMale = UserInfoUtils.isCurrentUserMale();
        if (isMale) {
            binding.valueText.setText("她的年龄");
            binding.footerText.setText("她的当前所在地");
            binding.hintText.setText("她的老家");

        } else {
            binding.valueText.setText("他的年龄");
            binding.footerText.setText("他的当前所在地");
            binding.hintText.setText("他的老家");
        }
        // The spouse object from UserInfoUtils is read here without a null check.
        QueryUserResponseBean.Profile.Spouse spouse =
                UserInfoUtils.getCurrentSpouse();

        if (spouse.getAge() == null) {
            binding.titleText.setText("未选择");
        } else {
            // Writes a range such as "25-30岁"; the age click handler later parses this exact
            // format back.
            binding.titleText.setText(spouse.getAge().getMin() + "-" + spouse.getAge().getMax() + "岁");
        }
        if (StringUtils.isEmpty(spouse.getLocation())) {
            binding.countText.setText("未选择");
        } else {
            binding.countText.setText(spouse.getLocation());
        }
        if (spouse.getHometown() == null) {
            // When the spouse has no hometown, a non-negative profile hometown is copied into
            // hometownCode. That makes the field non-null, so labelText then takes the save path
            // even if nothing was changed.
            if(UserInfoUtils.getCurrentProfile() != null && UserInfoUtils.getCurrentProfile().getHometown() >= 0) {
                hometownCode = UserInfoUtils.getCurrentProfile().getHometown();
            }
            if (hometownCode == null) {
                binding.subtitleText.setText("未选择");
            } else {
                String hometownFormat = HometownFormatter.format(hometownCode);
                binding.subtitleText.setText(hometownFormat);
            }
        } else {
            binding.subtitleText.setText(HometownFormatter.format(spouse.getHometown()));
        }

    }

    @Override
    public void initView() {
        binding.titleText.setOnClickListener(this);
        binding.countText.setOnClickListener(this);
        binding.subtitleText.setOnClickListener(this);
        binding.labelText.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.simen_activity_personal_info_filter_condition;
    }

    @Override
    public void onClick(View v) {
        if (v == binding.labelText) {
            // All four fields null means no choice was made here, so nothing is sent.
            if (minAge != null || maxAge != null || location != null || hometownCode != null) {
                updateRequest = new UpdateUserProfileRequestBean();
                QueryUserResponseBean.Profile.Spouse spouse = UserInfoUtils.getCurrentSpouse();
                if (spouse == null) {
                    spouse = new QueryUserResponseBean.Profile.Spouse();
                }
                if (spouse.getAge() == null) {
                    spouse.setAge(new QueryUserResponseBean.Profile.Spouse.Age());
                }
                // An age is written only when both ends are set. A freshly created empty Age is
                // otherwise sent unchanged.
                if (minAge != null && maxAge != null) {
                    spouse.getAge().setMin(minAge);
                    spouse.getAge().setMax(maxAge);
                }
                spouse.setLocation(location == null ? spouse.getLocation() : location);
                if (hometownCode != null) {
                    spouse.setHometown(hometownCode);
                }
                updateRequest.setSpouse(spouse);
                // The loading indicator is closed in onUserInfoSaved or onError.
                showLoading();
                presenter.updateProfile(updateRequest);
            } else {
                PersonalInfoSettingActivity.Companion.start(this);
            }

        } else if (v == binding.titleText) {
            // Recovers the current range from the label for the dialog defaults. "25-30岁" becomes
            // "25" and "30", while "未选择" has no "-" and leaves both defaults null.
            String age = binding.titleText.getText() == null ? "" : binding.titleText.getText().toString();
            age = age.replace("岁", "");
            String minAge = null;
            String maxAge = null;
            if (age.contains("-")) {
                minAge = age.split("-")[0];
                maxAge = age.split("-")[1];
            }

            final PersonalInfoSelectDialogWithDoubleWheelFragment dialog = new PersonalInfoSelectDialogWithDoubleWheelFragment.Builder()
                    .setWheelViewType(PersonalInfoSelectDialogWithDoubleWheelFragment.Builder.WheelViewType.AGE)
                    .setDefaultLeftValue(minAge)
                    .setDefaultRightValue(maxAge)
                    .setOnConfirmListener(new PersonalInfoSelectDialogWithDoubleWheelFragment.OnConfirmListener() {

                        @Override
                        public void onConfirm(PersonalInfoSelectDialogWithDoubleWheelFragment dialog, String chosenAgeMinValue, String chosenAgeMaxValue) {
                            // The dialog values are parsed as integers without a format check.
                            PersonalInfoFilterConditionActivity.this.minAge = Integer.parseInt(chosenAgeMinValue);
                            PersonalInfoFilterConditionActivity.this.maxAge = Integer.parseInt(chosenAgeMaxValue);
                            // The range is forced to be at least one year wide, so 30 and 25
                            // become 30-31. After that, a min of 60 or more becomes 59-60, and a
                            // max of 18 or less becomes 18-19. For example, 65-70 becomes 59-60,
                            // and 17-18 becomes 18-19.
                            if (PersonalInfoFilterConditionActivity.this.minAge >= PersonalInfoFilterConditionActivity.this.maxAge) {
                                PersonalInfoFilterConditionActivity.this.maxAge = PersonalInfoFilterConditionActivity.this.minAge + 1;
                            }
                            if (PersonalInfoFilterConditionActivity.this.minAge >= 60) {
                                PersonalInfoFilterConditionActivity.this.minAge = 59;
                                PersonalInfoFilterConditionActivity.this.maxAge = 60;
                            } else if (PersonalInfoFilterConditionActivity.this.maxAge <= 18) {
                                PersonalInfoFilterConditionActivity.this.minAge = 18;
                                PersonalInfoFilterConditionActivity.this.maxAge = 19;
                            }

                            binding.titleText.setText(PersonalInfoFilterConditionActivity.this.minAge + "-" + PersonalInfoFilterConditionActivity.this.maxAge + "岁");
                        }
                    }).build();
            dialog.showInActivity(this);
        } else if (v == binding.countText) {
            final PersonalInfoSelectDialogFragment dialog = new PersonalInfoSelectDialogFragment.Builder()
                    .setWheelViewType(PersonalInfoSelectDialogFragment.Builder.WheelViewType.PROVINCE)
                    .setDefaultSelectValue(binding.countText.getText() == null ? null : binding.countText.getText().toString())
                    .setListener(new PersonalInfoSelectDialogFragment.OnWheelSelectListener() {
                        @Override
                        public void onItemSelected(PersonalInfoSelectDialogFragment dialog, int position, String data) {
                            // The province name is stored as text and sent as the spouse location
                            // on save.
                            location = data;
                            binding.countText.setText(data);
                        }
                    })
                    .build();
            dialog.showInActivity(this);
        } else if (v == binding.subtitleText) {
            final PersonalInfoSelectDialogFragment dialog = new PersonalInfoSelectDialogFragment.Builder()
                    .setWheelViewType(PersonalInfoSelectDialogFragment.Builder.WheelViewType.PROVINCE)
                    .setDefaultSelectValue(binding.subtitleText.getText() == null ? null : binding.subtitleText.getText().toString())
                    .setListener(new PersonalInfoSelectDialogFragment.OnWheelSelectListener() {
                        @Override
                        public void onItemSelected(PersonalInfoSelectDialogFragment dialog, int index, String data) {
                            // The hometown is saved as the picked wheel position, not as the
                            // displayed text.
                            hometownCode = index;
                            binding.subtitleText.setText(data);
                        }
                    }).build();
            dialog.showInActivity(this);
        }
    }

    @Override
    public void onUserInfoSaved(QueryUserResponseBean userResponseBean) {
        dismissLoading();
        PersonalInfoSettingActivity.Companion.start(this);
        // The response's profile spouse is read directly and posted so other screens can refresh.
        // The activity itself is not finished here.
        EventBus.getDefault().post(new EventBusMessage<>("REFRESH_USER_SPOUSE_DATA", userResponseBean.getProfile().getSpouse()));
    }



    @Override
    public void onError(String errorMessage) {
        // On failure the chosen values stay in the fields, so tapping labelText again resends
        // them.
        dismissLoading();
        ToastUtil.show(errorMessage);
    }
}
