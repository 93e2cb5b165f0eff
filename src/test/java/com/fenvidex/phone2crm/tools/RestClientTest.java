package com.fenvidex.phone2crm.tools;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class RestClientTest {
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Echoes the method, query, content type and body; 201 for a POST.
        server.createContext("/echo", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String reply = exchange.getRequestMethod() + "|" + exchange.getRequestURI().getRawQuery() + "|"
                    + exchange.getRequestHeaders().getFirst("Content-Type") + "|" + body;
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders("POST".equals(exchange.getRequestMethod()) ? 201 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/echo";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void getSendsItsParametersInTheQuery() throws Exception {
        RestClient client = new RestClient(base);
        client.addParam("filter[NAME]", "Anna Lee");
        client.addParam("n", "1");
        client.execute(RestClient.GET_METHOD);

        assertEquals(200, client.getResponseCode());
        assertEquals("GET|filter[NAME]=Anna+Lee&n=1|null|\n", client.getResponse());
    }

    @Test
    public void postSendsItsParametersAsAFormBodyLabelledAsOne() throws Exception {
        RestClient client = new RestClient(base);
        client.addParam("title", "a=b");
        client.execute(RestClient.POST_METHOD);

        assertEquals("POST|null|application/x-www-form-urlencoded|title=a%3Db\n", client.getResponse());
    }

    @Test
    public void postJsonSendsTheBodyAndReadsANon200Reply() throws Exception {
        RestClient client = new RestClient(base);
        client.addHeader(RestClient.CONTENT_TYPE_HEADER, "application/json");
        client.setJSON(new JSONObject().put("Subject", "Call"));
        client.execute(RestClient.POST_JSON_METHOD);

        assertEquals(201, client.getResponseCode());
        assertEquals("POST|null|application/json|{\"Subject\":\"Call\"}\n", client.getResponse());
    }
}
