/*
 * Wraps one HTTP GET or POST made with the Apache client: the caller creates it with a URL, calls
 * send, then reads the status code and body that execute stores in fields. Transport errors inside
 * execute are printed and swallowed, so after a failed send the status code stays 0, or the value
 * from an earlier send, and the body may be null. Errors while building the request are rethrown
 * unchecked.
 */
package com.calvitor.rest_client;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;

public class RestRequest {
	private String url;

	private ArrayList<NameValuePair> params;
	private ArrayList<NameValuePair> headers;

	private String responseBody;
	private int statusCode;
	private String reasonPhrase;

	public RestRequest(String url) {
		this.url = url;

		params = new ArrayList<NameValuePair>();
		headers = new ArrayList<NameValuePair>();
	}

	private static String readStream(InputStream is) {

		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			// Every line, the last included, gets a trailing newline, so a one-line body "abc"
			// comes back as "abc\n".
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}

	private void execute(HttpUriRequest request, String pURL) {

		// A new client is made per call, and shutting its connection manager down in finally
		// releases its connections whether or not the call succeeded.
		DefaultHttpClient httpClient = new DefaultHttpClient();
		// the platform's client follows the system's proxy settings; this one is told to
		httpClient.setRoutePlanner(new ProxySelectorRoutePlanner(
				httpClient.getConnectionManager().getSchemeRegistry(), null));

		try {
			HttpResponse httpResponse = httpClient.execute(request);
			statusCode = httpResponse.getStatusLine().getStatusCode();
			reasonPhrase = httpResponse.getStatusLine().getReasonPhrase();

			HttpEntity entity = httpResponse.getEntity();

			if (entity != null) {

				InputStream instream = entity.getContent();
				responseBody = readStream(instream);
				instream.close();
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
	}

	public String getResponseBody() {
		return responseBody;
	}

	public void send(HttpMethod pMethod) {
		try {
			switch (pMethod) {
			case GET: {
				// add parameters
				String combinedParams = "";
				if (!params.isEmpty()) {
					combinedParams += "?";
					for (NameValuePair p : params) {
						String paramString = p.getName() + "="
								+ URLEncoder.encode(p.getValue(), "UTF-8");
						// Length 1 means only the "?" is there yet, so the first pair is appended
						// bare and later ones get "&".
						if (combinedParams.length() > 1) {
							combinedParams += "&" + paramString;
						} else {
							combinedParams += paramString;
						}
					}
				}

				// The three-argument URI constructor takes its last argument as a fragment, so url
				// plus a=1 yields url#?a=1, and removing "#" below gives url?a=1. With no
				// parameters the string is url# and becomes just url.
				URI uri = new URI(null, url, combinedParams);

				HttpGet request = new HttpGet(
						uri.toASCIIString().replace("#", ""));

				// add headers
				for (NameValuePair h : headers) {
					request.addHeader(h.getName(), h.getValue());
				}

				execute(request, url);

				break;
			}

			case POST: {
				HttpPost request = new HttpPost(url);

				// add headers
				for (NameValuePair h : headers) {
					request.addHeader(h.getName(), h.getValue());
				}

				if (!params.isEmpty()) {
					// POST parameters go in a UTF-8 form-encoded body, not in the URL.
					request.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
				}

				execute(request, url);

				break;
			}
			}
		} catch (Throwable t) {
			// Lets checked exceptions such as URISyntaxException or UnsupportedEncodingException
			// leave send without a throws clause.
			throw RestRequest.<RuntimeException> sneakyThrow(t);
		}
	}

	public int getStatusCode() {
		return statusCode;
	}

	// rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original exception is thrown unchanged.
		throw (T) thrown;
	}
}
