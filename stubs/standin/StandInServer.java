// Stand-in for the app's outside servers (not reachable here): the exam site kaoshi.china.com (home
// lists, shortcut lists, articles, row images), the article site m.soxsok.com (YongcActivity's
// certificate article) and the OSS bucket of the video course (the SDK's ListObjects for a folder,
// and the files). Serves the sample files in stubs/standin/files/ (paths relative to the
// repository), one folder per site:
//   kaoshi/  -> setting site.exam    = http://127.0.0.1:PORT/kaoshi/
//   soxsok/  -> setting site.article = http://127.0.0.1:PORT/soxsok/
//   videos/  -> settings oss.endpoint = http://127.0.0.1:PORT, oss.bucket = videos (any key pair:
//               the signature is not checked)
// A folder answers with its index.html; a GET on a bucket folder with a "prefix" parameter answers
// with the ListBucketResult XML of the files under it whose keys start with that prefix.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class StandInServer {

    private static final Path ROOT = Paths.get("stubs", "standin", "files");

    private final HttpServer server;

    private StandInServer(HttpServer server) {
        this.server = server;
    }

    /** Serves on 127.0.0.1:port (0 picks a free port; see port()). */
    public static StandInServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StandInServer::handle);
        server.start();
        return new StandInServer(server);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** java stubs/standin/StandInServer.java [port], from the repository folder. */
    public static void main(String[] args) throws IOException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        String base = "http://127.0.0.1:" + s.port();
        System.out.println("Serving " + ROOT.toAbsolutePath() + " at " + base + "/ ; settings:");
        System.out.println("-Dsite.exam=" + base + "/kaoshi/ -Dsite.article=" + base + "/soxsok/ -Doss.endpoint="
                + base + " -Doss.bucket=videos -Doss.accessKeyId=any -Doss.accessKeySecret=any");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String prefix = queryParameter(exchange.getRequestURI().getRawQuery(), "prefix");
            Path file = ROOT.resolve(path.substring(1));
            // Only a request with a prefix parameter gets a listing; OSS's ListObjects also
            // answers a bucket GET with no prefix by listing every key.
            if (prefix != null && Files.isDirectory(file)) {
                send(exchange, 200, "application/xml", listBucket(file, prefix));
            } else if (Files.isDirectory(file) && Files.isRegularFile(file.resolve("index.html"))) {
                send(exchange, 200, "text/html; charset=utf-8", Files.readAllBytes(file.resolve("index.html")));
            } else if (Files.isRegularFile(file)) {
                // Range headers are ignored and the whole file comes back with 200; OSS answers a
                // byte range with 206 Partial Content.
                send(exchange, 200, contentType(file), Files.readAllBytes(file));
            } else {
                // A missing file gets a plain-text 404; OSS sends an XML error body with the code
                // NoSuchKey.
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private static String queryParameter(String rawQuery, String name) {
        if (rawQuery == null) {
            return null;
        }
        for (String pair : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv[0].equals(name)) {
                return kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
            }
        }
        return null;
    }

    /** The ListBucketResult of the files in the bucket folder whose keys start with prefix. */
    private static byte[] listBucket(Path bucket, String prefix) throws IOException {
        List<Path> files;
        try (Stream<Path> walk = Files.walk(bucket)) {
            files = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Marker, max-keys and delimiter parameters are ignored: every matching key is listed in
        // one page marked untruncated, whereas OSS returns at most max-keys keys a page, 100 by
        // default, and groups keys under CommonPrefixes when a delimiter is given.
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ListBucketResult>\n")
                .append("<Name>").append(xml(bucket.getFileName().toString())).append("</Name>\n")
                .append("<Prefix>").append(xml(prefix)).append("</Prefix>\n")
                .append("<Marker></Marker>\n<MaxKeys>100</MaxKeys>\n<Delimiter></Delimiter>\n<IsTruncated>false</IsTruncated>\n");
        for (Path file : files) {
            String key = bucket.relativize(file).toString().replace(file.getFileSystem().getSeparator(), "/");
            if (!key.startsWith(prefix)) {
                continue;
            }
            byte[] data = Files.readAllBytes(file);
            xml.append("<Contents>\n<Key>").append(xml(key)).append("</Key>\n")
                    .append("<LastModified>").append(iso.format(new Date(Files.getLastModifiedTime(file).toMillis())))
                    .append("</LastModified>\n<ETag>\"").append(md5(data)).append("\"</ETag>\n")
                    .append("<Type>Normal</Type>\n<Size>").append(data.length).append("</Size>\n")
                    .append("<StorageClass>Standard</StorageClass>\n")
                    .append("<Owner>\n<ID>0</ID>\n<DisplayName>0</DisplayName>\n</Owner>\n</Contents>\n");
        }
        return xml.append("</ListBucketResult>\n").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String contentType(Path file) {
        String name = file.getFileName().toString();
        if (name.endsWith(".html")) {
            return "text/html; charset=utf-8";
        } else if (name.endsWith(".png")) {
            return "image/png";
        } else if (name.endsWith(".mp4")) {
            return "video/mp4";
        }
        return "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
