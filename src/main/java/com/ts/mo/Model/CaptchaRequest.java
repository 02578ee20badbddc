/*
 * Gathers a device id, module and version for the request Gson writes; the fields are public, so
 * they can be set directly as well as through the setters.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class CaptchaRequest {
@SerializedName("DeviceId")
public String deviceId;
@SerializedName("Module")
public String module;
@SerializedName("Version")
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
