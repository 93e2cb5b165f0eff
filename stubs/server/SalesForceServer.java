/*
 * Stand-in for the Salesforce REST API that CRMS/SalesForce.java talks to, written here from the
 * connector's calls (not a copy of the service): the OAuth token refresh (services/oauth2/token),
 * creating, reading and updating (POST with _HttpMethod=PATCH) sobjects (Lead, Contact, Account,
 * Task, Event, Opportunity, Attachment) and the SOSL search, all held in memory. The OAuth sign-in
 * page is not rebuilt: signIn() issues the tokens its redirect would carry.
 * Run by hand (org.json comes from Robolectric's android-all jar):
 *   java -cp target/classes:$HOME/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar server.SalesForceServer 8080
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SalesForceServer extends StubServer {
    private static final List<String> TYPES = Arrays.asList("Lead", "Contact", "Account", "Task", "Event",
            "Opportunity", "Attachment");
    private static final Pattern SOSL = Pattern.compile(
            "FIND\\s*\\{(.*)\\}\\s*(?:IN\\s+(\\w+)\\s+FIELDS\\s+)?RETURNING\\s+(.*)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern RETURNING = Pattern.compile("(\\w+)\\s*\\(([^)]*)\\)");

    /** Every record by id: its fields as sent, plus "attributes" {"type"}. */
    public final Map<String, JSONObject> records = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Set<String> accessTokens = Collections.synchronizedSet(new HashSet<>());
    private final Set<String> refreshTokens = Collections.synchronizedSet(new HashSet<>());
    private int seq;

    public SalesForceServer(int port) throws IOException {
        super(port);
    }

    public static void main(String[] args) throws Exception {
        SalesForceServer server = new SalesForceServer(Integer.parseInt(args[0]));
        System.out.println(server.url());
        System.out.println("sign-in redirect: phone2crm://salesforce/oauth/callback#" + server.signIn());
    }

    /** The instance URL as the service gives it, without the trailing "/". */
    public String instanceUrl() {
        return url().substring(0, url().length() - 1);
    }

    /** What the sign-in page's redirect carries after a good sign-in (its fragment). */
    public synchronized String signIn() throws Exception {
        String refresh = "refresh" + ++seq;
        refreshTokens.add(refresh);
        return "access_token=" + newAccessToken() + "&refresh_token=" + refresh
                + "&instance_url=" + URLEncoder.encode(instanceUrl(), "UTF-8") + "&token_type=Bearer";
    }

    /** Adds a record as a create request would; returns its id. */
    public String add(String type, JSONObject fields) throws Exception {
        return new JSONObject(create(type, fields).body).getString("id");
    }

    /** The records of one sobject type, in the order they were created. */
    public List<JSONObject> of(String type) {
        List<JSONObject> list = new ArrayList<>();
        synchronized (records) {
            for (JSONObject record : records.values()) {
                if (type.equalsIgnoreCase(record.optJSONObject("attributes").optString("type"))) list.add(record);
            }
        }
        return list;
    }

    private synchronized String newAccessToken() {
        String token = "access" + ++seq;
        accessTokens.add(token);
        return token;
    }

    @Override
    protected Reply handle(Request request) throws Exception {
        String path = request.path.replaceFirst("^/+", "");
        if (path.equals("services/oauth2/token") && request.method.equals("POST")) {
            return refresh(request);
        }
        Matcher api = Pattern.compile("services/data/v[\\d.]+/(search|sobjects/(\\w+))/?(\\w*)").matcher(path);
        if (!api.matches()) {
            return error(404, "NOT_FOUND", "The requested resource does not exist");
        }
        if (!accessTokens.contains(request.header("Authorization").replaceFirst("^Bearer ", ""))) {
            return error(401, "INVALID_SESSION_ID", "Session expired or invalid");
        }
        if (api.group(1).equals("search")) {
            return search(request.param("q"));
        }
        String type = canonicalType(api.group(2));
        String id = api.group(3);
        if (type == null) {
            return error(404, "NOT_FOUND", "The requested resource does not exist");
        }
        if (id.isEmpty() && request.method.equals("POST")) {
            return create(type, new JSONObject(request.body));
        }
        JSONObject record = records.get(id);
        if (record == null || !type.equals(record.getJSONObject("attributes").getString("type"))) {
            return error(404, "NOT_FOUND", "The requested resource does not exist");
        }
        if (request.method.equals("POST") && request.param("_HttpMethod").equals("PATCH")) {
            JSONObject fields = new JSONObject(request.body);
            Reply refused = checkReferences(fields);
            if (refused != null) return refused;
            put(record, fields);
            return new Reply(204, "");
        }
        return new Reply(200, select(record, request.param("fields")).toString());
    }

    // Token refresh: a known refresh token gets a new access token.
    private Reply refresh(Request request) throws Exception {
        if (!request.param("grant_type").equals("refresh_token") || !refreshTokens.contains(request.param("refresh_token"))) {
            return new Reply(400, new JSONObject().put("error", "invalid_grant")
                    .put("error_description", "expired access/refresh token").toString());
        }
        return new Reply(200, new JSONObject().put("access_token", newAccessToken()).put("instance_url", instanceUrl())
                .put("token_type", "Bearer").put("issued_at", String.valueOf(System.currentTimeMillis())).toString());
    }

    private Reply create(String type, JSONObject fields) throws Exception {
        List<String> missing = new ArrayList<>();
        for (String name : required(type)) {
            if (text(fields, name).trim().isEmpty()) missing.add(name);
        }
        if (!missing.isEmpty()) {
            return error(400, "REQUIRED_FIELD_MISSING", "Required fields are missing: " + missing);
        }
        Reply refused = checkReferences(fields);
        if (refused != null) return refused;
        String id;
        synchronized (this) {
            id = type.substring(0, 3).toUpperCase() + String.format("%06d", ++seq);
        }
        JSONObject record = new JSONObject().put("Id", id)
                .put("attributes", new JSONObject().put("type", type).put("url", "/services/data/v55.0/sobjects/" + type + "/" + id));
        put(record, fields);
        if (type.equals("Lead") || type.equals("Contact")) {
            record.put("Name", (text(record, "FirstName") + " " + text(record, "LastName")).trim());
        }
        records.put(id, record);
        return new Reply(201, new JSONObject().put("id", id).put("success", true).put("errors", new JSONArray()).toString());
    }

    private static List<String> required(String type) {
        switch (type) {
            case "Lead": return Arrays.asList("LastName", "Company");
            case "Contact": return Arrays.asList("LastName");
            case "Account": return Arrays.asList("Name");
            case "Opportunity": return Arrays.asList("Name", "StageName", "CloseDate");
            case "Event": return Arrays.asList("StartDateTime", "EndDateTime");
            case "Attachment": return Arrays.asList("ParentId", "Name", "Body");
            default: return Collections.emptyList();
        }
    }

    // A reference (a field named ...Id) must name a record held here; WhoId a contact or lead.
    private Reply checkReferences(JSONObject fields) throws Exception {
        for (Iterator<String> it = fields.keys(); it.hasNext(); ) {
            String name = it.next();
            String value = fields.optString(name);
            if (!name.toLowerCase().endsWith("id") || value.isEmpty()) continue;
            JSONObject target = records.get(value);
            String targetType = target == null ? "" : target.optJSONObject("attributes").optString("type");
            if (target == null || (name.equalsIgnoreCase("WhoId") && !targetType.matches("Contact|Lead"))) {
                return error(400, "INVALID_CROSS_REFERENCE_KEY", "invalid cross reference id: " + name);
            }
        }
        return null;
    }

    private Reply search(String sosl) throws Exception {
        Matcher find = SOSL.matcher(sosl);
        if (!find.matches()) {
            return error(400, "MALFORMED_SEARCH", "No search term found");
        }
        String term = find.group(1).replaceAll("\\\\(.)", "$1").trim().toLowerCase();
        String scope = find.group(2) == null ? "ALL" : find.group(2).toUpperCase();
        String digits = term.replaceAll("\\D", "");
        JSONArray found = new JSONArray();
        Matcher returning = RETURNING.matcher(find.group(3));
        while (returning.find()) {
            String type = canonicalType(returning.group(1));
            for (JSONObject record : type == null ? new ArrayList<JSONObject>() : of(type)) {
                String phones = (text(record, "Phone") + " " + text(record, "MobilePhone")).replaceAll("\\D", "");
                boolean phoneHit = !digits.isEmpty() && phones.contains(digits);
                boolean nameHit = text(record, "Name").toLowerCase().contains(term);
                boolean anyHit = false;
                for (Iterator<String> it = record.keys(); it.hasNext(); ) {
                    Object value = record.opt(it.next());
                    anyHit |= value instanceof String && ((String) value).toLowerCase().contains(term);
                }
                if (scope.equals("PHONE") ? phoneHit : scope.equals("NAME") ? nameHit : anyHit || phoneHit) {
                    found.put(select(record, returning.group(2)));
                }
            }
        }
        return new Reply(200, new JSONObject().put("searchRecords", found).toString());
    }

    // The record's attributes and the listed fields (all when none are listed), null when unset.
    private static JSONObject select(JSONObject record, String fieldList) throws Exception {
        if (fieldList.trim().isEmpty()) return record;
        JSONObject out = new JSONObject().put("attributes", record.get("attributes"));
        for (String name : fieldList.split(",")) {
            name = name.trim();
            if (name.isEmpty()) continue;
            String canonical = name.substring(0, 1).toUpperCase() + name.substring(1);
            out.put(canonical, get(record, name));
        }
        return out;
    }

    private static String canonicalType(String name) {
        for (String type : TYPES) {
            if (type.equalsIgnoreCase(name)) return type;
        }
        return null;
    }

    // Field names are case-insensitive, as the connector sends "name" and "accountid" as well.
    private static Object get(JSONObject record, String name) {
        for (Iterator<String> it = record.keys(); it.hasNext(); ) {
            String key = it.next();
            if (key.equalsIgnoreCase(name)) return record.opt(key);
        }
        return JSONObject.NULL;
    }

    private static String text(JSONObject record, String name) {
        Object value = get(record, name);
        return value == JSONObject.NULL ? "" : value.toString();
    }

    // A field sent under another case replaces the one held.
    private static void put(JSONObject record, JSONObject fields) throws Exception {
        for (Iterator<String> it = fields.keys(); it.hasNext(); ) {
            String name = it.next();
            for (String old : names(record)) {
                if (old.equalsIgnoreCase(name)) record.remove(old);
            }
            record.put(name, fields.get(name));
        }
    }

    private static List<String> names(JSONObject record) {
        List<String> names = new ArrayList<>();
        for (Iterator<String> it = record.keys(); it.hasNext(); ) names.add(it.next());
        return names;
    }

    private static Reply error(int code, String errorCode, String message) throws Exception {
        return new Reply(code, new JSONArray().put(new JSONObject().put("message", message).put("errorCode", errorCode)).toString());
    }
}
