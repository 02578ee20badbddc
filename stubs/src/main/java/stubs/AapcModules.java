// Stand-in for the app's server: AAPC modules (committee, bank account, work allotment, in-progress stage photos, school readiness, voucher bills).
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import static stubs.BackendServer.*;

final class AapcModules {

    static final String[] READINESS = {"MiveVexCompleted", "DualDeskSupply", "GreenChalkBoardSupply"};

    static void register(BackendServer s) {
        s.on("GET AAPC REGISTRATION DETAILS", (r, f) -> {
            JsonObject a = school(s, str(r, "UserID"), str(r, "Session_Id"));
            if (a == null) return expired(UNDERSCORE);
            JsonObject c = a.getAsJsonObject("Committee"), o = reply(UNDERSCORE, "200", "Success");
            for (Map.Entry<String, JsonElement> e : c.entrySet()) o.add(e.getKey(), e.getValue().deepCopy());
            o.add("CasteData", s.data().getAsJsonObject("aapc").get("Castes").deepCopy());
            return o;
        });

        s.on("Submit AAPC Committee Registration", (r, f) -> {
            JsonObject a = school(s, str(r, "UserID"), str(r, "Session_Id"));
            if (a == null) return expired(UNDERSCORE);
            JsonArray members = r.has("MembersData") ? r.getAsJsonArray("MembersData") : new JsonArray();
            Map<String, Integer> perClass = new HashMap<>();
            for (JsonElement m : members)
                if (perClass.merge(nz(str(m.getAsJsonObject(), "ClassName")), 1, Integer::sum) > 3)
                    return reply(UNDERSCORE, "201", "Only 3 members can be registered per class");
            if (members.isEmpty() || members.size() > 30) return reply(UNDERSCORE, "201", "Register 1 to 30 members");
            JsonObject c = a.getAsJsonObject("Committee");
            for (String k : new String[]{"ChairmanName", "ChairmanMobileNumber", "MemberCovenorName", "MemberConveorNumber"})
                c.addProperty(k, nz(str(r, k)));
            c.add("MembersData", members.deepCopy());
            c.addProperty("Is_Submitted", "Y");
            return reply(UNDERSCORE, "200", "AAPC committee registered successfully");
        });

        s.on("GET SCHOOL READINESS COMPONENTS STATUS", (r, f) -> {
            JsonObject a = school(s, str(r, "UserID"), str(r, "Session_Id"));
            if (a == null) return expired(UNDERSCORE);
            JsonObject o = reply(UNDERSCORE, "200", "Success"), st = a.getAsJsonObject("Readiness");
            for (String k : READINESS) {
                String v = nz(str(st, k));
                o.addProperty(k + "Value", v);
                // answered "Y" is locked, answered "N" stays editable, unanswered is new
                o.addProperty("Is" + k + "Editable", v.isEmpty() ? "N" : v.equals("Y") ? "Y" : "E");
            }
            return o;
        });

        s.on("SUBMIT SCHOOL READINESS COMPONENTS STATUS", (r, f) -> {
            JsonObject a = school(s, str(r, "UserID"), str(r, "Session_Id"));
            if (a == null) return expired(UNDERSCORE);
            for (String k : READINESS)
                if (!nz(str(r, k)).matches("[YN]")) return reply(UNDERSCORE, "201", "Please answer " + k);
            for (String k : READINESS) a.getAsJsonObject("Readiness").addProperty(k, str(r, k));
            return reply(UNDERSCORE, "200", "School readiness status submitted successfully");
        });

        s.on("GET AAPC VOUCHER BILL COMPONENTS DETAILS", (r, f) -> {
            JsonObject a = school(s, str(r, "User_Name"), str(r, "Session_Id"));
            if (a == null) return expired(UNDERSCORE);
            JsonArray list = new JsonArray();
            for (JsonElement e : a.getAsJsonArray("Components")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                long spent = 0;
                for (JsonElement b : a.getAsJsonArray("Bills"))
                    if (str(c, "ComponentId").equals(str(b.getAsJsonObject(), "ComponentId"))) spent += (long) num(b.getAsJsonObject(), "BillAmount");
                c.addProperty("PreviousExpenditure", String.valueOf(spent));
                c.addProperty("BalanceAmount", String.valueOf((long) num(c, "EstimatedAmount") - spent));
                list.add(c);
            }
            JsonObject o = reply(UNDERSCORE, "200", "Success"), aapc = s.data().getAsJsonObject("aapc");
            o.add("ComponentsList", list);
            o.add("BillTypesList", aapc.get("BillTypes").deepCopy());
            o.add("UnitsList", aapc.get("Units").deepCopy());
            return o;
        });

        s.on("SUBMIT AAPC VOUCHER BILL DETAILS", (r, f) -> {
            JsonObject a = school(s, str(r, "User_Name"), str(r, "Session_Id"));
            if (a == null) return expired(UNDERSCORE);
            for (String n : new String[]{"PaymentCopy", "ResolutionCopy", "PaymentReceipt"})
                if (f.stream().noneMatch(p -> p.name().equals(n) && p.bytes().length > 0)) return reply(UNDERSCORE, "201", "Please upload " + n);
            long spent = 0, estimated = -1;
            for (JsonElement c : a.getAsJsonArray("Components"))
                if (nz(str(r, "ComponentId")).equals(str(c.getAsJsonObject(), "ComponentId"))) estimated = (long) num(c.getAsJsonObject(), "EstimatedAmount");
            for (JsonElement b : a.getAsJsonArray("Bills"))
                if (nz(str(r, "ComponentId")).equals(str(b.getAsJsonObject(), "ComponentId"))) spent += (long) num(b.getAsJsonObject(), "BillAmount");
            if (estimated < 0) return reply(UNDERSCORE, "201", "Invalid component");
            if (num(r, "BillAmount") <= 0 || num(r, "BillAmount") > estimated - spent)
                return reply(UNDERSCORE, "201", "Bill amount should not exceed the balance amount " + (estimated - spent));
            JsonObject bill = r.deepCopy();
            for (String k : new String[]{"Module", "Version", "Session_Id", "SCH_Phase", "Endpoint"}) bill.remove(k);
            a.getAsJsonArray("Bills").add(bill);
            return reply(UNDERSCORE, "200", "Voucher bill details submitted successfully");
        });

        s.on("AAPC ACCOUNT REGISTRATION SUBMISSION", (r, f) -> {
            JsonObject a = school(s, str(r, "User_Name"), str(r, "Session_Id"));
            if (a == null) return expired(UNDERSCORE);
            JsonObject acc = new JsonObject();
            for (String k : new String[]{"AccountHolderName", "AccountNumber", "BankName", "IFSC_Code", "MobileNumber"}) {
                if (nz(str(r, k)).isEmpty()) return reply(UNDERSCORE, "201", k + " is required");
                acc.addProperty(k, nz(str(r, k)));
            }
            JsonArray list = new JsonArray();
            list.add(acc);
            s.school(str(s.user(str(r, "User_Name")), "UDISE_Code")).add("AAPC_Account_Registration_Details", list);
            JsonObject o = reply(UNDERSCORE, "200", "AAPC account registered successfully");
            o.add("AAPC_Account_Registration_Details", list.deepCopy());
            return o;
        });

        s.on("GET AAPC INPROGRESS WORKS AND STAGES", (r, f) -> {
            JsonObject a = school(s, str(r, "UserID"), str(r, "Session_Id"));
            if (a == null) return expired(UNDERSCORE);
            JsonArray works = new JsonArray(), stages = a.getAsJsonArray("Stages").deepCopy();
            for (JsonElement w : a.getAsJsonArray("Works")) {
                String id = str(w.getAsJsonObject(), "WorkId");
                boolean all = true;
                for (JsonElement st : stages)
                    if (id.equals(str(st.getAsJsonObject(), "WorkId"))) {
                        boolean done = a.getAsJsonObject("StagePhotos").has(id + "/" + str(st.getAsJsonObject(), "StageId"));
                        st.getAsJsonObject().addProperty("IsEditable", done ? "N" : "Y");
                        all &= done;
                    }
                JsonObject row = w.getAsJsonObject().deepCopy();
                row.addProperty("IsAllStagesSubmitted", all ? "Y" : "N");
                works.add(row);
            }
            JsonObject o = reply(UNDERSCORE, "200", "Success");
            o.add("InProgressWorksData", works);
            o.add("InProgressStageData", stages);
            return o;
        });

        s.on("GET STAGE WISE SUBMITTED IMAGES", (r, f) -> {
            JsonObject a = school(s, str(r, "UserID"), str(r, "Session_Id"));
            if (a == null) return expired(UNDERSCORE);
            JsonElement photos = a.getAsJsonObject("StagePhotos").get(str(r, "WorkId") + "/" + str(r, "StageId"));
            JsonObject o = reply(UNDERSCORE, "200", "Success");
            o.add("CapturedImages", photos == null ? new JsonArray() : photos.deepCopy());
            return o;
        });

        s.on("SUBMIT INPROGRESS WORK PHOTOS", (r, f) -> {
            JsonObject a = school(s, str(r, "UserID"), str(r, "Session_Id"));
            if (a == null) return expired(UNDERSCORE);
            JsonArray photos = r.has("CapturedPhotos") ? r.getAsJsonArray("CapturedPhotos") : new JsonArray();
            if (photos.isEmpty() || photos.size() > 2) return reply(UNDERSCORE, "201", "Please capture 1 or 2 photos");
            JsonArray stored = new JsonArray();
            for (JsonElement p : photos)
                stored.add(obj("Image", s.keep("aapc/" + str(r, "WorkId") + "/" + str(r, "StageId") + "/" + stored.size() + ".jpg",
                        Base64.getMimeDecoder().decode(str(p.getAsJsonObject(), "Image"))), "Date", java.time.LocalDate.now().toString()));
            a.getAsJsonObject("StagePhotos").add(str(r, "WorkId") + "/" + str(r, "StageId"), stored);
            return reply(UNDERSCORE, "200", "Work photos submitted successfully");
        });

        s.on("GET WORK ALLOTMENT RESOLUTION DETAILS", (r, f) -> {
            JsonObject a = school(s, str(r, "User_Name"), str(r, "Session_Id"));
            if (a == null) return expired(UNDERSCORE);
            JsonObject o = reply(UNDERSCORE, "200", "Success");
            for (Map.Entry<String, JsonElement> e : a.getAsJsonObject("Allotment").entrySet()) o.add(e.getKey(), e.getValue().deepCopy());
            return o;
        });

        s.on("SUBMIT AAPC WORK ALLOTMENT DETAILS", (r, f) -> {
            JsonObject a = school(s, str(r, "User_Name"), str(r, "Session_Id"));
            if (a == null) return expired(UNDERSCORE);
            Multipart.Part pdf = f.stream().filter(p -> p.name().equals("Stream") && p.bytes().length > 0).findFirst().orElse(null);
            if (pdf == null || nz(str(r, "ResolutionDate")).isEmpty() || nz(str(r, "Image")).isEmpty())
                return reply(UNDERSCORE, "201", "Please send resolution copy, date and committee photo");
            JsonObject al = a.getAsJsonObject("Allotment");
            al.addProperty("IsSubmitted", "Y");
            al.addProperty("ResolutionDate", str(r, "ResolutionDate"));
            al.addProperty("CommitteePhoto", s.keep("aapc/committee.jpg", Base64.getMimeDecoder().decode(str(r, "Image"))));
            al.addProperty("WorkAllotmentResolutionCopy", s.keep("aapc/" + pdf.filename(), pdf.bytes()));
            return reply(UNDERSCORE, "200", "Work allotment resolution submitted successfully");
        });
    }

    /** The AAPC record of the user's school, or null when the session is not the user's live one. */
    private static JsonObject school(BackendServer s, String user, String session) {
        if (!s.sessionOk(user, session)) return null;
        return s.data().getAsJsonObject("aapc").getAsJsonObject("schools").getAsJsonObject(str(s.user(user), "UDISE_Code"));
    }
}
