// A stand-in for the review sites that the project fetches pages from, which can't be reached here.
// Start: java stubs/ReviewSite.java PORT FOLDER
// It listens on 127.0.0.1:PORT and answers a GET with the file under FOLDER that the path names
// ("/" gives index.html, the query is ignored) as text/html in UTF-8, or 404. The host a request
// names is not looked at, so a JVM started with -Dhttp.proxyHost=localhost -Dhttp.proxyPort=PORT
// reaches it for any address.

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class ReviewSite {

	public static void main(String[] args) throws IOException {
		final File folder = new File(args[1]);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String path = exchange.getRequestURI().getPath();
				File file = new File(folder, path.endsWith("/") ? path + "index.html" : path);
				System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + file);
				if ("GET".equals(exchange.getRequestMethod()) && file.isFile()) {
					byte[] body = Files.readAllBytes(file.toPath());
					exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
					exchange.sendResponseHeaders(200, body.length);
					OutputStream out = exchange.getResponseBody();
					out.write(body);
					out.close();
				} else {
					exchange.sendResponseHeaders(404, -1);
					exchange.close();
				}
			}
		});
		server.start();
		System.out.println("Review site stand-in on http://127.0.0.1:" + args[0] + "/ serving " + folder.getAbsolutePath());
	}

}
