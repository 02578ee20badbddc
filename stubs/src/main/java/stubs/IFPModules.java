// Stand-in for the app's server: IFP complaints (items a head master may complain about, raised complaints,
// the supplier's district / mandal / school counts of them, the head master's final close / reopen) and the
// head master's confirmation of the delivered items and of the LMS app installation.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static stubs.BackendServer.*;

final class IFPModules {

    static void register(BackendServer s) {
        // Items of the head master's school; Item_Status "N" while the receipt is not confirmed.
        s.on("GET IFP ITEMS", (r, f) -> {
            String name = nz(str(r, "User_Name"));
            if (!s.sessionOk(name, str(r, "Session_Id"))) return expired(UNDERSCORE);
            JsonElement items = s.state("ifpItems").get(str(s.user(name), "UDISE_Code"));
            JsonObject o = reply(UNDERSCORE, "200", "Success");
            o.add("Items_List", items == null ? new JsonArray() : items.deepCopy());
            return o;
        });

        s.on("RAISE COMPLAINT", (r, f) -> {
            String name = nz(str(r, "User_Name"));
            if (!s.sessionOk(name, str(r, "Session_Id"))) return expired(UNDERSCORE);
            String udise = str(s.user(name), "UDISE_Code");
            JsonObject item = null;
            JsonElement items = s.state("ifpItems").get(udise);
            if (items != null) for (JsonElement e : items.getAsJsonArray())
                if (nz(str(r, "Item_Id")).equals(str(e.getAsJsonObject(), "Item_Id"))) item = e.getAsJsonObject();
            if (item == null) return reply(UNDERSCORE, "400", "Invalid item");
            if (!"Y".equals(str(item, "Item_Status")))
                return reply(UNDERSCORE, "400", "You cannot raise complaint as receipt details are pending for this item");
            JsonArray list = s.data().getAsJsonArray("ifpComplaints");
            String ticket = "TKT" + (1001 + list.size());
            JsonObject c = obj("Item_Id", str(item, "Item_Id"), "Item_Name", str(item, "Item_Name"), "TicketNumber", ticket,
                    "School_Id", udise, "Issue_RaisedDate", str(r, "Issue_Date"), "Issue_FacedDate", str(r, "Issue_Faced_Date"),
                    "Opening_Comments", str(r, "Issue_Comments"), "Is_Contacted_Supplier", str(r, "Is_Contacted_Supplier"),
                    "Supplier_Contacted_Date", str(r, "Supplier_Contacted_Date"), "Response_From_Supplier", str(r, "Response_From_Supplier"),
                    "HM_Mobile_Number", str(s.user(name), "MobileNumber"), "Latitude", str(r, "Latitude"), "Longitude", str(r, "Longitude"),
                    "Complaint_Image", str(r, "Complaint_Image"), "Closing_Comments", "", "Issue_ClosedDate", "", "Status", "Open");
            list.add(c);
            return reply(UNDERSCORE, "200", "Complaint raised successfully. Ticket Id : " + ticket);
        });

        // The complaints of a school (the supplier names it; a head master gets his own).
        s.on("GET COMPLAINT DATA", (r, f) -> {
            String name = nz(str(r, "User_Name"));
            if (!s.sessionOk(name, str(r, "Session_Id"))) return expired(UNDERSCORE);
            String udise = nz(str(r, "School_Id")).isEmpty() ? str(s.user(name), "UDISE_Code") : str(r, "School_Id");
            JsonArray rows = new JsonArray();
            for (JsonElement c : s.data().getAsJsonArray("ifpComplaints"))
                if (udise.equals(str(c.getAsJsonObject(), "School_Id"))) rows.add(listed(c.getAsJsonObject()));
            JsonObject o = reply(UNDERSCORE, "200", "Success");
            o.add("Complaint_Items", rows);
            return o;
        });

        s.on("CLOSE COMPLAINT", (r, f) -> {
            String name = nz(str(r, "User_Name"));
            if (!s.sessionOk(name, str(r, "Session_Id"))) return expired(UNDERSCORE);
            for (JsonElement e : s.data().getAsJsonArray("ifpComplaints")) {
                JsonObject c = e.getAsJsonObject();
                if (!nz(str(r, "TicketNumber")).equals(str(c, "TicketNumber")) || "Closed".equals(str(c, "Status"))) continue;
                for (String k : new String[]{"Closing_Comments", "Issue_ClosedDate", "Name_of_Technician", "Tech_Mob_Number", "ClosingComplaint_Image"})
                    c.add(k, r.get(k));
                c.addProperty("Status", "Closed");
                return reply(UNDERSCORE, "200", "Complaint closed successfully");
            }
            return reply(UNDERSCORE, "400", "No open complaint with ticket number " + str(r, "TicketNumber"));
        });

        // Closed complaints wait for the head master's final close or reopen (StatusType "N"); decided ones are shown read-only ("Y").
        s.on("GET REOPEN FINAL CLOSE COMPLAINT DATA", (r, f) -> {
            String name = nz(str(r, "User_Name"));
            if (!s.sessionOk(name, str(r, "Session_Id"))) return expired(UNDERSCORE);
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.data().getAsJsonArray("ifpComplaints")) {
                JsonObject c = listed(e.getAsJsonObject());
                if (!str(s.user(name), "UDISE_Code").equals(str(c, "School_Id")) || "Open".equals(str(c, "Status"))) continue;
                c.addProperty("StatusType", "Closed".equals(str(c, "Status")) ? "N" : "Y");
                rows.add(c);
            }
            JsonObject o = reply(UNDERSCORE, rows.isEmpty() ? "201" : "200", rows.isEmpty() ? "No closed complaints" : "Success");
            o.add("Complaint_Items", rows);
            return o;
        });

        s.on("GET STATUS TYPE LIST", (r, f) -> {
            if (!s.sessionOk(nz(str(r, "User_Name")), str(r, "Session_Id"))) return expired(UNDERSCORE);
            JsonObject o = reply(UNDERSCORE, "200", "Success");
            o.add("StatusTypeList", s.data().get("ifpStatusTypes").deepCopy());
            return o;
        });

        // StatusType "R" reopens a closed complaint for the supplier, "Y" closes it finally.
        s.on("SUBMIT REOPEN FINAL CLOSE COMPLAINT DATA", (r, f) -> {
            String name = nz(str(r, "User_Name"));
            if (!s.sessionOk(name, str(r, "Session_Id"))) return expired(UNDERSCORE);
            for (JsonElement e : s.data().getAsJsonArray("ifpComplaints")) {
                JsonObject c = e.getAsJsonObject();
                if (!nz(str(r, "TicketNumber")).equals(str(c, "TicketNumber")) || !"Closed".equals(str(c, "Status"))) continue;
                boolean reopen = "R".equals(str(r, "StatusType"));
                c.addProperty("Status", reopen ? "ReOpen" : "FinalClose");
                c.addProperty("HM_Comments", str(r, "Comments"));
                return reply(UNDERSCORE, "200", reopen ? "Complaint reopened successfully" : "Complaint closed finally");
            }
            return reply(UNDERSCORE, "201", "No closed complaint with ticket number " + str(r, "TicketNumber"));
        });

        // The head master's items as delivered by the supplier, with his confirmation so far and its photos.
        s.on("GET HM IFP ITEMS AND DETAILS", (r, f) -> {
            String name = nz(str(r, "User_Name"));
            if (!s.sessionOk(name, str(r, "Session_Id"))) return expired(UNDERSCORE);
            JsonObject school = s.state("hmIfp").getAsJsonObject(str(s.user(name), "UDISE_Code"));
            if (school == null) return reply(UNDERSCORE, "201", "No items delivered to your school");
            JsonObject o = reply(UNDERSCORE, "200", "Success");
            o.add("Items", school.get("Items").deepCopy());
            o.add("CaptureItemImage", school.get("CaptureItemImage").deepCopy());
            return o;
        });

        // One item a submission: received no more than delivered; a received item may then have complaints raised.
        s.on("SUBMIT HM IFP ITEMS AND DETAILS", (r, f) -> {
            String name = nz(str(r, "User_Name"));
            if (!s.sessionOk(name, str(r, "Session_Id"))) return expired(UNDERSCORE);
            String udise = str(s.user(name), "UDISE_Code");
            JsonObject school = s.state("hmIfp").getAsJsonObject(udise);
            for (JsonElement e : school == null ? new JsonArray() : school.getAsJsonArray("Items")) {
                JsonObject item = e.getAsJsonObject();
                if (!nz(str(r, "ItemId")).equals(str(item, "ItemId"))) continue;
                if ("Y".equals(str(item, "IsSubmitted"))) return reply(UNDERSCORE, "201", "Already confirmed");
                if (num(r, "ReceivedQuantity") > num(item, "DeliveredQuantity"))
                    return reply(UNDERSCORE, "201", "Received quantity cannot be more than delivered quantity");
                for (String k : new String[]{"ReceivedQuantity", "WorkingStatus", "WorkingQuantity", "NotWorkingQuantity", "ReasonForNotWorking"})
                    item.addProperty(k, nz(str(r, k)));
                item.addProperty("IsSubmitted", "Y");
                for (JsonElement i : r.getAsJsonArray("CaptureItemImage")) {
                    i.getAsJsonObject().addProperty("ItemId", str(item, "ItemId"));
                    school.getAsJsonArray("CaptureItemImage").add(i);
                }
                JsonElement items = s.state("ifpItems").get(udise);
                if (num(item, "ReceivedQuantity") > 0 && items != null) for (JsonElement c : items.getAsJsonArray())
                    if (str(item, "ItemId").equals(str(c.getAsJsonObject(), "Item_Id"))) c.getAsJsonObject().addProperty("Item_Status", "Y");
                return reply(UNDERSCORE, "200", "IFP delivery and installation status confirmed successfully");
            }
            return reply(UNDERSCORE, "201", "Invalid item");
        });

        // Legacy delivery details of the head master's school: items with challan, delivery, installation, photos.
        s.on("GET IFP DETAILS", (r, f) -> {
            String name = nz(str(r, "User_Name"));
            if (!s.sessionOk(name, str(r, "Session_Id"))) return expired(UNDERSCORE);
            JsonElement stored = s.state("ifpDelivery").get(str(s.user(name), "UDISE_Code"));
            if (stored == null) return reply(UNDERSCORE, "201", "No IFP items for your school");
            JsonObject o = stored.deepCopy().getAsJsonObject();
            o.addProperty("Response_Code", "200");
            o.addProperty("Response_Message", "Success");
            return o;
        });

        s.on("SUBMIT IFP DETAILS", (r, f) -> {
            String name = nz(str(r, "User_Name"));
            if (!s.sessionOk(name, str(r, "Session_Id"))) return expired(UNDERSCORE);
            JsonObject stored = s.state("ifpDelivery").getAsJsonObject(str(s.user(name), "UDISE_Code"));
            if (stored == null) return reply(UNDERSCORE, "201", "No IFP items for your school");
            for (JsonElement e : r.getAsJsonArray("SubmissionData"))
                for (JsonElement i : stored.getAsJsonArray("Items"))
                    if (str(e.getAsJsonObject(), "ItemId").equals(str(i.getAsJsonObject(), "ItemId")))
                        for (String k : e.getAsJsonObject().keySet()) i.getAsJsonObject().add(k, e.getAsJsonObject().get(k));
            for (String k : new String[]{"CaptureItemImage", "StockRegisterPhoto", "InvoiceCopyPhoto", "Latitude", "Longitude", "Accuracy"})
                if (r.has(k)) stored.add(k, r.get(k));
            return reply(UNDERSCORE, "200", "IFP details submitted successfully");
        });

        // The head master's LMS app confirmation form: his school's stored answers; 201 once confirmed.
        s.on("Get LMS APP Installation Confirmation Status", (r, f) -> {
            if (!s.sessionOk(str(r, "UserId"), str(r, "SessionId"))) return expired(CAMEL);
            JsonObject lms = s.state("lmsConfirmation"), answers = lms.getAsJsonObject(nz(str(r, "SchoolId")));
            if (answers == null || "Y".equals(str(answers, "IsSubmitted"))) return reply(CAMEL, "201", "LMS APP installation is already confirmed or not yet reported");
            JsonArray questions = new JsonArray();
            for (JsonElement e : lms.getAsJsonArray("Questions")) {
                JsonArray q = e.getAsJsonArray();
                JsonObject o = obj("Question_Id", q.get(0).getAsString(), "Question_Name", q.get(1).getAsString(), "Input_Type", "Edit",
                        "Value", nz(str(answers, q.get(0).getAsString())), "Is_Visible", "Y", "IS_Disabled", q.get(2).getAsString(),
                        "FontSize", "14", "IS_Mandatory", q.get(3).getAsString());
                for (String k : new String[]{"DependentId", "Hint", "InputAllowedValues", "Maximum_Length", "Minimum_Length", "Maximum_Value", "Minimum_Value"})
                    o.addProperty(k, "");
                questions.add(o);
            }
            JsonObject o = reply(CAMEL, "200", "Success");
            o.add("QuestionsList", questions);
            o.add("OptionsList", new JsonArray());
            return o;
        });

        s.on("Submit LMS APP Installation Confirmation Status", (r, f) -> {
            if (!s.sessionOk(str(r, "UserId"), str(r, "SessionId"))) return expired(UNDERSCORE);
            JsonObject answers = s.state("lmsConfirmation").getAsJsonObject(nz(str(r, "SchoolId")));
            if (answers == null) return reply(UNDERSCORE, "201", "LMS APP installation not yet reported");
            JsonObject given = new JsonObject();
            for (JsonElement e : r.getAsJsonArray("SubmitDynamicQuestionList"))
                given.add(str(e.getAsJsonObject(), "QuestionId"), e.getAsJsonObject().get("Value"));
            if (num(given, "13") + num(given, "14") > num(answers, "3"))
                return reply(UNDERSCORE, "201", "Working and not working apps cannot exceed the installed IFPs");
            for (String k : given.keySet()) answers.add(k, given.get(k));
            answers.addProperty("IsSubmitted", "Y");
            return reply(UNDERSCORE, "200", "LMS APP installation confirmed successfully");
        });

        // District, mandal and school rows with their open / reopened / closed complaint counts.
        s.on("GET DISTRICT MANDAL SCHOOL DETAILS", (r, f) -> {
            String name = nz(str(r, "User_Name"));
            if (!s.sessionOk(name, str(r, "Session_Id"))) return expired(UNDERSCORE);
            Map<String, JsonObject> d = new LinkedHashMap<>(), m = new LinkedHashMap<>();
            JsonArray schools = new JsonArray();
            for (Map.Entry<String, JsonElement> e : s.state("schools").entrySet()) {
                JsonObject sc = e.getValue().getAsJsonObject();
                String dist = str(sc, "District_Name"), mandal = str(sc, "Mandal_Name");
                JsonObject row = obj("School_Id", e.getKey(), "School_Name", str(sc, "SCHOOL_NAME"), "District_Id", dist, "Mandal_Id", mandal);
                count(row, null, false);
                for (JsonElement c : s.data().getAsJsonArray("ifpComplaints"))
                    if (e.getKey().equals(str(c.getAsJsonObject(), "School_Id"))) count(row, str(c.getAsJsonObject(), "Status"), true);
                schools.add(row);
                JsonObject dr = d.computeIfAbsent(dist, k -> obj("District_Id", k, "District_Name", k));
                JsonObject mr = m.computeIfAbsent(mandal, k -> obj("Mandal_Id", k, "Mandal_Name", k, "District_Id", dist));
                for (JsonObject to : new JsonObject[]{dr, mr})
                    for (String k : COUNTS) to.addProperty(k, String.valueOf((int) (num(to, k) + num(row, k))));
            }
            JsonObject o = reply(UNDERSCORE, "200", "Success");
            o.add("District_List", toArray(d));
            o.add("Mandals_List", toArray(m));
            o.add("Schools_List", schools);
            return o;
        });
    }

    static final String[] COUNTS = {"Open_Tickets_Count", "ReOpen_Tickets_Count", "Close_Tickets_Count"};

    /** Adds one complaint of the given status (none when !add) to the row's counts, all three kept as strings. */
    private static void count(JsonObject row, String status, boolean add) {
        String key = "Closed".equalsIgnoreCase(status) || "FinalClose".equalsIgnoreCase(status) ? COUNTS[2] : "Reopen".equalsIgnoreCase(status) ? COUNTS[1] : COUNTS[0];
        for (String k : COUNTS) row.addProperty(k, String.valueOf((int) num(row, k) + (add && k.equals(key) ? 1 : 0)));
    }

    /** A stored complaint as the lists give it: the raise form sends Is_Contacted_Supplier "Y"/"N", the lists read "Yes"/"No". */
    private static JsonObject listed(JsonObject c) {
        JsonObject o = c.deepCopy();
        String contacted = str(c, "Is_Contacted_Supplier");
        o.addProperty("Is_Contacted_Supplier", "Y".equals(contacted) ? "Yes" : "N".equals(contacted) ? "No" : contacted);
        return o;
    }

    private static JsonArray toArray(Map<String, JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.values().forEach(a::add);
        return a;
    }
}
