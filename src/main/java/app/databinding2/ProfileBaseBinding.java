/*
 * Abstract data-binding base that exposes the views of a profile screen as public final fields, so
 * callers reach each view directly instead of looking it up. Its constructor takes the binding
 * component, the root view and the observed-field count, plus one argument per field. It hands the
 * first three to ViewDataBinding and assigns the rest in declaration order. It holds no bound
 * state and implements none of ViewDataBinding's abstract binding methods, so a concrete subclass
 * must supply the views and those methods.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.user.view.AvatarDecorateView;
import com.basic.view.StatusBarHolderView;
import com.basic.view.SuperImageView;

public abstract class ProfileBaseBinding extends ViewDataBinding {
    /**
     * Field types fix what a subclass must pass; a view of another class fails at the subclass's
     * cast, before this constructor runs.
     */
    public final AvatarDecorateView profileAvatar;
    public final ConstraintLayout backgroundCard;
    public final ConstraintLayout headerCard;
    public final ConstraintLayout infoCard;
    public final TextView nicknameText;
    public final ConstraintLayout bioCard;
    public final ConstraintLayout tagCard;
    public final FrameLayout bannerFrame;
    public final ConstraintLayout moreCard;
    public final TextView ageText;
    public final ConstraintLayout heightCard;
    public final ConstraintLayout weightCard;
    public final ConstraintLayout jobCard;
    public final ConstraintLayout eduCard;
    public final RelativeLayout incomeRow;
    public final TextView hobbyText;
    public final TextView signText;
    public final LinearLayout photoRow;
    public final LinearLayout photoList;
    public final LinearLayout settingsRow;
    public final RelativeLayout vipRow;
    public final LinearLayout giftRow;
    public final LinearLayout interestRow;
    public final LinearLayout abilityRow;
    public final LinearLayout extraRow;
    public final LinearLayout followRow;
    public final LinearLayout fansRow;
    public final LinearLayout likeRow;
    public final LinearLayout commentRow;
    /**
     * Unlike its neighbours, this field holds a nested binding object rather than a view, so the
     * views it covers are reached through its own fields.
     */
    public final MediumGuestInfoBinding userTag;
    public final ImageView genderIcon;
    public final ImageView levelIcon;
    public final TextView levelText;
    public final RelativeLayout badgeRow;
    public final TextView scoreText;
    public final TextView rankText;
    public final TextView followText;
    public final TextView fansText;
    public final TextView likeText;
    public final TextView commentText;
    public final TextView visitText;
    public final TextView giftText;
    public final TextView coinText;
    public final TextView vipText;
    public final TextView diamondText;
    public final TextView starText;
    public final TextView wealthText;
    public final TextView charmText;
    public final TextView rewardText;
    public final TextView noteText;
    public final ImageView verifyIcon;
    public final ImageView realNameIcon;
    public final ImageView videoIcon;
    public final ImageView photoIcon;
    public final LinearLayout actionRow;
    public final ImageView shieldIcon;
    public final ImageView onlineIcon;
    public final ImageView marryIcon;
    public final ImageView educationIcon;
    public final ImageView carIcon;
    public final ImageView houseIcon;
    public final ImageView hornIcon;
    public final ImageView crownIcon;
    public final ImageView medalIcon;
    public final ImageView vipBadge;
    public final ImageView starBadge;
    public final ImageView decorateBadge;
    public final SuperImageView avatarImage;
    public final LinearLayout sectionTop;
    public final LinearLayout sectionMid;
    public final TextView sectionTitle;
    public final LinearLayout sectionBottom;
    /**
     * Like every field here, this one is stored as given, and this class calls no method on any
     * view.
     */
    public final StatusBarHolderView statusBar;
    public final TextView noticeText;
    public final TextView hintText;
    public final TextView tipText;
    public final TextView remarkText;
    public final TextView footerText;
    public final TextView bottomText;
    /**
     * Typed as plain View, so a view of any class in the layout can be passed here.
     */
    public final View divider;

    /**
     * Parameters are positional and many share a type. A subclass that swaps two TextView or
     * LinearLayout arguments still compiles, but it wires the wrong views to these names.
     */
    public ProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AvatarDecorateView profileAvatar
        , ConstraintLayout backgroundCard
        , ConstraintLayout headerCard
        , ConstraintLayout infoCard
        , TextView nicknameText
        , ConstraintLayout bioCard
        , ConstraintLayout tagCard
        , FrameLayout bannerFrame
        , ConstraintLayout moreCard
        , TextView ageText
        , ConstraintLayout heightCard
        , ConstraintLayout weightCard
        , ConstraintLayout jobCard
        , ConstraintLayout eduCard
        , RelativeLayout incomeRow
        , TextView hobbyText
        , TextView signText
        , LinearLayout photoRow
        , LinearLayout photoList
        , LinearLayout settingsRow
        , RelativeLayout vipRow
        , LinearLayout giftRow
        , LinearLayout interestRow
        , LinearLayout abilityRow
        , LinearLayout extraRow
        , LinearLayout followRow
        , LinearLayout fansRow
        , LinearLayout likeRow
        , LinearLayout commentRow
        , MediumGuestInfoBinding userTag
        , ImageView genderIcon
        , ImageView levelIcon
        , TextView levelText
        , RelativeLayout badgeRow
        , TextView scoreText
        , TextView rankText
        , TextView followText
        , TextView fansText
        , TextView likeText
        , TextView commentText
        , TextView visitText
        , TextView giftText
        , TextView coinText
        , TextView vipText
        , TextView diamondText
        , TextView starText
        , TextView wealthText
        , TextView charmText
        , TextView rewardText
        , TextView noteText
        , ImageView verifyIcon
        , ImageView realNameIcon
        , ImageView videoIcon
        , ImageView photoIcon
        , LinearLayout actionRow
        , ImageView shieldIcon
        , ImageView onlineIcon
        , ImageView marryIcon
        , ImageView educationIcon
        , ImageView carIcon
        , ImageView houseIcon
        , ImageView hornIcon
        , ImageView crownIcon
        , ImageView medalIcon
        , ImageView vipBadge
        , ImageView starBadge
        , ImageView decorateBadge
        , SuperImageView avatarImage
        , LinearLayout sectionTop
        , LinearLayout sectionMid
        , TextView sectionTitle
        , LinearLayout sectionBottom
        , StatusBarHolderView statusBar
        , TextView noticeText
        , TextView hintText
        , TextView tipText
        , TextView remarkText
        , TextView footerText
        , TextView bottomText
        , View divider
    ) {
        // Java requires this call to come first; the final fields below are assigned after it
        // returns, so ViewDataBinding's constructor never sees them set.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored without a null check. Because the fields are final, a null
        // argument leaves its field null for the life of the binding.
        this.profileAvatar = profileAvatar;
        this.backgroundCard = backgroundCard;
        this.headerCard = headerCard;
        this.infoCard = infoCard;
        this.nicknameText = nicknameText;
        this.bioCard = bioCard;
        this.tagCard = tagCard;
        this.bannerFrame = bannerFrame;
        this.moreCard = moreCard;
        this.ageText = ageText;
        this.heightCard = heightCard;
        this.weightCard = weightCard;
        this.jobCard = jobCard;
        this.eduCard = eduCard;
        this.incomeRow = incomeRow;
        this.hobbyText = hobbyText;
        this.signText = signText;
        this.photoRow = photoRow;
        this.photoList = photoList;
        this.settingsRow = settingsRow;
        this.vipRow = vipRow;
        this.giftRow = giftRow;
        this.interestRow = interestRow;
        this.abilityRow = abilityRow;
        this.extraRow = extraRow;
        this.followRow = followRow;
        this.fansRow = fansRow;
        this.likeRow = likeRow;
        this.commentRow = commentRow;
        // The nested binding is stored as passed; nothing in this class executes or invalidates
        // it.
        this.userTag = userTag;
        this.genderIcon = genderIcon;
        this.levelIcon = levelIcon;
        this.levelText = levelText;
        this.badgeRow = badgeRow;
        this.scoreText = scoreText;
        this.rankText = rankText;
        this.followText = followText;
        this.fansText = fansText;
        this.likeText = likeText;
        this.commentText = commentText;
        this.visitText = visitText;
        this.giftText = giftText;
        this.coinText = coinText;
        this.vipText = vipText;
        this.diamondText = diamondText;
        this.starText = starText;
        this.wealthText = wealthText;
        this.charmText = charmText;
        this.rewardText = rewardText;
        this.noteText = noteText;
        this.verifyIcon = verifyIcon;
        this.realNameIcon = realNameIcon;
        this.videoIcon = videoIcon;
        this.photoIcon = photoIcon;
        this.actionRow = actionRow;
        this.shieldIcon = shieldIcon;
        this.onlineIcon = onlineIcon;
        this.marryIcon = marryIcon;
        this.educationIcon = educationIcon;
        this.carIcon = carIcon;
        this.houseIcon = houseIcon;
        this.hornIcon = hornIcon;
        this.crownIcon = crownIcon;
        this.medalIcon = medalIcon;
        this.vipBadge = vipBadge;
        this.starBadge = starBadge;
        this.decorateBadge = decorateBadge;
        this.avatarImage = avatarImage;
        this.sectionTop = sectionTop;
        this.sectionMid = sectionMid;
        this.sectionTitle = sectionTitle;
        this.sectionBottom = sectionBottom;
        this.statusBar = statusBar;
        this.noticeText = noticeText;
        this.hintText = hintText;
        this.tipText = tipText;
        this.remarkText = remarkText;
        this.footerText = footerText;
        this.bottomText = bottomText;
        this.divider = divider;
    }

}
