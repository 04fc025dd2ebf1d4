package com.fenbedor.sspsmartconnect.account.model;

import com.fenbedor.sspsmartconnect.utils.models.BaseResponseParseDataModel;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a profile picture upload: the address of the stored picture.
 */
public class UploadAvatarResponse extends BaseResponseParseDataModel {

    @SerializedName("PathImage")
    private String pathImage;

    public String getPathImage() {
        return pathImage;
    }
}
