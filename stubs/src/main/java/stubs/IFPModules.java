// Stand-in for the app's server: IFP complaints (items a head master may complain about, raised complaints,
// the supplier's district / mandal / school counts of them).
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
            if (!s.sessionOk(name, str(r, "Session_Id"))) return reply(UNDERSCORE, "205", "Session expired. Please login again");
            JsonElement items = s.state("ifpItems").get(str(s.user(name), "UDISE_Code"));
            JsonObject o = reply(UNDERSCORE, "200", "Success");
            o.add("Items_List", items == null ? new JsonArray() : items.deepCopy());
            return o;
        });

        s.on("RAISE COMPLAINT", (r, f) -> {
            String name = nz(str(r, "User_Name"));
            if (!s.sessionOk(name, str(r, "Session_Id"))) return reply(UNDERSCORE, "205", "Session expired. Please login again");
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
            if (!s.sessionOk(name, str(r, "Session_Id"))) return reply(UNDERSCORE, "205", "Session expired. Please login again");
            String udise = nz(str(r, "School_Id")).isEmpty() ? str(s.user(name), "UDISE_Code") : str(r, "School_Id");
            JsonArray rows = new JsonArray();
            for (JsonElement c : s.data().getAsJsonArray("ifpComplaints"))
                if (udise.equals(str(c.getAsJsonObject(), "School_Id"))) rows.add(c.deepCopy());
            JsonObject o = reply(UNDERSCORE, "200", "Success");
            o.add("Complaint_Items", rows);
            return o;
        });

        s.on("CLOSE COMPLAINT", (r, f) -> {
            String name = nz(str(r, "User_Name"));
            if (!s.sessionOk(name, str(r, "Session_Id"))) return reply(UNDERSCORE, "205", "Session expired. Please login again");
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

        // District, mandal and school rows with their open / reopened / closed complaint counts.
        s.on("GET DISTRICT MANDAL SCHOOL DETAILS", (r, f) -> {
            String name = nz(str(r, "User_Name"));
            if (!s.sessionOk(name, str(r, "Session_Id"))) return reply(UNDERSCORE, "205", "Session expired. Please login again");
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
        String key = "Closed".equalsIgnoreCase(status) ? COUNTS[2] : "Reopen".equalsIgnoreCase(status) ? COUNTS[1] : COUNTS[0];
        for (String k : COUNTS) row.addProperty(k, String.valueOf((int) num(row, k) + (add && k.equals(key) ? 1 : 0)));
    }

    private static JsonArray toArray(Map<String, JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.values().forEach(a::add);
        return a;
    }
}
