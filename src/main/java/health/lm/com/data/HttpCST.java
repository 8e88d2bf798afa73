/*
 * Collects string constants for the network layer: the API base address, the upload address,
 * request parameter names, module names and numbered interface codes. The only derived value is
 * UPLOAD_URL, a constant expression built from BASE_URL. Every value, including the
 * numeric-looking ones, is a String. Comparisons and map lookups must therefore use text such as
 * "1001", not a number.
 */
package health.lm.com.data;

public class HttpCST {

    //TODO 接口BaseUrl
    public static final String BASE_URL = "http://backend.example/api/";
    //TODO 参数
    public static final String PARAMS = "params";
    //TODO 页码
    public static final String PAGE = "page";
    //TODO 每页尺寸
    public static final String PAGE_SIZE = "page_size";
    //TODO 关键字
    public static final String KEYWORD = "keyword";
    //TODO 分类id
    public static final String CATEGORY_ID = "category_id";
    //TODO 商品id
    public static final String PRODUCT_ID = "product_id";
    //TODO sku_id
    public static final String SPEC_ID = "spec_id";
    //TODO 商品id
    public static final String GOODS_ID = "goods_id";
    public static final String GROUP_ID = "group_id";
    //TODO 数量
    public static final String NUM = "num";
    public static final String FROM = "from";
    //TODO 支付状态
    public static final String PAY_STATUS = "pay_status";
    public static final String ORIGINAL_PRICE = "original_price";
    /**
     * These values are case-sensitive: COMMISSION is "Commission" and ADDRESS is "Address", unlike
     * the lower-case keys around them.
     */
    public static final String COMMISSION = "Commission";
    public static final String ADDRESS = "Address";
    //TODO 图片地址
    public static final String IMG_URL = "img_url";
    //TODO 支付描述
    public static final String PAY_DESCRIPTION = "pay_description";
    //TODO 登录类型
    public static final String TYPE_LOGIN = "1";
    //TODO 上传地址
    public static final String UPLOAD_URL = BASE_URL + "upload?no_encrypt=1";
    //TODO 分享地址
    public static final String SHARE_URL = "share_url";
    public static final String LEVEL = "level";

    public static final String _id = "_id";
    public static final String TYPE = "type";
    public static final String DATA = "data";
    public static final String COIN = "coin";
    public static final String bundle = "bundle";
    /**
     * USER_ID and ACCESS_TOKEN hold the same text, "uid" and "access_token", as the keys
     * BaseSharedPreference stores those values under.
     */
    public static final String USER_ID = "uid";
    public static final String ACCESS_TOKEN = "access_token";
    public static final String MAX_PRICE = "max_price";
    public static final String MIN_PRICE = "min_price";
    /**
     * The parameter text is "car_id", which differs from the constant's name; code matching on the
     * value must use this spelling.
     */
    public static final String CART_ID = "car_id";
    //TODO 订单id
    public static final String ORDER_ID = "order_id";
    public static final String PRICE = "price";
    public static final String SORT = "sort";
    /**
     * The sort options are five string codes, "1" through "5".
     */
    public static final String SORT_1 = "1";
    public static final String SORT_2 = "2";
    public static final String SORT_3 = "3";
    public static final String SORT_4 = "4";
    public static final String SORT_5 = "5";

    //TODO 模块名称
    public static final String MODULE_SHOP = "Shop";
    /**
     * SHOPORDER and MODULE_ORDER both equal "Order", so an equals() test cannot tell which of the
     * two constants produced a value.
     */
    public static final String SHOPORDER = "Order";
    public static final String MODULE_UNION = "Union";
    public static final String MODULE_CHAT = "Chat";
    public static final String MODULE_BUSSINESS = "Bussiness";
    /**
     * "notice" and "activity" are lower case while the other module names start with a capital;
     * the exact case is part of each value.
     */
    public static final String MODULE_NOTICE = "notice";
    public static final String MODULE_UTILS = "Utils";
    public static final String MODULE_WITHDRAW = "Withdraw";
    public static final String MODULE_CREDIT = "Credit";
    public static final String MODULE_MEMBER = "Member";
    public static final String MODULE_ACTIVITY = "activity";
    public static final String MODULE_WISDOM = "Wisdom";
    public static final String MODULE_NEWS = "News";
    public static final String MODULE_LOG = "Log";
    public static final String MODULE_ORDER = "Order";

    //TODO 接口编号
    public static final String INTFC_1001 = "1001";
    public static final String INTFC_1002 = "1002";
    public static final String INTFC_1003 = "1003";
    public static final String INTFC_1004 = "1004";
    public static final String INTFC_1005 = "1005";
    public static final String INTFC_1006 = "1006";
    public static final String INTFC_1007 = "1007";
    public static final String INTFC_1008 = "1008";
    public static final String INTFC_1009 = "1009";
    public static final String INTFC_1010 = "1010";
    public static final String INTFC_1011 = "1011";
    public static final String INTFC_1012 = "1012";
    public static final String INTFC_1013 = "1013";
    public static final String INTFC_1014 = "1014";
    public static final String INTFC_1015 = "1015";
    public static final String INTFC_1016 = "1016";
    public static final String INTFC_1017 = "1017";
    public static final String INTFC_1018 = "1018";
    public static final String INTFC_1019 = "1019";
    public static final String INTFC_1020 = "1020";
    public static final String INTFC_1021 = "1021";
    public static final String INTFC_1022 = "1022";
    public static final String INTFC_1023 = "1023";
    public static final String INTFC_1024 = "1024";
    public static final String INTFC_1025 = "1025";
    public static final String INTFC_1026 = "1026";
    public static final String INTFC_1027 = "1027";
    public static final String INTFC_1028 = "1028";
    public static final String INTFC_1029 = "1029";
    public static final String INTFC_1030 = "1030";
    public static final String INTFC_1031 = "1031";
    public static final String INTFC_1032 = "1032";
    public static final String INTFC_1033 = "1033";
    public static final String INTFC_1034 = "1034";
    public static final String INTFC_1035 = "1035";
    public static final String INTFC_1036 = "1036";
    public static final String INTFC_1037 = "1037";
    public static final String INTFC_1038 = "1038";
    public static final String INTFC_1039 = "1039";
    public static final String INTFC_1040 = "1040";
    public static final String INTFC_1041 = "1041";
    public static final String INTFC_1042 = "1042";
    public static final String INTFC_1043 = "1043";
    public static final String INTFC_1044 = "1044";
    public static final String INTFC_1045 = "1045";
    public static final String INTFC_1046 = "1046";
    public static final String INTFC_1047 = "1047";
    public static final String INTFC_1048 = "1048";
    public static final String INTFC_1049 = "1049";
}
