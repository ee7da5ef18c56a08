/*
 * Runs the settings screen: it shows the app version and cache size, checks for updates, opens the
 * linked pages and handles logout. The cache size comes from the CacheManager singleton, and this
 * activity is registered as its callback from initData until onDestroy, so later results arrive
 * through onCacheUpdated. Update checks report through a callback that also drives the new-version
 * dot. isUpdateChecking separates a check the user started from the one run when the view is
 * built. Account deletion is opened with request code 1, and a RESULT_OK reply leads to the same
 * logout path as the logout button.
 */
package com.mitezo.blind.date.ui.activity;

import android.content.Intent;
import android.view.View;

import com.app.business.SimenMvvmBaseActivity;
import com.app.business.app.APPModuleService;
import com.app.business.runtime_parameter.RuntimeParametersUtil;
import com.app.h5.OpenWebJavaHelper;
import com.app.main.update_version.VersionUpdateBLogic;
import com.app.room.three.RoomThreeVM;
import com.basic.NavManager;
import com.basic.PageManager;
import com.blind.date.pan.xin.R;

import kotlin.coroutines.CoroutineContext;

import com.app.user.account.business.UserAccountManager;
import adolescent.AdolescentModeHolder;
import app.config.AppConfig;
import cache.CacheManager;
import kotlin.coroutines.Continuation;
import app.databinding2.SettingsBaseBinding;
import kotlinx.coroutines.Dispatchers;
import app.basic.event.UserManagerProvider;
import help.HelpCenterNavigator;
import app.mainservice.MainModuleHolder;
import app.presenter.ProviderPresenter;
import app.basic.toast.TimeExtensionsKt;
import app.basic.toast.ToastUtil;
import app.moments.track.SettingTracker;
import kotlin.Unit;
import app.user.nav.UserNavHolder;
import util.ActivityUtils;
import app.util.AppVersionUtils;
import util.ChatLauncher;
import app.util.ResourceUtils;
import app.videocall.VideoCallHelper;
import app.spans.SingleClickListener;
import app.spans.VisibilityKt;

public class SettingActivity extends SimenMvvmBaseActivity<SettingsBaseBinding, ProviderPresenter>
        implements View.OnClickListener, CacheManager.CacheCallback {

    /**
     * Set only by a tap on the check-update row and cleared once a check finds no update, so the
     * "already latest" toast appears only for checks the user asked for.
     */
    public boolean isUpdateChecking = false;

    public VersionUpdateBLogic versionUpdateLogic;

    @Override
    public ProviderPresenter createViewModel() {
        return getDefaultViewModelProviderFactory().create(ProviderPresenter.class);
    }

    /**
     * Closes the room first. Only in its completion callback does it log the user out and finish
     * every activity, then open login from the finishing callback, so the login screen is launched
     * after the user manager's logout has run.
     */
    public final void logout() {
        RoomThreeVM.closeRoom(false, () -> {
            UserManagerProvider.getUserManager().logout();
            PageManager.INSTANCE.finishAllActivities(topActivity -> {
                UserManagerProvider.getUserManager().navToLogin(this);
                return null;
            });
            return null;
        });
    }

    @Override
    public void initData() {

        setTitleText("设置");

        String gitVersion = "";
        String suffix = "";
        try {
            suffix = "_" + TimeExtensionsKt.formatDate(Long.parseLong(gitVersion), "MMdd_HHmm");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        binding.versionText.setText(AppVersionUtils.getVersionName()+suffix);

        // The callback is registered before the size is read, so a size computed later still
        // reaches onCacheUpdated. A null size means none is known yet, so placeholder text is
        // shown and a calculation is started.
        String cachedSize = CacheManager.getInstance().setCallback(this).getCacheSize();
        if (cachedSize == null) {
            binding.cacheSizeText.setText("计算中...");
            CacheManager.getInstance().calculateSize(this);
        } else {
            binding.cacheSizeText.setText(cachedSize);
        }

        // The logout button appears only when the user manager holds user info.
        binding.logoutButton.setVisibility(UserManagerProvider.getUserManager().getUserInfo() != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initView() {


        binding.newVersionDot.setVisibility(View.GONE);
        versionUpdateLogic = new VersionUpdateBLogic(this, aBoolean -> {
            // aBoolean tells whether a newer version exists. The dot follows it after every check,
            // while the toast also needs the user-started flag.
            if (isUpdateChecking && !aBoolean) {
                ToastUtil.showToast("当前已经是最新版本了");
                isUpdateChecking = false;
            }
            binding.newVersionDot.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            return null;
        });
        // Check made when the screen opens; it can show the dot, but with isUpdateChecking still
        // false it never shows the toast.
        versionUpdateLogic.checkUpdate(true, null);

        binding.checkUpdateLayout.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (versionUpdateLogic != null) {
                    isUpdateChecking = true;
                    versionUpdateLogic.checkUpdate(false, null);
                }
            }
        });

        presenter.initializeProvider(context);
        binding.platformRulesLayout.setOnClickListener(this);
        binding.myInfoLayout.setOnClickListener(this);
        binding.clearCacheLayout.setOnClickListener(this);
        binding.privacyPolicyLayout.setOnClickListener(this);
        binding.userAgreementLayout.setOnClickListener(this);
        binding.assistantLayout.setOnClickListener(this);
        binding.logoutButton.setOnClickListener(this);
        binding.contactLayout.setOnClickListener(this);
        binding.accountLayout.setOnClickListener(this);
        binding.videoCallSettingLayout.setOnClickListener(this);
        binding.videoCallSettingLayout.setVisibility(
                VisibilityKt.toVisibility(VideoCallHelper.INSTANCE.isFemaleAdmin(), false));
        binding.adolescentModeLayout.setOnClickListener(this);
        binding.helpCenterLayout.setOnClickListener(this);
        binding.userPageLayout.setOnClickListener(this);
        binding.walletLayout.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used for the account row in onClick; a RESULT_OK answer from
        // that screen logs the user out here.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            logout();
        }
    }

    @Override
    public void onClick(View view) {

        if (view == binding.walletLayout) {
            // navTo is called through a hand-written Continuation that runs on the main
            // dispatcher. Its resumeWith body is empty, so the result of the navigation is
            // ignored. The next two branches use the same pattern.
            NavManager.INSTANCE.navTo(this, APPModuleService.Companion.getInstance().intentForWallet(this),
                    new Continuation<Unit>() {
                        @Override
                        public CoroutineContext getContext() {
                            return Dispatchers.getMain();
                        }

                        @Override
                        public void resumeWith(Object o) {
                        }
                    });
        } else if (view == binding.userPageLayout) {
            NavManager.INSTANCE.navTo(this, UserNavHolder.INSTANCE.getUserNavService().intentForUserProfile(this), new Continuation<Unit>() {
                @Override
                public CoroutineContext getContext() {
                    return Dispatchers.getMain();
                }

                @Override
                public void resumeWith(Object o) {
                }
            });
        } else if (view == binding.helpCenterLayout) {
            HelpCenterNavigator.getInstance().open(this);
        } else if (view == binding.myInfoLayout) {
            NavManager.INSTANCE.navTo(this, MainModuleHolder.INSTANCE.getMainModuleService().intentForHome(this), new Continuation<Unit>() {
                @Override
                public CoroutineContext getContext() {
                    return Dispatchers.getMain();
                }

                @Override
                public void resumeWith(Object o) {
                }
            });
        }else if (view == binding.platformRulesLayout) {
            // Each web-page row builds its URL through AppConfig.address and passes the title to
            // show on the web page.
            new OpenWebJavaHelper().navToWeb(this,AppConfig.address("http://203.0.113.10:3880/rule"),"平台规则");
        }else if (view == binding.privacyPolicyLayout) {
            new OpenWebJavaHelper().navToWeb(this,AppConfig.address("http://203.0.113.10:3880/privacy"),"隐私政策");
        }else if (view == binding.userAgreementLayout) {
            new OpenWebJavaHelper().navToWeb(this,AppConfig.address("http://203.0.113.10:3880/agreement"),"用户协议");
        }else if (view == binding.clearCacheLayout) {
            CacheManager cacheManager = CacheManager.getInstance();
            // A clear is refused while a size calculation or another clear is running. Passing
            // this activity as the callback lets the new size come back through onCacheUpdated.
            if (cacheManager.isCalculating()) {
                ToastUtil.showToast("正在计算缓存，请稍后重试");
            } else if (cacheManager.isClearing()) {
                ToastUtil.showToast("正在清除缓存，请稍后重试");
            } else {
                cacheManager.clearCache(this);
            }
        } else if (view == binding.assistantLayout) {

            String id = RuntimeParametersUtil.getXiaomishuRongcloudId();
            // Without the assistant id from the runtime parameters no chat can be opened, so only
            // a toast is shown.
            if (id != null) {
                String name = ResourceUtils.getString2(this, R.string.blind_date_assistant_name);
                ChatLauncher.startChat(context, id, name);
            } else {
                ToastUtil.showToast("小助手Id参数为空");
            }
        } else if (view == binding.contactLayout) {
            new OpenWebJavaHelper().navToWeb(this,AppConfig.address("http://203.0.113.10:3880/contact"),"联系方式");
        } else if (view == binding.accountLayout) {
            // Opened for a result with request code 1, which onActivityResult turns into a logout
            // on RESULT_OK.
            startActivityForResult(UserAccountManager.Companion.getInstance().logoffIntent(this), 1);
        } else if (view == binding.logoutButton) {
            logout();
        } else if (view == binding.videoCallSettingLayout) {
            startActivity(VideoCallHelper.INSTANCE.createSettingIntent(this));
        } else if (view == binding.adolescentModeLayout) {
            startActivity(AdolescentModeHolder.INSTANCE.createIntent(this));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.simen_activity_personal_info_setting;
    }

    @Override
    public void onDestroy() {
        // Unregisters from the CacheManager singleton so it does not call back into this activity
        // after it is gone.
        CacheManager.getInstance().setCallback(null);
        versionUpdateLogic.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Exposure tracking is reported when the screen is paused here and when it is resumed in
        // onResume.
        SettingTracker.INSTANCE.trackSettingExposureDefaults();
    }

    @Override
    public void onResume() {
        super.onResume();
        SettingTracker.INSTANCE.trackSettingExposure();
    }

    @Override
    public void onCacheUpdated(final String content) {
        // Cache results can arrive after the activity is destroyed; they are then dropped instead
        // of touching the binding.
        if (!ActivityUtils.isDestroyed(this)) {
            binding.cacheSizeText.setText(content);
        }
    }
}
