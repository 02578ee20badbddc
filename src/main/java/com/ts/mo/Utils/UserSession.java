/*
 * Keeps the app's per-user settings and cached lists in one private SharedPreferences file, so
 * values survive restarts and are seen by every instance opened on the same file. Each setter
 * writes through the instance's single Editor, mostly with commit, which writes synchronously,
 * while the list savers use apply; getters read back with a fixed fallback when the key was never
 * written. Lists and objects are turned into JSON with Gson on save and parsed back on read, so an
 * unwritten list key yields null. Material rows are also held in a static map that is loaded
 * lazily from the stored JSON and rewritten whole on each change.
 */
package com.ts.mo.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ts.mo.Model.InProgressDataResponse;
import com.ts.mo.Model.WorksSubCategories;
import com.ts.mo.View.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

public class UserSession {

    /**
     * Name of the preferences file; every key below lives in it, so renaming this starts from an
     * empty store.
     */
    public static final String PREFER_NAME = "ManaOoru";
    public static final String KEY_APPSTATUS = "appStatus";
    public static final String KEY_USERNAME  = "Name";
    public static final String KEY_PASSWORD = "txtPassword";
    public static final String KEY_ROLE = "Role";
    public static final String SUPPLIER_MODULE_NAME = "MODULE";
    public static final String KEY_DEVICEID = "DeviceId";
    public static final String KEY_SIGNATURE = "Signature";
    public static final String KEY_URL = "Url";
    public static final String KEY_LATITUDE = "Latitude";
    /**
     * The stored key is spelled "Logitude"; values saved earlier are found only under this exact
     * string, so changing it would make getLongitude fall back to its default.
     */
    public static final String KEY_LONGITUDE = "Logitude";
    public static final String KEY_TASK_DETAILS = "TASKS_DETAILS";
    public static final String KEY_WORKS_LIST = "WORK_LIST";
    public static final String KEY_MATERIALS_LIST = "MATERIALS_LIST";
    public static final String KEY_SAVEDMATERIALS_LIST = "SAVEDMATERIALS_LIST";
    public static final String KEY_CATLIST_TOSEND = "CAT_LIST";
    public static final String KEY_PROJECT_STATUS = "Project_Status";
    public static final String KEY_COMPONENT_STATUS = "Component_Status";
    public static final String KEY_IMAGEURL = "imageUrl";
    public static final String KEY_SESSIONID = "SESSION_ID";
    public static final String KEY_SCHPHASE = "schPhase";
    public static final String KEY_FEURL = "feURL";
    public static final String KEY_SCHOOLNAME= "schoolName";
    public static final String KEY_WORK_ID = "Work_Id";
    /**
     * A separate entry from KEY_SCHOOLID below: getSchoolId and getSchoolID read different keys
     * and can hold different values.
     */
    public static final String KEY_SCHOOL_ID = "School_Id";
    public static final String KEY_SCHOOLID = "schoolID";
    public static final String KEY_SMC ="SMC_Details";
    public static final String KEY_NABARDSMARTTV ="nabardSmartTv";
    public static final String KEY_TEOFUND = "teoFund";
    public static final String KEY_VERSION = "Version";
    public static final String KEY_WATCHMEN_FLAG = "watchmenFlag";
    public static final String KEY_UDISECODE = "udise";
    public static final String KEY_PERMISSIBLE_ACCURACY = "Accuracy";
    public static final String KEY_MAXDIFFRENCEBILL = "maxDifferenceBill";
    /**
     * Read and written by getMandalName and setMandalName; it is a different stored key from
     * KEY_MANDAL_NAME.
     */
    public static final String KEY_MANADALNAME = "mandalName";
    public static final String KEY_SMCSUBMIT = "SMC_Submit";
    public static final String KEY_IS_IFP_ENABLED = "isIFPEnabled";
    public static final String KEY_AAPC_ACCREG_DETAILS = "AAPC_ACC_REG_DETAILS";
    public static final String KEY_AAPC_ACCREG_SUBMIT = "AAPC_ACC_REG_SUBMIT";
    public static final String KEY_IS_NON_PHASE_FLAG ="IS_NON_PHASE_FLAG";
    public static final String KEY_DISTRICT_NAME ="DISTRICT_NAME";
    public static final String KEY_VILLAGE_NAME ="VILLAGE_NAME";
    public static final String KEY_MANDAL_NAME ="MANDAL_NAME";
    public static final String KEY_MANDAL_ID ="Mandal_Id";
    public static final String KEY_QUALITYWORKLIST ="qualityWorkList";
    public static final String AAPC_Flag ="AAPC_FLAG";
    public static final String KEY_IS_SUBMITTED_HM_DETAILS ="IS_SUBMITTED_HM_DETAILS";
    public static final String IFP_INSTALLATIONSTATUS_VISIBILITY_FLAG ="IFP_INSTALLATIONSTATUS_VISIBILITY_FLAG";
    public static final String LMS_INSTALLATIONSTATUS_VISIBILITY_FLAG ="LMS_INSTALLATIONSTATUS_VISIBILITY_FLAG";
    public static final String KEY_DATA_FLAG_MGNREGS ="DATA_FLAG_MGNREGS";
    public static final String KEY_ALERT_MESSAGE_MGNREGS ="ALERT_MESSAGE_MGNREGS";
    public static final String KEY_DATA_FLAG_INPROGRESS ="DATA_FLAG_INPROGRESS";
    public static final String KEY_ALERT_MESSAGE_INPROGRESS ="ALERT_MESSAGE_INPROGRESS";
    public static final String KEY_INPROGRESS_MODULE ="INPROGRESS_MODULE";

    /**
     * Opened once in the constructor; public, so callers may read other keys directly.
     */
    public SharedPreferences pref;
    /**
     * One editor per instance, reused by every setter; pending puts from any method go out with
     * the next commit or apply on it.
     */
    public SharedPreferences.Editor editor;

    public Context _context;
    /**
     * Zero is the value of Context.MODE_PRIVATE, so the file is readable only by this app.
     */
    public int PRIVATE_MODE = 0;

    // Constructor
    public UserSession(Context context) {
        this._context = context;
        // Android hands back the same SharedPreferences object for the same name, so values set
        // through one instance are visible through another.
        pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

   public void createUserLoginSession(String image,String Name, String txtPassword, String role,
                                      String phase, String nabardSmartTv, String teoFund) {
           editor.putBoolean(KEY_USERNAME, true);

        // Read back by getIMAGEURL, which falls back to "image" when this was never set.
        editor.putString(KEY_IMAGEURL,image);

        // Storing name in pref
        editor.putString(KEY_USERNAME, Name);
        // Storing the password's hash in pref, the form setKeyPassword is given
        editor.putString(KEY_PASSWORD, LoginActivity.SHA512(txtPassword));
        // Storing role in pref
        editor.putString(KEY_ROLE, role);

        // Same key that setPhase writes, so a later setPhase replaces the phase stored at login.
        editor.putString(KEY_SCHPHASE, phase);

        editor.putString(KEY_NABARDSMARTTV, nabardSmartTv);

        editor.putString(KEY_TEOFUND, teoFund);

        // Commit changes
        editor.commit();
    }

    /**
     * Shared by all instances and kept for the life of the process: woId maps to its list of
     * material rows, each row a list of strings. It mirrors the JSON under KEY_MATERIALS_LIST and
     * is written back to it whole on every change.
     */
    public static final HashMap<String, ArrayList<ArrayList<String>>> materialList = new HashMap<>();

    /**
     * Fills the cache from preferences only while it is empty; once it holds any entry it is not
     * reloaded, so writes to KEY_MATERIALS_LIST that go around this cache are not seen by later
     * setMaterialsList or removeMaterialsList calls.
     */
    private void loadMaterialList() {
        if (materialList.isEmpty()) {
            // Gson returns null when nothing was saved and the stored string is empty, hence the
            // null check before copying.
            HashMap<String, ArrayList<ArrayList<String>>> stored = new Gson().fromJson(pref.getString(KEY_MATERIALS_LIST, ""),
                    new TypeToken<HashMap<String, ArrayList<ArrayList<String>>>>() {}.getType());
            if (stored != null)
                materialList.putAll(stored);
        }
    }

    public void setMaterialsList(String woId, ArrayList<String> materialslist) {
        loadMaterialList();
        ArrayList<ArrayList<String>> finalMaterialList = new ArrayList<>();
        // Starts from a copy of the rows already held for woId, if any, so the new row is appended
        // rather than replacing them.
        if (materialList.size() > 0 && materialList.get(woId) != null
                && materialList.get(woId).size() > 0)
            finalMaterialList.addAll(materialList.get(woId));
        // Example: with {"W1":[["a","b"]]} cached, setMaterialsList("W1", ["c"]) leaves
        // {"W1":[["a","b"],["c"]]}; a new woId starts a one-row list.
        finalMaterialList.add(materialslist);
        materialList.put(woId, finalMaterialList);
        Gson fClient = new Gson();
        // The whole map, for every work order, is serialized each time, so the stored JSON grows
        // with every row added.
        String json = fClient.toJson(materialList);
        editor.putString(KEY_MATERIALS_LIST, json);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // getMaterialsList sees the new row immediately.
        editor.apply();
    }

    /**
     * Returns a fresh map with the stored name and password value; either is null if never saved,
     * since null is the fallback here, unlike in getUserName and getKeyPassword.
     */
    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();

        // user name
        user.put(KEY_USERNAME, pref.getString(KEY_USERNAME, null));

        // user password
        user.put(KEY_PASSWORD, pref.getString(KEY_PASSWORD, null));

        // return user
        return user;
    }

    /**
     * Falls back to the literal "MODULE" when no module was set, which equals the key name itself.
     */
    public String getSupplierModuleName() {return pref.getString(SUPPLIER_MODULE_NAME, "MODULE");}

    public void setSupplierModuleName(String moduleName) {
        editor.putString(SUPPLIER_MODULE_NAME, moduleName);
        editor.commit();
    }

    /**
     * Getters in this class return a placeholder string when the key is unset, often the key's own
     * text; callers that need to know whether a value exists must compare against that
     * placeholder.
     */
    public String getDeviceId() {
        return pref.getString(KEY_DEVICEID, "DeviceId");
    }

    public void setDeviceId(String deviceId) {
        editor.putString(KEY_DEVICEID, deviceId);
        editor.commit();
    }

    /**
     * Kept as a string with "0" as fallback, so callers parse it themselves.
     */
    public String getMax_Difference_Bill() {
        return pref.getString(KEY_MAXDIFFRENCEBILL, "0");
    }

    public void setMax_Difference_Bill(String maxDifferenceBill) {
        editor.putString(KEY_MAXDIFFRENCEBILL, maxDifferenceBill);
        editor.commit();
    }
    public String getIMAGEURL(){ return pref.getString(KEY_IMAGEURL, "image");}

    public String getSessionId() {
        return pref.getString(KEY_SESSIONID, "SessionID");
    }
    public String getKeyUdisecode() { return pref.getString(KEY_UDISECODE, "udisecode"); }

    public void setUdiseCode(String udiseCode) {
        editor.putString(KEY_UDISECODE, udiseCode);
        editor.commit();
    }

    public void setSessionId(String sessionId) {
        editor.putString(KEY_SESSIONID, sessionId);
        editor.commit();
    }

    public String getQualityworklist() {
        return pref.getString(KEY_QUALITYWORKLIST, "quality");
    }

    public void setQualityWorkList(String list) {
        editor.putString(KEY_QUALITYWORKLIST, list);
        editor.commit();
    }

    public String getMandalName() {
        // Falls back to "schoolName", the same placeholder getSchoolName uses, so an unset mandal
        // and an unset school read alike.
        return pref.getString(KEY_MANADALNAME, "schoolName");
    }

    public void setMandalName(String getSchoolName) {
        editor.putString(KEY_MANADALNAME, getSchoolName);
        // Uses apply rather than commit, unlike the other simple setters, so the disk write is
        // asynchronous though the value is readable at once.
        editor.apply();
    }

    public String getDistrictName() {
        return pref.getString(KEY_DISTRICT_NAME, "DISTRICT_NAME");
    }

    public void setDistrictName(String getSchoolName) {
        editor.putString(KEY_DISTRICT_NAME, getSchoolName);
        editor.commit();
    }

    public String getVillageName() {
        return pref.getString(KEY_VILLAGE_NAME, "VILLAGE_NAME");
    }

    public void setVillageName(String getSchoolName) {
        editor.putString(KEY_VILLAGE_NAME, getSchoolName);
        editor.commit();
    }

    public String getMandalId() {
        return pref.getString(KEY_MANDAL_ID, "mandal_id");
    }

    public void setMandalId(String getSchoolName) {
        editor.putString(KEY_MANDAL_ID, getSchoolName);
        editor.commit();
    }

    public String getSchoolName() {
        return pref.getString(KEY_SCHOOLNAME, "schoolName");
    }

    public void setSchoolName(String getSchoolName) {
        editor.putString(KEY_SCHOOLNAME, getSchoolName);
        editor.commit();
    }

    public String getWorkId() {
        return pref.getString(KEY_WORK_ID, "work_id");
    }

    public void setWorkId(String getWorkId) {
        editor.putString(KEY_WORK_ID, getWorkId);
        editor.commit();
    }

    /**
     * Reads "School_Id"; getSchoolID below reads "schoolID", and the two are set independently.
     */
    public String getSchoolId() {
        return pref.getString(KEY_SCHOOL_ID, "school_id");
    }

    public void setSchoolId(String getSchoolId) {
        editor.putString(KEY_SCHOOL_ID, getSchoolId);
        editor.commit();
    }

    public String getSchoolID() {
        return pref.getString(KEY_SCHOOLID, "schoolID");
    }

    public void setSchoolID(String getSchoolName) {
        editor.putString(KEY_SCHOOLID, getSchoolName);
        editor.commit();
    }

    public String getLatitude() {
        return pref.getString(KEY_LATITUDE, "latitude");
    }

    public void setLatitude(String latitude) {
        editor.putString(KEY_LATITUDE, latitude);
        editor.commit();
    }

    public String getLongitude() {
        return pref.getString(KEY_LONGITUDE, "longitude");
    }

    public void setLongitude(String longitude) {
        editor.putString(KEY_LONGITUDE, longitude);
        editor.commit();
    }

    public String get_NABARDSMARTTV() {
        return pref.getString(KEY_NABARDSMARTTV, "tv");
    }


    public String getTeoFund() {
        return pref.getString(KEY_TEOFUND, "fund");
    }

    public String getUrl() {
        return pref.getString(KEY_URL, "url");
    }

    public void setUrl(String url) {
        editor.putString(KEY_URL, url);
        editor.commit();
    }

    public String getFEurl() {
        return pref.getString(KEY_FEURL, "url");
    }

    public void setFEurl(String url) {
        editor.putString(KEY_FEURL, url);
        editor.commit();
    }

    public String getSchPhase() {
        return pref.getString(KEY_SCHPHASE, "phase");
    }

    public void setPhase(String phase) {
        editor.putString(KEY_SCHPHASE, phase);
        editor.commit();
    }

    public String getSignature() {
        return pref.getString(KEY_SIGNATURE, "signature");
    }

    public void setSignature(String signature) {
        editor.putString(KEY_SIGNATURE, signature);
        editor.commit();
    }

    public String getRole() {
        // Empty string when no role was saved, unlike most getters here, which return a word.
        return pref.getString(KEY_ROLE, "");
    }

    public void setRole(String role) {
        editor.putString(KEY_ROLE, role);
        editor.commit();
    }

    public String getUserName() {
        return pref.getString(KEY_USERNAME, "name");
    }

    public void setUserName(String userName) {
        editor.putString(KEY_USERNAME, userName);
        editor.commit();
    }

    public String getKeyPassword() {
        // Fallback is "name", the same as getUserName, so an unset password reads as that text.
        return pref.getString(KEY_PASSWORD,  "name");
    }

    public void setKeyPassword(String keyPassword) {
        editor.putString(KEY_PASSWORD, keyPassword);
        editor.commit();
    }

    public String getVersion() {
        return pref.getString(KEY_VERSION,  "version");
    }

    public void setVersion(String version) {
        editor.putString(KEY_VERSION, version);
        editor.commit();
    }

    public String getKeyWatchmenFlag() {
        return pref.getString(KEY_WATCHMEN_FLAG, "");
    }

    public void setKeyWatchmenFlag(String keyWatchmenFlag) {
        editor.putString(KEY_WATCHMEN_FLAG, keyWatchmenFlag);
        editor.commit();
    }

    public boolean getIsSMCSubmit() {
        // Defaults to true until setIsSMCSubmit stores a value.
        return pref.getBoolean(KEY_SMCSUBMIT, true);
    }

    public void setIsSMCSubmit(boolean isSMCSubmit) {
        editor.putBoolean(KEY_SMCSUBMIT, isSMCSubmit);
        editor.commit();
    }

    public String getKeyIsIFPEnabled() {
        return pref.getString(KEY_IS_IFP_ENABLED, "");
    }

    public void setKeyIsIFPEnabled(String keyIsIFPEnabled) {
        editor.putString(KEY_IS_IFP_ENABLED, keyIsIFPEnabled);
        editor.commit();
    }

    public void setIsAAPCAccRegSubmit(boolean isAAPCAccRegSubmit) {
        editor.putBoolean(KEY_AAPC_ACCREG_SUBMIT, isAAPCAccRegSubmit);
        editor.commit();
    }

    /**
     * Also defaults to true when never set.
     */
    public boolean getIsAAPCAccRegSubmit() { return pref.getBoolean(KEY_AAPC_ACCREG_SUBMIT, true); }

    public void setPermissibleAccuracy(float Accuracy) {
        // Stored with putFloat; reading this key with getString would throw a ClassCastException.
        editor.putFloat(KEY_PERMISSIBLE_ACCURACY, Accuracy);
        editor.commit();
    }

    public float getPermissibleAccuracy() {
        // Fallback of 50 when no accuracy was stored.
        return pref.getFloat(KEY_PERMISSIBLE_ACCURACY, 50);
    }

    /**
     * Replaces the whole stored task list with this one as JSON; there is no merge with earlier
     * data.
     */
    public void saveTaskDetails(ArrayList<ArrayList<String>> details) {
        Gson fClient = new Gson();
        String json = fClient.toJson(details);
        editor.putString(KEY_TASK_DETAILS, json);
        editor.apply();
    }

    public ArrayList<ArrayList<String>> getTaskDetails() {
        Gson fClient = new Gson();
        String json = pref.getString(KEY_TASK_DETAILS, "");
        TypeToken<ArrayList<ArrayList<String>>> typeToken = new TypeToken<ArrayList<ArrayList<String>>>() {
        };
        // Returns null when nothing was saved, as Gson yields null for an empty string; callers
        // must check before iterating.
        return fClient.fromJson(json, typeToken.getType());
    }

    /**
     * Saves under KEY_SMC and is read back by getSavedList; the method names do not say which key
     * they use.
     */
    public void saveArrayList(ArrayList<ArrayList<String>> list){
        Gson fClient = new Gson();
        String json = fClient.toJson(list);
        editor.putString(KEY_SMC, json);
        editor.apply();
    }

    public ArrayList<ArrayList<String>> getSavedList() {
        Gson fClient = new Gson();
        String json = pref.getString(KEY_SMC, "");
        TypeToken<ArrayList<ArrayList<String>>> typeToken = new TypeToken<ArrayList<ArrayList<String>>>() {
        };
        return fClient.fromJson(json, typeToken.getType());
    }

    public void saveAAPCAccRegDetails(ArrayList<ArrayList<String>> aapcAccRegDetails) {
        Gson fClient = new Gson();
        String json = fClient.toJson(aapcAccRegDetails);
        editor.putString(KEY_AAPC_ACCREG_DETAILS, json);
        editor.apply();
    }

    public ArrayList<ArrayList<String>> getAAPCAccRegSavedList() {
        Gson fClient = new Gson();
        String json = pref.getString(KEY_AAPC_ACCREG_DETAILS, "");
        TypeToken<ArrayList<ArrayList<String>>> typeToken = new TypeToken<ArrayList<ArrayList<String>>>() {
        };
        return fClient.fromJson(json, typeToken.getType());
    }

    /**
     * Reads straight from preferences rather than the static cache, parsing the whole map to
     * return one work order's rows, or null when nothing is stored or woId has no entry.
     */
    public ArrayList<ArrayList<String>> getMaterialsList(String woId) {
        Gson fClient = new Gson();
        String json = pref.getString(KEY_MATERIALS_LIST, "");
        TypeToken<HashMap<String, ArrayList<ArrayList<String>>>> typeToken = new TypeToken<HashMap<String, ArrayList<ArrayList<String>>>>() {
        };
        HashMap<String, ArrayList<ArrayList<String>>> result = fClient.fromJson(json, typeToken.getType());
        return result != null ? result.get(woId) : null;
    }

    /**
     * Replaces woId's rows with the given list instead of deleting the key; a caller removes rows
     * by passing the list without them. The full map is then rewritten as in setMaterialsList.
     */
    public void removeMaterialsList(String woId, ArrayList<ArrayList<String>> arrayList) {
        loadMaterialList();
        materialList.put(woId, arrayList);
        Gson fClient = new Gson();
        String json = fClient.toJson(materialList);
        editor.putString(KEY_MATERIALS_LIST, json);
        editor.apply();

    }

    /**
     * Separate key from KEY_MATERIALS_LIST: a flat list, not keyed by work order, and not touched
     * by the static cache.
     */
    public void setSavedMaterialList(ArrayList<ArrayList<String>> list) {
        Gson fClient = new Gson();
        String json = fClient.toJson(list);
        editor.putString(KEY_SAVEDMATERIALS_LIST, json);
        editor.apply();
    }

    public ArrayList<ArrayList<String>> getSavedMaterialsList() {
        Gson fClient = new Gson();
        String json = pref.getString(KEY_SAVEDMATERIALS_LIST, "");
        TypeToken<ArrayList<ArrayList<String>>> typeToken = new TypeToken<ArrayList<ArrayList<String>>>() {};
        return fClient.fromJson(json, typeToken.getType());
    }

    /**
     * Stored as a JSON array of strings; getCatListToSend returns null until this is first called.
     */
    public void saveCatListToSend(ArrayList<String> arrayListToSend) {
        Gson fClient = new Gson();
        String json = fClient.toJson(arrayListToSend);
        editor.putString(KEY_CATLIST_TOSEND, json);
        editor.apply();
    }

    public ArrayList<String> getCatListToSend() {
        Gson fClient = new Gson();
        String json = pref.getString(KEY_CATLIST_TOSEND, "");
        TypeToken<ArrayList<String>> typeToken = new TypeToken<ArrayList<String>>() {};
        return fClient.fromJson(json, typeToken.getType());
    }

    /**
     * Gson's default field-based mapping is used, so renaming or retyping fields of
     * WorksSubCategories changes what getWorksList can read back from earlier saves.
     */
    public void saveWorksList(List<WorksSubCategories> details) {
        Gson fClient = new Gson();
        String json = fClient.toJson(details);
        editor.putString(KEY_WORKS_LIST, json);
        editor.apply();
    }

    public List<WorksSubCategories> getWorksList() {
        Gson fClient = new Gson();
        String json = pref.getString(KEY_WORKS_LIST, "");
        TypeToken<List<WorksSubCategories>> typeToken = new TypeToken<List<WorksSubCategories>>() {
        };
        return fClient.fromJson(json, typeToken.getType());
    }

    public void saveProjectStatus(List<InProgressDataResponse.ProjectStatusData> list) {
        editor.remove("KEY_PROJECT_STATUS").commit();
        Gson fClient = new Gson();
        String json = fClient.toJson(list);
        // Written with apply, so the stored JSON replaces any earlier project status list under
        // this key.
        editor.putString(KEY_PROJECT_STATUS, json);
        editor.apply();
    }
    public List<InProgressDataResponse.ProjectStatusData> getProjectStatus() {
        Gson fClient = new Gson();
        String json = pref.getString(KEY_PROJECT_STATUS, "");
        TypeToken<List<InProgressDataResponse.ProjectStatusData>> typeToken = new TypeToken<List<InProgressDataResponse.ProjectStatusData>>() {
        };
        return fClient.fromJson(json, typeToken.getType());
    }

    /**
     * Same pattern as saveProjectStatus but under KEY_COMPONENT_STATUS; getComponentStatus parses
     * it back.
     */
    public void saveComponentStatus(List<InProgressDataResponse.ComponentStatusData> list) {
        Gson fClient = new Gson();
        String json = fClient.toJson(list);
        editor.putString(KEY_COMPONENT_STATUS, json);
        editor.apply();
    }
    public List<InProgressDataResponse.ComponentStatusData> getComponentStatus() {
        Gson fClient = new Gson();
        String json = pref.getString(KEY_COMPONENT_STATUS, "");
        TypeToken<List<InProgressDataResponse.ComponentStatusData>> typeToken = new TypeToken<List<InProgressDataResponse.ComponentStatusData>>() {
        };
        return fClient.fromJson(json, typeToken.getType());
    }

    public void setKeyIsNonPhaseFlag(String flagValue) {
        editor.putString(KEY_IS_NON_PHASE_FLAG, flagValue);
        editor.commit();
    }
    /**
     * Fallback "IsNonPhaseFlag" marks an unset value.
     */
    public String getKeyIsNonPhaseFlag() { return pref.getString(KEY_IS_NON_PHASE_FLAG, "IsNonPhaseFlag"); }

    public void setAAPC_Flag(String flag) {
        editor.putString(AAPC_Flag, flag);
        editor.commit();
    }

    /**
     * When unset, returns the key text "AAPC_FLAG" itself.
     */
    public String getAAPC_Flag() { return pref.getString(AAPC_Flag, AAPC_Flag);}

    public void setIsSubmittedHMDetails(String flag) {
        editor.putString(KEY_IS_SUBMITTED_HM_DETAILS, flag);
        editor.commit();
    }
    public String getIsSubmittedHMDetails() { return pref.getString(KEY_IS_SUBMITTED_HM_DETAILS, KEY_IS_SUBMITTED_HM_DETAILS);}

    public void setIfpInstallationstatusVisibilityFlag(String flag) {
        editor.putString(IFP_INSTALLATIONSTATUS_VISIBILITY_FLAG, flag);
        editor.commit();
    }
    public String getIfpInstallationstatusVisibilityFlag() { return pref.getString(IFP_INSTALLATIONSTATUS_VISIBILITY_FLAG, IFP_INSTALLATIONSTATUS_VISIBILITY_FLAG); }

    public void setLmsInstallationstatusVisibilityFlag(String flag) {
        editor.putString(LMS_INSTALLATIONSTATUS_VISIBILITY_FLAG, flag);
        editor.commit();
    }
    public String getLmsInstallationstatusVisibilityFlag() { return pref.getString(LMS_INSTALLATIONSTATUS_VISIBILITY_FLAG, LMS_INSTALLATIONSTATUS_VISIBILITY_FLAG); }

    public void setKeyDataFlagMgnregs(String flag) {
        editor.putString(KEY_DATA_FLAG_MGNREGS, flag);
        editor.commit();
    }
    /**
     * Empty string when unset, as for the other in-progress and MGNREGS fields below.
     */
    public String getKeyDataFlagMgnregs() { return pref.getString(KEY_DATA_FLAG_MGNREGS, ""); }

    public void setKeyAlertMessageMgnregs(String flag) {
        editor.putString(KEY_ALERT_MESSAGE_MGNREGS, flag);
        editor.commit();
    }
    public String getKeyAlertMessageMgnregs() { return pref.getString(KEY_ALERT_MESSAGE_MGNREGS, ""); }

    public void setKeyDataFlagInprogress(String flag) {
        editor.putString(KEY_DATA_FLAG_INPROGRESS, flag);
        editor.commit();
    }
    public String getKeyDataFlagInprogress() { return pref.getString(KEY_DATA_FLAG_INPROGRESS, ""); }

    public void setKeyAlertMessageInprogress(String flag) {
        editor.putString(KEY_ALERT_MESSAGE_INPROGRESS, flag);
        editor.commit();
    }
    public String getKeyAlertMessageInprogress() { return pref.getString(KEY_ALERT_MESSAGE_INPROGRESS, ""); }

    public void setInProgressModule(String module) {
        editor.putString(KEY_INPROGRESS_MODULE, module);
        editor.commit();
    }
    public String getInProgressModule() { return pref.getString(KEY_INPROGRESS_MODULE, ""); }

    /**
     * Committed synchronously; getAppStatus returns "appstatus" until this is first called.
     */
    public void setAppStatus(String status) {
        editor.putString(KEY_APPSTATUS, status);
        editor.commit();
    }
    public String getAppStatus() { return pref.getString(KEY_APPSTATUS, "appstatus"); }
}
