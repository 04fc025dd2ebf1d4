package com.fenbedor.sspsmartconnect.account.model;

import com.fenbedor.sspsmartconnect.utils.models.BaseResponseParseDataModel;

/**
 * Reply of the invoice image detail call (Status and Message).
 */
public class ImagePathResponse extends BaseResponseParseDataModel {
}
