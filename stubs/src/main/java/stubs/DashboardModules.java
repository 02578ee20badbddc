// Stand-in for the app's server: dashboard modules (school and MGNREGS in-progress works, project and component status).
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubs.BackendServer.*;

final class DashboardModules {

    /** Per-work fields copied from the school's stored works (InProgress_Works / MGNREGS_Works) into each answer row. */
    static final String[] WORK_KEYS = {"WorkCode", "WorkTypeName", "SubTypeCode", "SubTypeName", "CaptureType", "Stage",
            "StageFlag", "PhotoOrder", "CaptureStatus", "CheckListStatus"};
    static final String[] BILL_KEYS = {"SanctionedAmount", "TotalAmountRaised", "Cement_Bills", "Sand_Bills", "Mat_Bills",
            "TEO_Bills", "CPM_Bills", "TEO_FUND", "CashLimit", "Max_Difference_Bill"};

    static void register(BackendServer s) {
        s.on("SCHOOLS INPROGRESS DETAILS", (r, f) -> {
            String name = nz(str(r, "User_Name"));
            if (!s.sessionOk(name, str(r, "Session_Id"))) return expired(CAMEL);
            JsonObject school = s.school(str(s.user(name), "UDISE_Code"));
            JsonArray rows = rows(school, "InProgress_Works");
            double sanctioned = num(school, "SanctionedAmount"), raised = num(school, "TotalAmountRaised");
            for (JsonElement e : rows) {
                JsonObject row = e.getAsJsonObject();
                for (String k : BILL_KEYS) row.addProperty(k, num(school, k));
                row.addProperty("BalanceAmount", sanctioned - raised);
                row.add("Latitude", school.get("Latitude"));
                row.add("Longitude", school.get("Longitude"));
            }
            int captured = 0;
            for (JsonElement e : rows) if (!"No Photo Captured".equalsIgnoreCase(str(e.getAsJsonObject(), "CaptureStatus"))) captured++;
            JsonObject o = answer(rows, "FE_School_Details", "No in-progress works found for this school");
            JsonArray project = new JsonArray();
            project.add(obj("TypeId", "1", "Type", "Sanctioned Amount", "Value", money(sanctioned)));
            project.add(obj("TypeId", "2", "Type", "Total Amount Raised", "Value", money(raised)));
            project.add(obj("TypeId", "3", "Type", "Balance Amount", "Value", money(sanctioned - raised)));
            project.add(obj("TypeId", "4", "Type", "Stages Photos Captured", "Value", captured + " / " + rows.size()));
            o.add("ProjectStatus", project);
            o.add("ComponentWiseStatus", school.has("Components") ? school.get("Components").deepCopy() : new JsonArray());
            return o;
        });

        s.on("MGNREGS INPROGRESS DETAILS", (r, f) -> {
            String name = nz(str(r, "User_Name"));
            if (!s.sessionOk(name, str(r, "Session_Id"))) return expired(CAMEL);
            JsonObject school = s.school(str(s.user(name), "UDISE_Code"));
            return answer(rows(school, "MGNREGS_Works"), "MGNREGS_Works", "No MGNREGS works found for this school");
        });
    }

    /** One answer row per stored work of the school, with the school's identity fields. */
    private static JsonArray rows(JsonObject school, String list) {
        JsonArray rows = new JsonArray();
        if (!school.has(list)) return rows;
        for (JsonElement e : school.getAsJsonArray(list)) {
            JsonObject w = e.getAsJsonObject(), row = obj("UidCode", str(school, "UDISE_Code"), "SchoolName", str(school, "SCHOOL_NAME"),
                    "DistrictName", str(school, "District_Name"), "MandalName", str(school, "Mandal_Name"), "VillageName", str(school, "Village_Name"));
            for (String k : WORK_KEYS) if (w.has(k)) row.add(k, w.get(k).deepCopy());
            rows.add(row);
        }
        return rows;
    }

    /** 200 with the rows; Flag "Y" and the message (the app shows it in place of an empty list) when there are none. */
    private static JsonObject answer(JsonArray rows, String key, String emptyMessage) {
        boolean none = rows.isEmpty();
        JsonObject o = reply(CAMEL, "200", none ? emptyMessage : "Success");
        o.addProperty("Flag", none ? "Y" : "N");
        o.addProperty("AlertMessage", none ? emptyMessage : "");
        o.add(key, rows);
        return o;
    }

    private static String money(double v) { return String.format("%.2f", v); }
}
