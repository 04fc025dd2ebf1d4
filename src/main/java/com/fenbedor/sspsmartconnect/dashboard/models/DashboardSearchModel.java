/*
 * Holds the dashboard's search filter in one shared instance: an active flag, a date, a name, a
 * checklist type and a separate date-refresh switch. Callers get it through getInstance and change
 * it through setters. Each later getInstance call returns the same object, so it sees those
 * changes.
 */
package com.fenbedor.sspsmartconnect.dashboard.models;

/**
 * Dashboard search model.
 */

public class DashboardSearchModel {

    /**
     * volatile, so a write of the instance to this field is visible to reads of it from other
     * threads.
     */
    private static volatile DashboardSearchModel sDashboardSearchModel = null;

    private boolean isActive;

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    private String searchDate;

    public String getSearchDate() {
        return searchDate;
    }

    public void setSearchDate(String searchDate) {
        this.searchDate = searchDate;
    }

    private String searchName;

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    private CheckListType searchCheckListType;

    public CheckListType getSearchCheckListType() {
        return searchCheckListType;
    }

    public void setSearchCheckListType(CheckListType searchCheckListType) {
        this.searchCheckListType = searchCheckListType;
    }

    private DashboardSearchModel(boolean isActive, String searchDate, String searchName, CheckListType searchCheckListType) {
        this.isActive = isActive;
        this.searchDate = searchDate;
        this.searchName = searchName;
        this.searchCheckListType = searchCheckListType;
    }

    public static DashboardSearchModel getInstance() {
        if (sDashboardSearchModel == null) {
            // The first call builds the default filter: active, empty date and name, and checklist
            // type id 0 named "All".
            sDashboardSearchModel = new DashboardSearchModel(true, "", "", new CheckListType(0, "All"));
        }
        return sDashboardSearchModel;
    }

    /**
     * Starts true and is not part of the constructor, so the default filter leaves date refresh
     * on.
     */
    private boolean mAllowDateRefresh = true;

    public boolean isAllowDateRefresh() {
        return mAllowDateRefresh;
    }

    public void setAllowDateRefresh(boolean allowDateRefresh) {
        mAllowDateRefresh = allowDateRefresh;
    }

    /**
     * Check list type
     */
    public static class CheckListType {
        private int checkListTypeId;
        private String checkListTypeName;

        public int getCheckListTypeId() {
            return checkListTypeId;
        }

        public String getCheckListTypeName() {
            return checkListTypeName;
        }

        public CheckListType(int checkListTypeId, String checkListTypeName) {
            this.checkListTypeId = checkListTypeId;
            this.checkListTypeName = checkListTypeName;
        }

        @Override
        public String toString() {
            // String conversion yields just the name, e.g. "All" for the default type.
            return checkListTypeName;
        }
    }
}
