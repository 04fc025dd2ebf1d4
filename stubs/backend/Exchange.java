// Stand-in for the app's REST backend (not the real service): one request and its reply, with JSON helpers.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Wraps one HttpExchange: query parameters (names case-insensitive, as ASP.NET binds them), the
 * body as text, JSON or multipart parts, the signed-in user, and the reply writers.
 */
public class Exchange {

    private final HttpExchange mHttp;
    private final byte[] mBody;
    private final String mPathTail;
    private final Map<String, String> mQuery = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private Store.Session mSession;
    private Store.User mUser;
    private List<Multipart.Part> mParts;

    Exchange(HttpExchange http, byte[] body, String pathTail) {
        mHttp = http;
        mBody = body;
        mPathTail = pathTail;
        String raw = http.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                mQuery.put(decode(name), decode(value));
            }
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    void setSession(Store.Session session, Store.User user) {
        mSession = session;
        mUser = user;
    }

    /** The session of the "Token" header (null on public routes). */
    public Store.Session getSession() {
        return mSession;
    }

    /** The signed-in user (null on public routes). */
    public Store.User getUser() {
        return mUser;
    }

    /** What follows the prefix of a "/*" route, e.g. the file name under "/files/". */
    public String getPathTail() {
        return mPathTail;
    }

    public String header(String name) {
        return mHttp.getRequestHeaders().getFirst(name);
    }

    /** A query parameter, or null when absent. */
    public String query(String name) {
        return mQuery.get(name);
    }

    /** A required query parameter; absent → 400. */
    public String requireQuery(String name) {
        String value = mQuery.get(name);
        if (value == null) throw new Router.HttpError(400, "The parameter " + name + " is required.");
        return value;
    }

    public long queryLong(String name) {
        try {
            return Long.parseLong(requireQuery(name).trim());
        } catch (NumberFormatException e) {
            throw new Router.HttpError(400, "The value of " + name + " is not a number.");
        }
    }

    public boolean queryBoolean(String name) {
        String value = requireQuery(name).trim();
        if (value.equalsIgnoreCase("true") || value.equals("1")) return true;
        if (value.equalsIgnoreCase("false") || value.equals("0")) return false;
        throw new Router.HttpError(400, "The value of " + name + " is not true or false.");
    }

    public byte[] body() {
        return mBody;
    }

    public String bodyText() {
        return new String(mBody, StandardCharsets.UTF_8);
    }

    /** The body as a JSON object; an empty body is an empty object, anything else not JSON → 400. */
    public JsonObject bodyJson() {
        JsonElement element = bodyJsonElement();
        if (element.isJsonNull()) return new JsonObject();
        if (!element.isJsonObject()) throw new Router.HttpError(400, "A JSON object was expected.");
        return element.getAsJsonObject();
    }

    /** The body as any JSON value (JsonNull when empty); bad JSON → 400. */
    public JsonElement bodyJsonElement() {
        String text = bodyText().trim();
        if (text.isEmpty()) return com.google.gson.JsonNull.INSTANCE;
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            throw new Router.HttpError(400, "The request body is not valid JSON.");
        }
    }

    /** The parts of a multipart/form-data body (empty list for any other body). */
    public List<Multipart.Part> parts() {
        if (mParts == null) {
            mParts = Multipart.parse(mHttp.getRequestHeaders().getFirst("Content-Type"), mBody);
        }
        return mParts;
    }

    public void setHeader(String name, String value) {
        mHttp.getResponseHeaders().set(name, value);
    }

    /** Writes any object (or JsonElement) as the JSON body. */
    public void sendJson(int code, Object body) throws IOException {
        String json = body instanceof JsonElement ? Router.GSON.toJson((JsonElement) body) : Router.GSON.toJson(body);
        send(code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    public void sendOk(Object body) throws IOException {
        sendJson(200, body);
    }

    /** {"Message":message} with that status; the message also goes in the "Message" header. */
    public void sendError(int code, String message) throws IOException {
        JsonObject object = new JsonObject();
        object.addProperty("Message", message);
        setHeader("Message", message.replaceAll("[\\r\\n]+", " "));
        sendJson(code, object);
    }

    public void send(int code, String contentType, byte[] data) throws IOException {
        mHttp.getResponseHeaders().set("Content-Type", contentType);
        boolean noBody = data.length == 0 || "HEAD".equalsIgnoreCase(mHttp.getRequestMethod());
        mHttp.sendResponseHeaders(code, noBody ? -1 : data.length);
        if (!noBody) {
            try (OutputStream out = mHttp.getResponseBody()) {
                out.write(data);
            }
        }
    }
}
