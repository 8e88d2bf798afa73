/*
 * Persists app-wide settings and session values as key/value pairs in one SharedPreferences file
 * named "base", reached through the utilcode SPUtils wrapper. A single lazily created instance
 * from init() holds the SPUtils handle. Each setter writes one fixed key, and the matching getter
 * reads that same key back, so a value only round-trips when both sides use the same key string.
 * Some static methods return only a key name instead of a stored value, which leaves the read to
 * the caller. clear() wipes every key of the file at once.
 */
package health.lm.com.data;

import com.blankj.utilcode.util.SPUtils;

public class BaseSharedPreference {
    /**
     * Handle to the "base" preferences file; set once in the constructor and shared by every
     * accessor of the singleton.
     */
    private SPUtils utils;
    /**
     * Process-wide singleton; created on the first init() call and never replaced afterwards.
     */
    private static BaseSharedPreference sp = null;
    /**
     * The key strings below are the literal names stored in the file; renaming one makes data
     * saved under the old name unreachable, since nothing here migrates it.
     */
    private final static String ISFRIST = "is_frist";
    private final static String COIN_URL = "coin_url";
    private final static String LOCAL = "local";
    private final static String CITY_ID = "city_id";
    private final static String CITY = "city";
    private final static String SUGAR_NAME = "sugar_name";
    private final static String SUGAR_URL = "sugar_url";
    private final static String BOOT_IMG = "boot_img";
    private final static String BOOT_LINK = "boot_link";

    private final static String APK_ID = "apk_id";

    private final static String NICK_NAME = "nick_name";
    private final static String FIRST_LEVEL_TEAM = "first_level_team";
    private final static String SECOND_LEVEL_TEAM = "second_level_team";
    private final static String SYSTEM_TITLE = "system_title";
    private final static String ACCESS_TOKEN = "access_token";
    private final static String MENU_1 = "menu_1";
    private final static String MENU_2 = "menu_2";
    private final static String MENU_3 = "menu_3";
    private final static String MENU_4 = "menu_4";
    private final static String MENU_5 = "menu_5";
    private final static String UID = "uid";
    private final static String TARGET_NUM = "target_num";
    private final static String BUSSINESSID = "bussiness_id";
    private final static String PRIVACY = "privacy";
    private final static String LOADING_TITLE = "loading_title";
    private final static String CIRCLE_URL = "circle_url";
    private final static String COIN_NAME = "coin_name";
    private final static String CART = "cart";



    /**
     * synchronized so that two threads making the first call at the same moment cannot each build
     * an instance; later calls just return the existing sp.
     */
    public synchronized static BaseSharedPreference init() {
        if (sp == null) {
            sp = new BaseSharedPreference();
        }
        return sp;
    }

    /**
     * Private, so the only way in is init(), which keeps every read and write on the same file
     * handle.
     */
    private BaseSharedPreference() {
        utils = SPUtils.getInstance("base");
    }

    /**
     * Removes every key in the "base" file, not only the ones declared here, including the token,
     * UID and privacy choice; anything needed after clear() must be written again.
     */
    public void clear() {
        utils.clear();
    }

    /**
     * This class has no setter for the "cart" key, so the result is whatever was stored under that
     * key in the "base" file, or SPUtils's default.
     */
    public String getCART(){return utils.getString(CART);}

    //TODO 设置业务员id
    public void setBussinessid(String id) {
        utils.put(BUSSINESSID, id);
    }

    public String getBussinessid() {
        return utils.getString(BUSSINESSID);
    }

    //TODO 设置隐私协议是否同意
    public void setPrivacy(boolean agree) {
        utils.put(PRIVACY, agree);
    }

    /**
     * SPUtils returns false for a missing boolean key, so an install that never called setPrivacy
     * reads as not agreed.
     */
    public boolean getPrivacy() {
        return utils.getBoolean(PRIVACY);
    }

    //TODO 设置Token
    public void setAccessToken(String token) {
        utils.put(ACCESS_TOKEN, token);
    }

    //TODO 获取Token
    public String getAccessToken() {
        return utils.getString(ACCESS_TOKEN);
    }

    //TODO 设置UID
    public void setUID(String uid) {
        utils.put(UID, uid);
    }

    //TODO 获取UID
    public String getUID() {
        return utils.getString(UID);
    }

    //TODO 设置Coinurl
    public void setCoinUrl(String url) {
        utils.put(COIN_URL, url);
    }

    //TODO 获取Coinurl
    public String getCoin_url() {
        return utils.getString(COIN_URL);
    }

    //TODO 设置LOCAL
    public void setLOCAL(String name) {
        utils.put(LOCAL, name);
    }

    //TODO 获取LOCAL
    public String getLocal() {
        return utils.getString(LOCAL);
    }

    //TODO 设置CITYID
    public void setCITYID(String id) {
        utils.put(CITY_ID, id);
    }

    //TODO 获取CITYID
    public String getCityId() {
        return utils.getString(CITY_ID);
    }

    //TODO 设置CITY
    public void setCITY(String name) {
        utils.put(CITY, name);
    }

    //TODO 获取CITY
    public String getCITY() {
        return utils.getString(CITY);
    }

    //TODO 设置CoinName
    public void setCoin_name(String name) {
        utils.put(COIN_NAME, name);
    }

    //TODO 获取CoinName
    public String getCoin_name() {
        return utils.getString(COIN_NAME);
    }

    //TODO 获取sugarname
    public String getSugarName() {
        return utils.getString(SUGAR_NAME);
    }

    //TODO 设置sugarname
    public void setSugarName(String name) {
        utils.put(SUGAR_NAME, name);
    }

    //TODO 设置sugarUrl
    public void setSugarUrl(String url) {
        utils.put(SUGAR_URL, url);
    }

    //TODO 获取sugarurl
    public String getSugarUrl() {
        return utils.getString(SUGAR_URL);
    }

    //TODO 获取bootImg
    public String getBootImg() {
        return utils.getString(BOOT_IMG);
    }

    //TODO 设置bootImg
    public void setBootImg(String img) {
        utils.put(BOOT_IMG, img);
    }

    //TODO 设置bootlink
    public void setBootLink(String link) {
        utils.put(BOOT_LINK, link);
    }

    //TODO 获取bootlink
    public String getBootLink() {
        return utils.getString(BOOT_LINK);
    }

    //TODO 设置APKID
    public void setAPKID(Long id) {
        utils.put(APK_ID, id);
    }


    //TODO 获取APKID
    public Long getAPKID() {
        return utils.getLong(APK_ID);
    }

    //TODO 设置NICK_NAME
    public void setNICK_NAME(String name) {
        utils.put(NICK_NAME, name);
    }

    //TODO 获取NICK_NAME
    public String getNICK_NAME() {
        return utils.getString(NICK_NAME);
    }

    //TODO 获取SystemTitle
    public String getSystemTitle() {
        return utils.getString(SYSTEM_TITLE);
    }

    //TODO 设置SystemTitle
    public void setSystemTitle(String title) {
        utils.put(SYSTEM_TITLE, title);
    }

    //TODO 获取FirstLevelTeam
    public String getFirstLevelTeam() {
        return utils.getString(FIRST_LEVEL_TEAM);
    }

    //TODO 设置FirstLevelTeam
    public void setFirstLevelTeam(String team) {
        utils.put(FIRST_LEVEL_TEAM, team);
    }

    //TODO 获取SecondLevelTeam
    public String getSecondLevelTeam() {
        return utils.getString(SECOND_LEVEL_TEAM);
    }

    //TODO 设置SecondLevelTeam
    public void setSecondLevelTeam(String team) {
        utils.put(SECOND_LEVEL_TEAM, team);
    }

    //TODO 获取AgreementUrl
    public String getAgreementUrl() {
        return utils.getString("agreement_url");
    }

    //TODO 设置AgreementUrl
    public void setAgreementUrl(String url) {
        utils.put("agreement_url", url);
    }

    //TODO 设置TargetNum
    public void setTagetNum(String num) {
        utils.put(TARGET_NUM, num);
    }

    //TODO 获取TargetNum的键名
    public static String getTargetNum() {
        return TARGET_NUM;
    }

    //TODO 设置Menu1
    public void setMenu1(String menu) {
        utils.put(MENU_1, menu);
    }

    //TODO 获取Menu1的键名
    public static String getMenu1() {
        return MENU_1;
    }

    //TODO 设置Menu2
    public void setMenu2(String menu) {
        utils.put(MENU_2, menu);
    }

    //TODO 获取Menu2的键名
    public static String getMenu2() {
        return MENU_2;
    }

    //TODO 设置Menu3
    public void setMenu3(String menu) {
        utils.put(MENU_3, menu);
    }

    //TODO 获取Menu3的键名
    public static String getMenu3() {
        return MENU_3;
    }

    //TODO 设置Menu4
    public void setMenu4(String menu) {
        utils.put(MENU_4, menu);
    }

    //TODO 获取Menu4的键名
    public static String getMenu4() {
        return MENU_4;
    }

    //TODO 设置Menu5
    public void setMenu5(String menu) {
        utils.put(MENU_5, menu);
    }

    //TODO 获取Menu5的键名
    public static String getMenu5() {
        return MENU_5;
    }

    //TODO 设置ISFRIST
    public void setIsfrist(String isFirst) {
        utils.put(ISFRIST, isFirst);
    }

    //TODO 获取ISFRIST的键名
    public static String getISFRIST() {
        return ISFRIST;
    }

    //TODO 设置LoadingTitle
    public void setLoadingTitle(String title) {
        utils.put(LOADING_TITLE, title);
    }

    //TODO 获取LoadingTitle的键名
    public static String getLoadingTitle() {
        return LOADING_TITLE;
    }

    //TODO 设置CircleUrl
    public void setCircleUrl(String url) {
        utils.put(CIRCLE_URL, url);
    }

    //TODO 获取CircleUrl
    public String getCircleUrl() {
        return utils.getString(CIRCLE_URL);
    }

}
