/*
 * Runs one GET per thread with 15-second connect and read timeouts and reads the whole reply as
 * UTF-8. It always posts exactly one message: the body, or "" on any failure, so a handler can't
 * tell an empty reply from a failed one. The static fields hold the shared request parameters and,
 * for "UPDATE" requests, the update fields the handlers read afterwards; the request thread writes
 * them. parseXmlRecords is a plain string scan, not an XML parser.
 */
package com.update.net;

import android.content.Context;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Fetches url on its own thread and posts the reply body to handler with the given what; a failed
 * request posts "". Type "UPDATE" also takes the update fields from the reply.
 */
public class HttpRequestTask extends Thread {
	public static String baseUrl = "http://m.lovesms.example/sms/";
	public static String channelId = "lover";
	public static String userId = "";
	/** The imei sent with requests. */
	public static String deviceId = "";
	/** The app version sent as ver=. */
	public static String version = "1.0";
	/** The platform sent as platform=. */
	public static String platform = "android";
	/** "1": a newer version, "2": a newer version that must be installed, else none. */
	public static String updateVersion;
	public static String updateDesc;
	public static String downloadUrl;

	private final Context context;
	private final String url;
	private final Handler handler;
	private final int what;
	private final String type;

	public HttpRequestTask(Context context, String url, Handler handler, int what, String type) {
		this.context = context;
		this.url = url;
		this.handler = handler;
		this.what = what;
		this.type = type;
	}

	@Override
	public void run() {
		String body;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			body = out.toString("UTF-8");
			if ("UPDATE".equals(type)) {
				String[][] config = parseXmlRecords(body, "config", "update", "desc", "url");
				// Only the first config record is used; when there is none, the update fields keep
				// their previous values.
				if (config.length > 0) {
					updateVersion = config[0][0];
					updateDesc = config[0][1];
					downloadUrl = config[0][2];
				}
			}
		} catch (Exception e) {
			body = "";
		}
		// The message is posted outside the try, so the handler hears back even when the request
		// fails.
		handler.sendMessage(handler.obtainMessage(what, body));
	}

	/**
	 * Returns one row for each recordTag element of xml, holding the text of its fieldTags in
	 * order; a field the record lacks is null.
	 */
	public static String[][] parseXmlRecords(String xml, String recordTag, String... fieldTags) {
		ArrayList<String[]> records = new ArrayList<String[]>();
		String open = "<" + recordTag + ">";
		String close = "</" + recordTag + ">";
		int start = xml.indexOf(open);
		int end = xml.indexOf(close, start);
		// Stops when no further open tag is found or its close tag is missing.
		while (start >= 0 && end > start) {
			String record = xml.substring(start + open.length(), end);
			String[] row = new String[fieldTags.length];
			for (int i = 0; i < fieldTags.length; i++) {
				// Each field is looked up by its first occurrence inside the record.
				int from = record.indexOf("<" + fieldTags[i] + ">");
				int to = record.indexOf("</" + fieldTags[i] + ">");
				if (from >= 0 && to > from) {
					// Adding the tag's length plus 2 skips "<", the name and ">". For example,
					// record "<desc>new</desc>" with field desc gives "new".
					row[i] = record.substring(from + fieldTags[i].length() + 2, to);
				}
			}
			records.add(row);
			// The next search starts after this record's close tag, so records are read in order
			// without overlapping.
			start = xml.indexOf(open, end);
			end = xml.indexOf(close, start);
		}
		return records.toArray(new String[0][]);
	}
}
