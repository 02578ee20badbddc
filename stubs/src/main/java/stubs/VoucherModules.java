// Stand-in for the app's server: material bill (voucher) submission.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static stubs.BackendServer.*;

final class VoucherModules {

    static void register(BackendServer s) {
        // Stores the bill with its material lines and works under "Material_Bills" and adds its amount
        // to the school's TotalAmountRaised, so the next in-progress fetch shows the lower balance.
        s.on("Material Bill Submission", (r, f) -> {
            String name = nz(str(r, "User_Name"));
            if (!s.sessionOk(name, str(r, "Session_Id"))) return expired(UNDERSCORE);
            JsonObject school = s.school(str(s.user(name), "UDISE_Code"));
            double amount = num(r, "BillAmount");
            double balance = num(school, "SanctionedAmount") - num(school, "TotalAmountRaised");
            if (amount <= 0 || nz(str(r, "Image")).isEmpty()) return reply(UNDERSCORE, "201", "Bill amount and bill image are required");
            if (amount > balance) return reply(UNDERSCORE, "201", "Bill Amount is more than the Balance Amount " + balance);
            school.addProperty("TotalAmountRaised", num(school, "TotalAmountRaised") + amount);
            if (!s.data().has("Material_Bills")) s.data().add("Material_Bills", new JsonArray());
            JsonObject bill = r.deepCopy();
            bill.remove("Password");
            s.data().getAsJsonArray("Material_Bills").add(bill);
            return reply(UNDERSCORE, "200", "Bill details submitted successfully");
        });
    }
}
