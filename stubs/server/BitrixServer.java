/*
 * Stand-in for a Bitrix24 portal's inbound-webhook REST API, written here from the calls the
 * connector CRMS/Bitrix.java makes (not a copy of the service): requests go to
 * <url>/rest/<userId>/<token>/<method>[/]; a wrong user or token is refused with 401. It keeps in
 * memory the leads, contacts, companies, activities, tasks and deals it is sent, the deal stages,
 * and a disk of folders and uploaded files, and answers lists, reads and updates from them.
 * Run by hand: java -cp target/classes server.BitrixServer <port>
 */
package server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BitrixServer extends StubServer {
    public static final String USER_ID = "1";
    public static final String TOKEN = "k3xw9tkn";
    private static final int PAGE = 50;

    /** The webhook user's profile. */
    public static final String NAME = "Anna";
    public static final String LAST_NAME = "Lee";

    public final List<Map<String, Object>> leads = new ArrayList<>();
    public final List<Map<String, Object>> contacts = new ArrayList<>();
    public final List<Map<String, Object>> companies = new ArrayList<>();
    public final List<Map<String, Object>> activities = new ArrayList<>();
    public final List<Map<String, Object>> tasks = new ArrayList<>();
    public final List<Map<String, Object>> deals = new ArrayList<>();
    public final List<Map<String, Object>> stages = new ArrayList<>();
    public final List<Map<String, Object>> storages = new ArrayList<>();
    /** Folders and files, each with ID, NAME, TYPE ("folder"/"file"), PARENT_ID, CREATED_BY. */
    public final List<Map<String, Object>> disk = new ArrayList<>();
    /** Uploaded file bytes by file ID. */
    public final Map<String, byte[]> fileContents = new LinkedHashMap<>();

    public BitrixServer(int port) throws IOException {
        super(port);
        stages.add(record("NAME", "New", "STATUS_ID", "NEW"));
        stages.add(record("NAME", "Proposal", "STATUS_ID", "PROPOSAL"));
        stages.add(record("NAME", "Won", "STATUS_ID", "WON"));
        disk.add(record("ID", "1", "NAME", NAME + " " + LAST_NAME, "TYPE", "folder", "PARENT_ID", "", "CREATED_BY", USER_ID));
        storages.add(record("ID", "1", "NAME", NAME + " " + LAST_NAME, "ENTITY_TYPE", "user", "ENTITY_ID", USER_ID,
                "ROOT_OBJECT_ID", "1"));
    }

    /** The webhook URL a user copies from the portal. */
    public String webhook() {
        return url() + "rest/" + USER_ID + "/" + TOKEN + "/";
    }

    public static void main(String[] args) throws IOException {
        BitrixServer server = new BitrixServer(Integer.parseInt(args[0]));
        System.out.println(server.webhook());
    }

    @Override
    protected synchronized Reply handle(Request r) {
        String[] parts = r.path.split("/");
        if (parts.length < 4 || !parts[0].equals("rest")) {
            return error(404, "ERROR_METHOD_NOT_FOUND", "Method not found");
        }
        if (!parts[1].equals(USER_ID) || !parts[2].equals(TOKEN)) {
            return error(401, "INVALID_CREDENTIALS", "Invalid request credentials");
        }
        Map<String, Object> fields = nested(r, "fields");
        switch (parts[3]) {
            case "profile":
                return ok(record("ID", USER_ID, "NAME", NAME, "LAST_NAME", LAST_NAME));
            case "disk.storage.getlist":
                return list(r, storages);
            case "disk.folder.getchildren": {
                List<Map<String, Object>> children = new ArrayList<>();
                for (Map<String, Object> o : disk) {
                    if (r.param("id").equals(o.get("PARENT_ID"))) children.add(o);
                }
                return find(disk, r.param("id")) == null ? notFound() : list(r, children);
            }
            case "disk.folder.addsubfolder":
                if (find(disk, r.param("id")) == null) return notFound();
                return ok(add(disk, record("NAME", r.param("data[NAME]"), "TYPE", "folder",
                        "PARENT_ID", r.param("id"), "CREATED_BY", USER_ID)));
            case "disk.folder.uploadfile": {
                if (find(disk, r.param("id")) == null) return notFound();
                Map<String, Object> file = add(disk, record("NAME", r.param("data[NAME]"), "TYPE", "file",
                        "PARENT_ID", r.param("id"), "CREATED_BY", USER_ID));
                file.put("DETAIL_URL", url() + "disk/file/" + file.get("ID") + "/" + file.get("NAME"));
                fileContents.put((String) file.get("ID"), Base64.getDecoder().decode(r.param("fileContent[1]")));
                return ok(file);
            }
            case "crm.lead.add":
                return ok(Integer.parseInt((String) add(leads, fields).get("ID")));
            case "crm.contact.add":
                return ok(Integer.parseInt((String) add(contacts, fields).get("ID")));
            case "crm.company.add":
                return ok(Integer.parseInt((String) add(companies, fields).get("ID")));
            case "crm.activity.add":
                return ok(Integer.parseInt((String) add(activities, fields).get("ID")));
            case "crm.deal.add":
                return ok(Integer.parseInt((String) add(deals, fields).get("ID")));
            case "crm.lead.list":
                return list(r, leads);
            case "crm.contact.list":
                return list(r, contacts);
            case "crm.company.list":
                return list(r, companies);
            case "crm.dealcategory.stage.list":
                return list(r, stages);
            case "crm.lead.get":
                return get(leads, r.param("id"));
            case "crm.contact.get":
                return get(contacts, r.param("id"));
            case "crm.activity.get":
                return get(activities, r.param("id"));
            case "crm.activity.update": {
                Map<String, Object> activity = find(activities, r.param("id"));
                if (activity == null) return notFound();
                activity.putAll(fields);
                return ok(true);
            }
            case "tasks.task.add": {
                Map<String, Object> task = add(tasks, fields);
                task.put("id", task.get("ID"));
                return ok(record("task", task));
            }
            case "tasks.task.update": {
                Map<String, Object> task = find(tasks, r.param("id"));
                if (task == null) return notFound();
                task.putAll(fields);
                return ok(record("task", task));
            }
            default:
                return error(404, "ERROR_METHOD_NOT_FOUND", "Method not found");
        }
    }

    /** The records matching every filter[...] parameter, a page from "start". */
    private Reply list(Request r, List<Map<String, Object>> all) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> o : all) {
            if (matches(r, o)) found.add(o);
        }
        int start = r.param("start").isEmpty() ? 0 : Integer.parseInt(r.param("start"));
        int end = Math.min(found.size(), start + PAGE);
        Map<String, Object> reply = record("result", found.subList(Math.min(start, end), end), "total", found.size());
        if (end < found.size()) reply.put("next", end);
        return new Reply(200, json(reply));
    }

    /**
     * filter[FIELD] is an exact match, filter[%FIELD] a substring match ignoring case, and for
     * PHONE the digits of one of the numbers must equal the digits given; "a|b" in a parameter
     * name matches when either filter does.
     */
    private static boolean matches(Request r, Map<String, Object> o) {
        for (Map.Entry<String, List<String>> p : r.params.entrySet()) {
            if (!p.getKey().startsWith("filter[")) continue;
            boolean any = false;
            for (String one : p.getKey().split("\\|")) {
                String field = one.substring("filter[".length(), one.length() - 1);
                String value = p.getValue().get(0);
                if (field.equals("PHONE")) {
                    String digits = value.replaceAll("\\D", "");
                    Object phones = o.get("PHONE");
                    if (phones instanceof List && !digits.isEmpty()) {
                        for (Object phone : (List<?>) phones) {
                            any |= digits.equals(String.valueOf(((Map<?, ?>) phone).get("VALUE")).replaceAll("\\D", ""));
                        }
                    }
                } else if (field.startsWith("%")) {
                    any |= String.valueOf(o.get(field.substring(1))).toLowerCase().contains(value.toLowerCase());
                } else {
                    any |= value.equals(String.valueOf(o.get(field)));
                }
            }
            if (!any) return false;
        }
        return true;
    }

    private Reply get(List<Map<String, Object>> all, String id) {
        Map<String, Object> o = find(all, id);
        return o == null ? notFound() : ok(o);
    }

    private static Map<String, Object> find(List<Map<String, Object>> all, String id) {
        for (Map<String, Object> o : all) {
            if (o.get("ID").equals(id)) return o;
        }
        return null;
    }

    private static Map<String, Object> add(List<Map<String, Object>> all, Map<String, Object> o) {
        o.put("ID", String.valueOf(all.size() + 1));
        all.add(o);
        return o;
    }

    /** root[A][0][B]=v parameters as nested maps; maps keyed 0, 1, ... (or root[A][]) become lists. */
    private static Map<String, Object> nested(Request r, String root) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> p : r.params.entrySet()) {
            String name = p.getKey();
            if (!name.startsWith(root + "[") || !name.endsWith("]")) continue;
            String[] keys = name.substring(root.length() + 1, name.length() - 1).split("\\]\\[", -1);
            for (String value : p.getValue()) {
                Map<String, Object> map = out;
                for (int i = 0; i < keys.length - 1; i++) {
                    Object next = map.get(keys[i]);
                    if (!(next instanceof Map)) map.put(keys[i], next = new LinkedHashMap<String, Object>());
                    map = cast(next);
                }
                String last = keys[keys.length - 1];
                map.put(last.isEmpty() ? String.valueOf(map.size()) : last, value);
            }
        }
        return cast(lists(out));
    }

    private static Object lists(Object o) {
        if (!(o instanceof Map)) return o;
        Map<String, Object> map = cast(o);
        boolean indexed = !map.isEmpty();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            e.setValue(lists(e.getValue()));
            indexed &= e.getKey().matches("\\d+");
        }
        return indexed ? new ArrayList<>(map.values()) : map;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }

    private static Map<String, Object> record(Object... pairs) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) o.put((String) pairs[i], pairs[i + 1]);
        return o;
    }

    private static Reply ok(Object result) {
        return new Reply(200, json(record("result", result)));
    }

    private static Reply notFound() {
        return error(400, "NOT_FOUND", "Not found");
    }

    private static Reply error(int code, String error, String description) {
        return new Reply(code, json(record("error", error, "error_description", description)));
    }

    private static String json(Object o) {
        if (o instanceof Map) {
            StringBuilder sb = new StringBuilder("{");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                sb.append(sb.length() > 1 ? "," : "").append(json(e.getKey())).append(':').append(json(e.getValue()));
            }
            return sb.append('}').toString();
        }
        if (o instanceof List) {
            StringBuilder sb = new StringBuilder("[");
            for (Object item : (List<?>) o) sb.append(sb.length() > 1 ? "," : "").append(json(item));
            return sb.append(']').toString();
        }
        if (o instanceof Number || o instanceof Boolean) return String.valueOf(o);
        if (o == null) return "null";
        StringBuilder sb = new StringBuilder("\"");
        for (char c : o.toString().toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < ' ') sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.append('"').toString();
    }
}
