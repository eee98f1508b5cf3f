// Stand-in for the app's API server: an HTTP server on 127.0.0.1 answering from the JSON files of a data folder.
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * A request for /a/b is answered from the data folder: a/b.json is sent as it is; a/b.data.json is
 * sent encrypted as the "data" string of {"data", "statusCode", "message"} (AES with the app's
 * config_key, Base64), as the app's CryptoUtils reads it. Every request body is kept by path
 * (the FCM token among them); a POST with no file is answered with a plain OK.
 */
public final class ApiServer {
    private final HttpServer http;
    public final File dir;
    private final String key;
    public final Map<String, String> received = new ConcurrentHashMap<>();

    public ApiServer(File dataDir, String key, int port) throws IOException {
        this.dir = dataDir;
        this.key = key;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (!body.isEmpty()) received.put(path, body);
        System.out.println("ApiServer: " + ex.getRequestMethod() + " /" + path + " " + body);
        File plain = new File(dir, path + ".json");
        File encoded = new File(dir, path + ".data.json");
        int code = 200;
        String answer;
        try {
            if (!path.contains("..") && plain.isFile()) answer = read(plain);
            else if (!path.contains("..") && encoded.isFile())
                answer = "{\"data\":\"" + encrypt(read(encoded), key) + "\",\"statusCode\":200,\"message\":\"OK\"}";
            else if ("POST".equals(ex.getRequestMethod())) answer = "{\"statusCode\":200,\"message\":\"OK\"}";
            else { code = 404; answer = "{\"statusCode\":404,\"message\":\"Not found\"}"; }
        } catch (Exception e) {
            code = 500;
            answer = "{\"statusCode\":500,\"message\":\"" + e.getClass().getSimpleName() + "\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).trim();
    }

    /** The app's scheme: AES (ECB, PKCS5 padding) with the UTF-8 bytes of the key, Base64 text. */
    public static String encrypt(String text, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** Arguments: data folder, key, port (0 picks a free one). Runs until the process is stopped. */
    public static void main(String[] args) throws Exception {
        ApiServer server = new ApiServer(new File(args[0]), args[1], Integer.parseInt(args[2]));
        System.out.println("ApiServer: serving " + args[0] + " at " + server.baseUrl());
    }
}
