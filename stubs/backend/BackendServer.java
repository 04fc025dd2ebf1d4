// Stand-in for the app's REST backend (not the real service): the HTTP server the launcher and tests start.
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The backend the app calls, on 127.0.0.1 only, with fresh state from seed.json on every start.
 * Each area registers its endpoints on the shared router; an area added later gets one line in
 * {@link #registerAreas}.
 */
public class BackendServer {

    private static final String HOST = "127.0.0.1";

    private final HttpServer mServer;
    private final ExecutorService mExecutor;
    private final Store mStore;

    private BackendServer(int port) throws IOException {
        mStore = Store.fromSeed();
        Router router = new Router(mStore);
        registerAreas(router, mStore);
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName(HOST), port), 0);
        mServer.createContext("/", router);
        mExecutor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        mServer.setExecutor(mExecutor);
        mServer.start();
        mStore.setBaseUrl(getUrl());
    }

    /** Every area's endpoints. */
    private static void registerAreas(Router router, Store store) {
        PublicApi.register(router, store);
        AccountApi.register(router, store);
        HomeApi.register(router, store);
        InvoiceApi.register(router, store);
        ChecklistApi.register(router, store);
        DashboardApi.register(router, store);
        InventoryApi.register(router, store);
        OrderApi.register(router, store);
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static BackendServer start() {
        return start(0);
    }

    /** Starts a server on that port of 127.0.0.1 (0 = any free port). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>", the base URL to give the app (setting ssp.endpoint). */
    public String getUrl() {
        return "http://" + HOST + ":" + getPort();
    }

    /** The state behind the server, e.g. to raise the store version in a test. */
    public Store getStore() {
        return mStore;
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    /** Runs the backend by hand: java backend.BackendServer [port]. */
    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in listening on " + server.getUrl());
        Thread.currentThread().join();
    }
}
