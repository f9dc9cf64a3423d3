/*
 * Sends one POST request through HttpURLConnection and returns the whole response body as text,
 * encoding the request body and decoding the response with the same charset name.
 */
package cn.garmezo.prod.cs.shendunyayun.domain.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP请求工具类
 */
public class HttpUtil {

	/**
	 * 以POST方式发送请求体，并按指定编码读取响应
	 *
	 * @param url
	 *            请求地址（http或https）
	 * @param contentType
	 *            请求体类型
	 * @param params
	 *            请求体
	 * @param encoding
	 *            请求体与响应的编码
	 * @return 响应内容
	 */
	public static String postGeneralUrl(String url, String contentType, String params, String encoding)
			throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", contentType);
		// HttpURLConnection gives an output stream only when output is enabled before
		// getOutputStream is called.
		connection.setDoOutput(true);
		try {
			OutputStream out = connection.getOutputStream();
			out.write(params.getBytes(encoding));
			out.close();
			// For an error status such as 404 or 500, getInputStream throws an IOException, so
			// such answers reach the caller as an exception rather than as a body.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			in.close();
			return body.toString(encoding);
		} finally {
			// Runs on success and on failure alike, so the connection is released either way.
			connection.disconnect();
		}
	}
}
