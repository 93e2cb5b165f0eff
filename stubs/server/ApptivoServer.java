/*
 * Stand-in for the Apptivo CRM web API, written here from the calls CRMS/Apptivo.java makes; it is
 * not a copy of any server. Every call is a GET naming its action in "a", its data as JSON in a
 * query parameter (leadData, callLogData, ...) and the account in apiKey and accessKey. It answers
 * leads, contacts and customers (the connector's v6 host) and activities (its second host: call
 * logs and tasks) on one port, keeps the records it is sent in memory and answers searches and
 * reads from them. A wrong key is refused with a 200 {"status":"FAILURE","reason":"Access Key Wrong"},
 * the text the connector looks for. Point the preferences "apptivo_url" and "apptivo_activity_url"
 * at its URL.
 * Run by hand (org.json comes from Robolectric's android-all jar):
 *   java -cp target/classes:$HOME/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar server.ApptivoServer 8080 [accessKey apiKey]
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApptivoServer extends StubServer {
    /** objectId of a call log and of the employee its key belongs to, as the connector reads them back. */
    static final int CALL_LOG_OBJECT = 6, EMPLOYEE_OBJECT = 8, EMPLOYEE_ID = 1;

    public final String accessKey;
    public final String apiKey;
    /** The date pattern getConfigData gives out. */
    public String dateFormat = "MM/dd/yyyy";
    /** Resource name ("leads", "contacts", "customers") to its records, as sent plus ids and names. */
    public final Map<String, List<JSONObject>> records = new LinkedHashMap<>();
    public final List<JSONObject> callLogs = new ArrayList<>(), tasks = new ArrayList<>();
    private int nextId = 100;

    public ApptivoServer(int port, String accessKey, String apiKey) throws IOException {
        super(port);
        this.accessKey = accessKey;
        this.apiKey = apiKey;
        for (String resource : new String[]{"leads", "contacts", "customers"}) {
            records.put(resource, new ArrayList<>());
        }
    }

    public static void main(String[] args) throws IOException {
        ApptivoServer server = new ApptivoServer(Integer.parseInt(args[0]), args.length > 2 ? args[1] : "access-key",
                args.length > 2 ? args[2] : "api-key");
        System.out.println(server.url() + " (access key " + server.accessKey + ", API key " + server.apiKey + ")");
    }

    @Override
    protected synchronized Reply handle(Request request) throws Exception {
        if (!accessKey.equals(request.param("accessKey")) || !apiKey.equals(request.param("apiKey"))) {
            return new Reply(200, new JSONObject().put("status", "FAILURE").put("reason", "Access Key Wrong").toString());
        }
        String action = request.param("a");
        if (request.path.equals("activities")) {
            return activity(request, action);
        }
        List<JSONObject> list = records.get(request.path);
        if (list == null) {
            return new Reply(404, "{\"reason\":\"No such resource\"}");
        }
        String single = request.path.substring(0, request.path.length() - 1);
        switch (action) {
            case "getConfigData":
                return ok(new JSONObject().put("dateFormat", dateFormat));
            case "getAllByAdvancedSearch":
                return ok(page(list, request, ""));
            case "getAllBySearchText":
                return ok(page(list, request, request.param("searchText").toLowerCase()));
            case "save":
                return ok(new JSONObject().put(single, save(request.path, list, new JSONObject(request.param(single + "Data")))));
            case "getById": {
                JSONObject record = find(list, single + "Id", request.param(single + "Id"));
                if (record == null) {
                    return new Reply(404, "{\"reason\":\"No such record\"}");
                }
                // A lead comes nested under "lead", a contact or customer at the top level.
                return ok(single.equals("lead") ? new JSONObject().put("lead", record) : record);
            }
            default:
                return new Reply(400, "{\"reason\":\"Unknown action\"}");
        }
    }

    private Reply activity(Request request, String action) throws Exception {
        switch (action) {
            case "createCallLog":
                return ok(create(callLogs, new JSONObject(request.param("callLogData"))));
            case "createTask":
                return ok(create(tasks, new JSONObject(request.param("taskData"))));
            case "getCallLog":
            case "updateCallLog": {
                JSONObject callLog = find(callLogs, "activityId", request.param("activityId"));
                if (callLog == null) {
                    return new Reply(404, "{\"reason\":\"No such activity\"}");
                }
                if (action.equals("updateCallLog")) {
                    // attributeName lists the fields to take from callLogData, e.g. "[description]".
                    JSONObject data = new JSONObject(request.param("callLogData"));
                    for (String name : request.param("attributeName").replaceAll("[\\[\\] ]", "").split(",")) {
                        callLog.put(name, data.opt(name));
                    }
                }
                return ok(callLog);
            }
            default:
                return new Reply(400, "{\"reason\":\"Unknown action\"}");
        }
    }

    private JSONObject save(String resource, List<JSONObject> list, JSONObject record) throws Exception {
        int id = nextId++;
        if (resource.equals("customers")) {
            record.put("customerId", id);
        } else {
            record.put(resource.equals("leads") ? "leadId" : "contactId", id).put("id", id)
                    .put("fullName", (record.optString("firstName") + " " + record.optString("lastName")).trim());
        }
        list.add(record);
        return record;
    }

    private JSONObject create(List<JSONObject> list, JSONObject activity) throws Exception {
        activity.put("activityId", nextId++).put("objectId", CALL_LOG_OBJECT).put("assigneeDetails",
                new JSONArray().put(new JSONObject().put("objectRefId", EMPLOYEE_ID).put("objectId", EMPLOYEE_OBJECT)));
        list.add(activity);
        return activity;
    }

    /** The records whose names hold text or whose phone numbers hold its digits, numRecords at most. */
    private JSONObject page(List<JSONObject> list, Request request, String text) throws Exception {
        String digits = text.replaceAll("[^0-9]", "");
        int max = request.param("numRecords").isEmpty() ? 50 : Integer.parseInt(request.param("numRecords"));
        JSONArray data = new JSONArray();
        for (JSONObject record : list) {
            String names = (record.optString("fullName") + " " + record.optString("customerName") + " "
                    + record.optString("companyName")).toLowerCase();
            boolean found = names.contains(text);
            JSONArray phones = record.optJSONArray("phoneNumbers");
            for (int i = 0; !digits.isEmpty() && phones != null && i < phones.length(); i++) {
                found |= phones.getJSONObject(i).optString("phoneNumber").replaceAll("[^0-9]", "").contains(digits);
            }
            if (found && data.length() < max) {
                data.put(record);
            }
        }
        return new JSONObject().put("data", data).put("countOfRecords", data.length());
    }

    private static JSONObject find(List<JSONObject> list, String key, String id) {
        for (JSONObject record : list) {
            if (record.optString(key).equals(id)) {
                return record;
            }
        }
        return null;
    }

    private static Reply ok(JSONObject body) {
        return new Reply(200, body.toString());
    }
}
