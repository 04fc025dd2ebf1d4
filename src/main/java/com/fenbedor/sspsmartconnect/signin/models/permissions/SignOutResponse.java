package com.fenbedor.sspsmartconnect.signin.models.permissions;

import com.fenbedor.sspsmartconnect.utils.models.BaseResponseParseDataModel;

/**
 * Reply to RemoveDeviceToken: Status and Message only.
 */
public class SignOutResponse extends BaseResponseParseDataModel {
}
