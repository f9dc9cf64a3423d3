/*
 * Stand-in for the sign-in (auth) server that AuthTokenUtil asks, for tests and local runs only:
 * the real server can't be reached from these machines. It accepts the tokens it was started with
 * and refuses any other, answering in the auth server's JSON.
 */
package standin;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class AuthStandIn implements HttpHandler {

	private final Set<String> tokens;

	public AuthStandIn(Collection<String> tokens) {
		this.tokens = new HashSet<>(tokens);
	}

	/**
	 * Serves the path of url on its host and port.
	 */
	public static HttpServer start(String url, Collection<String> tokens) throws IOException {
		URL address = new URL(url);
		HttpServer server = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
		server.createContext(address.getPath(), new AuthStandIn(tokens));
		server.start();
		return server;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> answer = new LinkedHashMap<>();
		JsonElement body = JsonParser.parseReader(
				new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
		JsonElement token = body.isJsonObject() ? body.getAsJsonObject().get("token") : null;
		if (token == null || token.isJsonNull()) {
			answer.put("resultState", "ERROR");
			answer.put("data", "no token");
		} else if (tokens.contains(token.getAsString())) {
			answer.put("resultState", "SUCCEED");
		} else {
			answer.put("resultState", "ERROR");
			answer.put("data", "token " + token.getAsString() + " is not valid");
		}
		byte[] response = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
		exchange.sendResponseHeaders(200, response.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(response);
		}
	}
}
