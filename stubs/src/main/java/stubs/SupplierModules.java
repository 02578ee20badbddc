// Stand-in for the app's server: supplier modules (districts/mandals/schools a supplier serves, IFP delivery and
// installation with its PDFs, LMS app installation status with its report PDF).
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Set;

import static stubs.BackendServer.*;

final class SupplierModules {

    static void register(BackendServer s) {
        s.on("GET SUPPLIER DISTRICTS MANDALS AND SCHOOLS DETAILS", (r, f) -> {
            if (!s.sessionOk(str(r, "User_Name"), str(r, "Session_Id"))) return expired(UNDERSCORE);
            JsonObject area = s.state("Supplier"), places = area.getAsJsonObject("Schools");
            JsonArray schools = new JsonArray(), districts = new JsonArray(), mandals = new JsonArray();
            JsonElement mine = area.getAsJsonObject("Suppliers").get(nz(str(r, "User_Name")));
            for (JsonElement id : mine == null ? new JsonArray() : mine.getAsJsonArray()) {
                JsonObject p = places.getAsJsonObject(id.getAsString());
                schools.add(obj("District_Id", str(p, "District_Id"), "Mandal_Id", str(p, "Mandal_Id"), "School_Id", id.getAsString(),
                        "School_Name", str(s.school(id.getAsString()), "SCHOOL_NAME")));
            }
            for (JsonElement d : area.getAsJsonArray("Districts")) if (has(schools, "District_Id", d)) districts.add(d);
            for (JsonElement m : area.getAsJsonArray("Mandals")) if (has(schools, "Mandal_Id", m)) mandals.add(m);
            if (schools.isEmpty()) return reply(UNDERSCORE, "201", "No schools are assigned to you");
            JsonObject o = reply(UNDERSCORE, "200", "Success");
            o.add("District_List", districts);
            o.add("Mandals_List", mandals);
            o.add("Schools_List", schools);
            return o;
        });

        s.on("GET SUPPLIER IFP ITEMS AND DETAILS", (r, f) -> {
            if (!s.sessionOk(str(r, "User_Name"), str(r, "Session_Id"))) return expired(UNDERSCORE);
            JsonElement mine = s.state("Supplier").getAsJsonObject("Suppliers").get(nz(str(r, "User_Name")));
            if (mine == null || !mine.getAsJsonArray().contains(new JsonPrimitive(nz(str(r, "SchoolId"))))) return reply(UNDERSCORE, "201", "This school is not assigned to you");
            JsonObject ifp = ifp(s, str(r, "SchoolId")), o = reply(UNDERSCORE, "200", "Success");
            o.addProperty("IsSubmitted", ifp.has("Items") ? "Y" : "N");
            o.add("ItemDetailsList", ifp.has("Items") ? ifp.get("Items").deepCopy() : blankItems(s));
            o.addProperty("SubmittedInvoiceCopyUrl", nz(str(ifp, "InvoiceCopy")));
            o.addProperty("SubmittedDeliveryChallanUrl", nz(str(ifp, "DeliveryChallan")));
            return o;
        });

        s.on("SUBMIT IFP PDFS", (r, f) -> {
            JsonObject ifp = ifp(s, str(r, "SchoolId"));
            for (Multipart.Part p : f) ifp.addProperty(p.name(), s.keep("ifp/" + nz(str(r, "SchoolId")) + "/" + p.filename(), p.bytes()));
            return f.isEmpty() ? reply(UNDERSCORE, "201", "No PDF received") : reply(UNDERSCORE, "200", "PDFs uploaded");
        });

        s.on("SUBMIT SUPPLIER IFP ITEMS AND DETAILS", (r, f) -> {
            if (!s.sessionOk(str(r, "User_Name"), str(r, "Session_Id"))) return expired(UNDERSCORE);
            JsonArray items = r.getAsJsonArray("ItemDetailsSubmissionList");
            for (JsonElement e : items) {
                JsonObject i = e.getAsJsonObject();
                if (!"5".equals(str(i, "ItemId")) && num(i, "DeliveredQuantity") + num(i, "NotDeliveredQuantity") != num(i, "SanctionedQuantity"))
                    return reply(UNDERSCORE, "201", "Delivered and not delivered quantities must add up to the sanctioned quantity for " + str(i, "ItemName"));
            }
            ifp(s, str(r, "SchoolId")).add("Items", items);
            return reply(UNDERSCORE, "200", "IFP details submitted successfully");
        });
        registerLms(s);
    }

    /** LMS app installation status: the questions carry the school's stored answers; the report PDF and the details are stored. */
    static void registerLms(BackendServer s) {
        s.on("Get LMS APP Installation Status", (r, f) -> {
            if (!s.sessionOk(str(r, "UserId"), str(r, "SessionId"))) return expired(CAMEL);
            JsonObject area = s.state("Supplier"), lms = lms(s, str(r, "SchoolId")), answers = lms.getAsJsonObject("Answers");
            JsonArray questions = new JsonArray(), options = new JsonArray();
            for (JsonElement e : area.getAsJsonArray("LMSQuestions")) {
                JsonArray q = e.getAsJsonArray();
                JsonObject o = obj("Question_Id", q.get(0).getAsString(), "Question_Name", q.get(1).getAsString(), "Input_Type", q.get(2).getAsString(),
                        "Value", answers == null ? "" : nz(str(answers, q.get(0).getAsString())), "Is_Visible", "Y", "IS_Disabled", "N", "FontSize", "14",
                        "IS_Mandatory", Set.of("7", "9").contains(q.get(0).getAsString()) ? "N" : "Y");
                for (String k : List.of("DependentId", "Hint", "InputAllowedValues", "Maximum_Length", "Minimum_Length", "Maximum_Value", "Minimum_Value"))
                    o.addProperty(k, "");
                questions.add(o);
            }
            for (JsonElement e : area.getAsJsonArray("LMSOptions")) {
                JsonArray q = e.getAsJsonArray();
                JsonObject o = obj("Question_Id", q.get(0).getAsString(), "Option_Id", q.get(1).getAsString(), "Option_Value", q.get(2).getAsString());
                for (String k : List.of("DependantOptionId", "DependantQuestionId", "Dependant_OptionValue", "InputAllowedValues", "MaximumLength", "MaximumValue", "MinimumValue"))
                    o.addProperty(k, "");
                options.add(o);
            }
            JsonObject o = reply(CAMEL, "200", "Success");
            o.addProperty("IsSubmitted", lms.has("IsSubmitted") ? str(lms, "IsSubmitted") : "N");
            o.add("QuestionsList", questions);
            o.add("OptionsList", options);
            o.add("DesignationList", area.get("Designations").deepCopy());
            for (String k : List.of("UploadPhotos", "TrainedTeacherDetails")) o.add(k, lms.has(k) ? lms.get(k).deepCopy() : new JsonArray());
            o.add("SubmittedInstallationStatusReport", lms.has("Reports") ? lms.get("Reports").deepCopy() : new JsonArray());
            return o;
        });

        s.on("SUBMIT LMS PDFS", (r, f) -> {
            if (f.isEmpty()) return reply(UNDERSCORE, "201", "No PDF received");
            JsonObject lms = lms(s, str(r, "SchoolId"));
            JsonArray reports = new JsonArray();
            // The app shows the report's name as the text after "FileName=" in its address.
            String url = s.keep("lms/" + nz(str(r, "SchoolId")) + "/" + f.get(0).filename(), f.get(0).bytes());
            reports.add(obj("ItemId", str(r, "ItemId"), "PdfUrl", url + "?FileName=" + url.substring(url.lastIndexOf('/') + 1)));
            lms.add("Reports", reports);
            return reply(UNDERSCORE, "200", "Report uploaded");
        });

        s.on("Submit LMS APP Installation Status", (r, f) -> {
            if (!s.sessionOk(str(r, "UserId"), str(r, "SessionId"))) return expired(UNDERSCORE);
            JsonObject answers = new JsonObject(), lms = lms(s, str(r, "SchoolId"));
            for (JsonElement e : r.getAsJsonArray("SubmitDynamicQuestionList"))
                answers.add(str(e.getAsJsonObject(), "QuestionId"), e.getAsJsonObject().get("Value"));
            JsonArray teachers = r.has("TrainedTeacherDetails") ? r.getAsJsonArray("TrainedTeacherDetails") : new JsonArray();
            JsonArray photos = lms.has("UploadPhotos") ? lms.getAsJsonArray("UploadPhotos") : new JsonArray();
            if (r.has("UploadPhotos")) photos.addAll(r.getAsJsonArray("UploadPhotos"));
            // A "No" status is submitted from the form page, where the app collects no teachers.
            if ("Yes".equals(str(answers, "10")) && !"No".equals(str(answers, "4")) && teachers.size() != num(answers, "11"))
                return reply(UNDERSCORE, "201", "Trained teacher details must match the trained teacher count");
            if (photos.size() > num(answers, "3")) return reply(UNDERSCORE, "201", "More photos than installed IFPs");
            for (JsonElement t : teachers) t.getAsJsonObject().addProperty("ItemId", str(r, "ItemId"));
            lms.add("Answers", answers);
            lms.add("TrainedTeacherDetails", teachers);
            lms.add("UploadPhotos", photos);
            lms.addProperty("IsSubmitted", "Y");
            return reply(UNDERSCORE, "200", "LMS APP installation status submitted successfully");
        });
    }

    private static JsonObject lms(BackendServer s, String school) {
        JsonObject all = s.state("Supplier").getAsJsonObject("LMS");
        if (!all.has(nz(school))) all.add(nz(school), new JsonObject());
        return all.getAsJsonObject(nz(school));
    }

    /** The stored IFP record of a school (items, PDF names), made on first use. */
    private static JsonObject ifp(BackendServer s, String school) {
        JsonObject all = s.state("Supplier").getAsJsonObject("IFP");
        if (!all.has(nz(school))) all.add(nz(school), new JsonObject());
        return all.getAsJsonObject(nz(school));
    }

    /** The sanctioned items with every entry field blank, for a school not yet submitted. */
    private static JsonArray blankItems(BackendServer s) {
        JsonArray items = s.state("Supplier").getAsJsonArray("IFPItems").deepCopy();
        for (JsonElement e : items)
            for (String k : List.of("DeliveredQuantity", "NotDeliveredQuantity", "ReasonForNotDelivering", "InstallationStatus", "InstalledQuantity",
                    "NotInstalledQuantity", "InstalledRoomsCount", "NotInstalledRoomsCount", "ReasonForNotInstalling"))
                e.getAsJsonObject().addProperty(k, "");
        return items;
    }

    private static boolean has(JsonArray rows, String key, JsonElement row) {
        for (JsonElement e : rows) if (str(e.getAsJsonObject(), key).equals(str(row.getAsJsonObject(), key))) return true;
        return false;
    }
}
