/*
 * Keeps one shared set of order search filters for the process: a related-to position, begin and
 * end date strings, and an initialized flag. getInstance creates the instance on its first call
 * and returns that same instance after that. The private constructor blocks other copies.
 */
package com.fenbedor.sspsmartconnect.order.models;

public class OrderSearchModel {
    private int mRelatedToPosition;
    private String mBeginDate;
    private String mEndDate;
    /**
     * Starts false, and only setInitialized changes it, so callers decide when the filters count
     * as set up.
     */
    private boolean mInitialized = false;

    private static OrderSearchModel sOrderSearchModel;

    public static OrderSearchModel getInstance()
    {
        if(sOrderSearchModel == null)
        {
            sOrderSearchModel = new OrderSearchModel();
        }
        return sOrderSearchModel;
    }
    private OrderSearchModel() {

    }

    public int getRelatedToPosition() {
        return mRelatedToPosition;
    }

    public void setRelatedToPosition(int relatedtoPosition) {
        mRelatedToPosition = relatedtoPosition;
    }

    public String getBeginDate() {
        return mBeginDate;
    }

    public void setBeginDate(String beginDate) {
            mBeginDate = beginDate;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public void setEndDate(String endDate) {
            mEndDate = endDate;
    }

    public boolean isInitialized() {
        return mInitialized;
    }

    public void setInitialized(boolean initialized) {
        mInitialized = initialized;
    }

}
