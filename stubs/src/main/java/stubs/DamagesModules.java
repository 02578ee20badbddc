// Stand-in for the app's server: the heavy-rain damages survey of a school (the damaged items, the questions
// asked for an item with the answers stored so far, the uploaded photos, and the submitted answers).
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;

import static stubs.BackendServer.*;

final class DamagesModules {

    static void register(BackendServer s) {
        s.on("Get Item List Damages in Schools Request", (r, f) -> {
            if (!s.sessionOk(str(r, "UserId"), str(r, "SessionId"))) return expired(CAPS);
            JsonArray items = s.state("damages").getAsJsonArray("Items");
            if (items.isEmpty()) return reply(CAPS, "201", "No damaged items listed for this school");
            JsonObject o = reply(CAPS, "200", "Success");
            o.add("ItemList", items.deepCopy());
            return o;
        });

        // Every item asks the same questions; each carries the school's answer for that item, if any.
        s.on("Get Damages in Schools Dynamic Question Request", (r, f) -> {
            if (!s.sessionOk(str(r, "UserId"), str(r, "SessionId"))) return expired(CAPS);
            JsonObject answers = answers(s, str(r, "SchoolId"), str(r, "ItemId"));
            JsonArray questions = s.state("damages").getAsJsonArray("Questions").deepCopy();
            for (JsonElement q : questions) {
                String v = str(answers, str(q.getAsJsonObject(), "Question_Id"));
                if (v != null) q.getAsJsonObject().addProperty("Value", v);
            }
            JsonObject o = reply(CAPS, "200", "Success");
            o.addProperty("IsSubmitted", answers.size() > 0 ? "Y" : "N");
            o.add("QuestionsList", questions);
            o.add("OptionsList", s.state("damages").getAsJsonArray("Options").deepCopy());
            return o;
        });

        // One photo (Base64 in the data part) of a question; stored, and its address becomes that question's answer.
        s.on("SUBMIT SCHOOL DAMAGES IMAGE UPLOAD", (r, f) -> {
            if (s.user(str(r, "User_Name")) == null) return expired(CAPS);
            byte[] image = Base64.getMimeDecoder().decode(nz(str(r, "Upload_Image")));
            if (image.length == 0) return reply(CAPS, "400", "Please capture the photo");
            JsonArray images = list(s, "damagesImages");
            String url = s.keep("damages/" + nz(str(r, "SchoolId")) + "/" + nz(str(r, "ItemId")) + "/" + images.size() + ".jpg", image);
            images.add(obj("SchoolId", str(r, "SchoolId"), "ItemId", str(r, "ItemId"), "QuestionId", str(r, "QuestionId"),
                    "Url", url, "Size", image.length));
            answers(s, str(r, "SchoolId"), str(r, "ItemId")).addProperty(nz(str(r, "QuestionId")), url);
            JsonObject o = reply(CAPS, "200", "Image uploaded successfully");
            o.addProperty("Upload_Image", url);
            return o;
        });

        s.on("Submit Dynamic Question for Damages in Schools Request", (r, f) -> {
            if (!s.sessionOk(str(r, "UserId"), str(r, "SessionId"))) return expired(CAPS);
            JsonObject answers = answers(s, str(r, "SchoolId"), str(r, "ItemId"));
            for (JsonElement a : r.getAsJsonArray("SubmitDynamicQuestionList"))
                answers.addProperty(nz(str(a.getAsJsonObject(), "QuestionId")), nz(str(a.getAsJsonObject(), "Value")));
            return reply(CAPS, "200", "Damages details submitted successfully");
        });
    }

    /** The stored answers of one school for one item, by question id. */
    private static JsonObject answers(BackendServer s, String school, String item) {
        if (!s.data().has("damagesAnswers")) s.data().add("damagesAnswers", new JsonObject());
        JsonObject all = s.data().getAsJsonObject("damagesAnswers");
        String key = nz(school) + "/" + nz(item);
        if (!all.has(key)) all.add(key, new JsonObject());
        return all.getAsJsonObject(key);
    }

    private static JsonArray list(BackendServer s, String key) {
        if (!s.data().has(key)) s.data().add(key, new JsonArray());
        return s.data().getAsJsonArray(key);
    }
}
