/*
 * Receives a reply whose Captcha_Value key Gson places in captchaValue next to the Response_Code
 * and Response_Message strings; all three fields are public and stay null when their keys are
 * missing.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class CaptchaResponse {
@SerializedName("Response_Code")
public String responseCode;
@SerializedName("Response_Message")
public String responseMessage;
@SerializedName("Captcha_Value")
public String captchaValue;

public String getCaptchaValue() {
return captchaValue;
}

public String getResponseCode() {
return responseCode;
}

public String getResponseMessage() {
return responseMessage;
}

public void setCaptchaValue(String captchaValue) {
this.captchaValue = captchaValue;
}

public void setResponseCode(String _Response_Code) {
this.responseCode = _Response_Code;
}

public void setResponseMessage(String _Response_Message) {
this.responseMessage = _Response_Message;
}
}
