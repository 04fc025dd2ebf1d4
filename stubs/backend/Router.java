// Stand-in for the app's REST backend (not the real service): the request router of BackendServer.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Maps "METHOD path" to a handler. Paths match case-insensitively, like the ASP.NET-style backend
 * the app talks to. A path ending in "/*" matches every path under it (the rest is
 * {@link Exchange#getPathTail()}); exact routes win over prefixes, longer prefixes over shorter.
 * Routes need the "Token" header of a live session unless added with {@link #publicRoute}.
 * Requests run one at a time against the store.
 */
public class Router implements HttpHandler {

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One endpoint's work. Throw {@link HttpError} to answer an error with a Message body. */
    public interface Handler {
        void handle(Exchange exchange) throws Exception;
    }

    /** An error reply: the status code and the {"Message":...} body. */
    public static class HttpError extends RuntimeException {
        final int mCode;

        public HttpError(int code, String message) {
            super(message);
            mCode = code;
        }
    }

    private static class Route {
        final Handler mHandler;
        final boolean mPublic;

        Route(Handler handler, boolean isPublic) {
            mHandler = handler;
            mPublic = isPublic;
        }
    }

    private final Store mStore;
    private final Map<String, Route> mExact = new HashMap<>();
    private final Map<String, Route> mPrefix = new HashMap<>();

    public Router(Store store) {
        mStore = store;
    }

    /** A route that needs a signed-in session (header "Token"). */
    public void route(String method, String path, Handler handler) {
        add(method, path, new Route(handler, false));
    }

    /** A route anyone may call (restaurant codes, sign-in, files, store page). */
    public void publicRoute(String method, String path, Handler handler) {
        add(method, path, new Route(handler, true));
    }

    private void add(String method, String path, Route route) {
        String key = method.toUpperCase(Locale.ROOT) + " " + path.toLowerCase(Locale.ROOT);
        if (key.endsWith("/*")) {
            mPrefix.put(key.substring(0, key.length() - 1), route);
        } else {
            mExact.put(key, route);
        }
    }

    @Override
    public void handle(HttpExchange http) throws IOException {
        try {
            byte[] body = readAll(http.getRequestBody());
            String path = http.getRequestURI().getPath();
            String key = http.getRequestMethod().toUpperCase(Locale.ROOT) + " " + path.toLowerCase(Locale.ROOT);
            Route route = mExact.get(key);
            String tail = "";
            if (route == null) {
                String best = null;
                for (String prefix : mPrefix.keySet()) {
                    if (key.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                        best = prefix;
                    }
                }
                if (best != null) {
                    route = mPrefix.get(best);
                    tail = path.substring(best.length() - best.indexOf(' ') - 1);
                }
            }
            Exchange exchange = new Exchange(http, body, tail);
            if (route == null) {
                exchange.sendError(404, "No HTTP resource was found that matches the request URI " + path);
                return;
            }
            synchronized (mStore) {
                if (!route.mPublic) {
                    Store.Session session = mStore.findSession(http.getRequestHeaders().getFirst("Token"));
                    if (session == null) {
                        exchange.sendError(401, "Unauthorized");
                        return;
                    }
                    exchange.setSession(session, mStore.getUser(session.mUserId));
                }
                try {
                    route.mHandler.handle(exchange);
                } catch (HttpError e) {
                    exchange.sendError(e.mCode, e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    exchange.sendError(500, "An error has occurred: " + e);
                }
            }
        } finally {
            http.close();
        }
    }

    /** {"Status":status,"Message":message}, the reply most write endpoints give. */
    public static JsonObject status(boolean status, String message) {
        JsonObject object = new JsonObject();
        object.addProperty("Status", status);
        object.addProperty("Message", message);
        return object;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
