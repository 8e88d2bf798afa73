/*
 * Holds session and display values in memory, backed by BaseSharedPreference. init creates a fresh
 * instance and copies part of the stored values into it. Every setter assigns its field and then
 * persists the value through the static sp, so the stored copy matches the object it was set on.
 * isNeed_login and clear act on the stored session values as well as the fields.
 */
package health.lm.com.data;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;

public class AppModel {

    // data access token
    private String access_token;
    private String circle_url;
    private String loading_title;
    private String menu_1;
    private String menu_2;
    private String menu_3;
    private String menu_4;
    private String menu_5;
    private String target_num;
    private String agreement_url;
    private String first_level_team;
    private String second_level_team;
    private String system_title;
    private String nick_name;
    private String local;
    private String city_id;
    private String city;
    private String boot_link;
    private String boot_img;
    private String sugar_url;
    private String sugar_name;
    private String coin_url;
    /**
     * Static and public, like my_business_id and my_activity_id. These three are neither loaded by
     * init nor persisted by this class.
     */
    public static String phone;
    private String coin_name;
    public static String my_business_id;
    public static String my_activity_id;
    private long apkid;
    private String uid;

    private String bussiness_id;
    /**
     * Reassigned by each init call. All instances write through it, so the stored values follow
     * whichever instance called a setter last.
     */
    private static BaseSharedPreference sp;

    /**
     * Only the token, business id, uid, apkid, city, city id, local, coin name and url, boot image
     * and link, nick name and circle url are read back. The menus, titles, team, agreement, target
     * and sugar fields stay null until their setters run.
     */
    public static AppModel init(Context context) {
        AppModel model= new AppModel();
        sp = BaseSharedPreference.init();
        model.access_token = sp.getAccessToken();
        model.bussiness_id = sp.getBussinessid();
        model.uid = sp.getUID();
        model.apkid = sp.getAPKID();
        model.city=sp.getCITY();
        model.city_id=sp.getCityId();
        model.local=sp.getLocal();
        model.coin_name = sp.getCoin_name();
        model.coin_url = sp.getCoin_url();
        model.boot_img = sp.getBootImg();
        model.boot_link = sp.getBootLink();
        model.nick_name = sp.getNICK_NAME();
        model.circle_url = sp.getCircleUrl();
        return model;
    }


    /**
     * Reads the stored token rather than the field. Since setAccess_token persists at once, a
     * token set there counts here immediately. A null or empty token means login is needed.
     */
    public boolean isNeed_login() {
        return StringUtils.isEmpty(sp.getAccessToken());
    }

    /**
     * Empties only the token, uid and business id, both in memory and in storage. Every other
     * field and stored value is left as it was.
     */
    public void clear() {
        access_token="";
        uid="";
        bussiness_id="";
        sp.setUID("");
        sp.setAccessToken("");
        sp.setBussinessid("");
    }


    public String getAccess_token() {
        return access_token;
    }

    /**
     * Same pattern as every setter below: the field is assigned first, then the value is written
     * to preferences under its own key.
     */
    public void setAccess_token(String access_token) {
        this.access_token = access_token;
        sp.setAccessToken(access_token);
    }

    public String getBussiness_id() {
        return bussiness_id;
    }

    public void setBussiness_id(String bussiness_id) {
        this.bussiness_id = bussiness_id;
        sp.setBussinessid(bussiness_id);
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
        sp.setUID(uid);
    }

    public long getAPKID() {
        return apkid;
    }

    public void setAPKID(long id) {
        this.apkid = id;
        sp.setAPKID(id);
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
        sp.setCITY(city);
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
        sp.setCITYID(city_id);
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
        sp.setLOCAL(local);
    }

    public String getCoin_name() {
        return coin_name;
    }

    public void setCoin_name(String coin_name) {
        this.coin_name = coin_name;
        sp.setCoin_name(coin_name);
    }

    public String getCoin_url() {
        return coin_url;
    }

    public void setCoin_url(String coin_url) {
        this.coin_url = coin_url;
        sp.setCoinUrl(coin_url);
    }

    public String getSugar_name() {
        return sugar_name;
    }

    public void setSugar_name(String sugar_name) {
        this.sugar_name = sugar_name;
        sp.setSugarName(sugar_name);
    }

    public String getSugar_url() {
        return sugar_url;
    }

    public void setSugar_url(String sugar_url) {
        this.sugar_url = sugar_url;
        sp.setSugarUrl(sugar_url);
    }

    public String getBoot_img() {
        return boot_img;
    }

    public void setBoot_img(String boot_img) {
        this.boot_img = boot_img;
        sp.setBootImg(boot_img);
    }

    public String getBoot_link() {
        return boot_link;
    }

    public void setBoot_link(String boot_link) {
        this.boot_link = boot_link;
        sp.setBootLink(boot_link);
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
        sp.setNICK_NAME(nick_name);
    }

    public String getSystem_title() {
        return system_title;
    }

    /**
     * system_title is not read by init, so after a fresh init this getter returns null even if a
     * value was stored earlier.
     */
    public void setSystem_title(String system_title) {
        this.system_title = system_title;
        sp.setSystemTitle(system_title);
    }

    public String getFirst_level_team() {
        return first_level_team;
    }

    public void setFirst_level_team(String first_level_team) {
        this.first_level_team = first_level_team;
        sp.setFirstLevelTeam(first_level_team);
    }

    public String getSecond_level_team() {
        return second_level_team;
    }

    public void setSecond_level_team(String second_level_team) {
        this.second_level_team = second_level_team;
        sp.setSecondLevelTeam(second_level_team);
    }

    public String getAgreement_url() {
        return agreement_url;
    }

    public void setAgreement_url(String agreement_url) {
        this.agreement_url = agreement_url;
        sp.setAgreementUrl(agreement_url);
    }

    public String getTarget_num() {
        return target_num;
    }

    /**
     * The value is kept as a string and is persisted unchanged, with no parsing.
     */
    public void setTarget_num(String target_num) {
        this.target_num = target_num;
        sp.setTagetNum(target_num);
    }

    public String getMenu_1() {
        return menu_1;
    }

    /**
     * The five menu values are stored independently; setting one leaves the others as they are.
     */
    public void setMenu_1(String menu_1) {
        this.menu_1 = menu_1;
        sp.setMenu1(menu_1);
    }

    public String getMenu_2() {
        return menu_2;
    }

    public void setMenu_2(String menu_2) {
        this.menu_2 = menu_2;
        sp.setMenu2(menu_2);
    }

    public String getMenu_3() {
        return menu_3;
    }

    public void setMenu_3(String menu_3) {
        this.menu_3 = menu_3;
        sp.setMenu3(menu_3);
    }

    public String getMenu_4() {
        return menu_4;
    }

    public void setMenu_4(String menu_4) {
        this.menu_4 = menu_4;
        sp.setMenu4(menu_4);
    }

    public String getMenu_5() {
        return menu_5;
    }

    public void setMenu_5(String menu_5) {
        this.menu_5 = menu_5;
        sp.setMenu5(menu_5);
    }

    public String getLoading_title() {
        return loading_title;
    }

    public void setLoading_title(String loading_title) {
        this.loading_title = loading_title;
        sp.setLoadingTitle(loading_title);
    }

    public String getCircle_url() {
        return circle_url;
    }

    /**
     * circle_url is one of the values init reads back, so it survives a new init, unlike
     * loading_title above.
     */
    public void setCircle_url(String circle_url) {
        this.circle_url = circle_url;
        sp.setCircleUrl(circle_url);
    }
}
