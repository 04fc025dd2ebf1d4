/*
 * Defines the checklist item type codes 1 to 18 twice. They appear as plain int constants and as
 * TypeEnum values that pair each code with a display name and a group name; every group is
 * "Standard". The int constant and the enum value with the same name carry the same code, so code
 * that compares one against the other relies on both lists staying in step.
 */
package com.fenbedor.sspsmartconnect.checklist;

public class ItemTemplateConstants {
    //Item types
    public static final int CHECKMARK = 1;
    public static final int YESNO = 2;
    public static final int SIGNATURE = 3;
    public static final int EMPLOYEE = 4;
    public static final int MULTIPLECHOICE = 5;
    public static final int FREERESPONSE = 6;
    public static final int SHORTENTRY = 7;
    public static final int PHOTO = 8;
    public static final int QR = 9;
    public static final int BARCODE = 10;
    public static final int MEASUREMENT = 11;
    public static final int RATING_1_5 = 12;
    public static final int RATING_1_10 = 13;
    public static final int DATE = 14;
    public static final int TIME = 15;
    public static final int DATETIME = 16;
    public static final int TEXT = 17;
    public static final int SUBTITLE = 18;

    /**
     * Each value's itemType equals the int constant of the same name above, e.g. PHOTO is 8 in
     * both. Changing one without the other breaks that match.
     */
    public enum TypeEnum {
        CHECKMARK(1, "Check Mark", "Standard"),
        YESNO(2, "Yes/No", "Standard"),
        SIGNATURE(3, "Signature", "Standard"),
        EMPLOYEE(4, "Employee", "Standard"),
        MULTIPLECHOICE(5, "Multiple Choice", "Standard"),
        FREERESPONSE(6, "Free Response", "Standard"),
        SHORTENTRY(7, "Short Entry", "Standard"),
        PHOTO(8, "Photo", "Standard"),
        QR(9, "QR", "Standard"),
        BARCODE(10, "Barcode", "Standard"),
        MEASUREMENT(11, "Measurement", "Standard"),
        RATING_1_5(12, "Rating(1-5)", "Standard"),
        RATING_1_10(13, "Rating(1-10)", "Standard"),
        DATE(14, "Date", "Standard"),
        TIME(15, "Time", "Standard"),
        DATETIME(16, "DateTime", "Standard"),
        TEXT(17, "Text", "Standard"),
        SUBTITLE(18, "Subtitle", "Standard");

        /**
         * Set only in the constructor and read through the getters.
         */
        private int itemType;
        private String itemTypeName, groupTypeName;

        TypeEnum(int itemType, String itemTypeName, String groupTypeName) {
            this.itemType = itemType;
            this.itemTypeName = itemTypeName;
            this.groupTypeName = groupTypeName;
        }

        public int getItemType() {
            return itemType;
        }

        public String getItemTypeName() {
            return itemTypeName;
        }

        public String getGroupTypeName() {
            return groupTypeName;
        }
    }
}
