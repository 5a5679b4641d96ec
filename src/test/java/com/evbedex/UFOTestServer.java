/*
 * Starts a mail catcher and the web application in an embedded Jetty, once per test JVM, and
 * returns the base URL. Browser sends form or multipart POSTs there through a cookie-keeping HTTP
 * client and parses every response body as JSON. Each request calls start(), so the first request
 * made by any test brings everything up. The two system properties are set before Jetty starts, so
 * the web application can read them during its startup.
 */
package com.evbedex;

import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import org.eclipse.jetty.plus.webapp.EnvConfiguration;
import org.eclipse.jetty.plus.webapp.PlusConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.JettyWebXmlConfiguration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.eclipse.jetty.webapp.WebInfConfiguration;
import org.eclipse.jetty.webapp.WebXmlConfiguration;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * The web application as the README's start runs it (same web.xml and jetty-env.xml DataSource),
 * in an embedded Jetty started once for all tests; requests go through the front servlet over HTTP.
 */
public class UFOTestServer
{
	private static Server server;
	private static String base;
	/** The SMTP server the program sends to (UtilConst.SMTP_HOST, set by the ufo.smtpHost setting). */
	public static GreenMail mail;

	/**
	 * Synchronized and lazy: the first caller builds everything and later callers get the cached
	 * base URL.
	 */
	public static synchronized String start() throws Exception {
		if (server == null) {
			// Picks a loopback host from the process id so that test processes running at the same
			// time bind SMTP port 25 on different addresses. For example, pid 1003 gives 1003 %
			// 250 = 3, so the host is 127.0.0.5. Hosts range from .2 to .251, and pids that are
			// equal modulo 250 share one host.
			String smtpHost = "127.0.0." + (2 + (int)(ProcessHandle.current().pid() % 250));
			mail = new GreenMail(new ServerSetup(25, smtpHost, "smtp"));
			mail.start();
			System.setProperty("ufo.smtpHost", smtpHost);
			System.setProperty("ufo.ufoSys", new java.io.File("target/ufo-sys").getAbsolutePath());
			// Port 0 lets the operating system pick a free port, which the line that builds base
			// reads back from the first connector.
			server = new Server(0);
			WebAppContext ctx = new WebAppContext();
			ctx.setContextPath("/");
			ctx.setResourceBase("src/main/webapp");
			ctx.setDescriptor("src/main/webapp/WEB-INF/web.xml");
			// The web application loads classes from the test classpath first, not from its own
			// WEB-INF.
			ctx.setParentLoaderPriority(true);
			// Env and Plus configurations are included so jetty-env.xml and its JNDI DataSource
			// are processed along with web.xml.
			ctx.setConfigurations(new Configuration[] { new WebInfConfiguration(), new WebXmlConfiguration(),
					new EnvConfiguration(), new PlusConfiguration(), new JettyWebXmlConfiguration() });
			server.setHandler(ctx);
			server.start();
			base = "http://127.0.0.1:" + ((ServerConnector)server.getConnectors()[0]).getLocalPort();
		}
		return base;
	}

	/** A browser: keeps its cookies (session, admin login cookie) between requests. */
	public static class Browser
	{
		public final CookieManager cookies = new CookieManager();
		private final HttpClient client = HttpClient.newBuilder().cookieHandler(cookies).build();
		public int status;

		/**
		 * Stores the cookie for the server's base URI with path "/", so every later request from
		 * this browser carries it.
		 */
		public void cookie(String name, String value) throws Exception {
			HttpCookie c = new HttpCookie(name, value);
			c.setPath("/");
			cookies.getCookieStore().add(URI.create(start()), c);
		}

		/** POSTs form fields (name, value, name, value ...) to /{package}/{WB}/{method}, returns the JSON. */
		public JsonElement call(String path, String... fields) throws Exception {
			StringBuilder form = new StringBuilder();
			// Reads the fields as name/value pairs; a trailing name without a value is dropped, so
			// ("a","1","b") gives "a=1".
			for (int i = 0; i + 1 < fields.length; i += 2) {
				if (form.length() > 0) form.append('&');
				form.append(URLEncoder.encode(fields[i], StandardCharsets.UTF_8)).append('=')
					.append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
			}
			HttpRequest req = HttpRequest.newBuilder(URI.create(start() + path))
					.header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
					.POST(HttpRequest.BodyPublishers.ofString(form.toString())).build();
			return send(req);
		}

		/** POSTs form fields (name, value ...) and one file (field, file name, text) as multipart/form-data, returns the JSON. */
		public JsonElement upload(String path, String fileField, String fileName, String text, String... fields) throws Exception {
			// The boundary includes nanoTime, so successive uploads use different boundary
			// strings.
			String boundary = "----ufo" + System.nanoTime();
			StringBuilder body = new StringBuilder();
			for (int i = 0; i + 1 < fields.length; i += 2) {
				body.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(fields[i])
					.append("\"\r\n\r\n").append(fields[i + 1]).append("\r\n");
			}
			body.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(fileField)
				.append("\"; filename=\"").append(fileName).append("\"\r\nContent-Type: application/octet-stream\r\n\r\n")
				.append(text).append("\r\n--").append(boundary).append("--\r\n");
			HttpRequest req = HttpRequest.newBuilder(URI.create(start() + path))
					.header("Content-Type", "multipart/form-data; boundary=" + boundary)
					.POST(HttpRequest.BodyPublishers.ofString(body.toString(), StandardCharsets.UTF_8)).build();
			return send(req);
		}

		public JsonElement send(HttpRequest req) throws Exception {
			// The status is stored before parsing, so callers can read it even when the body is
			// not valid JSON and parsing throws.
			HttpResponse<String> res = client.send(req, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
			status = res.statusCode();
			return JsonParser.parseString(res.body());
		}
	}
}
