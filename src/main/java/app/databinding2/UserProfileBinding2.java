/*
 * Abstract binding that only holds views of a profile layout. Its constructor receives sixty-three
 * views after the usual binding arguments and stores each in a final field; it has no variables,
 * dirty flags or binding logic of its own. Parameter names and field names differ, and the
 * parameter order is not the field declaration order. The assignment list in the constructor is
 * therefore the only map between a layout view and the field that exposes it.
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

import com.app.business.view.circle.RCRelativeLayout;

public abstract class UserProfileBinding2 extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout contentLayout;

    public final ImageView avatarImage;

    public final FrameLayout frameLayout;

    public final ConstraintLayout infoLayout;

    public final TextView titleText;

    public final ConstraintLayout footerLayout;

    public final ConstraintLayout bannerLayout;

    public final ConstraintLayout giftLayout;

    public final LinearLayout leftLinearLayout;

    public final LinearLayout rightLinearLayout;

    public final LinearLayout bottomLinearLayout;

    public final ImageView starIconOne;

    public final ImageView starIconTwo;

    public final ImageView starIconThree;

    public final ImageView starIconFour;

    public final RCRelativeLayout starRelativeLayout;

    public final RCRelativeLayout cardLayout;

    public final RCRelativeLayout cardBottomLayout;

    public final LinearLayout tagLayoutTwo;

    public final LinearLayout tagLinearLayout;

    public final LinearLayout tagLayoutThree;

    public final LinearLayout tagLayoutFour;

    public final TextView nameText;

    public final TextView priceText;

    public final TextView oldPriceText;

    public final TextView descText;

    public final TextView countText;

    public final LinearLayout itemLayout;

    public final LinearLayout itemLayoutTwo;

    public final TextView itemTextOne;

    public final ImageView itemIconOne;

    public final ImageView itemIconTwo;

    public final TextView extraTextOne;

    public final TextView extraTextTwo;

    public final TextView extraTextThree;

    public final TextView extraTextFour;

    public final TextView extraTextFive;

    public final TextView extraTextSix;

    public final TextView extraTextSeven;

    public final TextView extraTextEight;

    public final TextView extraTextNine;

    public final TextView extraTextTen;

    public final TextView extraTextEleven;

    public final TextView extraTextTwelve;

    public final TextView extraTextThirteen;

    public final TextView extraTextFourteen;

    public final ImageView iconFifteen;

    public final LinearLayout iconLayout;

    public final ImageView iconSixteen;

    public final ImageView iconSeventeen;

    public final ImageView iconEighteen;

    public final ImageView iconNineteen;

    public final ImageView iconTwenty;

    public final ImageView iconTwentyOne;

    public final ImageView iconTwentyTwo;

    public final ImageView iconTwentyThree;

    public final ImageView iconTwentyFour;

    public final TextView textTwentyFive;

    public final TextView textTwentySix;

    public final TextView textTwentySeven;

    /**
     * Declared last, but filled from the rlRoomId parameter, between the room icon and the avatar
     * id text in parameter order.
     */
    public final RelativeLayout extraLayout;

    /**
     * Callers must supply the views by position in exactly this order. Many neighbouring
     * parameters share a type, such as the run of TextViews from imageAvatarId to textGift, so a
     * swap still compiles and puts the wrong view in a field.
     */
    public UserProfileBinding2(Object bindingComponent, View root, int localFieldCount,
                                  ConstraintLayout constraintLayout,
                                  ConstraintLayout clContent, ConstraintLayout clAvatar,
                                  ImageView imageAvatar, FrameLayout fgAvatar, ConstraintLayout consAvatar,
                                  TextView textName, ConstraintLayout clName, ConstraintLayout cifTags,
                                  ConstraintLayout consTags, LinearLayout lineLevel, LinearLayout lineSex,
                                  LinearLayout lineVip, RCRelativeLayout rcTagOne, ImageView imageTagOne,
                                  ImageView imageVipTag, ImageView imageLevel, ImageView imageSex,
                                  RCRelativeLayout rcTagTwo, RCRelativeLayout rcTagThree, TextView textContentName,
                                  TextView textContentType, LinearLayout contentTagTwo, LinearLayout contentTagLayout,
                                  LinearLayout contentTagThree, LinearLayout contentTagFour, TextView tvContentHeat,
                                  TextView textContentHeat, TextView textContentTitle, LinearLayout lineRoomState,
                                  LinearLayout lineRoomId, ImageView imageRoomState, ImageView imageRoomIcon,
                                  TextView imageRoomId, RelativeLayout rlRoomId, TextView imageAvatarId,
                                  TextView textId, TextView textCity, TextView textLive, TextView textCreate,
                                  TextView textLove, TextView textWatch, TextView textBg, TextView textBlacklist,
                                  TextView textLevel, TextView textGetLove, TextView textNamePlate,
                                  TextView textPerson, TextView textGift, ImageView imageReport,
                                  LinearLayout lineCard, ImageView imageTagTwo, ImageView imageTagFour,
                                  ImageView imageTagThree, ImageView imageTagFive,
                                  ImageView imageTagSeven, ImageView imageTagSix,
                                  ImageView imageTagEight, ImageView imageTagNine,
                                  ImageView imageTagEleven,
                                  TextView textCardOne, TextView textCardTwo, TextView textCardThree){
        // localFieldCount goes to ViewDataBinding unchanged; this class registers no observables
        // itself.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = constraintLayout;
        // The layout names cross over: clContent becomes headerLayout, clAvatar becomes
        // contentLayout and consAvatar becomes infoLayout.
        this.headerLayout = clContent;
        this.contentLayout = clAvatar;
        this.avatarImage = imageAvatar;
        this.frameLayout = fgAvatar;
        this.infoLayout = consAvatar;
        this.titleText = textName;
        this.footerLayout = clName;
        this.bannerLayout = cifTags;
        this.giftLayout = consTags;
        // The level, sex and vip lines become the left, right and bottom linear layouts, in that
        // order.
        this.leftLinearLayout = lineLevel;
        this.rightLinearLayout = lineSex;
        this.bottomLinearLayout = lineVip;
        this.starRelativeLayout = rcTagOne;
        // The four star icons come, in order, from imageTagOne, imageVipTag, imageLevel and
        // imageSex.
        this.starIconOne = imageTagOne;
        this.starIconTwo = imageVipTag;
        this.starIconThree = imageLevel;
        this.starIconFour = imageSex;
        this.cardLayout = rcTagTwo;
        this.cardBottomLayout = rcTagThree;
        this.nameText = textContentName;
        this.descText = textContentType;
        // Crossed: contentTagTwo lands in tagLinearLayout and contentTagLayout lands in
        // tagLayoutTwo.
        this.tagLinearLayout = contentTagTwo;
        this.tagLayoutTwo = contentTagLayout;
        this.tagLayoutThree = contentTagThree;
        this.tagLayoutFour = contentTagFour;
        // tvContentHeat fills priceText, textContentHeat fills oldPriceText and textContentTitle
        // fills countText.
        this.priceText = tvContentHeat;
        this.oldPriceText = textContentHeat;
        this.countText = textContentTitle;
        this.itemLayout = lineRoomState;
        this.itemLayoutTwo = lineRoomId;
        this.itemIconOne = imageRoomState;
        this.itemIconTwo = imageRoomIcon;
        // imageRoomId is a TextView despite its name and is stored as itemTextOne.
        this.itemTextOne = imageRoomId;
        this.extraLayout = rlRoomId;
        // The fourteen TextViews from imageAvatarId to textGift fill extraTextOne through
        // extraTextFourteen in parameter order.
        this.extraTextOne = imageAvatarId;
        this.extraTextTwo = textId;
        this.extraTextThree = textCity;
        this.extraTextFour = textLive;
        this.extraTextFive = textCreate;
        this.extraTextSix = textLove;
        this.extraTextSeven = textWatch;
        this.extraTextEight = textBg;
        this.extraTextNine = textBlacklist;
        this.extraTextTen = textLevel;
        this.extraTextEleven = textGetLove;
        this.extraTextTwelve = textNamePlate;
        this.extraTextThirteen = textPerson;
        this.extraTextFourteen = textGift;
        // imageReport fills iconFifteen, and lineCard, a LinearLayout, sits between the numbered
        // icons as iconLayout.
        this.iconFifteen = imageReport;
        this.iconLayout = lineCard;
        // The numbered icons do not follow the tag numbers: imageTagFour goes to iconSeventeen
        // before imageTagThree goes to iconEighteen, imageTagSeven goes to iconTwenty before
        // imageTagSix goes to iconTwentyOne, and imageTagEleven ends at iconTwentyFour.
        this.iconSixteen = imageTagTwo;
        this.iconSeventeen = imageTagFour;
        this.iconEighteen = imageTagThree;
        this.iconNineteen = imageTagFive;
        this.iconTwenty = imageTagSeven;
        this.iconTwentyOne = imageTagSix;
        this.iconTwentyTwo = imageTagEight;
        this.iconTwentyThree = imageTagNine;
        this.iconTwentyFour = imageTagEleven;
        // The three card texts end the list as textTwentyFive to textTwentySeven.
        this.textTwentyFive = textCardOne;
        this.textTwentySix = textCardTwo;
        this.textTwentySeven = textCardThree;
    }

}
