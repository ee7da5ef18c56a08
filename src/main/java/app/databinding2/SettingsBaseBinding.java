/*
 * Collects the rows, texts and marker of a settings screen into eighteen final fields that a
 * caller reads directly instead of looking views up. The constructor only stores each argument. It
 * binds no variables and observes nothing, so every value shown in these views has to be set by
 * the code holding the binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.basic.view.SuperImageView;

/** The views of layout simen_activity_personal_info_setting, bound by SettingsBinding. */
public abstract class SettingsBaseBinding extends ViewDataBinding {
    public final LinearLayout helpCenterLayout;
    /**
     * Nothing in this binding writes to this text view, so its text comes entirely from the
     * caller.
     */
    public final TextView cacheSizeText;
    public final LinearLayout clearCacheLayout;
    public final LinearLayout accountLayout;
    public final LinearLayout contactLayout;
    public final TextView logoutButton;
    public final LinearLayout platformRulesLayout;
    public final LinearLayout privacyPolicyLayout;
    public final LinearLayout assistantLayout;
    public final LinearLayout userAgreementLayout;
    public final LinearLayout checkUpdateLayout;
    /**
     * Like cacheSizeText, this text view is never written here; the caller sets the version shown.
     */
    public final TextView versionText;
    public final LinearLayout myInfoLayout;
    public final LinearLayout adolescentModeLayout;
    public final LinearLayout walletLayout;
    public final LinearLayout userPageLayout;
    public final LinearLayout videoCallSettingLayout;
    /**
     * A SuperImageView rather than a plain ImageView. Like the other fields, it keeps the instance
     * passed at construction.
     */
    public final SuperImageView newVersionDot;

    protected SettingsBaseBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout helpCenterLayout,
            TextView cacheSizeText,
            LinearLayout clearCacheLayout,
            LinearLayout accountLayout,
            LinearLayout contactLayout,
            TextView logoutButton,
            LinearLayout platformRulesLayout,
            LinearLayout privacyPolicyLayout,
            LinearLayout assistantLayout,
            LinearLayout userAgreementLayout,
            LinearLayout checkUpdateLayout,
            TextView versionText,
            LinearLayout myInfoLayout,
            LinearLayout adolescentModeLayout,
            LinearLayout walletLayout,
            LinearLayout userPageLayout,
            LinearLayout videoCallSettingLayout,
            SuperImageView newVersionDot) {
        // Arguments are stored in the same order as the parameter list, which a subclass must
        // match when it passes its mapped views.
        super(bindingComponent, root, localFieldCount);
        this.helpCenterLayout = helpCenterLayout;
        this.cacheSizeText = cacheSizeText;
        this.clearCacheLayout = clearCacheLayout;
        this.accountLayout = accountLayout;
        this.contactLayout = contactLayout;
        this.logoutButton = logoutButton;
        this.platformRulesLayout = platformRulesLayout;
        this.privacyPolicyLayout = privacyPolicyLayout;
        this.assistantLayout = assistantLayout;
        this.userAgreementLayout = userAgreementLayout;
        this.checkUpdateLayout = checkUpdateLayout;
        this.versionText = versionText;
        this.myInfoLayout = myInfoLayout;
        this.adolescentModeLayout = adolescentModeLayout;
        this.walletLayout = walletLayout;
        this.userPageLayout = userPageLayout;
        this.videoCallSettingLayout = videoCallSettingLayout;
        this.newVersionDot = newVersionDot;
    }
}
