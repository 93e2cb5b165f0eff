/*
 * Stand-in for the Amazon S3 bucket the log uploads go to, written here from the calls
 * tools/WorkHelper.java makes (not a copy of the service): PUT <bucket>/<key> stores the body,
 * GET <bucket>/<key> answers it, 404 when nothing is stored there. Everything is kept in memory.
 * Point the app at it with the preference "s3_url" (Constants.S3_URL_KEY).
 * Run by hand: java -cp target/classes server.S3Server <port>
 */
package server;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class S3Server extends StubServer {
    /** Stored objects: bucket name to (key to body). */
    public final Map<String, Map<String, byte[]>> buckets = new LinkedHashMap<>();

    public S3Server(int port) throws IOException {
        super(port);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new S3Server(Integer.parseInt(args[0])).url());
    }

    /** The stored body, null when nothing is stored under that bucket and key. */
    public synchronized byte[] object(String bucket, String key) {
        Map<String, byte[]> objects = buckets.get(bucket);
        return objects == null ? null : objects.get(key);
    }

    @Override
    protected synchronized Reply handle(Request r) {
        int slash = r.path.indexOf('/');
        if (slash < 1 || slash == r.path.length() - 1) {
            return new Reply(400, "<Error><Code>InvalidRequest</Code></Error>", "application/xml");
        }
        String bucket = r.path.substring(0, slash);
        String key = r.path.substring(slash + 1);
        if (r.method.equals("PUT")) {
            buckets.computeIfAbsent(bucket, b -> new LinkedHashMap<>()).put(key, r.bytes);
            return new Reply(200, "");
        }
        byte[] body = object(bucket, key);
        if (r.method.equals("GET") && body != null) {
            return new Reply(200, body, "application/octet-stream");
        }
        return new Reply(404, "<Error><Code>NoSuchKey</Code></Error>", "application/xml");
    }
}
