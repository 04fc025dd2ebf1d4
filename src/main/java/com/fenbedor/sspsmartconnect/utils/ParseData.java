/*
 * Converts loosely typed values into primitives, arrays, lists and display strings, returning a
 * fixed default instead of throwing. The scalar getters all parse object.toString(), so a null
 * argument raises NullPointerException inside the try and yields the default just as bad text
 * does. getInt feeds getArrIntFromArrStr and getListIntegerFromString, so changing its default
 * changes theirs too.
 */
package com.fenbedor.sspsmartconnect.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Convert all object to primitive type in case specified type or other case.
 * all method auto check null and convert from null to default type
 */
public class ParseData {
    /**
     * Boolean.parseBoolean gives true only for "true" in any letter case, so "1", "yes" and null
     * all give false.
     */
    public static boolean getBoolean(final Object object){
        try {
            return Boolean.parseBoolean(object.toString());
        } catch (Exception ex) {
            return false;
        }
    }

    public static String getString(final Object object){
        try {
            return object.toString();
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * A decimal such as "12.5", text with spaces or a value beyond the int range gives 0, the same
     * as a real zero.
     */
    public static int getInt(final Object object){
        try {
            return Integer.parseInt(object.toString());
        } catch (Exception ex) {
            return 0;
        }
    }

    public static long getLong(final Object object){
        try {
            return Long.parseLong(object.toString());
        } catch (Exception ex) {
            return 0;
        }
    }

    public static float getFloat(final Object object){
        try {
            return Float.parseFloat(object.toString());
        } catch (Exception ex) {
            return 0;
        }
    }

    public static double getDouble(final Object object){
        try {
            return Double.parseDouble(object.toString());
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * A null array gives an empty array rather than null; otherwise each slot whose text does not
     * parse holds 0, e.g. {"4","x"} gives {4,0}.
     */
    public static int[] getArrIntFromArrStr(final String[] arrStr){
        int[] arrInt = new int[0];
        if(arrStr != null){
            arrInt = new int[arrStr.length];
            for(int i = 0; i < arrStr.length; i++){
                arrInt[i] = getInt(arrStr[i]);
            }
        }
        return arrInt;

    }

    /**
     * Every comma is stripped before parsing, so "1,234.5" gives 1234.5; null, empty and
     * unparseable input all give null, the last after printing the stack trace.
     */
    public static Double getDoubleRemoveChartGroupinSeparator(final Object object){
        try {
            if(object == null || TextUtils.isEmpty(getString(object))){return null;}
            return Double.parseDouble(object.toString().replace(",", "").toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    //remove phân cách cụm 3 chữ số và convert string sang double(giá trị=0 thì trả về 0)
    public static double getDoubleRemoveChartGroupinSeparatorV2(final Object object){
        try {
            if(object == null || TextUtils.isEmpty(getString(object))){return 0;}
            return Double.parseDouble(object.toString().replace(",", "").toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    //format number with format #,##0.00
    public static String doubleToStringFormatTwoDecimal(Double doubleValue){
        // Locale.US fixes comma grouping and a dot decimal whatever the device locale, so 1234.5
        // becomes "1,234.50"; null gives "". The formatters below differ only in fraction digits.
        if (doubleValue != null) {
            DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            decimalFormat.applyPattern("#,##0.00");
            return decimalFormat.format(doubleValue);
        }
        return "";
    }

    //format number with format #,##0.000
    public static String doubleToStringFormatThreeDecimal(Double doubleValue){
        if (doubleValue != null) {
            DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            decimalFormat.applyPattern("#,##0.000");
            return decimalFormat.format(doubleValue);
        }
        return "";
    }

    //format number with format #,##0.00000
    public static String doubleToStringFormatFiveDecimal(Double doubleValue){
        if (doubleValue != null) {
            DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            decimalFormat.applyPattern("#,##0.00000");
            return decimalFormat.format(doubleValue);
        }
        return "";
    }

    //format number with format #,##0
    public static String doubleToStringFormatNoneDecimal(Double doubleValue){
        // DecimalFormat rounds half-even by default, so 2.5 becomes "2" and 3.5 becomes "4".
        if (doubleValue != null) {
            DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            decimalFormat.applyPattern("#,##0");
            return decimalFormat.format(doubleValue);
        }
        return "";
    }


    /**
     * Bóc tách string hoặc mảng string thành list integer dựa theo token (Vd: 22,33,44,50,4,5 => 6 items)
     */
    public static List<Integer> getListIntegerFromString(String source, String token){
        List<Integer> listInt = new ArrayList<Integer>();
        // An empty source or token gives an empty list. Each piece between tokens becomes one
        // entry, and an empty or non-numeric piece becomes 0: "22,,x,5" with "," gives [22,0,0,5],
        // and a trailing token adds a final 0.
        if(!TextUtils.isEmpty(source) && !TextUtils.isEmpty(token)){
            int last=0;
            boolean end = false;
            while(!end){
                int idx=source.indexOf(token,last);
                if(idx==-1){
                    idx=source.length();
                    end=true;
                }
                int val = getInt(source.substring(last,idx));
                listInt.add(val);
                last=idx+token.length();
            }
        }
        return listInt;
    }

    /**
     * Join the string forms of a list's items by a separator
     */
    public static <T> String convertListToString(List<T> list, String separator) {
        // The separator goes only between items, so [1,2,3] with "-" gives "1-2-3" and an empty
        // list gives ""; the list and each item must be non-null.
        StringBuilder builder = new StringBuilder();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            builder.append(list.get(i).toString());
            if (i != size - 1) {
                builder.append(separator);
            }
        }
        return builder.toString();
    }

    /**
     * Both ends are inclusive and may come in either order: isInRange(5, 10, 1) checks 1..10 and
     * returns true.
     */
    public static boolean isInRange(int value, int point1, int point2) {
        if (point2 > point1)
            return value >= point1 && value <= point2;

        return value >= point2 && value <= point1;
    }
}
