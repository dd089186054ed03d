/*
 * Describes one request to the shop's server as an endpoint URL plus ordered form fields, filled
 * through chained put calls that each return the same client. getUrl joins the static baseUrl with
 * the UrlType path, so a change to baseUrl affects every client built afterwards. getParams adds
 * the login token when it is read, not when the client is built.
 */
package app.image;

import com.eltalin.xys.manager.user.LoginChecker;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds one request to the shop's server: the endpoint and its form fields.
 */
public class ApiClient {

    /**
     * Each constant holds the path appended to baseUrl, so catUrl resolves to baseUrl followed by
     * mall/api.php.
     */
    public enum UrlType {
        catUrl("mall/api.php");

        final String path;

        UrlType(String path) {
            this.path = path;
        }
    }

    /** The production server's address. */
    public static final String RELEASE_URL = "http://203.0.113.10:80/243/";

    /**
     * The server's address. The app's start replaces it with the xys.server setting where one is
     * given; the debug screen switches it.
     */
    public static String baseUrl = RELEASE_URL;

    private final UrlType type;
    /**
     * LinkedHashMap keeps fields in insertion order, and putting a key again replaces its value
     * without moving it.
     */
    private final Map<String, String> params = new LinkedHashMap<>();

    public ApiClient(UrlType type) {
        this.type = type;
    }

    public ApiClient put(String key, String value) {
        params.put(key, value);
        return this;
    }

    public ApiClient put(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public ApiClient put(String key, float value) {
        return put(key, String.valueOf(value));
    }

    public ApiClient put(String key, double value) {
        return put(key, String.valueOf(value));
    }

    /**
     * Sent as the form array key[0], key[1], ...
     */
    public ApiClient put(String key, int[] values) {
        // An empty array adds no fields, while {3, 5} under ids adds ids[0]=3 and ids[1]=5.
        for (int i = 0; i < values.length; i++) {
            put(key + "[" + i + "]", values[i]);
        }
        return this;
    }

    public String getUrl() {
        return baseUrl + type.path;
    }

    /**
     * The fields put, and the signed-in user's token.
     */
    public Map<String, String> getParams() {
        // A null token adds nothing. A non-null one overwrites any token field put earlier, and
        // the map returned is this client's own map.
        String token = LoginChecker.getInstance().getToken();
        if (token != null) {
            params.put("token", token);
        }
        return params;
    }

    /**
     * The query that tells a web page of the shop who the signed-in user is: "?token=...".
     */
    public static String buildSignedQuery() {
        // With a null token, string concatenation yields ?token=null.
        return "?token=" + LoginChecker.getInstance().getToken();
    }
}
