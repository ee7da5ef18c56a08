/*
 * Static helpers that read the signed-in user's record from the user manager held by
 * UserManagerProvider and turn it into flags, display strings and defaults. Nearly every
 * current-user method goes through getCurrentUser and falls back to an empty string, false, zero
 * or a new empty object when the record or a nested part is null, so callers need no null checks
 * of their own. The QR code value in the profile is stored hex-encoded and AES-encrypted, and
 * decryptText turns it back into text. updateIdentity is the one method that writes, flipping bits
 * of the identity mask and saving the record back through the same user manager.
 */
package app.qrcode;

import app.common.HometownFormatter;

import app.common.NumberFormatUtil;

import android.text.TextUtils;

import app.common.ProfileFormatter;
import app.crypto.AesCipher;
import app.crypto.HexCodec;

import com.app.business.network.ServiceTimeManager;
import com.app.business.user.QueryUserResponseBean;
import com.app.user.beans.IdentityType;
import com.basic.expand.NumberKt;
import com.mitezo.blind.date.util.EvvaNixJni;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.SecretKey;

import app.basic.toast.StringUtils;
import app.basic.toast.TimeUtils;

import app.basic.event.UserManagerProvider;

public class UserInfoUtils {

    /**
     * With no user or profile, isMale reports true, so a missing current user counts as male here.
     */
    public static boolean isCurrentUserMale(){
        return isMale(getCurrentUser());
    }
    /**
     * Returns an empty string, not null, when the user, profile or avatar is missing; the avatar's
     * own URL is passed through as it is.
     */
    public static String getAvatarUrl(QueryUserResponseBean user){
        if(user != null && user.getProfile() != null){
            QueryUserResponseBean.Profile profile = user.getProfile();
            if(profile.getAvatar() != null) {
                return profile.getAvatar().getUrl();
            }
        }
        return "";
    }
    public static QueryUserResponseBean.Profile getCurrentProfile(){
        QueryUserResponseBean currentUser = getCurrentUser();
        if(currentUser != null){
            return currentUser.getProfile();
        }
        return null;
    }
    public static String getCurrentId(){
        QueryUserResponseBean currentUser = getCurrentUser();
        if(currentUser != null){
            return currentUser.get_id();
        }
        return "";
    }
    /**
     * A null id short-circuits to false before the current user is read; otherwise the id must
     * appear in the current user's blocked list.
     */
    public static boolean isBlocked(String userid) {
        if(userid == null){
            return false;
        }
        QueryUserResponseBean currentUser = getCurrentUser();
        if(currentUser != null && currentUser.getBlocked() != null && currentUser.getBlocked().size() > 0){
            return currentUser.getBlocked().contains(userid);
        }
        return false;
    }
    /**
     * Builds a new record holding only id, visible id, type, profile and secure part of the
     * current user; with no user or no profile, the new record comes back with none of these set.
     */
    public static QueryUserResponseBean copyBasicInfo(){
        QueryUserResponseBean queryUserResponseBean = new QueryUserResponseBean();
        QueryUserResponseBean currentUser = getCurrentUser();
        if(currentUser != null && currentUser.getProfile() != null){
            queryUserResponseBean.set_id(currentUser.get_id());
            queryUserResponseBean.setVisible_id(currentUser.getVisible_id());
            queryUserResponseBean.setType(currentUser.getType());
            queryUserResponseBean.setProfile(currentUser.getProfile());
            queryUserResponseBean.setSecure(currentUser.getSecure());
        }
        return queryUserResponseBean;
    }
    public static String getCurrentNick(){
        QueryUserResponseBean currentUser = getCurrentUser();
        return currentUser != null && currentUser.getProfile() != null ? currentUser.getProfile().getNick() : "";
    }

    public static String getCurrentMobile(){
        QueryUserResponseBean currentUser = getCurrentUser();
        if (currentUser!=null&&!TextUtils.isEmpty(currentUser.getMobile())){
            return currentUser.getMobile();
        }else {
            return "";
        }
    }
    public static String getCurrentAvatarUrl(){
        return getAvatarUrl(getCurrentUser());
    }
    /**
     * Type 2 is matched by its raw number, the same test isTypeTwo applies to any record.
     */
    public static boolean isCurrentTypeTwo() {
        QueryUserResponseBean queryUserResponseBean = getCurrentUser();
        return queryUserResponseBean != null && queryUserResponseBean.getType() == 2;
    }

    /**
     * The server-adjusted clock from ServiceTimeManager is turned into text and passed through
     * TimeUtils.parseTimestamp before the comparison; the membership counts as valid up to and
     * including the expiry instant.
     */
    public static boolean isVipValid(){
        QueryUserResponseBean currentUser = getCurrentUser();
        if(currentUser != null && currentUser.getSecure() != null){
            long vipExpired = currentUser.getSecure().getVip_expired_at();
            long ts = TimeUtils.parseTimestamp(String.valueOf(ServiceTimeManager.getServiceTimeMillis()));
            if(ts <= vipExpired){
                return true;
            }
        }
        return false;
    }
    public static int getCoin(){
        QueryUserResponseBean currentUser = getCurrentUser();
        if(currentUser != null && currentUser.getSecure() != null){
            return currentUser.getSecure().getCoin();
        }
        return 0;
    }

    /**
     * Compares the server-adjusted clock directly with the stored expiry, inclusive: expiry 1000
     * with clock 1000 gives true, clock 1001 gives false; no user or secure part gives false.
     */
    public static boolean isVipValid(QueryUserResponseBean userResponseBean){
        if(userResponseBean != null && userResponseBean.getSecure() != null){
            long vipExpired = userResponseBean.getSecure().getVip_expired_at();
            long ts = ServiceTimeManager.getServiceTimeMillis();
            return ts <= vipExpired;
        }
        return false;
    }
    /**
     * A type of -1 marks a record with no type.
     */
    public static boolean isTypeNone(QueryUserResponseBean userResponseBean){
        return userResponseBean != null && userResponseBean.getType() == -1;
    }
    public static boolean isTypeTwo(QueryUserResponseBean userResponseBean){
        return userResponseBean != null && userResponseBean.getType() == 2;
    }
    /**
     * Defaults to true when the record or its profile is missing; otherwise gender code 1 is male
     * and every other code, 0 included, is not.
     */
    public static boolean isMale(QueryUserResponseBean userResponseBean){
        if(userResponseBean != null && userResponseBean.getProfile() != null){
            return isMaleGender(userResponseBean.getProfile().getGender());
        }
        return true;
    }
    public static boolean isMaleGender(int gender){
        return gender == 1;
    }
    /**
     * Falls back to 1, the code isMaleGender treats as male, when there is no current profile.
     */
    public static int getGender2(){
        QueryUserResponseBean currentUser = getCurrentUser();
        return currentUser != null && currentUser.getProfile() != null ? currentUser.getProfile().getGender() : 1;
    }
    /**
     * A missing user or profile, an empty stored value and a failed decryption all give an empty
     * string.
     */
    public static String getQrcodeText(QueryUserResponseBean user){
        if(user != null && user.getProfile() != null){
            return decryptText(user.getProfile().getQrcode());
        }
        return "";
    }
    public static String getCurrentQrcodeText(){
        return getQrcodeText(getCurrentUser());
    }

    public static String formatFloat(float val){
        return NumberKt.removeDecimals(val,1, false,false);
    }
    /**
     * Each current-user helper reads this afresh on every call, so its result follows whatever
     * record the user manager holds at that moment; callers here treat null as no signed-in user.
     */
    public static QueryUserResponseBean getCurrentUser(){
        return UserManagerProvider.getUserManager().getUserInfo();
    }

    public static boolean isFriend(String friendId){
        QueryUserResponseBean currentUser = getCurrentUser();
        return containsFriend(currentUser,friendId);
    }

    /**
     * Exact, case-sensitive match of the given profile's location against the current user's; a
     * null location on either side gives false.
     */
    public static boolean isSameLocation(QueryUserResponseBean.Profile profile){
        if(profile != null && profile.getLocation() != null){
            QueryUserResponseBean currentUser = UserManagerProvider.getUserManager().getUserInfo();
            if(currentUser != null && currentUser.getProfile() != null){
                String location = currentUser.getProfile().getLocation();
                return profile.getLocation().equals(location);
            }
        }
        return false;
    }
    /**
     * A guest's line on a room card: age, height and province with "|" between them, e.g.
     * "25岁|165cm|广东"; a VIP's card adds the income. An unknown part is left out.
     */
    public static String getUserBaseInfo(QueryUserResponseBean.Profile profile, boolean isVip) {
        if (profile == null) return "";
        java.util.List<String> parts = new java.util.ArrayList<>();
        // Ages and heights of zero or below count as unknown and are dropped.
        if (profile.getAge() > 0) parts.add(profile.getAge() + "岁");
        if (profile.getHeight() > 0) parts.add(profile.getHeight() + "cm");
        if (!TextUtils.isEmpty(profile.getLocation())) parts.add(HometownFormatter.formatLocation(profile.getLocation()));
        // Income is formatted only for VIPs, and an empty formatted income is dropped too, so a
        // VIP with no income gets the same line as a guest.
        String income = isVip ? ProfileFormatter.formatIncome(profile.getIncome()) : "";
        if (!TextUtils.isEmpty(income)) parts.add(income);
        // With no parts left the join yields an empty string.
        return TextUtils.join("|", parts);
    }

    @Deprecated
    public static String wrapText(String text){
        return text;
    }
    /**
     * The key bytes come from EvvaNixJni.aesKey() encoded with the platform default charset; the
     * cipher text is hex-decoded, AES-decrypted, and the plain bytes decoded with the default
     * charset.
     */
    public static String decryptText(String cipherText){
        if(StringUtils.isNotEmpty(cipherText)){
            EvvaNixJni jni = new EvvaNixJni();
            SecretKey secretKey = AesCipher.toSecretKey(jni.aesKey().getBytes());
            try {
                byte[] plainBytes = AesCipher.decrypt(secretKey, HexCodec.decode(cipherText,true));
                return new String(plainBytes,0,plainBytes.length);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }
        else{
            return "";
        }
    }

    /**
     * Returns a new empty Spouse instead of null when the user, profile or spouse is missing; such
     * an object is not attached to the user, so changes to it are not kept.
     */
    public static QueryUserResponseBean.Profile.Spouse getCurrentSpouse(){
        QueryUserResponseBean queryUserResponseBean = getCurrentUser();
        if(queryUserResponseBean != null){
            QueryUserResponseBean.Profile profile = queryUserResponseBean.getProfile();
            if(profile != null && profile.getSpouse() != null){
                return profile.getSpouse();
            }
        }
        return new QueryUserResponseBean.Profile.Spouse();
    }

    public static Map<IdentityType, Boolean> getCurrentIdentityMap(){
        return getIdentityMap(UserInfoUtils.getCurrentUser());
    }
    /**
     * Unlike most helpers here, returns null both for a null user and for an identity mask of 0;
     * otherwise the map holds all four types, each true when its bit is set. If MOBILE's type were
     * 1 and FACE's 4, a mask of 5 would give MOBILE and FACE true, WECHAT and WECHATQRCODE false.
     */
    public static Map<IdentityType, Boolean> getIdentityMap(QueryUserResponseBean user) {
        Map<IdentityType, Boolean> map = null;
        if (user != null) {
            int identityNumber = user.getIdentity();
            if (identityNumber == 0) {
                return map;
            }
            map = new HashMap<>();
            map.put(IdentityType.MOBILE, (IdentityType.MOBILE.getType() & identityNumber) != 0);
            map.put(IdentityType.WECHAT, (IdentityType.WECHAT.getType() & identityNumber) != 0);
            map.put(IdentityType.FACE, (IdentityType.FACE.getType() & identityNumber) != 0);
            map.put(IdentityType.WECHATQRCODE, (IdentityType.WECHATQRCODE.getType() & identityNumber) != 0);
        }
        return map;
    }
    /**
     * Sets the type's bits with OR when isCheck is true and clears them with AND-NOT otherwise, so
     * repeating a call leaves the mask as it is; mask 6 with a type of 2 and isCheck false gives
     * 4. The record is saved right away, and false comes back only when there is no current user.
     */
    public static boolean updateIdentity(IdentityType type,boolean isCheck){
        QueryUserResponseBean user = getCurrentUser();
        if (user!=null) {
            int identityNumber = user.getIdentity();
            if (isCheck){
                user.setIdentity(identityNumber|type.getType());
            }else {
                user.setIdentity(identityNumber& ~type.getType());
            }
            UserManagerProvider.getUserManager().saveUserInfo(user);
            return true;
        }
        return false;
    }
    public static String[] getProfileInfo(QueryUserResponseBean.Profile profile, boolean isAnonymous) {
        // All four slots start as empty strings so callers can index them without null checks; if
        // both the given and the current profile are missing, every slot stays empty.
        String[] result = new String[4]; // 0=age, 1=location, 2=hometown, 3=marriage
        result[0] = "";
        result[1] = "";
        result[2] = "";
        result[3] = "";

        // 未传入Profile时，从当前用户获取
        if (profile == null) {
            QueryUserResponseBean user = UserManagerProvider.getUserManager().getUserInfo();

            if (user != null && user.getProfile() != null) {
                profile = user.getProfile();
            }
        }

        if (profile != null) {
            // 年龄
            result[0] = profile.getAge() == 0 ? "" : (profile.getAge() + "");

            // 所在地
            if (!TextUtils.isEmpty(profile.getLocation())) {
                result[1] = profile.getShowLocation(isAnonymous);
            }

            // 故乡
            if (!TextUtils.isEmpty(HometownFormatter.format(profile.getHometown()))) {
                result[2] = HometownFormatter.format(profile.getHometown());
            }

            // 婚姻状况
            String result3 = ProfileFormatter.formatMarriage(profile.getMarriage());
            result[3] = result3;
        }

        return result;
    }

    public static boolean hasApprentice(){
        QueryUserResponseBean currentUser = getCurrentUser();
        if(currentUser != null && currentUser.getApprentice() != null){
            // True when either the current or the previous master is set.
            return !TextUtils.isEmpty(currentUser.getApprentice().getMaster()) || !TextUtils.isEmpty(currentUser.getApprentice().getPre_master());
        }
        return false;
    }
    public static boolean hasInvitationMaster(){
        QueryUserResponseBean currentUser = getCurrentUser();
        if(currentUser != null && currentUser.getInvitation() != null){
            return !TextUtils.isEmpty(currentUser.getInvitation().getMaster());
        }
        return false;
    }


    /**
     * Unlike isBlocked, a null id is not short-circuited but passed straight to contains on the
     * be_blocked list.
     */
    public static boolean isBeBlocked(String targetId) {

        QueryUserResponseBean currentUser = getCurrentUser();
        if (currentUser != null && currentUser.getBe_blocked() != null && currentUser.getBe_blocked().size() > 0) {

            return currentUser.getBe_blocked().contains(targetId);
        }
        return false;
    }
    public static QueryUserResponseBean.Secure getCurrentSecure() {
        return getSecureOrEmpty(getCurrentUser());
    }

    /**
     * A new empty Secure is returned when the user or its secure part is missing; it is not
     * attached to the user.
     */
    public static QueryUserResponseBean.Secure getSecureOrEmpty(QueryUserResponseBean user) {
        if (user != null) {
            QueryUserResponseBean.Secure secure = user.getSecure();
            if (secure != null) {
                return secure;
            }
        }
        return new QueryUserResponseBean.Secure();
    }

//    获取资料简介：年龄 | 所在地 | IP属地
    public static String getProfileSummary(QueryUserResponseBean.Profile profile, boolean isAnonymous) {
        // 获取Profile对象
        QueryUserResponseBean.Profile profile1 = null;

        // 如果传入的Profile为空，从当前用户获取
        if (profile == null) {
            QueryUserResponseBean user = UserManagerProvider.getUserManager().getUserInfo();
            if (user != null && user.getProfile() != null) {
                profile1 = user.getProfile();
            }
        } else {
            profile1 = profile;
        }

        String summary = "";
        if (profile1 != null) {
            // 年龄
            if (profile1.getAge() != 0) {
                // Each present part carries its own trailing separator, and a shown IP territory
                // follows the last one directly: age 25, location X and territory Y give "25岁 | X
                // | 【IP属地：Y】".
                summary += profile1.getAge() + "岁" + " | ";
            }

            // 所在地
            if (!TextUtils.isEmpty(profile1.getLocation())) {
                String location = profile1.getShowLocation(isAnonymous);
                summary += location + " | ";
            }
            String ipTerritory = profile1.getIp_territory();
            // The IP territory is left out only when the summary is anonymous and the profile
            // hides its location; otherwise any non-empty territory is appended.
            if (isAnonymous && profile1.getHideLocation()){
                // 匿名且隐藏位置时不显示IP属地
            }else if (ipTerritory != null && !ipTerritory.isEmpty()) {
                summary += "【IP属地：" + ipTerritory + "】";
            }
        }

        return summary;
    }

    /**
     * Linear scan comparing each stored id with equals; a null likeId never matches, since
     * String.equals returns false for null.
     */
    public static boolean containsFriend(QueryUserResponseBean user, String likeId){
        if(user != null && user.getFriends() != null && user.getFriends().size() > 0){
            for(String s : user.getFriends()){
                if(s.equals(likeId)){
                    return true;
                }
            }
        }
        return false;
    }

    public static String getCurrentVisibleId() {
        QueryUserResponseBean currentUser = getCurrentUser();
        if (currentUser != null && !TextUtils.isEmpty(currentUser.getVisible_id())) {
            return currentUser.getVisible_id();
        }
        return "";
    }
    public static String getCreatedAt(){
        // Falls back to the current time in milliseconds as text when there is no user or
        // created_at is empty, so the result is never empty.
        String createdAt = "" + System.currentTimeMillis();
        QueryUserResponseBean currentUser = getCurrentUser();
        if(currentUser != null && !TextUtils.isEmpty(currentUser.getCreated_at())){
            createdAt = currentUser.getCreated_at();
        }
        return createdAt;
    }

    //按主播等级返回等级名称
    public static String getBrokerLevelTitle() {
        QueryUserResponseBean currentUser = getCurrentUser();
        QueryUserResponseBean.AdminProfile broker_only = currentUser == null ? null : currentUser.getBroker_only();
        String levelTitle;
        // A missing user or broker profile counts as level 0, which, like any code not listed
        // below, falls to the default title.
        int brokerLevel = broker_only == null ? 0 :
                broker_only.getLevel();
        switch (brokerLevel) {
            case 1010:
                levelTitle = "高级一星";
                break;
            case 1011:
                levelTitle = "高级二星";
                break;
            case 1012:
                levelTitle = "高级三星";
                break;
            case 1020:
                levelTitle = "王牌主播";
                break;
            case 1001:
                levelTitle = "主播二星";
                break;
            case 1002:
                levelTitle = "主播三星";
                break;
            default:
                levelTitle = "主播一星";

        }
        return levelTitle;
    }
    /**
     * Returns whatever the third-party part holds, which may itself be null or empty; the empty
     * string comes only from a missing user or third-party part.
     */
    public static String getRongcloudId(){
        QueryUserResponseBean currentUser = getCurrentUser();
        if (currentUser!=null&&currentUser.getThird_party()!=null){
            return currentUser.getThird_party().getRongcloud_id();
        }
        return "";
    }
    /**
     * A ratio of 0 gives an empty string instead of a division. When value divides evenly, the
     * float quotient is printed by concatenation, so 10 and 5 give "2.0"; otherwise the quotient
     * is widened to double and passed to NumberFormatUtil.formatTrimmed, so 7 and 2 give
     * formatTrimmed(3.5).
     */
    public static String formatRatio(float value,int ratio){
        if(ratio==0){
            return "";
        }
        if (value%ratio==0){
            return value/ratio+"";
        }else{
            return NumberFormatUtil.formatTrimmed(1.0*value/ratio);
        }
    }
    /**
     * Checks only that a password value is present and non-empty.
     */
    public static boolean hasPassword() {
        QueryUserResponseBean user = getCurrentUser();
        return user != null && !TextUtils.isEmpty(user.getPassword());
    }
}
