/*
 * Server addresses and endpoint path names, plus two helpers that turn an image path into a full
 * link and back. HOST is the API base ending in "api/", DOMAIN is the site root ending in "/", and
 * the endpoint constants are bare path names without a host. getImagePath prefixes DOMAIN onto
 * relative paths and getDelImagePath strips it again, so a relative path round-trips through both.
 */
package com.qk.wsq.app.constant;

public class Urls {
    public static final String HOST = "https://www.appserver.example/api/";

    public static final String DOMAIN = "https://www.appserver.example/";
    /**
     * HTML and CARD_CUIHE carry no scheme, unlike HOST and DOMAIN.
     */
    public static final String HTML = "www.appserver.example/mypublic/app/web/";

    public static final String LOGIN = "login";
    public static final String REGISTER = "register";
    public static final String UPDATE_USER_INFO = "updateUserInfo";
    public static final String GET_USER_INFO = "getUserInfo";
    public static final String CHECK_VERSION = "version";
    public static final String COLLECT_LIST = "collectionList";
    public static final String UPDATE_FOCUS = "updateSpecialFocus";
    public static final String UPDATE_PASSWORD = "modifyPassword";
    public static final String CLASS_LIST = "getClassList";
    public static final String TOOLS_LIST = "getToolsList";
    public static final String INVITE_JOB = "hrList";
    public static final String EXHIBITION = "exhibitionList";
    public static final String COMPANY_LIST = "firmList";
    public static final String ATTRA_BUSINESS = "attractBusinessList";
    public static final String WHOLESALE_LIST = "wholesaleList";
    public static final String DELETE_LINK = "deleteTool";
    public static final String UPLOAD_HEAD = "updateUserAvatar";
    public static final String DELETE_BUSNESS = "businessCardDelete";
    public static final String BUSINESS_CARD = "myBusinessCardNew";
    public static final String CANCEL_ORDER = "cancelOrder";
    public static final String addBCInCardList = "addBCInCardList";
    public static final String ADD_LINK = "addTools";
    public static final String CARD_CUIHE = "cardhost.example/mingpian/";
    public static final String ADD_BUSNESS_CARD = "BusinessCardEdit";
    public static final String SHARE_URL = "home/b_card_detail";
    public static final String CARD_VIPLIST = "getBusinessCardFormatLists";
    public static final String CONTACT_LIST = "getCardCaseList";
    public static final String COLLECT_STATE = "updateCollection";
    public static final String COLLECT_CARD = "collectBusinessCard";
    public static final String UPDATE_BUSINESS_BACKGROUND = "updateBusinessCardTemplate";
    public static final String BUSINESS_BACKGROUND = "businessCardTemplate";
    public static final String CREATE_ORDER = "createOrder";
    public static final String PAY_ORDER = "createBusinessCardOrder";
    public static final String FORGET_PASSWROD = "forgetPassword";
    public static final String BUSINESS_NUM = "checkBusinessCardNum";
    public static final String WECHAT_LOGIN = "wechatLogin";
    public static final String WECHAT_MOBILE = "bindWechatPhone";
    //自定义名片
    public static final String CUSTOM_BUSINESS = "home/myCard";
    /**
     * SMS and USER_TYPE begin with a slash and a "V0" segment, unlike the other endpoint names.
     */
    public static final String SMS = "/V0/sendSms";
    public static final String USER_TYPE = "/V0/userType";
    public static final String GET_VALIDATE_CODE = "getPhoneCode";
    public static final String GET_HOT_KEYWORDS = "getKeyWords";

    //获取banner
    public static final String BANNER_URL = "getSlidesList";
    public static final String uploadImage = "uploadImage";
    /**
     * recordInvoice and manageBusinessCard keep a trailing slash as part of their value.
     */
    public static final String recordInvoice = "recordInvoice/";
    public static final String postRecordBusinessCardVip1RegisterInfo = "postRecordBusinessCardVip1RegisterInfo";
    public static final String appList = "appList";
    public static final String checkOrderStatus = "getOrderInfo";
    public static final String countBusinessCard = "countBusinessCard";
    public static final String postRecordBusinessCardVip2RegisterInfo = "postRecordBusinessCardVip2RegisterInfo";
    public static final String manageBusinessCard = "manageBusinessCard/";
    public static final String checkUserBusinessCardVipInfo = "checkUserBusinessCardVipInfo";
    public static final String deleteFile = "deleteFile";
    public static final String b_card_detail = "b_card_detail";
    public static final String BusinessCardVipDetail = "businessCardVipDetail";

    /**
     * 获取图片加域名
     *
     * @param image_path 图片路径
     * @return 完整链接
     */
    public static String getImagePath(String image_path) {
        if (image_path != null && !image_path.startsWith("http")) {
            // DOMAIN already ends in a slash, so a relative path given with a leading slash, such
            // as "/upload/a.png", ends up with a double slash.
            return Urls.DOMAIN + image_path;
        }
        return image_path;
    }

    /**
     * 去掉图片域名
     *
     * @param image_path 图片路径
     * @return 相对路径
     */
    public static String getDelImagePath(String image_path) {
        // The path must be non-null, since null throws NullPointerException at startsWith.
        if (image_path.startsWith("http")) {
            return image_path.replace(Urls.DOMAIN, "");
        }
        // Paths without an "http" prefix are already relative and pass through unchanged.
        return image_path;
    }
}
