// Stand-in for the app's track list server, which can't be had: the JDK's HTTP server on
// 127.0.0.1 answers GET /<section> with the JSON array of that section's tracks, read from the
// catalogue, and 404 for a section the catalogue lacks.
// Run: java stubs/TrackServer.java [port, default 8765] [catalogue, default stubs/catalogue.txt]
// Catalogue: one track a line, "<section> <JSON object of the track>".

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class TrackServer {

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
		Path catalogue = Path.of(args.length > 1 ? args[1] : "stubs/catalogue.txt");
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			String section = exchange.getRequestURI().getPath().substring(1);
			List<String> tracks = new ArrayList<>();
			for (String line : Files.readAllLines(catalogue, StandardCharsets.UTF_8)) {
				String[] parts = line.trim().split(" ", 2);
				if (parts.length == 2 && parts[0].equals(section)) {
					tracks.add(parts[1]);
				}
			}
			byte[] body = (tracks.isEmpty() ? "no section " + section : "[" + String.join(",", tracks) + "]")
					.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			exchange.sendResponseHeaders(tracks.isEmpty() ? 404 : 200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.out.println("Track server on http://127.0.0.1:" + port + "/ serving " + catalogue);
	}
}
