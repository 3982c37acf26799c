// Stand-in: the shop's web server: a folder over HTTPS, app/ only with a Cookie.
package shop;

import com.sun.net.httpserver.*;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.*;
import javax.net.ssl.SSLContext;

public final class ShopServer {
	public static HttpsServer start(Path root) throws Exception {
		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
		server.createContext("/", exchange -> serve(root, exchange));
		server.start();
		return server;
	}

	private static void serve(Path root, HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring(1);
		Path file = root.resolve(path);
		int status = !Files.isRegularFile(file) ? 404
				: path.startsWith("app/") && !exchange.getRequestHeaders().containsKey("Cookie") ? 403 : 200;
		byte[] body = status == 200 ? Files.readAllBytes(file) : new byte[0];
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
