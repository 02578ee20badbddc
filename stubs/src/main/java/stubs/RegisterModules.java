// Stand-in for the app's server: school registers (SMC bank account, cement bags, CPM invoices, works completion,
// dual desks, night watchmen) and the AE's M-Book measurements. Answers come from data().registers / data().mbook.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubs.BackendServer.*;

final class RegisterModules {

    static void register(BackendServer s) {
        s.on("GET_IFSCCODE", (r, f) -> {
            if (!live(s, r)) return expired(UNDERSCORE);
            String ifsc = nz(str(r, "IFSC_Code")).toUpperCase();
            String bank = ifsc.length() == 11 ? str(s.state("banks"), ifsc.substring(0, 4)) : null;
            if (bank == null) return reply(UNDERSCORE, "201", "Invalid IFSC Code");
            JsonObject o = reply(UNDERSCORE, "200", "Success");
            o.addProperty("BankName", bank);
            return o;
        });

        s.on("POST_SMCREGISTRATION", (r, f) -> {
            if (!live(s, r)) return expired(CAMEL);
            String account = nz(str(r, "Account_Number")), ifsc = nz(str(r, "IFSC_Code"));
            if (nz(str(r, "SMC_Name")).isEmpty() || !nz(str(r, "Mobile_Number")).matches("[6-9]\\d{9}")
                    || ifsc.length() != 11 || !account.matches("\\d{6,20}"))
                return reply(CAMEL, "201", "Please enter valid account details");
            JsonArray list = new JsonArray();
            list.add(obj("Account_Holder_Name", str(r, "SMC_Name"), "Account_Number", account, "Bank_Name", str(r, "Bank_Name"),
                    "IFSC_Code", ifsc, "Mobile_Number", str(r, "Mobile_Number")));
            s.school(udise(s, r)).add("SMC_Registration_Details", list);
            JsonObject o = reply(CAMEL, "200", "SMC account registered successfully");
            o.add("SMC_Registration_Details", list.deepCopy());
            return o;
        });

        s.on("GET CEMENT BAG DETAILS", (r, f) -> {
            if (!live(s, r)) return expired(UNDERSCORE);
            JsonObject c = reg(s, r).getAsJsonObject("Cement");
            if (c == null) return reply(UNDERSCORE, "201", "No cement bags are sanctioned for this school");
            JsonObject o = reply(UNDERSCORE, "200", "Success");
            o.addProperty("EstimatedBags", str(c, "EstimatedBags"));
            o.addProperty("ReceivedBags", nz(str(c, "ReceivedBags")));
            return o;
        });

        s.on("SUBMIT CEMENT BAG DETAILS", (r, f) -> {
            if (!live(s, r)) return expired(UNDERSCORE);
            JsonObject c = reg(s, r).getAsJsonObject("Cement");
            String got = nz(str(r, "ReceivedBags"));
            if (c == null || !got.matches("\\d+")) return reply(UNDERSCORE, "201", "Please enter valid count of received bags");
            c.addProperty("ReceivedBags", got);
            return reply(UNDERSCORE, "200", "Cement bag details submitted successfully");
        });

        s.on("GET DUAL DESK DATA", (r, f) -> {
            if (!live(s, r)) return expired(UNDERSCORE);
            JsonObject d = reg(s, r).getAsJsonObject("DualDesks"), o = reply(UNDERSCORE, "200", "Success");
            o.addProperty("Flag", d == null ? "N" : "E");
            for (String k : DESKS) o.addProperty(k, d == null ? "" : str(d, k));
            return o;
        });

        s.on("SUBMIT DUAL DESK DATA", (r, f) -> {
            if (!live(s, r)) return expired(UNDERSCORE);
            int[] n = new int[4];
            try {
                for (int i = 0; i < 4; i++) n[i] = Integer.parseInt(nz(str(r, DESKS[i])));
            } catch (NumberFormatException e) {
                return reply(UNDERSCORE, "201", "Please enter valid desk counts");
            }
            if (n[0] != n[1] + n[2] + n[3]) return reply(UNDERSCORE, "201", "Total desks must equal the sum of the other counts");
            JsonObject d = new JsonObject();
            for (int i = 0; i < 4; i++) d.addProperty(DESKS[i], String.valueOf(n[i]));
            reg(s, r).add("DualDesks", d);
            return reply(UNDERSCORE, "200", "Dual desk details submitted successfully");
        });
        s.on("WATCHMEN DATA FETCHING", (r, f) -> {
            if (!live(s, r)) return expired(UNDERSCORE);
            JsonObject o = reply(UNDERSCORE, "200", "Success");
            o.add("WatchmenData", list(s, r, "Watchmen").deepCopy());
            return o;
        });

        s.on("WATCHMEN DATA SUBMISSION", (r, f) -> {
            if (!live(s, r)) return expired(UNDERSCORE);
            if (nz(str(r, "WorkerName")).isEmpty() || !nz(str(r, "AccountNumber")).matches("\\d{8,20}")
                    || !nz(str(r, "MobileNumber")).matches("[6-9]\\d{9}") || nz(str(r, "IfscCode")).length() != 11)
                return reply(UNDERSCORE, "201", "Please enter valid watchman details");
            JsonArray all = list(s, r, "Watchmen");
            String id = nz(str(r, "SWId"));
            JsonObject w = null;
            for (JsonElement e : all) if (id.equals(str(e.getAsJsonObject(), "SWId"))) w = e.getAsJsonObject();
            if (w == null) {
                if (!id.isEmpty()) return reply(UNDERSCORE, "201", "Watchman not found");
                all.add(w = obj("SWId", "SW" + (all.size() + 1)));
            }
            for (String k : new String[]{"AadhaarNumber", "AccountNumber", "BankName", "IfscCode", "IsActive", "JoiningDate", "MobileNumber", "TerminationDate"})
                w.addProperty(k, nz(str(r, k)));
            w.addProperty("WatchMenName", nz(str(r, "WorkerName")));
            return reply(UNDERSCORE, "200", id.isEmpty() ? "Watchman registered successfully" : "Watchman details updated successfully");
        });

        s.on("GET SANCTIONED WORKS", (r, f) -> {
            if (!live(s, r)) return expired(UNDERSCORE);
            JsonArray works = list(s, r, "SanctionedWorks");
            if (works.isEmpty()) return reply(UNDERSCORE, "201", "No works are sanctioned for this school");
            int done = 0;
            for (JsonElement e : works) if (!nz(str(e.getAsJsonObject(), "IsGrounded")).isEmpty()) done++;
            JsonObject o = reply(UNDERSCORE, "200", "Success");
            o.addProperty("TotalSanctionedComponents", String.valueOf(works.size()));
            o.addProperty("SubmittedComponents", String.valueOf(done));
            o.addProperty("PendingComponents", String.valueOf(works.size() - done));
            o.addProperty("IsInagurated", nz(str(reg(s, r), "IsInagurated")));
            o.add("SanctionedWorksList", works.deepCopy());
            return o;
        });

        s.on("WORK STATUS SUBMISSION", (r, f) -> {
            if (!live(s, r)) return expired(UNDERSCORE);
            String id = nz(str(r, "WorkId")), g = nz(str(r, "IsGrounded")), c = nz(str(r, "IsCompleted"));
            if (id.isEmpty()) {
                if (!"Y".equals(str(r, "IsInagurated"))) return reply(UNDERSCORE, "201", "Please select any work");
                reg(s, r).addProperty("IsInagurated", "Y");
                return reply(UNDERSCORE, "200", "Inauguration status submitted successfully");
            }
            for (JsonElement e : list(s, r, "SanctionedWorks")) {
                JsonObject w = e.getAsJsonObject();
                if (!id.equals(str(w, "WorkId"))) continue;
                if ("Y".equals(str(w, "IsEditable"))) return reply(UNDERSCORE, "201", "Status of this work is already final");
                if (!g.matches("[YN]") || ("Y".equals(g) && !c.matches("[YN]"))) return reply(UNDERSCORE, "201", "Please select the work status");
                w.addProperty("IsGrounded", g);
                w.addProperty("IsCompleted", c);
                w.addProperty("IsEditable", "Y".equals(c) ? "Y" : "E");
                return reply(UNDERSCORE, "200", "Work status submitted successfully");
            }
            return reply(UNDERSCORE, "201", "Work not found");
        });
        s.on("Get Mandals Schools Data", (r, f) -> {
            JsonObject m = mbook(s, r);
            if (m == null) return reply(UNDERSCORE, "201", "No schools are assigned to this user");
            JsonObject o = reply(UNDERSCORE, "200", "Success");
            o.add("Mandals_Schools_Data", m.get("Mandals_Schools_Data").deepCopy());
            return o;
        });

        s.on("Get Works Names", (r, f) -> {
            JsonObject m = mbook(s, r);
            JsonArray works = m == null ? null : m.getAsJsonObject("Works").getAsJsonArray(nz(str(r, "School_Id")));
            if (works == null || works.isEmpty()) return reply(UNDERSCORE, "201", "No works found for this school");
            JsonObject o = reply(UNDERSCORE, "200", "Success");
            o.add("Work_Data", works.deepCopy());
            return o;
        });

        s.on("Get Task Details", (r, f) -> {
            JsonObject m = mbook(s, r);
            JsonArray tasks = m == null ? null : m.getAsJsonObject("Tasks").getAsJsonArray(nz(str(r, "Work_Id")));
            if (tasks == null || tasks.isEmpty()) return reply(UNDERSCORE, "201", "No tasks found for this work");
            JsonObject o = reply(UNDERSCORE, "200", "Success");
            o.add("Tasks_Data", tasks.deepCopy());
            return o;
        });

        s.on("Task Details Submission", (r, f) -> {
            JsonObject m = mbook(s, r);
            JsonArray tasks = m == null ? null : m.getAsJsonObject("Tasks").getAsJsonArray(nz(str(r, "Work_Id")));
            JsonArray sent = r.has("TaskDetails") ? r.getAsJsonArray("TaskDetails") : new JsonArray();
            if (tasks == null || sent.isEmpty()) return reply(UNDERSCORE, "201", "Please save details for atleast one task");
            if (nz(str(r, "M_Book_Number")).isEmpty() || nz(str(r, "Measurement_Date")).isEmpty()
                    || !nz(str(r, "Page_From")).matches("\\d+") || !nz(str(r, "Page_To")).matches("\\d+"))
                return reply(UNDERSCORE, "201", "Please enter M-Book number, pages and date");
            for (JsonElement e : sent) {
                JsonObject t = e.getAsJsonObject();
                for (JsonElement k : tasks) {
                    JsonObject task = k.getAsJsonObject();
                    if (!nz(str(t, "TASK_CODE")).equals(str(task, "TASK_CODE"))) continue;
                    double qty = num(t, "QTY"), total = num(task, "CUMM_QUANTITY") + qty;
                    task.addProperty("CURR_QUANTITY", String.valueOf(qty));
                    task.addProperty("CUMM_QUANTITY", String.valueOf(total));
                    task.addProperty("QTY", String.valueOf(num(task, "EST_QTY") - total));
                }
            }
            m.getAsJsonArray("Submissions").add(r.deepCopy());
            return reply(UNDERSCORE, "200", "Measurement details submitted successfully");
        });
    }

    /** The AE's M-Book data (data().mbook, by user name), or null. */
    static JsonObject mbook(BackendServer s, JsonObject r) {
        return s.state("mbook").getAsJsonObject(nz(user(r)));
    }

    static final String[] DESKS = {"TotalDesks", "GoodDesks", "RepairableDesks", "NonRepairableDesks"};

    static String user(JsonObject r) {
        for (String k : new String[]{"User_Name", "UserName", "UserID"}) if (str(r, k) != null) return str(r, k);
        return null;
    }

    static boolean live(BackendServer s, JsonObject r) {
        String u = user(r);
        return s.sessionOk(u, str(r, "Session_Id") != null ? str(r, "Session_Id") : str(r, "SessionId"));
    }

    static String udise(BackendServer s, JsonObject r) {
        return str(s.user(nz(user(r))), "UDISE_Code");
    }

    /** The school's registers (created empty on first use). */
    static JsonObject reg(BackendServer s, JsonObject r) {
        JsonObject all = s.state("registers");
        String k = nz(udise(s, r));
        if (!all.has(k)) all.add(k, new JsonObject());
        return all.getAsJsonObject(k);
    }

    /** One of the school's register lists (created empty on first use). */
    static JsonArray list(BackendServer s, JsonObject r, String key) {
        JsonObject reg = reg(s, r);
        if (!reg.has(key)) reg.add(key, new JsonArray());
        return reg.getAsJsonArray(key);
    }
}
