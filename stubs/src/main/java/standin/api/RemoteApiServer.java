package standin.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Supplier;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * STAND-IN for the remote API that MultichannelV2Application reads: HTTPS, Basic credentials, and
 * GET /api/countries and /api/currencies as JSON arrays whose fields are those of entite.Country
 * and entite.Currency, computed from the JDK's ISO country and currency tables; gzip-compressed
 * when the request's Accept-Encoding names gzip.
 *
 * Usage: RemoteApiServer [PORT [KEYSTORE [USER PASSWORD]]], defaults 10404, remote-api.p12,
 * API_USER, API_PASSWORD. A missing keystore (PKCS12, password "changeit", certificate for
 * localhost) is made with keytool; clients trust it with -Djavax.net.ssl.trustStore=KEYSTORE.
 */
public class RemoteApiServer {

	public static final String STORE_PASSWORD = "changeit";
	private static final Set<String> METALS = Set.of("XAU", "XAG", "XPT", "XPD");

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 10404;
		File keystore = new File(args.length > 1 ? args[1] : "remote-api.p12");
		String user = args.length > 3 ? args[2] : "API_USER";
		String password = args.length > 3 ? args[3] : "API_PASSWORD";
		start(port, keystore, user, password);
		System.out.println("Remote API stand-in ready: https://localhost:" + port + "/api/countries, /api/currencies");
	}

	public static HttpsServer start(int port, File keystore, String user, String password) throws Exception {
		if (!keystore.exists()) {
			makeKeystore(keystore);
		}
		KeyStore store = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(keystore)) {
			store.load(in, STORE_PASSWORD.toCharArray());
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(store, STORE_PASSWORD.toCharArray());
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(keys.getKeyManagers(), null, null);

		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		String expected = "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
		server.createContext("/api/countries", exchange -> answer(exchange, expected, RemoteApiServer::countries));
		server.createContext("/api/currencies", exchange -> answer(exchange, expected, RemoteApiServer::currencies));
		server.start();
		return server;
	}

	private static void makeKeystore(File keystore) throws IOException, InterruptedException {
		String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
		Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "remote-api", "-keyalg", "RSA", "-keysize", "2048",
				"-validity", "365", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-storetype", "PKCS12",
				"-keystore", keystore.getPath(), "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD).inheritIO().start();
		if (process.waitFor() != 0) {
			throw new IOException("keytool failed");
		}
	}

	/** 401 without the expected credentials (the first Authorization header counts), else the JSON. */
	private static void answer(HttpExchange exchange, String expected, Supplier<String> json) throws IOException {
		boolean allowed = expected.equals(exchange.getRequestHeaders().getFirst("Authorization"));
		byte[] body = (allowed ? json.get() : "{\"error\":\"unauthorized\"}").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		if (String.valueOf(exchange.getRequestHeaders().getFirst("Accept-Encoding")).contains("gzip")) {
			ByteArrayOutputStream zipped = new ByteArrayOutputStream();
			try (GZIPOutputStream out = new GZIPOutputStream(zipped)) {
				out.write(body);
			}
			body = zipped.toByteArray();
			exchange.getResponseHeaders().set("Content-Encoding", "gzip");
		}
		exchange.sendResponseHeaders(allowed ? 200 : 401, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	static String countries() {
		List<String> items = new ArrayList<>();
		for (String code : Locale.getISOCountries()) {
			Locale country = new Locale("", code);
			TreeMap<String, String> fields = new TreeMap<>();
			fields.put("name", country.getDisplayCountry(Locale.ENGLISH));
			fields.put("nomPays", country.getDisplayCountry(Locale.FRENCH));
			try {
				fields.put("isoAlpha", country.getISO3Country());
			} catch (MissingResourceException e) {
				fields.put("isoAlpha", code);
			}
			items.add(object(fields));
		}
		return "[" + String.join(",", items) + "]";
	}

	static String currencies() {
		TreeMap<String, String> items = new TreeMap<>();
		for (Currency currency : Currency.getAvailableCurrencies()) {
			TreeMap<String, String> fields = new TreeMap<>();
			fields.put("isoCode", currency.getCurrencyCode());
			fields.put("description", currency.getDisplayName(Locale.ENGLISH));
			fields.put("decimalPosition", String.valueOf(Math.max(currency.getDefaultFractionDigits(), 0)));
			fields.put("metal", METALS.contains(currency.getCurrencyCode()) ? "M" : "N");
			items.put(currency.getCurrencyCode(), object(fields));
		}
		return "[" + String.join(",", items.values()) + "]";
	}

	private static String object(TreeMap<String, String> fields) {
		List<String> members = new ArrayList<>();
		fields.forEach((name, value) -> members.add("\"" + name + "\":\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\""));
		return "{" + String.join(",", members) + "}";
	}
}
