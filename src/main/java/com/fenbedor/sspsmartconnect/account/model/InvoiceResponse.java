package com.fenbedor.sspsmartconnect.account.model;

import com.fenbedor.sspsmartconnect.utils.models.BaseResponseParseDataModel;

/**
 * Reply to invoice uploads and invoice log updates: Status and Message only.
 */
public class InvoiceResponse extends BaseResponseParseDataModel {
}
