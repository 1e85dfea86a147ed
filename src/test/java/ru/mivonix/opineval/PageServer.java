package ru.mivonix.opineval;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Serves a test's pages on loopback: each path of the map gives its page as UTF-8 html, any
 * other path 404.
 */
public class PageServer {

	public static HttpServer start(final Map<String, String> pages) throws IOException {
		// Port 0 asks the system for a free port, so several servers can run at once without
		// clashing; a backlog of 0 uses the system default.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				// Only the path is looked up, so any query string is ignored.
				String page = pages.get(exchange.getRequestURI().getPath());
				if (page == null) {
					// A length of -1 means no body is sent, and close ends the exchange because no
					// response stream is written.
					exchange.sendResponseHeaders(404, -1);
					exchange.close();
					return;
				}
				byte[] body = page.getBytes("UTF-8");
				exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
				// The length is the UTF-8 byte count rather than the character count, since each
				// Cyrillic letter takes two bytes.
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		return server;
	}

	public static String url(HttpServer server, String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

}
