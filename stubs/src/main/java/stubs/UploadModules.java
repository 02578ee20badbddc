// Stand-in for the app's server: the photo submissions the background workers send (saved Nadu work photos,
// saved school / MGNREGS stage photos, saved AAPC existing-work photos).
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubs.BackendServer.*;

final class UploadModules {

    static void register(BackendServer s) {
        s.on("AAPC EXISTING PHOTOS SUBMISSION", (r, f) -> works(s, r, "AAPC_Photos_Works_List", "AAPC_Photos_Works_List", "AAPC"));
    }

    /** The photos of one work of the user's school: kept, and the work's IMAGE_STATUS becomes "Y". */
    private static JsonObject works(BackendServer s, JsonObject r, String key, String list, String kind) {
        String name = nz(str(r, "User_Name"));
        if (!s.sessionOk(name, str(r, "Session_Id"))) return expired(UNDERSCORE);
        JsonObject school = s.school(str(s.user(name), "UDISE_Code"));
        JsonArray photos = r.has(key) ? r.getAsJsonArray(key) : new JsonArray();
        if (photos.isEmpty()) return reply(UNDERSCORE, "201", "Please capture photo");
        JsonObject work = find(school, list, "WORK_TYPE_CODE", str(photos.get(0).getAsJsonObject(), "Work_ID"), null);
        if (work == null) return reply(UNDERSCORE, "201", "Invalid work");
        if ("Y".equalsIgnoreCase(str(work, "IMAGE_STATUS"))) return reply(UNDERSCORE, "201", "Photos already submitted for this work");
        for (JsonElement e : photos) store(s, school, kind, e.getAsJsonObject(), str(work, "WORK_TYPE_CODE"), str(e.getAsJsonObject(), "Image_Seq"));
        work.addProperty("IMAGE_STATUS", "Y");
        return reply(UNDERSCORE, "200", "Photos submitted successfully");
    }

    private static JsonObject find(JsonObject school, String list, String key, String value, String subType) {
        if (!school.has(list)) return null;
        for (JsonElement e : school.getAsJsonArray(list)) {
            JsonObject w = e.getAsJsonObject();
            if (nz(value).equals(nz(str(w, key))) && (subType == null || nz(subType).equals(nz(str(w, "SubTypeCode"))))) return w;
        }
        return null;
    }

    /** Keeps a received photo under the top-level "photos" list: its school, work, fields and image size. */
    private static void store(BackendServer s, JsonObject school, String kind, JsonObject p, String work, String sub) {
        if (!s.data().has("photos")) s.data().add("photos", new JsonArray());
        JsonObject o = obj("Kind", kind, "UDISE_Code", str(school, "UDISE_Code"), "Work", work, "Sub", sub, "ImageBytes", nz(str(p, "Image")).length() * 3 / 4);
        for (String k : new String[]{"Latitude", "Longitude", "Accuracy", "Description", "Remarks", "IsCompleted", "Stage"})
            if (p.has(k)) o.add(k, p.get(k).deepCopy());
        s.data().getAsJsonArray("photos").add(o);
    }
}
