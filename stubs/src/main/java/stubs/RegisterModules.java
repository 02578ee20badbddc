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
    }

    static final String[] DESKS = {"TotalDesks", "GoodDesks", "RepairableDesks", "NonRepairableDesks"};

    static boolean live(BackendServer s, JsonObject r) {
        String u = str(r, "User_Name") != null ? str(r, "User_Name") : str(r, "UserName");
        return s.sessionOk(u, str(r, "Session_Id") != null ? str(r, "Session_Id") : str(r, "SessionId"));
    }

    static JsonObject expired(String codeKey) { return reply(codeKey, "205", "Session expired. Please login again"); }

    static String udise(BackendServer s, JsonObject r) {
        String u = str(r, "User_Name") != null ? str(r, "User_Name") : str(r, "UserName");
        return str(s.user(nz(u)), "UDISE_Code");
    }

    /** The school's registers (created empty on first use). */
    static JsonObject reg(BackendServer s, JsonObject r) {
        JsonObject all = s.state("registers");
        String k = nz(udise(s, r));
        if (!all.has(k)) all.add(k, new JsonObject());
        return all.getAsJsonObject(k);
    }
}
