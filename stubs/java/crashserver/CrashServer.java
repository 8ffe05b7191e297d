package crashserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the crash server (not to be had): a small HTTP server that receives the packed reports that
 * ReportSender POSTs to the setting crash_server_url (http://localhost:8765/crash/report) and keeps each one,
 * under its X-Report-Name, in a directory. Run: java crashserver.CrashServer [port] [directory]
 */
public final class CrashServer {
    public static final String PATH = "/crash/report";

    public final File directory;
    public final List<File> received = new ArrayList<>();
    private final HttpServer server;

    public CrashServer(int port, File directory) throws IOException {
        this.directory = directory;
        directory.mkdirs();
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 405;
        if ("POST".equals(exchange.getRequestMethod())) {
            String name = exchange.getRequestHeaders().getFirst("X-Report-Name");
            if (name == null || !name.matches("[\\w.-]+")) {
                name = System.currentTimeMillis() + ".zip";
            }
            File file = new File(directory, name);
            try (InputStream in = exchange.getRequestBody(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            synchronized (received) {
                received.add(file);
            }
            code = 200;
        }
        exchange.sendResponseHeaders(code, -1);
        exchange.close();
    }

    /** The reports received so far, oldest first. */
    public List<File> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        File directory = new File(args.length > 1 ? args[1] : "crash-reports");
        new CrashServer(port, directory);
        System.out.println("Crash server on http://localhost:" + port + PATH + ", keeping reports in " + directory);
    }
}
