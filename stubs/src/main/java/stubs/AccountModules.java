// Stand-in for the app's server: sign-in and account modules (captcha, login, logout, forgot/reset password, HM details).
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.UUID;

import static stubs.BackendServer.*;

final class AccountModules {

    /** User fields copied as they are into the Login answer (the seed and state spell them as LoginResponse reads them). */
    static final String[] USER_KEYS = {"ROLE", "UDISE_Code", "IsNonPhaseFlag", "IsDistrictSupplier", "IsSubmittedHMDetail",
            "IsIFPEnabled", "IFPSupplierInstallationStatusVisibilityFlag", "LMSSupplierInstallationStatusVisibilityFlag", "WatchMenFlag"};
    static final String[] SCHOOL_KEYS = {"SCHOOL_NAME", "District_Name", "Mandal_Name", "Village_Name"};
    static final String[] SCHOOL_LISTS = {"Nadu_Photos_Works_List", "AAPC_Photos_Works_List", "Material_Bills_Categories",
            "Materials", "SMC_Registration_Details", "AAPC_Account_Registration_Details"};
    static final String ALPHABET = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    static final SecureRandom RANDOM = new SecureRandom();

    static void register(BackendServer s) {
        s.on("GET CAPTCHA", (r, f) -> {
            StringBuilder code = new StringBuilder();
            while (code.length() < 6) code.append(ALPHABET.charAt(RANDOM.nextInt(ALPHABET.length())));
            s.state("captchas").addProperty(nz(str(r, "DeviceId")), code.toString());
            JsonObject o = reply(UNDERSCORE, "200", "Success");
            o.addProperty("Captcha_Value", png(code.toString()));
            return o;
        });

        s.on("Login", (r, f) -> {
            JsonElement issued = s.state("captchas").remove(nz(str(r, "DeviceId")));
            if (issued == null || !issued.getAsString().equalsIgnoreCase(nz(str(r, "Captcha_Value"))))
                return reply(CAMEL, "201", "Invalid Captcha");
            String name = nz(str(r, "User_Name"));
            JsonObject u = s.user(name);
            if (u == null || !str(u, "PasswordHash").equalsIgnoreCase(nz(str(r, "Password"))))
                return reply(CAMEL, "201", "Invalid Username or Password");
            if ("Y".equals(str(u, "MustResetPassword")))
                return reply(CAMEL, "204", "You are logging in for the first time. Please reset your password");
            String sessionId = UUID.randomUUID().toString();
            s.state("sessions").addProperty(name, sessionId);
            JsonObject school = s.school(str(u, "UDISE_Code")), o = reply(CAMEL, "200", "Login Successful");
            o.addProperty("Session_Id", sessionId);
            for (String k : USER_KEYS) o.addProperty(k, nz(str(u, k)));
            for (String k : SCHOOL_KEYS) o.addProperty(k, nz(str(school, k)));
            for (String k : SCHOOL_LISTS) o.add(k, school.has(k) ? school.get(k).deepCopy() : new JsonArray());
            return o;
        });

        s.on("LOGOUT", (r, f) -> {
            String name = nz(str(r, "User_Name"));
            if (s.user(name) == null) return reply(CAMEL, "201", "Invalid User Name");
            if (s.sessionOk(name, str(r, "Session_Id"))) s.state("sessions").remove(name);
            return reply(CAMEL, "200", "Logged out successfully");
        });

        s.on("FETCH SECRET QUESTION", (r, f) -> {
            JsonObject u = s.user(str(r, "User_Name"));
            if (u == null) return reply(UNDERSCORE, "201", "Invalid User Name");
            if (nz(str(u, "SecretQuestion")).isEmpty())
                return reply(UNDERSCORE, "201", "Secret question is not set. Please login and reset your password");
            JsonObject o = reply(UNDERSCORE, "200", "Success");
            o.addProperty("Secret_Question", str(u, "SecretQuestion"));
            return o;
        });

        s.on("FORGOT PASSWORD SUBMISSION", (r, f) -> {
            JsonObject u = s.user(str(r, "User_Name"));
            String pwd = nz(str(r, "NewPassword"));
            if (u == null) return reply(UNDERSCORE, "201", "Invalid User Name");
            if (nz(str(u, "SecretQuestion")).isEmpty() || !str(u, "SecretAnswerHash").equalsIgnoreCase(nz(str(r, "Secret_Answer"))))
                return reply(UNDERSCORE, "201", "Invalid Secret Answer");
            if (pwd.isEmpty()) return reply(UNDERSCORE, "201", "Please enter new password");
            if (pwd.equalsIgnoreCase(str(u, "PasswordHash"))) return reply(UNDERSCORE, "201", "New password should not be same as old password");
            u.addProperty("PasswordHash", pwd.toUpperCase());
            return reply(UNDERSCORE, "200", "Password changed successfully. Please login with the new password");
        });

        s.on("RESET PASSWORD DETAILS", (r, f) -> {
            JsonObject u = s.user(str(r, "UserName"));
            if (u == null) return reply(CAPS, "201", "Invalid User Name");
            JsonObject o = reply(CAPS, "200", "Success");
            for (String k : new String[]{"FirstName", "LastName", "EmailId", "MobileNumber"}) o.addProperty(k, nz(str(u, k)));
            o.addProperty("UserDesignation", nz(str(u, "DesignationId")));
            o.addProperty("UserDepartment", nz(str(u, "DepartmentId")));
            o.addProperty("SelectedSecretQuestion", nz(str(u, "SecretQuestion")));
            o.add("DepartmentsList", s.data().get("Departments").deepCopy());
            o.add("DesginationList", s.data().get("Designations").deepCopy());
            o.add("SecretQuestionsList", s.data().get("SecretQuestions").deepCopy());
            return o;
        });

        s.on("SUBMIT RESET PASSWORD DETAILS", (r, f) -> {
            JsonObject u = s.user(str(r, "UserName"));
            if (u == null) return reply(UNDERSCORE, "201", "Invalid User Name");
            for (String k : new String[]{"FirstName", "MobileNumber", "DesignationId", "DepartmentId", "SecretQuesId", "SecretAnswer", "NewPassword"})
                if (nz(str(r, k)).isEmpty()) return reply(UNDERSCORE, "201", k + " is required");
            if (!listed(s, "Designations", "Id", str(r, "DesignationId")) || !listed(s, "Departments", "Id", str(r, "DepartmentId"))
                    || !listed(s, "SecretQuestions", "Name", str(r, "SecretQuesId")))
                return reply(UNDERSCORE, "201", "Invalid designation, department or secret question");
            for (String k : new String[]{"FirstName", "LastName", "EmailId", "MobileNumber", "DesignationId", "DepartmentId"})
                u.addProperty(k, nz(str(r, k)));
            u.addProperty("SecretQuestion", nz(str(r, "SecretQuesId")));
            u.addProperty("SecretAnswerHash", nz(str(r, "SecretAnswer")).toUpperCase());
            u.addProperty("PasswordHash", nz(str(r, "NewPassword")).toUpperCase());
            u.addProperty("MustResetPassword", "N");
            return reply(UNDERSCORE, "200", "Password reset successfully. Please login with the new password");
        });

        s.on("Submit HM Details", (r, f) -> {
            String name = nz(str(r, "UserId"));
            JsonObject u = s.user(name);
            if (u == null || !s.sessionOk(name, str(r, "SessionId"))) return expired(UNDERSCORE);
            String hm = nz(str(r, "HMName")), mobile = nz(str(r, "HMMobileNumber"));
            if (hm.isEmpty() || !mobile.matches("[6-9]\\d{9}")) return reply(UNDERSCORE, "201", "Please enter valid HM name and mobile number");
            JsonObject school = s.school(str(u, "UDISE_Code"));
            school.addProperty("HMName", hm);
            school.addProperty("HMMobileNumber", mobile);
            u.addProperty("IsSubmittedHMDetail", "Y");
            return reply(UNDERSCORE, "200", "HM details submitted successfully");
        });
    }

    private static boolean listed(BackendServer s, String list, String key, String value) {
        for (JsonElement e : s.data().getAsJsonArray(list))
            if (nz(value).equalsIgnoreCase(str(e.getAsJsonObject(), key))) return true;
        return false;
    }

    /** The captcha code drawn on a small PNG, Base64 (the app decodes Captcha_Value with Base64.DEFAULT into a Bitmap). */
    static String png(String code) {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(160, 50, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(235, 240, 250));
        g.fillRect(0, 0, 160, 50);
        g.setColor(Color.GRAY);
        for (int i = 0; i < 6; i++) g.drawLine(RANDOM.nextInt(160), RANDOM.nextInt(50), RANDOM.nextInt(160), RANDOM.nextInt(50));
        try {
            g.setColor(new Color(30, 40, 90));
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 30));
            for (int i = 0; i < code.length(); i++) g.drawString(code.substring(i, i + 1), 12 + i * 23, 34 + RANDOM.nextInt(8) - 4);
        } catch (Throwable noFonts) {
            // A host without fonts still gets a valid image; the code stays in data().captchas.
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
