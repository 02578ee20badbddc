// Stand-in for the app's server: CPM invoice confirmation (a school's works and supplier invoices, their material
// lines, the HM invoice and stock register PDFs, the received quantities). Answers come from data().cpm, by UDISE code.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import static stubs.BackendServer.*;
import static stubs.RegisterModules.*;

final class CpmModules {

    static void register(BackendServer s) {
        s.on("CPM Invoice Conformation", (r, f) -> {
            if (!live(s, r)) return expired(UNDERSCORE);
            JsonObject c = s.state("cpm").getAsJsonObject(nz(udise(s, r)));
            if (c == null || c.getAsJsonArray("Invoices").isEmpty()) return reply(UNDERSCORE, "201", "No invoices are raised for this school");
            JsonObject o = reply(UNDERSCORE, "200", "Success");
            o.add("Work_List", c.get("Works").deepCopy());
            JsonArray list = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("Invoices")) {
                JsonObject i = e.getAsJsonObject();
                list.add(obj("Invoice_Id", str(i, "Invoice_Id"), "Invoice_No", str(i, "Invoice_No"), "Work_Id", str(i, "Work_Id")));
            }
            o.add("Invoice_List", list);
            return o;
        });

        s.on("Invoice Material Details", (r, f) -> {
            if (!live(s, r)) return expired(UNDERSCORE);
            JsonObject i = invoice(s, r);
            if (i == null) return reply(UNDERSCORE, "201", "Invoice not found");
            JsonObject o = i.deepCopy();
            o.addProperty(UNDERSCORE, "200");
            o.addProperty("Response_Message", "Success");
            return o;
        });

        // UploadPPdfFile: the path carries no session, so a user signed out (no live session) gets 205.
        s.on("CPM DATA SUBMISSION", (r, f) -> {
            if (str(s.state("sessions"), nz(user(r))) == null) return expired(UNDERSCORE);
            JsonObject i = invoice(s, r);
            String doc = nz(str(r, "Document"));
            String field = doc.equals("HMInvoiceCopy") ? "Hm_Invoice_Copy" : doc.equals("StockRegisterCopy") ? "Documment_upload" : null;
            if (i == null || field == null || "Y".equals(str(i, "Submit_Flag")))
                return reply(UNDERSCORE, "201", "This invoice does not take documents");
            if (f.size() != 1 || !new String(f.get(0).bytes(), StandardCharsets.ISO_8859_1).startsWith("%PDF"))
                return reply(UNDERSCORE, "201", "Please upload a PDF file");
            i.addProperty(field, s.keep("cpm/" + str(i, "Invoice_Id") + "/" + f.get(0).filename(), f.get(0).bytes()));
            return reply(UNDERSCORE, "200", "File uploaded successfully");
        });

        s.on("CPM Data Submission", (r, f) -> {
            if (!live(s, r)) return expired(UNDERSCORE);
            JsonObject i = invoice(s, r);
            if (i == null) return reply(UNDERSCORE, "201", "Invoice not found");
            if ("Y".equals(str(i, "Submit_Flag"))) return reply(UNDERSCORE, "201", "Received quantities of this invoice are already submitted");
            if (nz(str(i, "Hm_Invoice_Copy")).isEmpty()) return reply(UNDERSCORE, "201", "Please upload the HM invoice copy");
            String image = nz(str(r, "Invoice_Image"));
            if (image.isEmpty() || (image.equals("NA") && nz(str(i, "image_upload")).isEmpty()))
                return reply(UNDERSCORE, "201", "Please capture the asset register image");
            if (nz(str(r, "InvoiceBookNumber")).isEmpty() || !nz(str(r, "InvoiceBookNumberFromPage")).matches("\\d+")
                    || !nz(str(r, "InvoiceBookNumberToPage")).matches("\\d+") || !nz(str(r, "GoodMaterials")).matches("Yes|No"))
                return reply(UNDERSCORE, "201", "Please enter the stock book details and materials condition");
            JsonArray rows = i.getAsJsonArray("Materials_List"), sent = r.getAsJsonArray("Cature_Details");
            if (sent == null || sent.size() != rows.size()) return reply(UNDERSCORE, "201", "Please enter received quantity of every material");
            for (int k = 0; k < rows.size(); k++) {
                JsonObject m = rows.get(k).getAsJsonObject(), c = sent.get(k).getAsJsonObject();
                String got = nz(str(c, "received_quantity"));
                if (!nz(str(c, "Task_code")).equals(str(m, "Task_code")) || !got.matches("\\d+(\\.\\d+)?")
                        || Double.parseDouble(got) > num(m, "invoice_quantity"))
                    return reply(UNDERSCORE, "201", "Received quantity cannot exceed the invoice quantity of " + str(m, "Task_Name"));
            }
            for (int k = 0; k < rows.size(); k++) {
                JsonObject m = rows.get(k).getAsJsonObject(), c = sent.get(k).getAsJsonObject();
                m.addProperty("received_quantity", str(c, "received_quantity"));
                m.addProperty("Amount", String.valueOf(Double.parseDouble(str(c, "received_quantity")) * num(m, "rate")));
            }
            if (!image.equals("NA"))
                i.addProperty("image_upload", s.keep("cpm/" + str(i, "Invoice_Id") + "/image.jpg", Base64.getMimeDecoder().decode(image)));
            for (String k : new String[]{"InvoiceBookNumber", "InvoiceBookNumberFromPage", "InvoiceBookNumberToPage", "GoodMaterials"})
                i.addProperty(k, str(r, k));
            i.addProperty("Submit_Flag", "Y");
            return reply(UNDERSCORE, "200", "Received quantities submitted successfully");
        });
    }

    /** The school's invoice named by Work_Id and Invoice_Id, or null. */
    static JsonObject invoice(BackendServer s, JsonObject r) {
        JsonObject c = s.state("cpm").getAsJsonObject(nz(udise(s, r)));
        if (c != null)
            for (JsonElement e : c.getAsJsonArray("Invoices")) {
                JsonObject i = e.getAsJsonObject();
                if (nz(str(r, "Work_Id")).equals(str(i, "Work_Id")) && nz(str(r, "Invoice_Id")).equals(str(i, "Invoice_Id"))) return i;
            }
        return null;
    }
}
