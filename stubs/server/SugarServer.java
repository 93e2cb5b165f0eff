/*
 * Stand-in for a Sugar / SuiteCRM server's REST API v4_1 (<url>/service/v4_1/rest.php), written here
 * from the calls CRMS/Sugar.java makes; it is not a copy of any server. It has one user, keeps the
 * sessions it gave out and the records it is sent (Leads, Contacts, Accounts, Calls with their
 * reminders and relationships, Tasks, Notes with their attachments) in memory, and answers reads and
 * searches from them. Each call names its method and rest_data (JSON) in the form body or the query;
 * refusals are 200 replies {"name","description"}, as the connector reads them.
 * Run by hand (org.json comes from Robolectric's android-all jar):
 *   java -cp target/classes:$HOME/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar server.SugarServer 8080 [user password]
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class SugarServer extends StubServer {
    static final String API = "service/v4_1/rest.php";

    public final String user;
    public final String password;
    public final String userId = "u1";
    /** Session ids given out by login; a test may clear them, as a server that restarted would. */
    public final Set<String> sessions = new HashSet<>();
    /** Module name → record id → record; relationships set on a call are arrays under their link name. */
    public final Map<String, Map<String, JSONObject>> modules = new LinkedHashMap<>();

    public SugarServer(int port, String user, String password) throws IOException {
        super(port);
        this.user = user;
        this.password = password;
        for (String module : new String[]{"Leads", "Contacts", "Accounts", "Calls", "Tasks", "Notes"}) {
            modules.put(module, new LinkedHashMap<>());
        }
    }

    public static void main(String[] args) throws IOException {
        SugarServer server = new SugarServer(Integer.parseInt(args[0]), args.length > 2 ? args[1] : "admin",
                args.length > 2 ? args[2] : "admin");
        System.out.println(server.url() + " (user " + server.user + ", password " + server.password + ")");
    }

    @Override
    protected synchronized Reply handle(Request request) throws Exception {
        if (!API.equals(request.path)) {
            return new Reply(404, "");
        }
        JSONObject data = new JSONObject(request.param("rest_data"));
        String method = request.param("method");
        if ("login".equals(method)) {
            return login(data.getJSONObject("user_auth"));
        }
        if (!sessions.contains(data.optString("session"))) {
            return error("Invalid Session ID", "The session ID is invalid");
        }
        String module = data.optString("module_name", data.optString("module", null));
        if (module != null && !modules.containsKey(module)) {
            return error("Module Does Not Exist", "This module is not available on this server");
        }
        Map<String, JSONObject> records = modules.get(module);
        switch (method) {
            case "get_module_fields":
                return ok(new JSONObject().put("module_name", module)
                        .put("module_fields", moduleFields(module, data.getJSONArray("fields"))));
            case "set_entry":
                return setEntry(records, data.getJSONObject("name_value_list"), request.param("reminders_data"));
            case "get_entry": {
                JSONObject record = records.get(data.optString("id"));
                JSONArray entries = new JSONArray();
                if (record != null) {
                    entries.put(new JSONObject().put("id", record.get("id")).put("module_name", module)
                            .put("name_value_list", nameValues(record, data.optJSONArray("select_fields"))));
                }
                return ok(new JSONObject().put("entry_list", entries));
            }
            case "set_relationship": {
                JSONObject record = records.get(data.optString("module_id"));
                if (record == null) {
                    return ok(new JSONObject().put("created", 0).put("failed", 1).put("deleted", 0));
                }
                String link = data.getString("link_field_name");
                JSONArray related = data.getJSONArray("related_ids");
                for (int i = 0; i < related.length(); i++) {
                    record.append(link, related.get(i));
                }
                return ok(new JSONObject().put("created", 1).put("failed", 0).put("deleted", 0));
            }
            case "search_by_module":
                return search(data.getString("search_string"), data.getJSONArray("modules"), data.optJSONArray("select_fields"));
            case "set_note_attachment": {
                JSONObject note = data.getJSONObject("note");
                JSONObject record = modules.get("Notes").get(note.optString("id"));
                if (record == null) {
                    return error("Record Does Not Exist", "No note with that id");
                }
                record.put("filename", note.get("filename")).put("file", note.get("file"));
                return ok(new JSONObject().put("id", record.get("id")));
            }
            default:
                return error("Invalid Call", "Unknown method " + method);
        }
    }

    private Reply login(JSONObject auth) throws Exception {
        String given = auth.optString("password");
        String md5 = String.format("%032x", new BigInteger(1,
                MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8))));
        if (!user.equals(auth.optString("user_name")) || !(password.equals(given) || md5.equals(given))) {
            return error("Invalid Login", "Login attempt failed please check the username and password");
        }
        String session = UUID.randomUUID().toString();
        sessions.add(session);
        return ok(new JSONObject().put("id", session).put("module_name", "Users")
                .put("name_value_list", new JSONObject().put("user_id", nameValue("user_id", userId))));
    }

    /** The options of the Calls fields direction and status. */
    private static JSONObject moduleFields(String module, JSONArray fields) throws Exception {
        JSONObject result = new JSONObject();
        for (int i = 0; i < fields.length(); i++) {
            String field = fields.getString(i);
            String[] values = !"Calls".equals(module) ? null
                    : "direction".equals(field) ? new String[]{"Inbound", "Outbound"}
                    : "status".equals(field) ? new String[]{"Planned", "Held", "Not Held"} : null;
            if (values == null) {
                continue;
            }
            JSONObject options = new JSONObject();
            for (String value : values) {
                options.put(value, nameValue(value, value));
            }
            result.put(field, new JSONObject().put("name", field).put("type", "enum").put("options", options));
        }
        return result;
    }

    /** Creates a record, or updates the one whose id is given; values are plain or {"name","value"}. */
    private Reply setEntry(Map<String, JSONObject> records, JSONObject values, String reminders) throws Exception {
        String id = values.has("id") ? String.valueOf(plain(values.get("id"))) : UUID.randomUUID().toString();
        JSONObject record = records.computeIfAbsent(id, k -> new JSONObject());
        for (Iterator<String> names = values.keys(); names.hasNext(); ) {
            String name = names.next();
            record.put(name, plain(values.get(name)));
        }
        record.put("id", id);
        if (!reminders.isEmpty()) {
            record.put("reminders_data", new JSONArray(reminders));
        }
        return ok(new JSONObject().put("id", id));
    }

    private static Object plain(Object value) throws Exception {
        return value instanceof JSONObject ? ((JSONObject) value).get("value") : value;
    }

    private Reply search(String text, JSONArray asked, JSONArray select) throws Exception {
        JSONArray entries = new JSONArray();
        for (int i = 0; i < asked.length(); i++) {
            JSONArray found = new JSONArray();
            for (JSONObject record : modules.getOrDefault(asked.getString(i), new LinkedHashMap<>()).values()) {
                if (matches(withName(record), text)) {
                    found.put(nameValues(record, select));
                }
            }
            entries.put(new JSONObject().put("name", asked.getString(i)).put("records", found));
        }
        return ok(new JSONObject().put("entry_list", entries));
    }

    /** The text is in a name (any case), or its digits are in a phone number. */
    private static boolean matches(JSONObject record, String text) {
        for (String field : new String[]{"name", "first_name", "last_name"}) {
            if (record.optString(field).toLowerCase().contains(text.toLowerCase())) {
                return true;
            }
        }
        String digits = text.replaceAll("\\D", "");
        for (String field : new String[]{"phone_work", "phone_mobile", "phone_office"}) {
            if (!digits.isEmpty() && record.optString(field).replaceAll("\\D", "").contains(digits)) {
                return true;
            }
        }
        return false;
    }

    /** A person's name is its first and last name. */
    private static JSONObject withName(JSONObject record) throws Exception {
        JSONObject fields = new JSONObject(record.toString());
        if (fields.has("first_name") || fields.has("last_name")) {
            fields.put("name", (fields.optString("first_name") + " " + fields.optString("last_name")).trim());
        }
        return fields;
    }

    /** {field: {"name", "value"}} of the selected fields ("" when unset), of every field when none is named. */
    private static JSONObject nameValues(JSONObject record, JSONArray select) throws Exception {
        JSONObject fields = withName(record);
        JSONArray names = select != null && select.length() > 0 ? select : fields.names();
        JSONObject result = new JSONObject();
        for (int i = 0; i < names.length(); i++) {
            String name = names.getString(i);
            result.put(name, nameValue(name, fields.has(name) ? fields.get(name) : ""));
        }
        return result;
    }

    private static JSONObject nameValue(String name, Object value) throws Exception {
        return new JSONObject().put("name", name).put("value", value);
    }

    private static Reply ok(JSONObject body) {
        return new Reply(200, body.toString());
    }

    private static Reply error(String name, String description) throws Exception {
        return ok(new JSONObject().put("name", name).put("description", description));
    }
}
