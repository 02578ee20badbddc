// Stand-in for the app's server: works photos (Nadu works photos, school and MGNREGS in-progress stage photos).
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubs.BackendServer.*;

final class PhotosModules {

    static final String[] PHOTO_KEYS = {"Latitude", "Longitude", "Accuracy", "Description", "Remarks", "IsCompleted", "IsGalleryImage", "Stage"};

    static void register(BackendServer s) {
        s.on("Nadu_Photos_Work_List_Data_Submission", (r, f) -> {
            String name = nz(str(r, "User_Name"));
            if (!s.sessionOk(name, str(r, "Session_Id"))) return expired(UNDERSCORE);
            JsonObject school = s.school(str(s.user(name), "UDISE_Code"));
            JsonArray photos = r.has("Work_List") ? r.getAsJsonArray("Work_List") : new JsonArray();
            if (photos.isEmpty()) return reply(UNDERSCORE, "201", "Please capture photo");
            JsonObject work = find(school, "Nadu_Photos_Works_List", "WORK_TYPE_CODE", str(photos.get(0).getAsJsonObject(), "Work_ID"), null, null);
            if (work == null) return reply(UNDERSCORE, "201", "Invalid work");
            if (!"N".equalsIgnoreCase(str(work, "IMAGE_STATUS")) && !"S".equalsIgnoreCase(str(work, "IMAGE_STATUS")))
                return reply(UNDERSCORE, "201", "Photos already submitted for this work");
            for (JsonElement e : photos) {
                JsonObject p = e.getAsJsonObject();
                if (nz(str(p, "Image")).isEmpty() || nz(str(p, "Description")).isEmpty())
                    return reply(UNDERSCORE, "201", "Photo and description are required for every image");
            }
            for (JsonElement e : photos) store(s, school, "Nadu", e.getAsJsonObject(), str(work, "WORK_TYPE_CODE"), str(e.getAsJsonObject(), "Image_Seq"));
            work.addProperty("IMAGE_STATUS", "Y");
            return reply(UNDERSCORE, "200", "Photos submitted successfully");
        });

        s.on("Photo", (r, f) -> stage(s, r, "InProgress_Works"));
        s.on("SUBMIT MGNREGS INPROGRESS WORKS", (r, f) -> stage(s, r, "MGNREGS_Works"));
    }

    /** One stage photo per FE_Photo_Details row: the stage's status becomes "Photo Captured" and the photo is kept. */
    private static JsonObject stage(BackendServer s, JsonObject r, String list) {
        String name = nz(str(r, "IMEINo"));
        if (!s.sessionOk(name, str(r, "Session_Id"))) return expired(UNDERSCORE);
        JsonObject school = s.school(str(s.user(name), "UDISE_Code"));
        JsonArray rows = r.has("FE_Photo_Details") ? r.getAsJsonArray("FE_Photo_Details") : new JsonArray();
        if (rows.isEmpty()) return reply(UNDERSCORE, "201", "No photo details");
        for (JsonElement e : rows) {
            JsonObject p = e.getAsJsonObject();
            JsonObject work = find(school, list, "WorkCode", str(p, "WorkCode"), str(p, "SubTypeCode"), str(p, "CaptureType"));
            if (work == null) return reply(UNDERSCORE, "201", "Invalid stage");
            if ("Y".equalsIgnoreCase(str(work, "StageFlag")) && nz(str(p, "Image")).isEmpty()) return reply(UNDERSCORE, "201", "Please capture photo");
            String done = str(p, "IsCompleted"); // saved photos that the worker sends carry none
            if (done != null && !"Yes".equalsIgnoreCase(done) && !"No".equalsIgnoreCase(done))
                return reply(UNDERSCORE, "201", "Please select whether current stage is completed in all the aspects or not");
        }
        for (JsonElement e : rows) {
            JsonObject p = e.getAsJsonObject();
            JsonObject work = find(school, list, "WorkCode", str(p, "WorkCode"), str(p, "SubTypeCode"), str(p, "CaptureType"));
            work.addProperty("CaptureStatus", "Photo Captured");
            store(s, school, list, p, str(p, "WorkCode"), str(p, "SubTypeCode"));
        }
        return reply(UNDERSCORE, "200", "Photo details submitted successfully");
    }

    /** The school's row in list whose key matches (and SubTypeCode / CaptureType, when given). */
    private static JsonObject find(JsonObject school, String list, String key, String value, String subType, String type) {
        if (!school.has(list)) return null;
        for (JsonElement e : school.getAsJsonArray(list)) {
            JsonObject w = e.getAsJsonObject();
            if (nz(value).equals(nz(str(w, key))) && (subType == null || nz(subType).equals(nz(str(w, "SubTypeCode"))))
                    && (type == null || nz(type).equalsIgnoreCase(nz(str(w, "CaptureType"))))) return w;
        }
        return null;
    }

    /** Keeps a received photo under the top-level "photos" list: its place, work, fields and image size. */
    private static void store(BackendServer s, JsonObject school, String kind, JsonObject p, String work, String sub) {
        if (!s.data().has("photos")) s.data().add("photos", new JsonArray());
        JsonObject o = obj("Kind", kind, "UDISE_Code", str(school, "UDISE_Code"), "Work", work, "Sub", sub, "ImageBytes", nz(str(p, "Image")).length() * 3 / 4);
        for (String k : PHOTO_KEYS) if (p.has(k)) o.add(k, p.get(k).deepCopy());
        s.data().getAsJsonArray("photos").add(o);
    }
}
