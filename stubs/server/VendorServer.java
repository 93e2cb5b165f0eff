/*
 * Stand-in for the app vendor's backend (a licence server), written here from the calls the app
 * makes (tools/Utils.checkCorpKey and generateTrialKey, tools/LogUsers, rest/SavePlayMarketData);
 * it is not a copy of any server. It always refuses: every corporate-key check answers
 * {"success":false,"msg":"key_not_found"}, which billing/Corporate reads as a key not found, and a
 * trial-key request gets an empty reply, i.e. no key. It keeps every call it is sent (key checks,
 * trial requests, user reports, purchase records) in memory, in order, with the form fields of its
 * body (the app posts them form-encoded).
 * Start by hand: java -cp target/classes server.VendorServer <port>
 */
package server;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VendorServer extends StubServer {
    /** Every call answered, in the order received. */
    public final List<Call> calls = new ArrayList<>();

    public static class Call {
        /** E.g. "corporate/crm/check_key.php". */
        public final String path;
        public final Map<String, String> fields = new LinkedHashMap<>();

        Call(String path, String body) throws IOException {
            this.path = path;
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) fields.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    public VendorServer(int port) throws IOException {
        super(port);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new VendorServer(Integer.parseInt(args[0])).url());
    }

    @Override
    protected synchronized Reply handle(Request request) throws IOException {
        switch (request.path) {
            case "corporate/crm/check_key.php":
                calls.add(new Call(request.path, request.body));
                return new Reply(200, "{\"success\":false,\"msg\":\"key_not_found\"}");
            case "corporate/crm/trial_key.php":
            case "users/log.php":
            case "play/save.php":
                calls.add(new Call(request.path, request.body));
                return new Reply(200, "", "text/plain");
            default:
                return new Reply(404, "");
        }
    }
}
