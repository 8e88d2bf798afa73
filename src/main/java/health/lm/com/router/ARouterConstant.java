/*
 * Holds the navigation path strings used with ARouter, plus intent extra keys and int and string
 * codes shared across screens. Each path joins a group prefix such as "/home/" with a screen name,
 * and ARouter by default groups a route by its first path segment. Every field is static final and
 * is built only from literals. The Java compiler therefore copies the values into the classes that
 * use them, so any class using a changed value must be recompiled. RouterCenter builds its
 * fragment routes from these paths.
 */
package health.lm.com.router;

/**
 * Only static constants, and no methods.
 */
public class ARouterConstant {
   /**
    * The group prefixes are private, except contacts and order, so other classes reach most paths
    * only through the full constants. For example, HomeFragment is "/home/HomeFragment".
    */
   private final static String HOME = "/home/";
   public final static String HomeFragment = HOME + "HomeFragment";
   public final static String HLChainDetailActivity = HOME + "HLChainDetailActivity";
   public final static String HLChainVideoDetailActivity = HOME + "HLChainVideoDetailActivity";
   /**
    * Lookups compare the string value, not the constant name. This value is
    * "/home/noticeDetailActivity", with a lowercase n, which differs from the constant's
    * capitalised name.
    */
   public final static String NoticesDetailActivity = HOME + "noticeDetailActivity";
   public final static String InformationActivity = HOME + "InformationActivity";
   public final static String HomeCategoryListActivity = HOME + "HomeCategoryListActivity";
   public final static String NoticesActivity = HOME + "noticesActivity";


   /**
    * Both paths under this prefix fall in the "news" group.
    */
   private final static String NEWS = "/news/";
   public final static String InformationsSearchActivity = NEWS + "InformationsSearchActivity";
   public final static String PublishNewsActivity = NEWS + "publishNewsActivity";

   /**
    * The prefix is used as spelled. Changing its text moves every path below it into a different
    * group.
    */
   private final static String ACITIVITY = "/acitivity/";
   public final static String ActivityFragment = ACITIVITY + "ActivityFragment";
   public final static String ShopEvaluationActivity = ACITIVITY + "ShopEvaluationActivity";
   public final static String EvaluationSuccessActivity = ACITIVITY + "EvaluationSuccessActivity";
   /**
    * "/acitivity/QrCodeActivity" is a separate route from QRCodeActivity,
    * "/contacts_module_hl/QRCodeActivity", which has another group and different capitals.
    */
   public final static String QrCodeActivity = ACITIVITY + "QrCodeActivity";
   public final static String CommitteeExpertsFragment = ACITIVITY + "CommitteeExpertsFragment";
   public final static String PaySuccessActivity = ACITIVITY + "PaySuccessActivity";
   public final static String MerchantsActivity = ACITIVITY + "MerchantsActivity";

   /**
    * This prefix is public, unlike most others, so other classes can build paths in this group.
    */
   public final static String contacts = "/contacts_module_hl/";
   public final static String HLPeopleChainFragment = contacts + "HLPeopleChainFragment";
   public final static String PeopleActivity = contacts + "PeopleActivity";
   public final static String HLAllCompanyActivity = contacts + "HLAllCompanyActivity";
   public final static String OrganizationChartActivity = contacts + "OrganizationChartActivity";
   public final static String PeopleDiscoverActivity = contacts + "PeopleDiscoverActivity";
   public final static String HLPeopleActivity = contacts + "HLPeopleActivity";
   public final static String HLMyCompanyActivity = contacts + "HLMyCompanyActivity";
   public final static String HLCompanyLeaderActivity = contacts + "HLCompanyLeaderActivity";
   public final static String HLPeopleDetailActivity = contacts + "HLPeopleDetailActivity";
   public final static String CompanyMemberListActivity = contacts + "CompanyMemberListActivity";
   public final static String HLChatActivity = contacts + "HLChatActivity";
   public final static String HLChatRecordActivity = contacts + "HLChatRecordActivity";
   public final static String HLCompanyDynamicActivity = contacts + "HLCompanyDynamicActivity";
   public final static String HLDynamicDetailActivity = contacts + "HLDynamicDetailActivity";
   public final static String HLPrivateMessageActivity = contacts + "HLPrivateMessageActivity";

   /**
    * The Mall, product, cart and payment paths also use the contacts prefix, so they share its
    * group. For example, ShoppingCartActivity is "/contacts_module_hl/shoppingCartActivity".
    */
   public final static String MallFragment = contacts + "MallFragment";
   /**
    * Many values below start their screen name with a lowercase letter and differ from the
    * constant names. Only the values take part in matching.
    */
   public final static String MallProductShowActivity = contacts + "productShowActivity";
   public final static String ProductDetailActivity = contacts + "ProductDetailActivity";
   public final static String MallProductOperatedActivity = contacts + "productOperatedActivity";
   public final static String MallNoticeActivity = contacts + "noticeActivity";
   public final static String MallExchangeActivity = contacts + "mallExchangeActivity";
   public final static String ExchangeProductDetailActivity = contacts + "ExchangeProductDetailActivity";
   public final static String MallPreSaleActivity = contacts + "mallPreSaleActivity";
   public final static String MallShopDetailActivity = contacts + "mallShopDetailActivity";
   public final static String MallProductSearchActivity = contacts + "mallProductSearchActivity";
   public final static String MallEvaluationActivity = contacts + "mallEvaluationActivity";
   public final static String MallEvaluationPublishActivity = contacts + "mallEvaluationPublishActivity";
   public final static String MallCategoryAllActivity = contacts + "categoryAllActivity";
   public final static String MallProductAllFilterActivity = contacts + "productAllFilterActivity";
   public final static String QRCodeActivity = contacts + "QRCodeActivity";
   public final static String ShoppingCartActivity = contacts + "shoppingCartActivity";
   public final static String MallPaymentActivity = contacts + "mallPaymentActivity";
   public final static String MallPaymentResultActivity = contacts + "mallPaymentResultActivity";

   /**
    * A public prefix, used only by the two order-confirmation paths.
    */
   public final static String order = "/order/";
   public final static String OrderConfirmActivity = order + "orderConfirmActivity";
   public final static String ExchangeOrderConfirmActivity = order + "exchangeOrderConfirmActivity";

   private final static String entrance = "/entrance/";
   public final static String MainActivity = entrance + "MainActivity";
   public final static String LoginActivity = entrance + "LoginActivity";
   public final static String Login2Activity = entrance + "Login2Activity";
   public final static String GuideActivity = entrance + "GuideActivity";
   public final static String JSWebActivity = entrance + "JSWebActivity";
   public final static String JSWalletWebActivity = entrance + "JSWalletWebActivity";
   public final static String SimpleWebViewActivity = entrance + "SimpleWebViewActivity";
   public final static String FindPSWActivity = entrance + "FindPSWActivity";
   /**
    * Not built from a prefix. It is the bare string "growth_jump", not a route path.
    */
   public final static String GROWTH_JUMP = "growth_jump";
   public final static String XTMessageActivity = entrance + "XTMessageActivity";

   private final static String Tank = "/tank/";
   /**
    * The value ends in "TankFragment", not "ThinkTankFragment". Likewise, TankWebViewActivity is
    * "/tank/WebViewActivity".
    */
   public final static String ThinkTankFragment = Tank + "TankFragment";
   public final static String TankWebViewActivity = Tank + "WebViewActivity";
   public final static String InviteWebViewActivity = Tank + "InviteWebViewActivity";
   public final static String SportStepActivity = Tank + "SportStepActivity";
   public final static String SportStepMoreActivity = Tank + "SportStepMoreActivity";

   private final static String mine = "/mine/";
   /**
    * RouterCenter navigates to ShangHuiFragment, YouXuanFragment and MineFragment in this group.
    */
   public final static String MainFragment = mine + "MainFragment";
   public final static String ShangHuiFragment = mine + "ShangHuiFragment";
   public final static String YouXuanFragment = mine + "YouXuanFragment";
   public final static String MineFragment = mine + "MineFragment";
   public final static String CardCenterActivity = mine + "CardCenterActivity";
   public final static String MyActivitiesActivity = mine + "MyActivitiesActivity";
   public final static String RecordListActivity = mine + "RecordListActivity";
   public final static String PutForwardActivity = mine + "PutForwardActivity";//提现
   public final static String HutongListActivity = mine + "HutongListActivity";
   /**
    * "/mine/ThinkTankActivity" is a separate route from ThinkTankFragment under "/tank/".
    */
   public final static String ThinkTankActivity = mine + "ThinkTankActivity";
   public final static String AgentActviity = mine + "AgentActviity";
   public final static String AllianceBusinessActivity = mine + "AllianceBusinessActivity";
   public final static String CashAccountActivity = mine + "CashAccountActivity";
   public final static String GrowthIntegralActivity = mine + "GrowthIntegralActivity";
   public final static String InfoWebviewActivity = mine + "InfoWebviewActivity";
   public final static String FeedbackActivity = mine + "FeedbackActivity";
   public final static String SettingActivity = mine + "SettingActivity";

   private final static String forward = "/forward/";
   public final static String EditBankCardActivity = forward + "EditBankCardActivity";
   public final static String EditAlipayAccountActivity = forward + "EditAlipayAccountActivity";


   private final static String setting = "/setting/";
   public final static String ChangePswActivity = setting + "ChangePswActivity";
   public final static String SettingNameActivity = setting + "SettingNameActivity";
   public final static String SettingMobileActivity = setting + "SettingMobileActivity";
   public final static String SettingMailActivity = setting + "SettingMailActivity";
   public final static String SettingWalletPswActivity = setting + "SettingWalletPswActivity";

   /**
    * The constant name is payOrder, but its value is all lowercase, "/payorder/", and that value
    * is what matches.
    */
   private final static String payOrder = "/payorder/";
   public final static String SweepPayActivity = payOrder + "SweepPayActivity";
   public final static String ActivityPayActivity = payOrder + "ActivityPayActivity";
   /**
    * "/payorder/RecordsListActivity" and RecordListActivity's "/mine/RecordListActivity" differ in
    * group and name, so they are separate routes.
    */
   public final static String RecordsListActivity = payOrder + "RecordsListActivity";
   public final static String ActivationActivity = payOrder + "ActivationActivity";
   public final static String OrderListActivity = payOrder + "OrderListActivity";

   private final static String growth = "/growth/";
   public final static String IntegralDetailListActivity = growth + "IntegralDetailListActivity";
   public final static String IntegralRankingListActivity = growth + "IntegralRankingListActivity";

   /**
    * SUCCESS (10001), FAIL (10002) and CARD_SELECT (10003) are distinct, so code comparing against
    * them can tell them apart.
    */
   public final static int FAIL = 10002;
   public final static int SUCCESS = 10001;
   public final static int WalletScanCode = 1000;

   /**
    * 0x3e9 is 1001 in decimal. It sits next to WalletScanCode's 1000 without being equal to it.
    */
   public static final int NEED_LOGIN = 0x3e9;
   /**
    * The extra key whose int values are the two FROM_TYPE_ constants below, 0 and 1. Both carry
    * the same note, but the values differ.
    */
   public static final String FROM_TYPE = "from_type";//从哪个页面进入
   public static final int FROM_TYPE_PEOPLE_LIST = 0;//人脉
   public static final int FROM_TYPE_INFLUENCE_TEAM = 1;//人脉


   /**
    * JUMP_PATH and JUMP_BUNDLE are the two extra keys "jumpPath" and "jumpBundle".
    */
   public static final String JUMP_PATH = "jumpPath";//跳转的路径
   public static final String JUMP_BUNDLE = "jumpBundle";
   public static final String USER_HEAD = "userHead";//用户头像
   public static final String USER_NAME = "userName";//用户名称
   public static final String USER_LEVEL = "userLevel";//用户等级

   public static final String PUBLISH_TITLE = "title";//标题
   public static final String PUBLISH_POSTION = "pos";//位置

   public static final String INFO_ID = "info_id";//资讯id

   /**
    * The int codes 111 to 118, 2001 to 2004 and 11111 are all distinct.
    */
   public static final int JIFEN = 114;
   public static final int PRIVACY = 116;
   public static final int REGISTER = 115;
   public static final int SERVICE = 117;
   public static final int ZIZHIZHENGZHAO = 118;
   public static final int CARD_INFO = 111;
   public static final int ABOUT_US = 112;
   public static final int INSTRUCTIONS = 113;
   public static final int NEWS_RECOMMEND = 2001;
   public static final int HOT_PRODUCT = 2002;
   public static final int SELF_OPERATED = 2003;
   public static final int PRODUCT_STORE = 2004;
   public static final int GROWTH_JUMP_SUCCESS = 11111;
   /**
    * The JUMP_ codes are the strings "1" to "7", without "0". Compare them with equals, because an
    * int such as 5 or a different String instance will not match with ==.
    */
   public static final String JUMP_PRE_SALE = "5";//预售馆
   public static final String JUMP_CIRCLE = "6";//圈子
   public static final String JUMP_EXCHANGE = "7";//积分兑换
   public static final String JUMP_GOODS = "3";//新品推荐，热销爆品，自营好货，新品仓
   public static final String JUMP_AUCTION = "4";//拍卖频道
   public static final String JUMP_LINK = "2";//web页面
   public static final String JUMP_NOTICE = "1";//资讯通知
   public static final String ACTIVATE_FEE = "activate_fee";//激活费界面跳转

   /**
    * A generic key, "id", so it can clash with any other extra using the same name in one intent.
    */
   public static final String EVALUATION_ID = "id";
   public static final String TOPBAR_TITLE = "topbar_title";

   public static final String TYPE = "type";
   public static final int CARD_SELECT = 10003;
}
