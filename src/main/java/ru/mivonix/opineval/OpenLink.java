/*
 * Downloads a URL's text as one string through URLConnection, decoding it with the given charset
 * or with UTF-8. It can keep only the part inside the body element. The read timeout and the
 * onlyBody switch are static, so they apply to every call in the JVM.
 */
package ru.mivonix.opineval;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;

import org.apache.log4j.Logger;

public class OpenLink {

	private static Logger logger = Logger.getLogger(OpenLink.class);
	
	/**
	 * Stays 0 until set, and a read timeout of 0 lets reads wait without limit.
	 */
	private static int timeout;
	
	private static boolean onlyBody = true;
	
	public static String getContent(final String url, final String encoding) throws UnsupportedEncodingException,
			IOException {
		logger.debug("Opening URL: " + url);
		URL parsedUrl = new URL(url);
		URLConnection connection = parsedUrl.openConnection();
		connection.setReadTimeout(timeout);
		InputStream stream = connection.getInputStream();
		StringBuffer sb = new StringBuffer();
		String inputLine;
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(
					stream, encoding));

			// readLine drops line breaks, so each line is followed by a space, as a browser reads a
			// line break.
			while ((inputLine = in.readLine()) != null)
				sb.append(inputLine).append(' ');
			in.close();
		} finally {
			// closes the connection's stream on a read error or a bad encoding name too
			stream.close();
		}

		String result = sb.toString();
		// The case-sensitive cut starts just after "<body", so the rest of the tag stays:
		// "<html><body class=a>Hi</body></html>" becomes " class=a>Hi". The space added after each
		// line keeps the text after "</body>" non-empty, so split yields two parts. If either
		// marker is missing, the whole text is returned.
		if (onlyBody) {
			String[] aroundBodyStart = result.split("<body");
			if (aroundBodyStart.length > 1) {
				String[] aroundBodyEnd = aroundBodyStart[1].split("</body>");
				if (aroundBodyEnd.length > 1) {
					result = aroundBodyEnd[0];
				}
			}
		}
		
		logger.debug("URL: " + url + " opened");
		logger.debug("content: " + result + " opened");
		
		return result;
	}

	public static String getContent(final String url)
			throws UnsupportedEncodingException, IOException {
		return getContent(url, "UTF-8");
	}

	public static int getTimeout() {
		return timeout;
	}

	public static void setTimeout(int _timeout) {
		timeout = _timeout;
	}
	
	public static boolean isOnlyBody() {
		return onlyBody;
	}

	public static void setOnlyBody(final boolean onlyBody) {
		OpenLink.onlyBody = onlyBody;
	}

}
