/*
 * Streams the url's body to disk 4 KB at a time on its own thread. The handler learns progress,
 * the finished file's path or failure through the messages named in the class comment. Any
 * exception ends the download with the failure message.
 */
package com.update.net;

import android.os.Environment;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads url to external storage on its own thread. Posts 2022 with the percent done as a
 * String, 2023 with the file's path, or 2024 on failure.
 */
public class FileDownloader extends Thread {
	private final String url;
	private final Handler handler;

	public FileDownloader(String url, Handler handler) {
		this.url = url;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			int length = connection.getContentLength();
			InputStream in = connection.getInputStream();
			File dir = Environment.getExternalStorageDirectory();
			dir.mkdirs();
			File file = new File(dir, url.substring(url.lastIndexOf('/') + 1));
			FileOutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[4096];
			long done = 0;
			int percent = -1;
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
				done += n;
				// Progress is posted only when the whole percent changes. For example, 8192 bytes
				// read in two 4096-byte reads post "50" and then "100". Without a Content-Length
				// (length -1), nothing is posted.
				if (length > 0 && done * 100 / length != percent) {
					percent = (int) (done * 100 / length);
					handler.sendMessage(handler.obtainMessage(2022, String.valueOf(percent)));
				}
			}
			out.close();
			in.close();
			handler.sendMessage(handler.obtainMessage(2023, file.getAbsolutePath()));
		} catch (Exception e) {
			handler.sendEmptyMessage(2024);
		}
	}
}
