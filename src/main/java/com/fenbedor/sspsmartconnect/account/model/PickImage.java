/*
 * Parcelable wrapper for a chosen image file path plus an integer index, so it can travel through
 * Android Intents and Bundles. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, the string first and then the int.
 */
package com.fenbedor.sspsmartconnect.account.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PickImage implements Parcelable {
    private String filePath;
    private int index;


    /**
     * Leaves index at 0 until setIndex is called.
     */
    public PickImage(String filePath) {
        this.filePath = filePath;
    }

    public PickImage() {

    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Reads the fields in the order writeToParcel writes them. Adding a field means changing both
     * methods, or the values read back will shift.
     */
    protected PickImage(Parcel in) {
        filePath = in.readString();
        index = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<PickImage> CREATOR = new Creator<PickImage>() {
        @Override
        public PickImage createFromParcel(Parcel in) {
            return new PickImage(in);
        }

        @Override
        public PickImage[] newArray(int size) {
            return new PickImage[size];
        }
    };


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeInt(index);
    }
}
