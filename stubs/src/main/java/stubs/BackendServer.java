// Stand-in for the app's server: a small working replacement of its backend for tests and manual runs.
// It holds its data in memory (seeded from seed.json on the class path) and answers each Module the app posts.
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BackendServer {

    /** One Module's answer: the request fields (JSON body, or multipart "data" part plus path fields) and any uploaded files. */
    public interface Handler {
        JsonObject handle(JsonObject req, List<Multipart.Part> files);
    }

    /** Path prefix of the app's base URL ("https://schools-api.example/service/"). */
    static final String PREFIX = "/service/";
    static final Set<String> MULTIPART = Set.of("UploadPPdfFile", "IFPdeliveryFilesUpload", "WorkAllotmentSubmit",
            "VoucherBillDetails", "SubmitPdfs", "UploadLMSPdfImage", "SubmitImages");
    static final String[] PDF_PATH = {"User_Name", "Version", "Module", "SCH_Phase", "Work_Id", "Invoice_Id", "Document"};

    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, Handler> modules = new HashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();

    private BackendServer(HttpServer http, JsonObject data) {
        this.http = http;
        this.data = data;
        AccountModules.register(this);
        DashboardModules.register(this);
        RegisterModules.register(this);
        CpmModules.register(this);
        IFPModules.register(this);
        SupplierModules.register(this);
        AapcModules.register(this);
        VoucherModules.register(this);
        PhotosModules.register(this);
        UploadModules.register(this);
        CivilModules.register(this);
        DamagesModules.register(this);
    }

    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            BackendServer s = new BackendServer(http, loadSeed());
            http.createContext(PREFIX, s::serve);
            http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + PREFIX; }

    public void stop() { http.stop(0); }

    /** Puts the seed back in place of all data stored since, on the same port. */
    public void reset() {
        for (String k : Set.copyOf(data.keySet())) data.remove(k);
        try {
            for (Map.Entry<String, JsonElement> e : loadSeed().entrySet()) data.add(e.getKey(), e.getValue());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        files.clear();
    }

    /** The live state: seed data plus everything stored since (users, schools, sessions, captchas, files...). */
    public JsonObject data() { return data; }

    /** Uploaded file contents, keyed by the "Key" of their entry in data().files, and the files keep() holds. */
    public Map<String, byte[]> files() { return files; }

    /** Keeps a file the app sent (an upload, or a Base64 image decoded) and gives the address where GET answers it. */
    String keep(String name, byte[] bytes) {
        String key = files.size() + "/" + name;
        files.put(key, bytes);
        StringBuilder url = new StringBuilder(baseUrl()).append("files");
        for (String part : key.split("/")) url.append('/').append(URLEncoder.encode(part, StandardCharsets.UTF_8).replace("+", "%20"));
        return url.toString();
    }

    /** Registers the handler of one Module; area classes call this from their register(). */
    public void on(String module, Handler h) { modules.put(module, h); }

    private static JsonObject loadSeed() throws IOException {
        try (var in = new InputStreamReader(BackendServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            JsonObject d = JsonParser.parseReader(in).getAsJsonObject();
            // The seed holds plain passwords and answers; the state keeps only their hashes, as the app sends them.
            for (Map.Entry<String, JsonElement> u : d.getAsJsonObject("users").entrySet()) {
                JsonObject o = u.getValue().getAsJsonObject();
                o.addProperty("PasswordHash", sha512(o.remove("Password").getAsString()));
                JsonElement a = o.remove("SecretAnswer");
                o.addProperty("SecretAnswerHash", a == null ? "" : sha512(a.getAsString()));
            }
            for (Map.Entry<String, JsonElement> sc : d.getAsJsonObject("schools").entrySet())
                sc.getValue().getAsJsonObject().addProperty("UDISE_Code", sc.getKey());
            for (String k : new String[]{"sessions", "captchas", "files"}) if (!d.has(k)) d.add(k, new JsonObject());
            return d;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String[] seg = ex.getRequestURI().getRawPath().substring(PREFIX.length()).split("/");
        for (int i = 0; i < seg.length; i++) seg[i] = URLDecoder.decode(seg[i], StandardCharsets.UTF_8);
        byte[] body = ex.getRequestBody().readAllBytes();
        JsonObject out;
        if ("GET".equals(ex.getRequestMethod()) && seg[0].equals("files")) {
            byte[] kept;
            synchronized (this) {
                kept = files.get(String.join("/", List.of(seg).subList(1, seg.length)));
            }
            ex.sendResponseHeaders(kept == null ? 404 : 200, kept == null ? -1 : kept.length);
            if (kept != null) ex.getResponseBody().write(kept);
            ex.close();
            return;
        }
        if (!"POST".equals(ex.getRequestMethod()) || !(seg[0].equals("ValidateFEDetails") || MULTIPART.contains(seg[0]))) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        try {
            if (seg[0].equals("ValidateFEDetails")) {
                out = dispatch(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject(), List.of());
            } else {
                List<Multipart.Part> parts = Multipart.parse(ex.getRequestHeaders().getFirst("Content-Type"), body);
                JsonObject req = new JsonObject();
                for (Multipart.Part p : parts)
                    if (p.name().equals("data") || p.name().equals("params")) req = JsonParser.parseString(p.text()).getAsJsonObject();
                if (seg[0].equals("UploadPPdfFile"))
                    for (int i = 0; i < PDF_PATH.length && i + 1 < seg.length; i++) req.addProperty(PDF_PATH[i], seg[i + 1]);
                req.addProperty("Endpoint", seg[0]);
                List<Multipart.Part> uploaded = parts.stream().filter(p -> !p.name().equals("data") && !p.name().equals("params")).toList();
                out = dispatch(req, uploaded);
            }
        } catch (RuntimeException e) {
            out = unknown("Bad request: " + e);
        }
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private synchronized JsonObject dispatch(JsonObject req, List<Multipart.Part> uploaded) {
        String module = str(req, "Module");
        JsonObject log = data.getAsJsonObject("files");
        for (Multipart.Part p : uploaded) {
            String key = log.size() + "/" + p.name() + "/" + p.filename();
            files.put(key, p.bytes());
            log.add(key, obj("Endpoint", str(req, "Endpoint"), "Module", module, "User_Name", str(req, "User_Name"),
                    "Part", p.name(), "FileName", p.filename(), "Size", p.bytes().length, "Key", key));
        }
        Handler h = module == null ? null : modules.get(module);
        return h == null ? unknown("Unknown Module: " + module) : h.handle(req, uploaded);
    }

    /** The caller's response model is unknown here, so the code and message go under every spelling the models use. */
    private static JsonObject unknown(String message) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{UNDERSCORE, CAMEL, CAPS}) {
            o.addProperty(k, "400");
            o.addProperty(k.replace("Code", "Message"), message);
        }
        return o;
    }

    // ---- helpers for the area classes ----

    /** Code key spellings of the response models: Response_Code (most), responseCode (Login, in-progress), ResponseCode (reset password). */
    static final String UNDERSCORE = "Response_Code", CAMEL = "responseCode", CAPS = "ResponseCode";

    /** {codeKey: code, matching message key: message}. */
    static JsonObject reply(String codeKey, String code, String message) {
        return obj(codeKey, code, codeKey.replace("Code", "Message"), message);
    }

    /** 205: the session the request names is not the user's live one. */
    static JsonObject expired(String codeKey) {
        return reply(codeKey, "205", "Session expired. Please login again");
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? null : v instanceof JsonElement e ? e
                    : v instanceof Number n ? new JsonPrimitive(n) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String nz(String s) { return s == null ? "" : s.trim(); }

    static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    /** Upper-case hex SHA-512 of the string's UTF-8 bytes, as the app hashes passwords and secret answers. */
    public static String sha512(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-512").digest(s.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    JsonObject state(String key) { return data.getAsJsonObject(key); }

    JsonObject user(String name) { return name == null ? null : state("users").getAsJsonObject(name.trim()); }

    /** The school of a UDISE code, or an empty record (supplier, AE) so lookups give blanks. */
    JsonObject school(String udise) {
        JsonObject s = udise == null ? null : state("schools").getAsJsonObject(udise);
        return s == null ? new JsonObject() : s;
    }

    /** True when sessionId is the one the user's last Login issued (and not logged out). */
    boolean sessionOk(String user, String sessionId) {
        String live = str(state("sessions"), nz(user));
        return live != null && live.equals(sessionId);
    }
}
