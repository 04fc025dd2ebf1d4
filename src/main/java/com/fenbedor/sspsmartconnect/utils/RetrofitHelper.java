/*
 * Picks a displayable message out of a Retrofit response, falling back to the HTTP reason phrase.
 */
package com.fenbedor.sspsmartconnect.utils;

import com.fenbedor.sspsmartconnect.dashboard.models.TemplateModel;
import com.fenbedor.sspsmartconnect.utils.models.BaseResponseParseDataModel;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class RetrofitHelper {

  public static <T extends BaseResponseParseDataModel> String getMessageFromResponse(Response<T> response) {
    if (response == null) {
      return null;
    }
    String errorMessage = response.message();
    // Only status 200 with a body reads the body's message; any other status, or 200 with a null
    // body, parses errorBody as JSON via GsonUtils. A null response gives null, and a failed parse
    // keeps response.message().
    if (response.code() == 200 && response.body() != null) {
      errorMessage = response.body().getMessage();
    } else {
      ResponseBody responseBody = response.errorBody();
      if (null != responseBody) {
        //get message response
        try {
          TemplateModel.CopyCheckListTemplateResponse copyCheckListTemplateResponse = GsonUtils.toObject(responseBody.string(), TemplateModel.CopyCheckListTemplateResponse.class);
          if (copyCheckListTemplateResponse != null) {
            errorMessage = copyCheckListTemplateResponse.getMessage();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    return errorMessage;
  }
}
