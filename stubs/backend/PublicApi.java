// Stand-in for the app's REST backend (not the real service): the calls made before sign-in, files and the store page.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/** Endpoints that need no session. */
public class PublicApi {

    static final String PACKAGE = "com.fenbedor.sspsmartconnect";

    public static void register(Router router, Store store) {
        // The splash screen's restaurant list: {"data":[{"Value":code,"Text":name}]}. The product
        // key is taken as sent.
        router.publicRoute("GET", "/serviceApi/ScpService/GetAllRestaurantCode", ex -> {
            ex.requireQuery("productKey");
            JsonArray data = new JsonArray();
            for (Store.Restaurant r : store.restaurants()) {
                JsonObject item = new JsonObject();
                item.addProperty("Value", r.mRestCode);
                item.addProperty("Text", r.mRestName);
                data.add(item);
            }
            JsonObject reply = new JsonObject();
            reply.add("data", data);
            ex.sendOk(reply);
        });

        // Uploaded and generated files (avatars, invoice images and PDFs).
        router.publicRoute("GET", "/files/*", ex -> {
            Store.StoredFile file = store.getFile(ex.getPathTail());
            if (file == null) throw new Router.HttpError(404, "File not found.");
            ex.send(200, file.mContentType, file.mData);
        });

        // The store's app page: VersionChecker reads the softwareVersion element.
        Router.Handler storePage = ex -> {
            if (!PACKAGE.equals(ex.query("id"))) throw new Router.HttpError(404, "App not found.");
            String html = "<!DOCTYPE html>\n<html><head><title>App details</title></head><body>\n"
                    + "<h1 itemprop=\"name\">" + PACKAGE + "</h1>\n"
                    + "<div>Current Version</div><div itemprop=\"softwareVersion\">" + store.getStoreVersion() + "</div>\n"
                    + "</body></html>\n";
            ex.send(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        };
        router.publicRoute("GET", "/store/details", storePage);
    }
}
