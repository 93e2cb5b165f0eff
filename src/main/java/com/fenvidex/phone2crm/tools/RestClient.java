/*
 * Sends one HTTP request per execute call and keeps the outcome in fields that the getters read
 * back. A caller first supplies the URL through the constructor, then adds parameters, headers,
 * outgoing cookies, a JSON or XML body, multipart text fields and one file part, and finally calls
 * execute with one of the method codes. execute picks a branch by that code and opens an
 * HttpURLConnection, or an OkHttp call for PATCH. It copies the configured headers, and for most
 * codes the cookies, onto the request, writes any body, then puts the status in responseCode and
 * the body text in response. The name=value part of each Set-Cookie response header is appended to
 * cookieList, which getCookies(String) later searches.
 */
package com.fenvidex.phone2crm.tools;

import android.text.TextUtils;
import android.util.Base64;

import com.fenvidex.phone2crm.receivers.CallsReceiver;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Instances carry state between calls: settings pile up through the add and set methods, and
 * execute resets only response and responseCode, so reusing one object for a second request
 * repeats everything configured for the first.
 */
public class RestClient {
    /**
     * Header name that each branch compares, ignoring case, against the caller's headers to decide
     * whether to add its own default Content-Type.
     */
    public static final String CONTENT_TYPE_HEADER = "Content-Type";
    public static final String CONTENT_TYPE_JSON_DEFAULT = "application/json";
    public static final String CONTENT_TYPE_XML_DEFAULT = "application/xml";
    /**
     * Default Content-Type for POST_METHOD, PUT_METHOD_NOJSON and PATCH_JSON_METHOD when the
     * caller supplied none.
     */
    public static final String CONTENT_TYPE_POST_DEFAULT = "application/x-www-form-urlencoded";
    public static final String USER_AGENT_HEADER = "User-Agent";
    /**
     * Sent as User-Agent whenever the headers list holds no User-Agent entry in any letter case;
     * every branch of execute applies this default.
     */
    public static final String USER_AGENT_DEFAULT = "Phone2Crm 1.00.00";
    /**
     * Method codes for execute. A value outside one to ten matches no case of its switch, so
     * nothing is sent and response stays null with responseCode 0.
     */
    public static final int GET_METHOD = 1;
    public static final int POST_METHOD = 2;
    public static final int POST_JSON_METHOD = 3;
    public static final int POST_XML_METHOD = 4;
    public static final int DELETE_METHOD = 5;
    public static final int PUT_METHOD = 6;
    public static final int PATCH_JSON_METHOD = 7;
    public static final int PUT_METHOD_NOJSON = 8;
    //-Multipart
    public static final int POST_MULTIPART_METHOD = 9;
    public static final int PUT_MULTIPART_METHOD = 10;
    /**
     * Multipart bodies end every boundary, header and value line with CR LF.
     */
    private static final String LINE_FEED = "\r\n";
    //-Multipart End
    //Log
    private static final String LOG_TAG = "RestClient";
    /**
     * Form field name and local path of the single file part sent by the multipart methods;
     * addMultipartFilePart sets both together.
     */
    private String multipartMethodFieldName;
    private String multipartMethodUploadFileName;
    // Cookies pool
    private List<String> cookieList = new ArrayList<>();
    /**
     * Header map of the last connection passed to getCookies; null until that first happens, and
     * the DELETE, PATCH and both multipart codes leave it unchanged.
     */
    private Map<String, List<String>> headerFieldsMap;
    private ArrayList<NameValuePair> headerList = new ArrayList<>();
    /**
     * Pairs sent as a URL query string by GET, DELETE, POST_JSON, POST_XML and PUT, and as a form
     * body by POST and PUT_METHOD_NOJSON; the multipart codes write them raw ahead of the first
     * boundary.
     */
    private ArrayList<NameValuePair> params;
    /**
     * Text fields written as separate form-data parts by the two multipart codes only.
     */
    private ArrayList<NameValuePair> multipleParams;
    /**
     * Request headers applied to every request in list order. A name given twice ends with the
     * later value, because setRequestProperty and Request.Builder.header both replace an existing
     * value.
     */
    private ArrayList<NameValuePair> headers;
    /**
     * Outgoing cookies, joined into one Cookie header by every code except DELETE and
     * POST_MULTIPART.
     */
    private ArrayList<NameValuePair> cookies;
    // Result data
    private String url;
    /**
     * Body text of the last request, or an error text set by the JSON, XML and PUT guards when no
     * body data was given; null after a failure that came before reading.
     */
    private String response;
    /**
     * Localized message of the last caught exception. execute does not clear it, so after a
     * successful call it can still hold text from an earlier failure.
     */
    private String errorMessage;
    /**
     * HTTP status of the last request; reset to 0 at the start of execute and left at 0 when the
     * status was never read.
     */
    private int responseCode;

    /**
     * Method code passed to the most recent execute.
     */
    private int usedMethod = 0;
    /**
     * Body for the JSON paths; null means unset, which makes POST_JSON_METHOD and PUT_METHOD
     * return before connecting.
     */
    private String jsonData = null;
    /**
     * Body for POST_XML_METHOD; that branch returns early when this is null or empty.
     */
    private String xmlData = null;
    /**
     * Passed to setInstanceFollowRedirects by GET, POST, POST_JSON and POST_XML only; the other
     * codes keep the connection default.
     */
    private boolean bAllowRedirect = true;
    /**
     * Connect timeout in milliseconds. Zero or below leaves the HttpURLConnection default; a
     * positive value is applied only in GET, POST, POST_JSON and POST_XML and bounds connecting,
     * not reading.
     */
    private int connectTimeout = 0;
    /**
     * Value for the X-Mashape-Authorization header that is added when the URL contains mashape.
     */
    private String mashapeKey;

    /**
     * Stores url as given; it is parsed only when execute builds the request, so a malformed
     * address surfaces there. All four input lists start empty.
     */
    public RestClient(String url) {
        this.url = url;
        params = new ArrayList<NameValuePair>();
        headers = new ArrayList<NameValuePair>();
        cookies = new ArrayList<NameValuePair>();
        multipleParams = new ArrayList<NameValuePair>();
    }

    /**
     * Null before the first execute and after a failure before the body was read; otherwise every
     * line of the body ends with a newline character.
     */
    public String getResponse() {
        return response;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * 0 after a guard return, an unknown method code, or a failure before any status arrived.
     */
    public int getResponseCode() {
        return responseCode;
    }

    /**
     * Appends without checking for duplicates, so a name added twice is sent twice, in insertion
     * order. Names go out as given while values are URL-encoded as UTF-8 by the branch that sends
     * them, so the pair q and a b becomes q=a+b.
     */
    public void addParam(String name, String value) {
        params.add(new NameValuePair(name, value));
    }

    /**
     * Order matters only for repeated names, where the one added last is the value sent.
     */
    public void addHeader(String name, String value) {
        headers.add(new NameValuePair(name, value));
    }

    /**
     * Each pair becomes its own form-data part; the value is written as UTF-8 text with no
     * escaping.
     */
    public void addMultipleParam(String name, String value) {
        multipleParams.add(new NameValuePair(name, value));
    }

    /**
     * Replaces any earlier file part, since only one is sent. POST_MULTIPART_METHOD opens
     * uploadFileName directly, while PUT_MULTIPART_METHOD uses
     * CallsReceiver.getAndClearAudioFile() instead when the name is null or empty.
     */
    public void addMultipartFilePart(String fieldName, String uploadFileName) {
        multipartMethodFieldName = fieldName;
        multipartMethodUploadFileName = uploadFileName;
    }

    /**
     * Name and value are sent as given, with no encoding.
     */
    public void addCookies(String name, String value) {
        cookies.add(new NameValuePair(name, value));
    }

    public Map<String, List<String>> getheaderFieldsMap() {
        return headerFieldsMap;
    }

    /**
     * Matches by substring anywhere in the stored name=value text and returns the whole entry of
     * the oldest match. With cookieList holding sessionid=abc, both getCookies("session") and
     * getCookies("abc") return sessionid=abc; no match gives an empty string.
     */
    public String getCookies(String name) {
        for (String mCookie : cookieList) {
            if (mCookie.contains(name)) {
                return mCookie;
            }
        }
        return "";
    }

    /**
     * getHeaderFields makes HttpURLConnection send the request and read the response headers if
     * that has not happened yet, so every request property must be set before this call. The map
     * is kept for getheaderFieldsMap and one cookieList entry is appended per Set-Cookie value.
     */
    private void getCookies(HttpURLConnection urlConnection) {
        headerFieldsMap = urlConnection.getHeaderFields();
        if (headerFieldsMap != null) {
            try {
                for (final String currentKey : headerFieldsMap.keySet()) {
                    // The status line sits under a null key in the map; equalsIgnoreCase(null) is
                    // false, so that entry is passed over.
                    if ("Set-Cookie".equalsIgnoreCase(currentKey)) {
                        String cookieValue, cookieExpiration, cookieDomain, cookiePath;
                        final List<String> mCookie = headerFieldsMap.get(currentKey);
                        for (final String cookie : mCookie) {
                            // Splits on each semicolon plus any spaces after it: sid=42; Path=/;
                            // HttpOnly gives sid=42, Path=/ and HttpOnly, and sid=42 becomes the
                            // stored entry.
                            final String[] fields = cookie.split(";\\s*");
                            cookieValue = fields[0];
                            cookieExpiration = null;
                            cookieDomain = null;
                            cookiePath = null;
                            for (int i = 1; i < fields.length; i++) {
                                if ("secure".equalsIgnoreCase(fields[i])) {
                                    continue;
                                }
                                // Only attributes with an equals sign after at least one character
                                // are split; bare flags such as HttpOnly pass through untouched.
                                if (fields[i].indexOf('=') > 0) {
                                    final String[] f = fields[i].split("=");
                                    if ("expires".equalsIgnoreCase(f[0])) {
                                        cookieExpiration = f[1];
                                    }
                                    else if ("domain".equalsIgnoreCase(f[0])) {
                                        cookieDomain = f[1];
                                    }
                                    else if ("path".equalsIgnoreCase(f[0])) {
                                        cookiePath = f[1];
                                    }
                                }
                            }
                            // Only the leading name=value is stored, without its attributes.
                            cookieList.add(cookieValue);
                        }
                    }
                }
            }
            catch (final Exception e) {
                // A parse error is logged and ends the loop; entries appended before it stay in
                // cookieList, and the request goes on.
                Log.e(LOG_TAG, "Read Cookies R5: " + e.getMessage());
            }
        }
    }

    /**
     * Returns the value of the first entry in headerList whose name contains the given text, or an
     * empty string when none does.
     */
    public String getHeader(String name) {
        for (NameValuePair mHeader : headerList) {
            if (mHeader.getName().contains(name)) {
                return mHeader.getValue();
            }
        }
        return "";
    }

    /**
     * Joins login and password with a colon, Base64-encodes the bytes on one line (NO_WRAP adds no
     * newline) and adds the result as an Authorization header; login a with password b gives Basic
     * YTpi. A second call adds a second Authorization entry, and the later value is the one sent.
     */
    public void addBaseAuthorization(String login, String password) {
        String rulesStr = login + ":" + password;
        String basicAuthStr = "Basic " + Base64.encodeToString(rulesStr.getBytes(), Base64.NO_WRAP);
        addHeader("Authorization", basicAuthStr);
    }

    /**
     * A null object throws inside the try and leaves jsonData as an empty string rather than null,
     * so POST_JSON_METHOD and PUT_METHOD pass their null check and send an empty body.
     */
    public void setJSON(JSONObject objectJSON) {
        try {
            jsonData = objectJSON.toString();
        }
        catch (Exception ex) {
            Log.e(LOG_TAG, "setJSON E: " + ex.getMessage());
            jsonData = "";
        }
    }

    /**
     * Stores the text as it is; passing null returns jsonData to the unset state that the JSON and
     * PUT paths refuse.
     */
    public void setJSON(String jsonData) {
        this.jsonData = jsonData;
    }

    /**
     * The XML path treats null and empty alike and sends nothing for either.
     */
    public void setXML(String xmlData) {
        this.xmlData = xmlData;
    }

    /**
     * Used only when the URL contains mashape; a null or empty key falls back to a fixed literal.
     */
    public void setMashapeKey(String mashapeKey) {
        this.mashapeKey = mashapeKey;
    }

    public void setAllowRedirect(boolean bCheck) {
        bAllowRedirect = bCheck;
    }

    public void setConnectTimeout(int timeoutMs) {
        connectTimeout = timeoutMs;
    }

    /**
     * Lower-cases the URL with the US locale, so the match ignores case and an address containing
     * Mashape matches too. A null url throws inside the try and yields false.
     */
    private boolean isMashapeUrl() {
        try {
            String loweredUrl = url.toLowerCase(Locale.US);
            return loweredUrl.indexOf("mashape".toLowerCase(Locale.US)) >= 0;
        }
        catch (Exception e) {
            Log.e(LOG_TAG, "isMashapeUrl E: " + e.getMessage());
        }
        return false;
    }

    /**
     * Appends to headers on every call, so each execute against a matching URL adds one more
     * X-Mashape-Authorization entry; since the last one added wins, the key in effect is the one
     * set at the latest call.
     */
    private void mashapeUpdateIfNeed() {
        if (isMashapeUrl()) {
            String curKey = TextUtils.isEmpty(mashapeKey) ? "YOUR_MASHAPE_KEY" : mashapeKey;
            addHeader("X-Mashape-Authorization", curKey);
        }
    }

    /**
     * Runs the request for one method code and fills response, responseCode and, on failure,
     * errorMessage. Most branches catch errors from the connection itself, but parameter encoding
     * in several branches, the whole PATCH_JSON_METHOD branch and anything thrown inside a catch
     * or finally block leave through the throws clause.
     */
    public void execute(int method) throws Exception {
        // Only the result fields are reset; errorMessage keeps its old text until a new failure
        // replaces it.
        response = null;
        responseCode = 0;
        this.usedMethod = method;

        // Runs before the switch so the added header is already in the list every branch copies.
        mashapeUpdateIfNeed();

        switch (method) {
            case GET_METHOD: {
                //add parameters
                String combinedParams = "";
                // Builds ?name=value&name=value with URL-encoded values. The separator test works
                // because the text starts as a lone question mark: pairs q with a b and n with 1
                // give ?q=a+b, then ?q=a+b&n=1. With no params the string stays empty and the URL
                // is used unchanged.
                if (!params.isEmpty()) {
                    combinedParams = "?";
                    for (NameValuePair p : params) {
                        String paramString = p.getName() + "=" + URLEncoder.encode(p.getValue(), "UTF-8");
                        if (combinedParams.length() > 1) {
                            combinedParams = combinedParams + "&" + paramString;
                        } else {
                            combinedParams = combinedParams + paramString;
                        }
                    }
                }
                if (!TextUtils.isEmpty(combinedParams)) {
                    Log.hd(LOG_TAG, "param=" + combinedParams);
                }

                HttpURLConnection connection = null;
                try {
                    URL url = new URL(this.url + combinedParams);
                    connection = (HttpURLConnection) url.openConnection();

                    connection.setInstanceFollowRedirects(bAllowRedirect);
                    // Applied only for a positive value; any exception from setConnectTimeout is
                    // ignored and the default stays.
                    if (connectTimeout > 0) {
                        try {
                            connection.setConnectTimeout(connectTimeout);
                        }
                        catch (Exception e) {
                        }
                    }

                    connection.setRequestMethod("GET");

                    //add headers
                    boolean bIsUserAgent = true;
                    // Tracks whether the caller supplied a User-Agent in any letter case; only
                    // then is the default skipped.
                    for (NameValuePair h : headers) {
                        connection.setRequestProperty(h.getName(), h.getValue());
                        if (h.getName().equalsIgnoreCase(USER_AGENT_HEADER)) {
                            bIsUserAgent = false;
                        }
                    }
                    if (bIsUserAgent) {
                        connection.setRequestProperty(USER_AGENT_HEADER, USER_AGENT_DEFAULT);
                    }

                    //add Cookies
                    if (!cookies.isEmpty()) {
                        // Joins cookies as name=value pairs separated by a bare semicolon: sid
                        // with 42 and lang with en give sid=42;lang=en. The separator is added
                        // once the text is longer than one character.
                        String value = "";
                        for (NameValuePair p : cookies) {
                            String paramString = p.getName() + "=" + p.getValue();
                            if (value.length() > 1) {
                                value = value + ";" + paramString;
                            } else {
                                value = value + paramString;
                            }
                        }
                        if (!TextUtils.isEmpty(value)) {
                            connection.setRequestProperty("Cookie", value);
                        }
                    }

                    // The request is actually sent here, by the getHeaderFields call inside
                    // getCookies; a request property set after this point would be rejected, so
                    // headers and cookies must all be applied above.
                    getCookies(connection);

                    // If reading the status throws an IOException it is tried once more; a second
                    // failure goes to the catch blocks below.
                    try {
                        responseCode = connection.getResponseCode();
                    }
                    catch (IOException ex) {
                        // Other way to get the response Code.
                        responseCode = connection.getResponseCode();
                    }

                    InputStream inputStream = null;
                    BufferedReader br;
                    response = null;
                    // A 200 reply is read from getInputStream; for any other status, including
                    // other 2xx codes, the error stream is tried first.
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        inputStream = connection.getInputStream();
                        br = new BufferedReader(new InputStreamReader(inputStream));
                    } else {
                        try {
                            // getErrorStream returns null when no error body is available, and
                            // wrapping null throws; the catch then opens getInputStream, which
                            // gives the body for codes below 400 but throws for 4xx and 5xx,
                            // sending control to the outer catch with response still null.
                            inputStream = connection.getErrorStream();
                            br = new BufferedReader(new InputStreamReader(inputStream));
                            Log.d(LOG_TAG, "Open ErrorStream: succ!", 9);
                        }
                        catch (Exception ex) {
                            inputStream = connection.getInputStream();
                            br = new BufferedReader(new InputStreamReader(inputStream));
                        }
                    }

                    // Reads line by line and appends a newline after each, so CR LF endings become
                    // LF and a final newline appears even if the body had none; an empty body
                    // yields an empty string. Text is decoded with the platform default charset.
                    StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = br.readLine()) != null) {
                        sb.append(line + "\n");
                    }
                    br.close();
                    response = sb.toString();
                }
                catch (SocketTimeoutException e) {
                    // Timeouts land here before the general catch; the message goes to
                    // errorMessage and response stays null, as it was cleared before reading.
                    responseCode = connection.getResponseCode();
                    errorMessage = e.getLocalizedMessage();
                    Log.e(LOG_TAG, "ER GET; E1: " + errorMessage);
                    Log.d(LOG_TAG, "ER GET TIMEOUT");
                }
                catch (Exception e) {
                    responseCode = connection.getResponseCode();
                    errorMessage = e.getLocalizedMessage();
                    Log.e(LOG_TAG, "ER GET; E1: " + errorMessage);
                    Log.d(LOG_TAG, "ER GET code: " + responseCode);
                }
                finally {
                    // Releases the connection after every outcome; a failure here only overwrites
                    // errorMessage.
                    try {
                        connection.disconnect();
                    }
                    catch (Exception ex) {
                        errorMessage = ex.getLocalizedMessage();
                        Log.e(LOG_TAG, "ER GET E2: " + errorMessage);
                        Log.d(LOG_TAG, "ER get responseCode: " + responseCode);
                    }
                }
            }
            break;

            // Sends params as an application/x-www-form-urlencoded body unless the caller set
            // another Content-Type.
            case POST_METHOD: {
                HttpURLConnection connection = null;
                OutputStream os;
                try {
                    URL url = new URL(this.url);
                    connection = (HttpURLConnection) url.openConnection();

                    connection.setRequestMethod("POST");
                    connection.setInstanceFollowRedirects(bAllowRedirect);
                    if (connectTimeout > 0) {
                        try {
                            connection.setConnectTimeout(connectTimeout);
                        }
                        catch (Exception e) {
                        }
                    }

                    //add headers
                    boolean bIsUserAgent = true;
                    boolean bIsContentType = true;
                    for (NameValuePair h : headers) {
                        String curValue = h.getValue();
                        connection.setRequestProperty(h.getName(), curValue);

                        if (h.getName().equalsIgnoreCase(CONTENT_TYPE_HEADER)) {
                            bIsContentType = false;
                        }
                        if (h.getName().equalsIgnoreCase(USER_AGENT_HEADER)) {
                            bIsUserAgent = false;
                        }
                    }
                    // Defaults are applied after the caller's headers and only for names the
                    // caller left out, so a caller's Content-Type or User-Agent is never replaced.
                    if (bIsUserAgent) {
                        connection.setRequestProperty(USER_AGENT_HEADER, USER_AGENT_DEFAULT);
                    }
                    if (bIsContentType) {
                        connection.setRequestProperty(CONTENT_TYPE_HEADER, CONTENT_TYPE_POST_DEFAULT);
                    }

                    //add Cookies
                    if (!cookies.isEmpty()) {
                        String value = "";
                        for (NameValuePair p : cookies) {
                            String paramString = p.getName() + "=" + p.getValue();
                            if (value.length() > 1) {
                                value = value + ";" + paramString;
                            } else {
                                value = value + paramString;
                            }
                        }
                        if (!TextUtils.isEmpty(value)) {
                            connection.setRequestProperty("Cookie", value);
                        }
                    }

                    //add parameters
                    StringBuilder combinedParams = new StringBuilder();
                    // Builds the form body without a leading question mark and skips pairs whose
                    // value is null or empty: a with 1, b with an empty value and c with x y give
                    // a=1&c=x+y.
                    try {
                        for (NameValuePair p : params) {
                            if (!TextUtils.isEmpty(p.getValue())) {
                                String paramString = p.getName() + "=" + URLEncoder.encode(p.getValue(), "UTF-8");
                                if (combinedParams.length() > 1) {
                                    combinedParams.append("&");
                                    combinedParams.append(paramString);
                                } else {
                                    combinedParams.append(paramString);
                                }
                            }
                        }
                    }
                    catch (Exception ex) {
                        // An encoding failure is logged, and the body is sent with the pairs built
                        // up to that point.
                        Log.e(LOG_TAG, "ExecuteRequest; E1 - localError: " + ex.getMessage());
                    }

                    if (!TextUtils.isEmpty(combinedParams.toString())) {
                        Log.hd(LOG_TAG, "param=" + combinedParams);
                    }

                    // doOutput must be true before getOutputStream is called, or the connection
                    // refuses to provide a body stream.
                    connection.setUseCaches(false);
                    connection.setDoInput(true);
                    connection.setDoOutput(true);

                    // Opening the output stream connects, so request properties can no longer be
                    // changed after this.
                    os = connection.getOutputStream();
                    DataOutputStream wr = new DataOutputStream(os);
                    // writeBytes writes the low byte of each character, which is exact for the
                    // URL-encoded values since they are plain ASCII.
                    wr.writeBytes(combinedParams.toString());
                    wr.flush();
                    wr.close();

                    // The body is complete, so reading the response headers here waits for the
                    // server's reply and records its cookies.
                    getCookies(connection);

                    responseCode = connection.getResponseCode();

                    InputStream inputStream = null;
                    BufferedReader br;
                    response = null;
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        inputStream = connection.getInputStream();
                        br = new BufferedReader(new InputStreamReader(inputStream));
                    } else {
                        try {
                            inputStream = connection.getErrorStream();
                            br = new BufferedReader(new InputStreamReader(inputStream));
                            Log.d(LOG_TAG, "Open ErrorStream: succ!", 9);
                        }
                        catch (Exception ex) {
                            inputStream = connection.getInputStream();
                            br = new BufferedReader(new InputStreamReader(inputStream));
                        }
                    }

                    StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = br.readLine()) != null) {
                        sb.append(line + "\n");
                    }
                    br.close();
                    response = sb.toString();
                }
                catch (Exception ex) {
                    responseCode = connection.getResponseCode();
                    errorMessage = ex.getLocalizedMessage();
                    Log.e(LOG_TAG, "ER POST E1: " + errorMessage);
                    Log.d(LOG_TAG, "ER POST Code: " + responseCode);
                }
                finally {
                    try {
                        connection.disconnect();
                    }
                    catch (Exception ex) {
                        errorMessage = ex.getLocalizedMessage();
                        Log.e(LOG_TAG, "ER POST E2: " + errorMessage);
                        Log.d(LOG_TAG, "ER POST final Code: " + responseCode);
                    }
                }
            }
            break;

            // Sends jsonData or xmlData as the raw body with params on the query string; the two
            // codes differ only in which data is checked and sent and in the default Content-Type.
            case POST_JSON_METHOD:
            case POST_XML_METHOD: {
                String contentTypeDefault = CONTENT_TYPE_JSON_DEFAULT;
                String nameOfMethod;
                if (method == POST_JSON_METHOD) {
                    nameOfMethod = "POST_JSON_METHOD";
                    // Only null stops the JSON path; an empty string is sent as an empty body.
                    // Returning here leaves responseCode at 0 and puts the error text in response,
                    // not errorMessage.
                    if (jsonData == null) {
                        response = "Error; objectJSON == null";
                        return;
                    }
                    contentTypeDefault = CONTENT_TYPE_JSON_DEFAULT;
                } else {
                    nameOfMethod = "POST_XML_METHOD";
                    // XML needs non-empty data; null and empty both return here without
                    // connecting.
                    if (TextUtils.isEmpty(xmlData)) {
                        response = "Error; xmlData is empty";
                        return;
                    }
                    contentTypeDefault = CONTENT_TYPE_XML_DEFAULT;
                }

                HttpURLConnection connection = null;
                //add parameters
                String combinedParams = "";
                // Unlike GET, the first pair adds the question mark itself: id with 7 and v with
                // a&b give ?id=7, then ?id=7&v=a%26b.
                for (NameValuePair p : params) {
                    String paramString = p.getName() + "=" + URLEncoder.encode(p.getValue(), "UTF-8");
                    if (combinedParams.length() > 1) {
                        combinedParams = combinedParams + "&" + paramString;
                    } else {
                        combinedParams = "?" + paramString;
                    }
                }

                if (!TextUtils.isEmpty(combinedParams)) {
                    String valToPrint = "param=" + combinedParams;
                    Log.hd(LOG_TAG, valToPrint);
                }
                OutputStream os;
                try {
                    URL url = new URL(this.url + combinedParams);
                    connection = (HttpURLConnection) url.openConnection();

                    if (connectTimeout > 0) {
                        try {
                            connection.setConnectTimeout(connectTimeout);
                        }
                        catch (Exception e) {
                        }
                    }

                    connection.setInstanceFollowRedirects(bAllowRedirect);
                    // Set before the caller's headers, so a caller header with the same name
                    // replaces this value.
                    connection.setRequestProperty("accept-charset", "UTF-8");
                    connection.setRequestMethod("POST");

                    //add headers
                    boolean bIsContentType = true;
                    boolean bIsUserAgent = true;
                    for (NameValuePair h : headers) {
                        connection.setRequestProperty(h.getName(), h.getValue());

                        if (h.getName().equalsIgnoreCase(CONTENT_TYPE_HEADER)) {
                            bIsContentType = false;
                        }
                        if (h.getName().equalsIgnoreCase(USER_AGENT_HEADER)) {
                            bIsUserAgent = false;
                        }
                    }

                    //add Cookies
                    if (!cookies.isEmpty()) {
                        String value = "";
                        for (NameValuePair p : cookies) {
                            String paramString = p.getName() + "=" + p.getValue();
                            if (value.length() > 1) {
                                value = value + ";" + paramString;
                            } else {
                                value = value + paramString;
                            }
                        }
                        if (!TextUtils.isEmpty(value)) {
                            connection.setRequestProperty("Cookie", value);
                        }
                    }

                    if (bIsUserAgent) {
                        connection.setRequestProperty(USER_AGENT_HEADER, USER_AGENT_DEFAULT);
                    }
                    if (bIsContentType) {
                        connection.setRequestProperty(CONTENT_TYPE_HEADER, contentTypeDefault);
                    }

                    connection.setUseCaches(false);
                    connection.setDoInput(true);
                    connection.setDoOutput(true);

                    os = connection.getOutputStream();
                    DataOutputStream wr = new DataOutputStream(os);
                    // Body bytes are UTF-8 whatever Content-Type is sent; the early returns above
                    // mean the chosen data is never null here.
                    wr.write(method == POST_JSON_METHOD ? jsonData.getBytes("UTF-8") : xmlData.getBytes("UTF-8"));
                    wr.flush();
                    wr.close();

                    getCookies(connection);

                    responseCode = connection.getResponseCode();

                    InputStream inputStream = null;
                    BufferedReader br;
                    response = null;
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        inputStream = connection.getInputStream();
                        br = new BufferedReader(new InputStreamReader(inputStream));
                    } else {
                        try {
                            inputStream = connection.getErrorStream();
                            br = new BufferedReader(new InputStreamReader(inputStream));
                            Log.d(LOG_TAG, "Open ErrorStream: succ!", 9);
                        }
                        catch (Exception ex) {
                            inputStream = connection.getInputStream();
                            br = new BufferedReader(new InputStreamReader(inputStream));
                        }
                    }

                    StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = br.readLine()) != null) {
                        sb.append(line + "\n");
                    }
                    br.close();
                    response = sb.toString();
                }
                catch (Exception e1) {
                    // errorMessage is set before the status is read again, so the message is kept
                    // even if that read throws out of execute.
                    errorMessage = e1.getLocalizedMessage();
                    responseCode = connection.getResponseCode();
                    Log.e(LOG_TAG, "ExecuteRequest; E1: " + errorMessage, 1);
                    Log.i(LOG_TAG, "ExecuteRequest; responseCode: " + responseCode + "; " + nameOfMethod, 3);
                }
                finally {
                    try {
                        connection.disconnect();
                    }
                    catch (Exception e3) {
                        errorMessage = e3.getLocalizedMessage();
                        Log.e(LOG_TAG, "ExecuteRequest; E2: " + errorMessage, 1);
                        Log.i(LOG_TAG, "ExecuteRequest; responseCode: " + responseCode + "; " + nameOfMethod, 3);
                    }
                }
            }
            break;

            // Sends jsonData as a PUT body with params on the query string and application/json as
            // the default type. This branch sets neither the redirect flag nor the connect
            // timeout, so the connection defaults apply.
            case PUT_METHOD: {
                if (jsonData == null) {
                    response = "Error; objectJSON == null";
                    return;
                }
                //add parameters
                StringBuilder combinedParams = new StringBuilder();
                // The first pair replaces the empty builder with one that starts with a question
                // mark, so pairs a with 1 and b with 2 give ?a=1&b=2.
                for (NameValuePair p : params) {
                    String paramString = p.getName() + "=" + URLEncoder.encode(p.getValue(), "UTF-8");
                    if (combinedParams.length() > 1) {
                        combinedParams.append("&");
                        combinedParams.append(paramString);
                    } else {
                        combinedParams = new StringBuilder("?" + paramString);
                    }
                }

                HttpURLConnection connection = null;
                BufferedReader br = null;
                InputStream inputStream = null;
                StringBuilder sb;
                String line;
                try {
                    URL url = new URL(this.url + combinedParams);
                    connection = (HttpURLConnection) url.openConnection();

                    connection.setRequestProperty("accept-charset", "UTF-8");
                    connection.setRequestMethod("PUT");

                    //add headers
                    boolean bIsContentType = true;
                    boolean bIsUserAgent = true;
                    for (NameValuePair h : headers) {
                        connection.setRequestProperty(h.getName(), h.getValue());

                        if (h.getName().equalsIgnoreCase(CONTENT_TYPE_HEADER)) {
                            bIsContentType = false;
                        }
                        if (h.getName().equalsIgnoreCase(USER_AGENT_HEADER)) {
                            bIsUserAgent = false;
                        }
                    }

                    //add Cookies
                    if (!cookies.isEmpty()) {
                        String value = "";
                        for (NameValuePair p : cookies) {
                            String paramString = p.getName() + "=" + p.getValue();
                            if (value.length() > 1) {
                                value = value + ";" + paramString;
                            } else {
                                value = value + paramString;
                            }
                        }
                        if (!TextUtils.isEmpty(value)) {
                            connection.setRequestProperty("Cookie", value);
                        }
                    }

                    if (bIsUserAgent) {
                        connection.setRequestProperty(USER_AGENT_HEADER, USER_AGENT_DEFAULT);
                    }
                    if (bIsContentType) {
                        connection.setRequestProperty(CONTENT_TYPE_HEADER, CONTENT_TYPE_JSON_DEFAULT);
                    }

                    connection.setUseCaches(false);
                    connection.setDoInput(true);
                    connection.setDoOutput(true);

                    OutputStream os = connection.getOutputStream();
                    DataOutputStream wr = new DataOutputStream(os);
                    // jsonData was checked non-null at the top of the branch, so its UTF-8 bytes
                    // form the body.
                    wr.write(jsonData != null ? jsonData.getBytes("UTF-8") : xmlData != null ? xmlData.getBytes("UTF-8") : null);
                    wr.flush();
                    wr.close();

                    getCookies(connection);

                    responseCode = connection.getResponseCode();

                    response = null;
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        inputStream = connection.getInputStream();
                        br = new BufferedReader(new InputStreamReader(inputStream));
                    } else {
                        try {
                            inputStream = connection.getErrorStream();
                            br = new BufferedReader(new InputStreamReader(inputStream));
                            Log.d(LOG_TAG, "Open ErrorStream: succ!", 9);
                        }
                        catch (Exception ex) {
                            inputStream = connection.getInputStream();
                            br = new BufferedReader(new InputStreamReader(inputStream));
                        }
                    }

                    sb = new StringBuilder();
                    line = null;
                    while ((line = br.readLine()) != null) {
                        sb.append(line + "\n");
                    }
                    br.close();
                    response = sb.toString();
                }
                catch (Exception e1) {
                    errorMessage = e1.getLocalizedMessage();
                    responseCode = connection.getResponseCode();
                    Log.e(LOG_TAG, "ExecuteRequest; E1: " + errorMessage, 1);
                    Log.i(LOG_TAG, "ExecuteRequest; responseCode: " + responseCode + "; PUT_METHOD", 3);
                }
                finally {
                    try {
                        connection.disconnect();
                    }
                    catch (Exception e3) {
                        errorMessage = e3.getLocalizedMessage();
                        Log.e(LOG_TAG, "ExecuteRequest; E2: " + errorMessage, 1);
                        Log.i(LOG_TAG, "ExecuteRequest; responseCode: " + responseCode + "; PUT_METHOD", 3);
                    }
                }
            }
            break;

            // HttpURLConnection.setRequestMethod rejects PATCH, so this branch goes through OkHttp
            // instead. It has no try block: a bad URL, a network error or a null jsonData makes
            // execute throw, with response and responseCode left as reset. params are not sent
            // here.
            case PATCH_JSON_METHOD: {
                // A new client is built for every call, so nothing is pooled between requests, and
                // bAllowRedirect and connectTimeout do not reach it.
                OkHttpClient client = new OkHttpClient();
                MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                RequestBody body = RequestBody.create(JSON, jsonData);

                // url here is the String field, which Request.Builder parses; an address it cannot
                // parse throws IllegalArgumentException.
                Request.Builder requestBuilder = new Request.Builder().url(url).patch(body);

                //add headers
                boolean bIsContentType = true;
                boolean bIsUserAgent = true;
                for (NameValuePair h : headers) {
                    // header values may carry credentials, so only the name is logged
                    Log.d(LOG_TAG, "Configure_headers:: " + h.getName());
                    // header replaces any earlier value for the same name, keeping the rule that
                    // the last header added wins.
                    requestBuilder.header(h.getName(), h.getValue());
                    if (h.getName().equalsIgnoreCase(CONTENT_TYPE_HEADER)) {
                        bIsContentType = false;
                    }
                    if (h.getName().equalsIgnoreCase(USER_AGENT_HEADER)) {
                        bIsUserAgent = false;
                    }
                }

                if (bIsUserAgent) {
                    requestBuilder.header(USER_AGENT_HEADER, USER_AGENT_DEFAULT);
                }
                if (bIsContentType) {
                    requestBuilder.header(CONTENT_TYPE_HEADER, CONTENT_TYPE_POST_DEFAULT);
                }

                //add Cookies
                if (!cookies.isEmpty()) {
                    String value = "";
                    for (NameValuePair p : cookies) {
                        String paramString = p.getName() + "=" + p.getValue();
                        if (value.length() > 1) {
                            value = value + ";" + paramString;
                        } else {
                            value = value + paramString;
                        }
                    }
                    // cookie values may hold session tokens, so only their count is logged
                    Log.d(LOG_TAG, "Configure_cookies: " + cookies.size());
                    if (!TextUtils.isEmpty(value)) {
                        requestBuilder.header("Cookie", value);
                    }
                }

                Request request = requestBuilder.build();
                // Runs synchronously on the calling thread. OkHttp does not throw on error
                // statuses, so a 404 reply still sets responseCode to 404 and has its body read.
                Response response = client.newCall(request).execute();
                responseCode = response.code();
                // The local Response named response hides the field, hence this.response. string()
                // reads the whole body as text and closes it.
                this.response = response.body().string();
            }
            break;

            // Sends params as a form body with PUT. Unlike POST_METHOD, pairs with empty values
            // are kept, and no redirect or timeout setting is applied.
            case PUT_METHOD_NOJSON: {
                HttpURLConnection connection = null;
                InputStream inputStream;
                BufferedReader br;
                StringBuilder sb;
                String line;
                try {
                    URL url = new URL(this.url);
                    connection = (HttpURLConnection) url.openConnection();

                    connection.setRequestMethod("PUT");

                    //add headers
                    boolean bIsUserAgent = true;
                    boolean bIsContentType = true;
                    for (NameValuePair h : headers) {
                        connection.setRequestProperty(h.getName(), h.getValue());
                        if (h.getName().equalsIgnoreCase(CONTENT_TYPE_HEADER)) {
                            bIsContentType = false;
                        }
                        if (h.getName().equalsIgnoreCase(USER_AGENT_HEADER)) {
                            bIsUserAgent = false;
                        }
                    }
                    if (bIsUserAgent) {
                        connection.setRequestProperty(USER_AGENT_HEADER, USER_AGENT_DEFAULT);
                    }
                    if (bIsContentType) {
                        connection.setRequestProperty(CONTENT_TYPE_HEADER, CONTENT_TYPE_POST_DEFAULT);
                    }
                    //add Cookies
                    if (!cookies.isEmpty()) {
                        String value = "";
                        for (NameValuePair p : cookies) {
                            String paramString = p.getName() + "=" + p.getValue();
                            if (value.length() > 1) {
                                value = value + ";" + paramString;
                            } else {
                                value = value + paramString;
                            }
                        }
                        if (!TextUtils.isEmpty(value)) {
                            connection.setRequestProperty("Cookie", value);
                        }
                    }
                    //add parameters
                    String combinedParams = "";
                    // Built without a question mark because it becomes the body: a with 1 and b
                    // with an empty value give a=1&b=.
                    for (NameValuePair p : params) {
                        String paramString = p.getName() + "=" + URLEncoder.encode(p.getValue(), "UTF-8");
                        if (combinedParams.length() > 1) {
                            combinedParams = combinedParams + "&" + paramString;
                        } else {
                            combinedParams = combinedParams + paramString;
                        }
                    }
                    if (!TextUtils.isEmpty(combinedParams)) {
                        Log.hd(LOG_TAG, "param=" + combinedParams);
                    }

                    connection.setUseCaches(false);
                    connection.setDoInput(true);
                    connection.setDoOutput(true);

                    OutputStream os = connection.getOutputStream();
                    DataOutputStream wr = new DataOutputStream(os);
                    wr.writeBytes(combinedParams);
                    wr.flush();
                    wr.close();

                    // Getting Cookies header
                    final Map<String, List<String>> headerFields = connection.getHeaderFields();
                    // Reading the header map here waits for the server's reply to the body written
                    // above; this loop appends the leading name=value of each Set-Cookie value to
                    // cookieList in the same way getCookies does.
                    for (final String currentKey : headerFields.keySet()) {
                        if ("Set-Cookie".equalsIgnoreCase(currentKey)) {
                            String cookieValue, cookieExpiration, cookieDomain, cookiePath;
                            final List<String> mCookie = headerFields.get(currentKey);
                            for (final String cookie : mCookie) {
                                final String[] fields = cookie.split(";\\s*");
                                cookieValue = fields[0];
                                cookieExpiration = null;
                                cookieDomain = null;
                                cookiePath = null;
                                for (int i = 1; i < fields.length; i++) {
                                    if ("secure".equalsIgnoreCase(fields[i])) {
                                        continue;
                                    }
                                    if (fields[i].indexOf('=') > 0) {
                                        final String[] f = fields[i].split("=");
                                        if ("expires".equalsIgnoreCase(f[0])) {
                                            cookieExpiration = f[1];
                                        }
                                        else if ("domain".equalsIgnoreCase(f[0])) {
                                            cookieDomain = f[1];
                                        }
                                        else if ("path".equalsIgnoreCase(f[0])) {
                                            cookiePath = f[1];
                                        }
                                    }
                                }
                                cookieList.add(cookieValue);
                            }
                        }
                    }
                    getCookies(connection);

                    responseCode = connection.getResponseCode();

                    inputStream = null;
                    response = null;
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        inputStream = connection.getInputStream();
                        br = new BufferedReader(new InputStreamReader(inputStream));
                    } else {
                        try {
                            inputStream = connection.getErrorStream();
                            br = new BufferedReader(new InputStreamReader(inputStream));
                            Log.d(LOG_TAG, "Open ErrorStream: succ!", 9);
                        }
                        catch (Exception ex) {
                            inputStream = connection.getInputStream();
                            br = new BufferedReader(new InputStreamReader(inputStream));
                        }
                    }

                    sb = new StringBuilder();
                    line = null;
                    while ((line = br.readLine()) != null) {
                        sb.append(line + "\n");
                    }
                    br.close();
                    response = sb.toString();
                }
                catch (Exception e1) {
                    responseCode = connection.getResponseCode();
                    errorMessage = e1.getLocalizedMessage();
                    Log.e(LOG_TAG, "ExecuteRequest; E1: " + errorMessage, 1);
                    Log.i(LOG_TAG, "ExecuteRequest; responseCode: " + responseCode + "; POST_METHOD", 3);
                }
                finally {
                    try {
                        connection.disconnect();
                    }
                    catch (Exception e3) {
                        errorMessage = e3.getLocalizedMessage();
                        Log.e(LOG_TAG, "ExecuteRequest; E2: " + errorMessage, 1);
                        Log.i(LOG_TAG, "ExecuteRequest; responseCode: " + responseCode + "; POST_METHOD", 3);
                    }
                }
            }
            break;

            // Sends a DELETE with no body and params on the query string built as in GET. No
            // cookies are attached and getCookies is not called, so cookieList and the stored
            // header map keep their earlier contents.
            case DELETE_METHOD: {
                //add parameters
                String combinedParams = "";
                if (!params.isEmpty()) {
                    combinedParams = "?";
                    for (NameValuePair p : params) {
                        String paramString = p.getName() + "=" + URLEncoder.encode(p.getValue(), "UTF-8");
                        if (combinedParams.length() > 1) {
                            combinedParams = combinedParams + "&" + paramString;
                        } else {
                            combinedParams = combinedParams + paramString;
                        }
                    }
                }

                HttpURLConnection connection = null;
                InputStream inputStream;
                BufferedReader br;
                StringBuilder sb;
                String line;

                try {
                    URL url = new URL(this.url + combinedParams);
                    connection = (HttpURLConnection) url.openConnection();

                    connection.setRequestMethod("DELETE");

                    //add headers
                    boolean bIsUserAgent = true;
                    for (NameValuePair h : headers) {
                        connection.setRequestProperty(h.getName(), h.getValue());
                        if (h.getName().equalsIgnoreCase(USER_AGENT_HEADER)) {
                            bIsUserAgent = false;
                        }
                    }
                    if (bIsUserAgent) {
                        connection.setRequestProperty(USER_AGENT_HEADER, USER_AGENT_DEFAULT);
                    }

                    // With no body to write, reading the status is the step that connects and
                    // sends the request.
                    responseCode = connection.getResponseCode();

                    inputStream = null;
                    response = null;
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        inputStream = connection.getInputStream();
                        br = new BufferedReader(new InputStreamReader(inputStream));
                    } else {
                        try {
                            inputStream = connection.getErrorStream();
                            br = new BufferedReader(new InputStreamReader(inputStream));
                            Log.d(LOG_TAG, "Open ErrorStream: succ!", 9);
                        }
                        catch (Exception ex) {
                            inputStream = connection.getInputStream();
                            br = new BufferedReader(new InputStreamReader(inputStream));
                        }
                    }

                    sb = new StringBuilder();
                    line = null;
                    while ((line = br.readLine()) != null) {
                        sb.append(line + "\n");
                    }
                    br.close();
                    response = sb.toString();
                }
                catch (Exception e1) {
                    errorMessage = e1.getLocalizedMessage();
                    responseCode = connection.getResponseCode();
                    Log.e(LOG_TAG, "ExecuteRequest; E1: " + errorMessage, 1);
                    Log.i(LOG_TAG, "ExecuteRequest; responseCode: " + responseCode + "; DELETE_METHOD", 3);
                }
                finally {
                    try {
                        connection.disconnect();
                    }
                    catch (Exception e3) {
                        errorMessage = e3.getLocalizedMessage();
                        Log.e(LOG_TAG, "ExecuteRequest; E2: " + errorMessage, 1);
                        Log.i(LOG_TAG, "ExecuteRequest; responseCode: " + responseCode + "; DELETE_METHOD", 3);
                    }
                }
            }
            break;
            
            // Uploads one file plus text fields as multipart/form-data over POST. The body goes
            // out in this order: raw params, one part per multipleParams entry, the file part,
            // then the closing boundary.
            case POST_MULTIPART_METHOD: {
                // The boundary is a fixed run of dashes followed by the current time in
                // milliseconds; if that time were 123, the header would carry the dashes plus 123,
                // and each part would open with two more dashes before that same text.
                String boundary = "--------------" + System.currentTimeMillis();
                // creates a unique boundary based on time stamp
                HttpURLConnection connection = null;
                InputStream inputStream;
                BufferedReader br;
                StringBuilder sb;
                String line;
                String combinedParams = "";
                try {
                    URL url = new URL(this.url);
                    connection = (HttpURLConnection) url.openConnection();

                    // No request method is set: HttpURLConnection switches its default GET to POST
                    // when getOutputStream is called with doOutput enabled.
                    connection.setUseCaches(false);
                    connection.setDoOutput(true);
                    connection.setDoInput(true);

                    // Set before the caller's headers, and the loop below skips any caller
                    // Content-Type, so the boundary declared here is the one sent.
                    connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

                    //add headers
                    boolean bIsUserAgent = true;
                    for (NameValuePair h : headers) {
                        if (h.getName().equalsIgnoreCase(CONTENT_TYPE_HEADER)) {
                            continue;
                        }
                        if (h.getName().equalsIgnoreCase(USER_AGENT_HEADER)) {
                            bIsUserAgent = false;
                        }
                        connection.setRequestProperty(h.getName(), h.getValue());
                    }
                    if (bIsUserAgent) {
                        connection.setRequestProperty(USER_AGENT_HEADER, USER_AGENT_DEFAULT);
                    }
                    //add parameters
                    combinedParams = "";
                    // Params are joined as name=value pairs separated by ampersands, with no
                    // question mark, and written as raw bytes ahead of the first boundary line
                    // with no line break between them.
                    for (NameValuePair p : params) {
                        String paramString = p.getName() + "=" + URLEncoder.encode(p.getValue(), "UTF-8");
                        if (combinedParams.length() > 1) {
                            combinedParams = combinedParams + "&" + paramString;
                        } else {
                            combinedParams = combinedParams + paramString;
                        }
                    }
                    OutputStream outputStream = connection.getOutputStream();
                    DataOutputStream wr = new DataOutputStream(outputStream);
                    // Two writers share one stream: text goes through the PrintWriter, raw bytes
                    // through wr. The PrintWriter's auto-flush fires only on println, printf and
                    // format, never on append, so the explicit flush calls are what keep text and
                    // bytes in the right order.
                    PrintWriter writer = new PrintWriter(new OutputStreamWriter(wr, "UTF-8"), true);
                    // true = autoFlush, important!
                    wr.writeBytes(combinedParams);
                    // Each text field becomes a part made of the boundary line, a
                    // Content-Disposition line naming the field, an empty line and the value,
                    // every line ending in CR LF. Names and values are written without escaping.
                    for (NameValuePair p : multipleParams) {
                        writer.append("--" + boundary).append(LINE_FEED);
                        writer.append("Content-Disposition: form-data; name=\"" + p.getName() + "\"")
                                .append(LINE_FEED);
                        writer.append(LINE_FEED);
                        writer.append(p.getValue()).append(LINE_FEED);
                        writer.flush();
                    }
                    // Get the file to upload.
                    File uploadFile = new File(multipartMethodUploadFileName);
                    // multipartMethodUploadFileName must have been set through
                    // addMultipartFilePart, since a null path makes the File constructor throw,
                    // which the catch below records. Only the last path segment goes into the
                    // filename parameter: /data/rec/call1.amr is sent as call1.amr.
                    String fileName = uploadFile.getName();
                    writer.append("--" + boundary).append(LINE_FEED);
                    writer.append(
                            "Content-Disposition: form-data; name=\"" + multipartMethodFieldName
                            + "\"; filename=\"" + fileName + "\"")
                            .append(LINE_FEED);
                    // The part type is guessed by URLConnection from the extension of the file
                    // name.
                    writer.append("Content-Type: " + URLConnection.guessContentTypeFromName(fileName))
                            .append(LINE_FEED);
                    writer.append("Content-Transfer-Encoding: binary").append(LINE_FEED);
                    writer.append(LINE_FEED);
                    writer.flush();
                    // Copies the file in 4096-byte chunks straight through wr, after the part
                    // headers were flushed; the file stream is closed even when a read or a write
                    // fails.
                    FileInputStream inputStream2 = new FileInputStream(uploadFile);
                    byte[] buffer = new byte[4096];
                    int bytesRead = -1;
                    try {
                        while ((bytesRead = inputStream2.read(buffer)) != -1) {
                            wr.write(buffer, 0, bytesRead);
                        }
                    }
                    finally {
                        inputStream2.close();
                    }
                    // The file bytes are flushed before the PrintWriter writes again, so the CR LF
                    // that ends the file part follows the last file byte.
                    wr.flush();
                    writer.append(LINE_FEED);
                    // The final delimiter carries two trailing dashes, which marks the end of the
                    // multipart body.
                    writer.append("--" + boundary + "--").append(LINE_FEED);
                    writer.flush();
                    // Closing the PrintWriter also closes wr and the connection's output stream
                    // beneath it, which completes the request body.
                    writer.close();
                    wr.close();

                    // Reading the status waits for the reply to the completed body.
                    responseCode = connection.getResponseCode();

                    inputStream = null;
                    response = null;
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        inputStream = connection.getInputStream();
                        br = new BufferedReader(new InputStreamReader(inputStream));
                    } else {
                        try {
                            inputStream = connection.getErrorStream();
                            br = new BufferedReader(new InputStreamReader(inputStream));
                            Log.d(LOG_TAG, "Open ErrorStream: succ!", 5);
                        }
                        catch (Exception ex) {
                            inputStream = connection.getInputStream();
                            br = new BufferedReader(new InputStreamReader(inputStream));
                        }
                    }

                    sb = new StringBuilder();
                    line = null;
                    while ((line = br.readLine()) != null) {
                        sb.append(line + "\n");
                    }
                    br.close();
                    response = sb.toString();
                }
                catch (Exception e1) {
                    errorMessage = e1.getLocalizedMessage();
                    responseCode = connection.getResponseCode();
                    Log.e(LOG_TAG, "ExecuteRequest; PM6: " + errorMessage);
                    Log.i(LOG_TAG, "ExecuteRequest; responseCode: " + responseCode + "; POST_MULTIPART_METHOD", 3);
                }
                finally {
                    try {
                        connection.disconnect();
                    }
                    catch (Exception e3) {
                        errorMessage = e3.getLocalizedMessage();
                        // The finally block reads the status again, so a failure while
                        // disconnecting still refreshes responseCode.
                        responseCode = connection.getResponseCode();
                        Log.e(LOG_TAG, "ExecuteRequest; PM7: " + errorMessage);
                        Log.i(LOG_TAG, "ExecuteRequest; responseCode: " + responseCode + "; POST_MULTIPART_METHOD", 3);
                    }
                }
            }
            break;

            // Same body layout as POST_MULTIPART_METHOD, but with an explicit PUT method, the
            // Cookie header attached, a second source for the file and one retry when reading the
            // status throws.
            case PUT_MULTIPART_METHOD: {
                String boundary = "--------------" + System.currentTimeMillis();
                // creates a unique boundary based on time stamp
                HttpURLConnection connection = null;
                InputStream inputStream;
                BufferedReader br;
                StringBuilder sb;
                String line;
                String combinedParams = "";
                try {
                    URL url = new URL(this.url);
                    connection = (HttpURLConnection) url.openConnection();

                    connection.setUseCaches(false);
                    connection.setRequestMethod("PUT");

                    connection.setDoOutput(true);
                    connection.setDoInput(true);

                    connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

                    //add headers
                    boolean bIsUserAgent = true;
                    for (NameValuePair h : headers) {
                        if (h.getName().equalsIgnoreCase(CONTENT_TYPE_HEADER)) {
                            continue;
                        }
                        if (h.getName().equalsIgnoreCase(USER_AGENT_HEADER)) {
                            bIsUserAgent = false;
                        }
                        connection.setRequestProperty(h.getName(), h.getValue());
                    }

                    //add Cookies
                    if (!cookies.isEmpty()) {
                        String value = "";
                        for (NameValuePair p : cookies) {
                            String paramString = p.getName() + "=" + p.getValue();
                            if (value.length() > 1) {
                                value = value + ";" + paramString;
                            } else {
                                value = value + paramString;
                            }
                        }
                        if (!TextUtils.isEmpty(value)) {
                            connection.setRequestProperty("Cookie", value);
                        }
                    }

                    if (bIsUserAgent) {
                        connection.setRequestProperty(USER_AGENT_HEADER, USER_AGENT_DEFAULT);
                    }
                    //add parameters
                    combinedParams = "";
                    for (NameValuePair p : params) {
                        String paramString = p.getName() + "=" + URLEncoder.encode(p.getValue(), "UTF-8");
                        if (combinedParams.length() > 1) {
                            combinedParams = combinedParams + "&" + paramString;
                        } else {
                            combinedParams = combinedParams + paramString;
                        }
                    }
                    OutputStream outputStream = connection.getOutputStream();
                    DataOutputStream wr = new DataOutputStream(outputStream);
                    PrintWriter writer = new PrintWriter(new OutputStreamWriter(wr, "UTF-8"), true);
                    // true = autoFlush, important!
                    wr.writeBytes(combinedParams);
                    for (NameValuePair p : multipleParams) {
                        writer.append("--" + boundary).append(LINE_FEED);
                        writer.append("Content-Disposition: form-data; name=\"" + p.getName() + "\"")
                                .append(LINE_FEED);
                        writer.append(LINE_FEED);
                        writer.append(p.getValue()).append(LINE_FEED);
                        writer.flush();
                    }
                    // Get the file to upload.
                    File uploadFile = TextUtils.isEmpty(multipartMethodUploadFileName) ? null : new File(multipartMethodUploadFileName);
                    Log.d(LOG_TAG, "ExecuteRequest; PM10 file: " + multipartMethodUploadFileName);

                    // When no path was configured, the file from
                    // CallsReceiver.getAndClearAudioFile() is uploaded; a null from that call
                    // makes getName throw below, which the catch records.
                    if (uploadFile == null) {
                        uploadFile = CallsReceiver.getAndClearAudioFile();
                    }
                    Log.d(LOG_TAG, "ExecuteRequest; PM10 uploadFile: " + uploadFile);
                    String fileName = uploadFile.getName();
                    writer.append("--" + boundary).append(LINE_FEED);
                    writer.append(
                            "Content-Disposition: form-data; name=\"" + multipartMethodFieldName
                            + "\"; filename=\"" + fileName + "\"")
                            .append(LINE_FEED);
                    writer.append("Content-Type: " + URLConnection.guessContentTypeFromName(fileName))
                            .append(LINE_FEED);
                    writer.append("Content-Transfer-Encoding: binary").append(LINE_FEED);
                    writer.append(LINE_FEED);

                    writer.flush();

                    FileInputStream inputStream2 = new FileInputStream(uploadFile);
                    byte[] buffer = new byte[4096];
                    int bytesRead = -1;
                    try {
                        while ((bytesRead = inputStream2.read(buffer)) != -1) {
                            wr.write(buffer, 0, bytesRead);
                        }
                    }
                    finally {
                        inputStream2.close();
                    }
                    wr.flush();
                    writer.append(LINE_FEED);
                    writer.append("--" + boundary + "--").append(LINE_FEED);
                    writer.flush();
                    writer.close();
                    wr.close();

                    // If the first read throws an IOException the status is read once more; a
                    // second failure goes to the catch below.
                    try {
                        responseCode = connection.getResponseCode();
                    }
                    catch (IOException ex) {
                        // Other way to get the response Code.
                        responseCode = connection.getResponseCode();
                    }

                    inputStream = null;
                    response = null;
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        inputStream = connection.getInputStream();
                        br = new BufferedReader(new InputStreamReader(inputStream));
                    } else {
                        try {
                            inputStream = connection.getErrorStream();
                            br = new BufferedReader(new InputStreamReader(inputStream));
                            Log.d(LOG_TAG, "Open ErrorStream: succ!", 5);
                        }
                        catch (Exception ex) {
                            inputStream = connection.getInputStream();
                            br = new BufferedReader(new InputStreamReader(inputStream));
                        }
                    }

                    sb = new StringBuilder();
                    line = null;
                    while ((line = br.readLine()) != null) {
                        sb.append(line + "\n");
                    }
                    br.close();
                    response = sb.toString();
                }
                catch (Exception e1) {
                    // Unlike the other branches, this catch does not read the status again, so
                    // responseCode keeps the value it had, 0 if no status was read.
                    errorMessage = e1.getLocalizedMessage();
                    Log.e(LOG_TAG, "ExecuteRequest; PM10: " + errorMessage);
                    Log.i(LOG_TAG, "ExecuteRequest; responseCode: " + responseCode + "; PUT_MULTIPART_METHOD", 3);
                }
                finally {
                    try {
                        connection.disconnect();
                    }
                    catch (Exception e3) {
                        errorMessage = e3.getLocalizedMessage();
                        Log.e(LOG_TAG, "ExecuteRequest; PM10 E: " + errorMessage);
                        Log.i(LOG_TAG, "ExecuteRequest; responseCode: " + responseCode + "; PUT_MULTIPART_METHOD", 3);
                    }
                }
            }
            break;
        }
    }

    // Only inspects the URL scheme; the connection is left unchanged.
    private void setDefaultProtocolTLS_1_X(HttpURLConnection connection) {
        try {
            url.startsWith("http:");
        }
        catch (Exception ex) {
            Log.e(LOG_TAG, "setDefaultProtocolTLS_1_X; E1: " + ex.getMessage());
        }
    }

    public void setUsedSelfSignedCertificat(boolean bUsedSelfSigned) {
    }


    /**
     * Reads the stream line by line into text with a newline after each line, and closes the given
     * stream in every case. A read error is logged and the text gathered so far is returned.
     */
    private String convertStreamToString(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
        }
        catch (IOException e) {
            Log.e(LOG_TAG, "ConvertStreamToString; E: " + e.getMessage());
        }
        finally {
            try {
                is.close();
            }
            catch (IOException e) {
                Log.e(LOG_TAG, "ConvertStreamToString; fin E: " + e.getMessage());
            }
        }
        return sb.toString();
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter the headers sent by the
     * next execute.
     */
    public  ArrayList<NameValuePair> getHeaders() {
        return headers;
    }
}
