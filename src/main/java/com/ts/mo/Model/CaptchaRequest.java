package com.ts.mo.Model;

import rb.b_2;

/**
 * Fields are public, so the accessors are optional. DeviceId, Module and Version all start null.
 */
public class CaptchaRequest {
@b_2("DeviceId")
public String deviceId;
@b_2("Module")
public String module;
@b_2("Version")
public String version;

public String getDeviceId() {
return deviceId;
}

public String getModule() {
return module;
}

public String getVersion() {
return version;
}

public void setDeviceId(String deviceId) {
this.deviceId = deviceId;
}

public void setModule(String module) {
this.module = module;
}

public void setVersion(String version) {
this.version = version;
}
}
