// Stand-in for the app's server: the LMS installation status form (file uploads and the submitted answers) and the
// civil-works expenditure of a school (its agencies, components, stages, reasons, and the stage reported per component).
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static stubs.BackendServer.*;

final class CivilModules {

    static void register(BackendServer s) {
        // Stores the uploaded file of one question and answers with its address.
        s.on("SUBMIT LMS PDF AND IMAGE", (r, f) -> {
            if (s.user(str(r, "User_Name")) == null) return expired(CAPS);
            Multipart.Part file = f.stream().filter(p -> p.bytes().length > 0).findFirst().orElse(null);
            if (file == null) return reply(CAPS, "400", "Please select a file");
            String url = s.keep("lms/" + nz(str(r, "SchoolId")) + "/" + nz(str(r, "QuestionId")) + "/" + file.filename(), file.bytes());
            list(s, "lmsUploads").add(obj("SchoolId", str(r, "SchoolId"), "ItemId", str(r, "ItemId"),
                    "QuestionId", str(r, "QuestionId"), "Url", url, "Size", file.bytes().length));
            JsonObject o = reply(CAPS, "200", "File uploaded successfully");
            o.addProperty("Upload_Image", url);
            return o;
        });

        s.on("Submit LMS APP Installation Status Request", (r, f) -> {
            if (!s.sessionOk(str(r, "UserId"), str(r, "SessionId"))) return expired(UNDERSCORE);
            JsonObject c = r.deepCopy();
            for (String k : new String[]{"SessionId", "Version", "Module"}) c.remove(k);
            list(s, "lmsInstallations").add(c);
            return reply(UNDERSCORE, "200", "Installation status submitted successfully");
        });
        registerCivilWorks(s);
    }

    static void registerCivilWorks(BackendServer s) {
        // The school's civil-works lists; a component whose stage was reported carries it with IsSubmitted "Y".
        s.on("Get Civil Works Expenditure Details", (r, f) -> {
            if (!s.sessionOk(str(r, "UserId"), str(r, "SessionId"))) return expired(UNDERSCORE);
            JsonObject works = s.state("civilWorks").getAsJsonObject(nz(str(r, "SchoolId")));
            if (works == null) return reply(UNDERSCORE, "201", "No civil works sanctioned for this school");
            JsonObject o = works.deepCopy();
            o.addProperty("ComponentNameId", "");
            o.addProperty("Status", "Success");
            o.addProperty("Response_Code", "200");
            o.addProperty("Response_Message", "Success");
            return o;
        });

        s.on("SubmitGetMiveVexExpenditureDetails", (r, f) -> {
            if (!s.sessionOk(str(r, "UserId"), str(r, "SessionId"))) return expired(UNDERSCORE);
            JsonObject works = s.state("civilWorks").getAsJsonObject(nz(str(r, "SchoolId")));
            JsonObject component = null;
            if (works != null) for (var e : works.getAsJsonArray("AAPCComponentsList"))
                if (nz(str(r, "ComponentNameId")).equals(str(e.getAsJsonObject(), "ComponentId"))) component = e.getAsJsonObject();
            if (component == null) return reply(UNDERSCORE, "201", "Invalid component");
            for (String k : new String[]{"StageId", "WorkExecutingAgencyId", "WorkExecutedById", "ReasonId", "Reason", "UploadedPhoto"})
                component.addProperty(k, nz(str(r, k)));
            component.addProperty("IsSubmitted", "Y");
            JsonObject c = r.deepCopy();
            for (String k : new String[]{"SessionId", "Version", "Module"}) c.remove(k);
            s.data().getAsJsonArray("civilWorksSubmissions").add(c);
            return reply(UNDERSCORE, "200", "Details submitted successfully");
        });
    }

    private static JsonArray list(BackendServer s, String key) {
        if (!s.data().has(key)) s.data().add(key, new JsonArray());
        return s.data().getAsJsonArray(key);
    }
}
