/*
 * Stand-in for the Workbooks CRM web API (login.api, crm/people.api, crm/sales_leads.api,
 * crm/organisations.api, notes.api, activity/tasks.api), written here from the calls the
 * Workbooks connector makes; it is not the real service. It keeps in memory what it is sent and
 * answers searches and reads from that. Records keep the fields as sent, a nested name such as
 * org_lead_party[main_location][mobile] as the dotted path org_lead_party.main_location.mobile.
 * Start by hand: java -cp target/classes server.WorkbooksServer <port>
 */
package server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class WorkbooksServer extends StubServer {
    public static final int PERSON_QUEUE = 11, LEAD_QUEUE = 12, ACTIVITY_QUEUE = 13;
    private static final List<String> NOT_FIELDS = Arrays.asList(
            "client", "api_version", "lock_version", "id", "__method", "_authenticity_token");

    public String user = "ann@example.com";
    public String password = "secret";
    /** The databases the user may log in to, id to name. */
    public final Map<Integer, String> databases = new LinkedHashMap<>(Collections.singletonMap(1, "Main"));
    /** The open sessions, session id to database id; clearing it ends them. */
    public final Map<String, Integer> sessions = new HashMap<>();
    public final List<Map<String, String>> people = new ArrayList<>(), leads = new ArrayList<>(),
            organisations = new ArrayList<>(), notes = new ArrayList<>(), tasks = new ArrayList<>();

    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, List<Map<String, String>>> tables = new HashMap<>();
    private int nextId = 100;

    public WorkbooksServer(int port) throws IOException {
        super(port);
        tables.put("crm/people.api", people);
        tables.put("crm/sales_leads.api", leads);
        tables.put("crm/organisations.api", organisations);
        tables.put("notes.api", notes);
        tables.put("activity/tasks.api", tasks);
    }

    public static void main(String[] args) throws IOException {
        WorkbooksServer server = new WorkbooksServer(Integer.parseInt(args[0]));
        System.out.println(server.url() + " user " + server.user + " password " + server.password);
    }

    @Override
    protected synchronized Reply handle(Request request) {
        if (request.path.equals("login.api")) {
            return login(request);
        }
        List<Map<String, String>> table = tables.get(request.path);
        if (table == null) {
            return new Reply(404, json(map("success", false, "failure_message", "No such resource")));
        }
        String session = cookie(request, "Workbooks-Session");
        if (!request.param("_authenticity_token").equals(tokens.get(session)) || !sessions.containsKey(session)) {
            return new Reply(401, json(map("success", false, "failure_message", "Your session has expired")));
        }
        if (request.method.equals("GET")) {
            return search(request, table);
        }
        if (request.param("__method[]").equals("PUT")) {
            return update(request, table);
        }
        if (request.method.equals("POST") || request.param("__method").equals("POST")) {
            return create(request, table);
        }
        return new Reply(400, json(map("success", false, "flash", "Unknown request")));
    }

    private Reply login(Request request) {
        if (!user.equals(request.param("username")) || !password.equals(request.param("password"))) {
            return new Reply(401, json(map("success", false, "failure_message", "Invalid user name or password")));
        }
        String db = request.param("logical_database_id");
        if (db.isEmpty() && databases.size() > 1) {
            List<Object> list = new ArrayList<>();
            databases.forEach((id, name) -> list.add(map("id", id, "name", name)));
            return new Reply(403, json(map("success", false, "failure_reason", "no_database_selection_made",
                    "failure_message", "Choose a database", "databases", list)));
        }
        int dbId = db.isEmpty() ? databases.keySet().iterator().next() : Integer.parseInt(db);
        if (!databases.containsKey(dbId)) {
            return new Reply(403, json(map("success", false, "failure_message", "No such database")));
        }
        String session = UUID.randomUUID().toString(), token = UUID.randomUUID().toString();
        sessions.put(session, dbId);
        tokens.put(session, token);
        return new Reply(200, json(map("success", true, "session_id", session, "logical_database_id", dbId,
                "authenticity_token", token, "my_queues", map("Private::Crm::PersonQueue", PERSON_QUEUE,
                        "Private::Crm::SalesLeadQueue", LEAD_QUEUE, "Private::Activity::ActivityQueue", ACTIVITY_QUEUE))));
    }

    /** Filters _ff[]/_ft[]/_fc[] (eq or ct), all of them or, with _fm=or, any; _select_columns[] rows. */
    private Reply search(Request request, List<Map<String, String>> table) {
        List<String> fields = values(request, "_ff[]"), ops = values(request, "_ft[]"), texts = values(request, "_fc[]");
        boolean any = request.param("_fm").equals("or");
        List<Object> data = new ArrayList<>();
        for (Map<String, String> record : table) {
            boolean hit = fields.isEmpty() || !any;
            for (int i = 0; i < fields.size(); i++) {
                String value = record.getOrDefault(path(fields.get(i)), "").toLowerCase();
                String text = texts.get(i).toLowerCase();
                boolean match = ops.get(i).equals("eq") ? value.equals(text) : ops.get(i).equals("ct") && value.contains(text);
                hit = any ? hit || match : hit && match;
            }
            if (hit) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (String column : values(request, "_select_columns[]")) {
                    row.put(column, column.equals("id") ? (Object) Integer.valueOf(record.get("id"))
                            : record.getOrDefault(path(column), ""));
                }
                data.add(row);
            }
        }
        return new Reply(200, json(map("success", true, "total", data.size(), "data", data)));
    }

    private Reply create(Request request, List<Map<String, String>> table) {
        Map<String, String> record = new LinkedHashMap<>();
        int id = nextId++;
        record.put("id", "" + id);
        request.params.forEach((name, values) -> {
            if (!NOT_FIELDS.contains(name)) record.put(path(name), values.get(0));
        });
        if (table == leads) {
            // A lead party's names are read back as person_first_name and person_last_name.
            record.put("person_lead_party.person_first_name", record.getOrDefault("person_lead_party.previous_person_first_name", ""));
            record.put("person_lead_party.person_last_name", record.getOrDefault("person_lead_party.previous_person_last_name", ""));
        }
        table.add(record);
        Map<String, Object> object = map("id", id, "lock_version", 0);
        return new Reply(200, json(map("success", true, "affected_objects", Collections.singletonList(object), "data", object)));
    }

    /** __method[]=PUT with id[] and the changed fields, each named with "[]". */
    private Reply update(Request request, List<Map<String, String>> table) {
        String id = request.param("id[]");
        for (Map<String, String> record : table) {
            if (record.get("id").equals(id)) {
                request.params.forEach((name, values) -> {
                    String field = name.replaceFirst("\\[\\]$", "");
                    if (name.endsWith("[]") && !NOT_FIELDS.contains(field)) record.put(path(field), values.get(0));
                });
                return new Reply(200, json(map("success", true, "flash", "Saved successfully",
                        "affected_objects", Collections.singletonList(map("id", Integer.valueOf(id))))));
            }
        }
        return new Reply(200, json(map("success", false, "flash", "No record " + id + " to save")));
    }

    private static String path(String name) {
        return name.replace("]", "").replace("[", ".");
    }

    private static List<String> values(Request request, String name) {
        return request.params.getOrDefault(name, Collections.emptyList());
    }

    private static String cookie(Request request, String name) {
        for (String pair : request.header("Cookie").split(";")) {
            String[] nameValue = pair.trim().split("=", 2);
            if (nameValue.length == 2 && nameValue[0].equals(name)) return nameValue[1];
        }
        return "";
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static String json(Object value) {
        StringBuilder out = new StringBuilder();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                out.append(out.length() == 0 ? "{" : ",").append(json(entry.getKey())).append(':').append(json(entry.getValue()));
            }
            return out.length() == 0 ? "{}" : out.append('}').toString();
        }
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                out.append(out.length() == 0 ? "[" : ",").append(json(item));
            }
            return out.length() == 0 ? "[]" : out.append(']').toString();
        }
        if (value instanceof Number || value instanceof Boolean) {
            return String.valueOf(value);
        }
        for (char c : String.valueOf(value).toCharArray()) {
            if (c == '"' || c == '\\') out.append('\\').append(c);
            else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
            else out.append(c);
        }
        return "\"" + out + "\"";
    }
}
