/*
 * Holds app-wide constant values, grouped into nested classes by use: Realm field names, Bundle
 * and SharedPreferences keys, broadcast action names, service URLs and parameter names, unit
 * labels and question type names. Top-level fields cover the base URL, request codes, timeouts,
 * date and number format patterns and cache folder names. The nested classes are non-static inner
 * classes, but because they hold only compile-time constants, their fields are read as
 * Constants.Nested.FIELD without any instance.
 */
package com.fenbedor.sspsmartconnect.utils;

public class Constants {
    public static final String BUILD_TYPE_RELEASE = "release";
    public static final String APP_ROOT_PACKAGE_NAME = "com.fenbedor.sspsmartconnect";
    /**
     * The value has a space after the opening parenthesis, so any match or concatenation against
     * it must use this exact text.
     */
    public static final String DATA_OFFLINE = "( offline)";
    /**
     * Base for every ServiceApiConfig URL, which each append a path starting with a slash, so this
     * value has no trailing slash.
     */
    public static final String BASE_URL = "https://api.backend-host.example";
    public static final int READ_EXTERNAL_REQUEST = 2;
    public static final int WRITE_EXTERNAL_REQUEST = 2;

    /**
     * Two timeout values in the same unit, with uploads given 300 against 120 for ordinary
     * requests, two and a half times as long.
     */
    public static final int REQUEST_TIME_OUT_NETWORK = 120;
    public static final int REQUEST_TIME_OUT_UPLOAD_NETWORK = 300;

    /**
     * In date-format pattern letters, hh is the 12-hour hour and aa the AM/PM marker, so this
     * pattern gives month-day-year followed by a time such as 03:45 PM.
     */
    public static final String FORMAT_DATE_MMddyyyy_hhmmaa = "MM-dd-yyyy hh:mm aa";
    /**
     * Same fields as the pattern above with every separator removed, so the output is digits
     * followed by the AM/PM marker.
     */
    public static final String FORMAT_DATE_MMddyyyyhhmmaa = "MMddyyyyhhmmaa";
    /**
     * 'T' is a quoted literal, and HH gives the 24-hour hour, unlike the hh in the other patterns;
     * no time zone or fraction of a second is included.
     */
    public static final String FORMAT_DATE_yyyyMMdd_hhmmss = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String FORMAT_DATE_MMddyyyy_WITH_SLASH = "MM/dd/yyyy";
    public static final String FORMAT_DATE_MMddyyyy = "MM-dd-yyyy";
    public static final String FORMAT_TIME_hhmmaa = "hh:mm aa";
    /**
     * Uses the 12-hour hh with no AM/PM marker, so 13:05:00 and 01:05:00 both format as 01:05:00.
     */
    public static final String FORMAT_TIME_hhmmss = "hh:mm:ss";
    public static final String TAG_DIALOG = "dialog";
    public static final int REQUEST_TAKE_PHOTO = 9;
    public static final int MINUTE_STEP_15 = 15;
    public static final int MINUTE_STEP_1 = 1;

    // Media
    public static final int PICK_IMAGE = 1;
    public static final int PICK_CAMERA_IMAGE = 2;
    public static final int CHECK_PERMISSION_CAMERA = 8;
    public static final int CHECKLIST_QUESTION_READ_WRITE_EXTERNAL_REQUEST = 3;
    public static final int CHECKLIST_QUESTION_PICK_CAMERA_IMAGE = 4;

    public static final int MENU_INPORT_INVOICE_TAKE_CAMERA_IMAGE_CUSTOM = 6;
    public static final int MENU_INPORT_INVOICE_PICK_MUTIPLE_IMAGE_CUSTOM = 7;
    public static final int OPEN_CUSTOM_CAMERA = 22;
    public static final int GALLERY_REQUEST_CODE = 10;
    public static final String LIST_FILE_PATH = "list file path";
    public static final String TEMP_FILE_UPLOAD_FOLDER = "temp_file_upload";
    /**
     * Concatenation yields /SMART_Connect/caches/temp_file_upload, which starts with a slash and
     * has no trailing one.
     */
    public static final String TEMP_FILE_CACHE_UPLOAD_FOLDER = "/SMART_Connect/caches/" + TEMP_FILE_UPLOAD_FOLDER;

    /**
     * With DecimalFormat, # marks optional digits, so with the two-decimal pattern 1234.567
     * formats as 1,234.57 and 1234 as 1,234 with no decimal point; the other patterns differ only
     * in how many decimal places they keep.
     */
    public static final String PATTERN_HAS_FIVE_DECIMAL_PART = "#,###.#####";
    public static final String PATTERN_HAS_THREE_DECIMAL_PART = "#,###.###";
    public static final String PATTERN_HAS_TWO_DECIMAL_PART = "#,###.##";
    public static final String PATTERN_NOHAS_DECIMAL_PART = "#,###";

    /**
     * Camel-case field-name strings; where passed to Realm queries, each must match a model field
     * name exactly, case included, because Realm resolves fields by name.
     */
    public class RealmKeys {
        public static final String GROUP_ID_KEY = "groupId";
        public static final String CATEGORY_ID_KEY = "categoryId";
        public static final String VENDOR_ID_KEY = "vendorId";
        public static final String REF_ID_KEY = "refId";
        // Order
        public static final String ORDER_ID_KEY = "orderId";
        public static final String USER_ID_KEY = "userId";
        public static final String ORDER_QUANTITY_KEY = "orderQuantity";
        public static final String ITEM_LOCATION_NAME_KEY = "itemLocationName";
        // Order Product
        public static final String PRODUCT_ID_KEY = "productId";
        public static final String RELATED_TO_KEY = "relatedTo";
        public static final String SYNC_UPDATE_STATUS_KEY = "syncUpdateStatus";
        public static final String Type_KEY = "type";
        public static final String ON_HAND_KEY = "onHand";
        public static final String RELATED_TO_SYSTEM_KEY = "relatedToSystem";
        public static final String ITEM_LOCATION_ID_KEY = "itemLocationId";
        public static final String ITEM_ID_KEY = "itemId";
        public static final String ITEM_NAME_KEY = "itemName";
        public static final String ITEM_DATE_KEY = "itemDate";
        public static final String ITEM_DATETIME_KEY = "itemDateTime";
        public static final String CURRENT_ACCOUNT_LOGIN_KEY = "isCurrentAccountLogin";


    }

    /**
     * Snake-case keys for Bundle extras; the code that puts a value and the code that reads it
     * must use the same constant, since lookup matches the exact string.
     */
    public class BundleKeys {
        public static final String REFERSH_TEMPLATE_CHECK_LIST_KEY = "refersh_template_check_list_key";
        public static final String FILTER_COMPLETED_KEY = "filter_completed_key";
        public static final String TEMPLATE_ID_KEY = "template_id_key";
        public static final String ORDER_MODEL_KEY = "order_model_key";
        public static final String ORDER_PRODUCT_MODEL_KEY = "order_product_model_key";
        public static final String INVENTORY_DATE_KEY = "inventory_date_key";
        public static final String ORDER_ID_KEY = "order_id_key";
        public static final String ITEM_LOCATION_ID_KEY = "item_location_id_key";
        public static final String RELATED_TO_KEY = "related_to_key";
        public static final String CATEGORY_ID_FILTER_KEY = "category_id_filter_key";
        public static final String PRODUCT_RECIPE_NAME_FILTER_KEY = "product_recipe_name_filter_key";
        public static final String DASHBOARD_EDIT_TEMPLATE_ID = "dashboard_edit_template_id";
        public static final String EDIT_OFFLINE_ORDER_KEY = "edit_offline_order_key";
        /**
         * Unlike its neighbours, this value contains a space and has no _key suffix; only that
         * exact string matches.
         */
        public static final String VENDOR_ID = "vendor id";
        public static final String UPDATE_BADGE_NOTIFICATION_KEY = "update_badge_notification_key";
        public static final String LOCATION_NAME_KEY = "location_name_key";
        public static final String REDIRECT_INVENTORY_TO_NEW_DATE_KEY = "redirect_inventory_to_new_date_key";
        public static final String PAYLOAD_KEY = "payload";
    }

    public class ActionFilter {
        public static final String ACTION_REDIRECT_SIGNIN_OR_HOME_RECEIVER = "RedirectSignInOrHomeReceiver";
        /**
         * Resolves to com.fenbedor.sspsmartconnect.action.main.Unauthorized by prefixing the root
         * package name, while the other two actions are bare strings.
         */
        public static final String UNAUTHORIZED_ACTION = APP_ROOT_PACKAGE_NAME + ".action.main.Unauthorized";
        public static final String HOME_BROADCAST_RECEIVER_FILTER = "HOME_BROADCAST_RECEIVER_FILTER";
    }

    /**
     * SharedPreferences names and keys; changing a value leaves data saved under the old name
     * unreachable.
     */
    public class SharedPreferenceKeys {
        public static final String HEADER_TOKEN = "HEADER_TOKEN";
        public static final String REGISTRATION_TOKENS = "REGISTRATION_TOKENS";
        public static final String SHARED_APP_PREF = "ssp_smart_connect_pref";
        public static final String SYNC_INVENTORY_RELATE_TO_PRE = "SYNC_INVENTORY_RELATE_TO_PRE";
        public static final String SYNC_INVENTORY_DATE_PRE = "SYNC_INVENTORY_DATE_PRE";
        public static final String SYNC_ORDER_PRODUCT_ORDER_ID_PRE = "SYNC_ORDER_PRODUCT_ORDER_ID_PRE";
        public static final String SYNC_ORDER_PRODUCT_DATE_PRE = "SYNC_ORDER_PRODUCT_DATE_PRE";
        public static final String SYNC_ORDER_PRODUCT_RELATE_TO_PRE = "SYNC_ORDER_PRODUCT_RELATE_TO_PRE";
        public static final String DISPLAY_NOTIFICATION_PRE = "DISPLAY_NOTIFICATION_PRE";

    }

    public class ServiceApiConfig {
        /**
         * Each URL is BASE_URL followed by a path, and all three share the /serviceApi/ScpService
         * prefix.
         */
        public static final String GET_COMMENT_ATTACH_PHOTOBY_ID_API = BASE_URL + "/serviceApi/ScpService/GetAttachFile";
        public static final String GET_ANSWER_PHOTOBY_ID_API = BASE_URL + "/serviceApi/ScpService/GetAnswerPhotoByID";
        public static final String GET_INVOICE_PHOTOBY_IMAGE_NAME = BASE_URL + "/serviceApi/ScpService/GetInvoiceLogImageDetail";
    }

    public class ServiceApiParamKeys {
        /**
         * NOTIFICATION_SETTING_FLG_KEY has the same value as
         * JsonKeys.NOTIFICATION_SETTING_FLG_KEY, so the same name is used both as a parameter and
         * as a JSON key.
         */
        public static final String NOTIFICATION_FLG_KEY = "NotificationFlg";
        public static final String NOTIFICATION_SETTING_FLG_KEY = "NotificationSettingFlg";
    }

    public class JsonKeys {
        public static final String NOTIFICATION_SETTING_FLG_KEY = "NotificationSettingFlg";
    }

    /**
     * Values are full labels with spaces, not the abbreviations used as field names; SU is Storage
     * Unit, which differs from STORAGE.
     */
    public class InvStorageUnitValues {
        public static final String STORAGE = "Storage";
        public static final String PU = "Purchase Unit";
        public static final String UU = "Usage Unit";
        public static final String BATCH = "Batch";
        public static final String SU = "Storage Unit";
        public static final String PORTION = "Portion";
    }

    /**
     * PascalCase type names compared as exact strings; the rating field names mirror their values,
     * including the Barl spelling.
     */
    public class PayLoadKeys {
        public static final String MULTIPLE_CHOICE = "MultipleChoice";
        public static final String RATING_BARL_TO_5 = "RatingBarlTo5";
        public static final String RATING_BARL_TO_10 = "RatingBarlTo10";
        public static final String CHECK_MARK = "CheckMark";
        public static final String PHOTO = "Photo";
        public static final String YES_NO = "YesNo";
        public static final String TIME = "Time";
        public static final String DATE_TIME = "DateTime";
        public static final String EMPLOYEE = "Employee";
        public static final String SHORT_ENTRY = "ShortEntry";
        public static final String FREE_RESPONSE = "FreeResponse";
        public static final String MEASUREMENT = "Measurement";
        public static final String DATE = "Date";
        public static final String COMMENT_COUNT = "CommentCount";
    }
}
