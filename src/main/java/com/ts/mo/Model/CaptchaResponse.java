package com.ts.mo.Model;

import rb.b_2;

/**
 * Captcha_Value arrives as a string alongside the response code and message. The setter parameter
 * names differ from the fields but still assign them directly.
 */
public class CaptchaResponse {
@b_2("Response_Code")
public String responseCode;
@b_2("Response_Message")
public String responseMessage;
@b_2("Captcha_Value")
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
