// Stand-in for the RstInfServlet (port 2180) and the news server (port 58081), which cannot be had:
// serves the RstInfServlet and news queries that the app sends, on the rst.host address (127.0.0.1), computing each answer from the request
// and the records in stubs/server/data.json (filter by person, period, type; page; check a password).
package com.alrivia.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RstServer {
	static final String DIR = "stubs/server/";
	static final List<String> FILTERS = Arrays.asList("aac001", "pwd", "aae002", "xz", "jglx", "type");
	static final String JSON = "application/json; charset=utf-8";
	static boolean started;

	public static synchronized void start() {
		if (started) return;
		listen(2180, "/sp/RstInfServlet", "/sp/download/");
		listen(58081, "/news/news_type_list");
		started = true;
	}

	static void listen(int port, String... paths) {
		try {
			HttpServer s = HttpServer.create(new InetSocketAddress(System.getProperty("rst.host", "127.0.0.1"), port), 0);
			for (String p : paths) s.createContext(p, x -> {
				try {
					serve(x);
				} catch (Exception e) {
					send(x, 500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
				}
			});
			s.start();
		} catch (BindException e) {
			// taken: another Robolectric class loader in this JVM already started it
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	static void serve(HttpExchange x) throws Exception {
		String path = x.getRequestURI().getPath();
		Map<String, String> q = new HashMap<>();
		String raw = x.getRequestURI().getRawQuery();
		if (raw != null) for (String kv : raw.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
		}
		JSONObject d = new JSONObject(new String(Files.readAllBytes(Paths.get(DIR + "data.json")), "UTF-8"));
		if (path.equals("/news/news_type_list")) {
			JSONArray a = d.getJSONObject("news").optJSONArray(q.get("type_id"));
			send(x, 200, JSON, (a == null ? new JSONArray() : a).toString().getBytes("UTF-8"));
		} else if (path.equals("/sp/RstInfServlet")) {
			send(x, 200, JSON, answer(d, q, x.getRequestHeaders().getFirst("Host")).toString().getBytes("UTF-8"));
		} else {
			String f = path.substring(path.lastIndexOf('/') + 1);
			JSONArray v = d.getJSONObject("00").getJSONArray("rows");
			for (int i = 0; i < v.length(); i++) {
				if (path.equals("/sp/download/" + v.getJSONObject(i).optString("file"))) {
					send(x, 200, "application/octet-stream", Files.readAllBytes(Paths.get(DIR + f)));
					return;
				}
			}
			send(x, 404, "text/plain", "not found".getBytes("UTF-8"));
		}
	}

	static JSONObject answer(JSONObject d, Map<String, String> q, String host) throws Exception {
		String c = String.valueOf(q.get("code"));
		JSONObject t = d.optJSONObject(c.equals("96") ? "97" : c);
		List<JSONObject> list = new ArrayList<>();
		JSONArray rows = t == null || c.equals("news") ? new JSONArray() : t.getJSONArray("rows");
		rows: for (int i = 0; i < rows.length(); i++) {
			JSONObject r = rows.getJSONObject(i), o = new JSONObject();
			for (Iterator<String> k = r.keys(); k.hasNext();) {
				String n = k.next();
				if (!FILTERS.contains(n)) o.put(n.equals("file") ? "url" : n, n.equals("file")
						? "http://" + host + "/sp/download/" + r.getString(n) : r.get(n));
				else if (!r.getString(n).equals(q.get(n))) continue rows;
			}
			if (c.equals("96")) for (String term : new String[] { "gz", "gsmc", "xwgz", "nv" }) {
				String s = q.get(term);
				boolean hit = s == null || s.isEmpty();
				for (Iterator<String> k = o.keys(); !hit && k.hasNext();) hit = o.getString(k.next()).contains(s);
				if (!hit) continue rows;
			}
			if (c.equals("99")) o.put("djs", list.size() + 1);
			list.add(o);
		}
		JSONObject a = new JSONObject();
		if (list.isEmpty()) return a.put("code", 0);
		if (!c.equals("99")) a.put("code", c.equals("00") ? "1" : 1);
		if (t.has("sort")) a.put("sort", t.getString("sort"));
		if (t.has("sortdesc")) a.put("sortdesc", t.getString("sortdesc"));
		if (Arrays.asList("01", "02", "03", "14").contains(c)) return a.put("list", list.get(0));
		if (c.equals("99")) {
			int n = list.size(), page = Integer.parseInt(q.containsKey("page") ? q.get("page") : "1");
			page = Math.max(1, Math.min(page, (n + 9) / 10));
			list = list.subList((page - 1) * 10, Math.min(n, page * 10));
		}
		return a.put("list", new JSONArray(list));
	}

	static void send(HttpExchange x, int status, String type, byte[] b) throws IOException {
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(status, b.length);
		try (OutputStream out = x.getResponseBody()) {
			out.write(b);
		}
	}
}
