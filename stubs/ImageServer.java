/*
 * Stand-in for the wallpaper image host that the catalogue asset's URLs name. That host can't be
 * had here, so this small server answers on localhost:8765 instead: a GET of a path ending in
 * ".webp" returns a plain solid image (PNG bytes; Android decodes the content, not the name) whose
 * colour follows from the path, small for a thumbnail and full-screen for a "_big" path. Any other
 * path gets 404. Start it with `java stubs/ImageServer.java`; when the port is taken it assumes a
 * server is already listening and exits.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

public class ImageServer {
    public static final int PORT = 8765;

    public static void main(String[] args) throws IOException {
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        } catch (BindException e) {
            System.out.println("ImageServer: port " + PORT + " is already taken, assuming it is running");
            return;
        }
        server.createContext("/", ImageServer::handle);
        server.start();
        System.out.println("ImageServer: listening on http://localhost:" + PORT);
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!"GET".equals(exchange.getRequestMethod()) || !path.endsWith(".webp")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        boolean big = path.endsWith("_big.webp");
        byte[] body = image(path.replace("_big.webp", ".webp"), big ? 1080 : 270, big ? 1920 : 480);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A solid image whose hue follows from the thumbnail's path, so a thumbnail and its big image match. */
    static byte[] image(String path, int width, int height) throws IOException {
        float hue = (path.hashCode() & 0xffff) / 65536f;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(hue, 0.6f, 0.8f);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        return bytes.toByteArray();
    }
}
