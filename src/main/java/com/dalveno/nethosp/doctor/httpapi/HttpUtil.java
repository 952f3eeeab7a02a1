/*
 * Builds and sends asynchronous OkHttp requests: a multipart photo upload, a GET with a query
 * string, and JSON POST bodies built from string or object maps. Each method creates its own
 * OkHttpClient with 3-minute connect, read and write timeouts, adds one of the two getIns
 * interceptors, and enqueues the call so the result reaches the caller's Callback. The GET and the
 * two signed POSTs take a time, a random string and a signature from AppSignUtils. They also send
 * a User-Agent and bearer token read through ShareUtil from the given Context. The interceptors
 * log each exchange and re-wrap any body they read, and only the Context variant clears app state
 * on a 401.
 */
package com.dalveno.nethosp.doctor.httpapi;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dalveno.nethosp.doctor.utils.AppSignUtils;
import com.dalveno.nethosp.doctor.utils.ShareUtil;
import com.dalveno.nethosp.doctor.utils.SystemHelper;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtil {
	/**
	 * Lazily created by getInstance; none of the static request methods touch it.
	 */
	private static HttpUtil instance;
	static String Url;
	/**
	 * Returned as the live list by getRequestTagsList; nothing in this class adds to it or reads
	 * it.
	 */
	private List<String> requestTagsList = new ArrayList<String>();

	private HttpUtil() {
	}

	public List<String> getRequestTagsList() {
		return requestTagsList;
	}

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static HttpUtil getInstance() {
		if (instance == null) {
			instance = new HttpUtil();
		}
		return instance;
	}

	private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
	/**
	 * Value is in minutes and applies to connect, read and write on every client built here, so
	 * each phase of a stalled call can take up to 3 minutes before it fails.
	 */
	private static int mTimeOut = 3;

	/**
	 * True when the char code lies in the inclusive range 0x4E00..0x9FA5.
	 */
	public boolean isChinese(char c) {
		return c >= 0x4E00 && c <= 0x9FA5;
	}
	/**
	 * Returns true at the first char in that range; null and empty strings give false.
	 */
	public boolean isChinese(String str) {
		if (str==null){
			return false;
		}
		char[] ch = str.toCharArray();
		for (char c : ch) {
			if (isChinese(c)){
				return true;
			}
		}
		return false;
	}
	/**
	 * Sends parames as a multipart form POST. Unlike the other requests it adds no signature
	 * headers, and it takes the bearer token as an argument instead of reading it from storage.
	 */
	public static void UpLoadPhotoOne(String url, Map<String, String> parames, String token, Context context,
									  Callback responseCallback) {
		HttpLog.logResult("Url:" + url);
		HttpLog.LogMap(parames);

		OkHttpClient client = new OkHttpClient.Builder().connectTimeout(mTimeOut, TimeUnit.MINUTES)
				.readTimeout(mTimeOut, TimeUnit.MINUTES).writeTimeout(mTimeOut, TimeUnit.MINUTES)
				.addInterceptor(getIns(url, parames, context)).build();

		MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
		multipartBodyBuilder.setType(MultipartBody.FORM);
		// 遍历paramsMap中
		try {
			for (Map.Entry<String, String> entry : parames.entrySet()) {
				// Only the key "file" is treated as a path: its part carries the file contents as
				// image/png with the path itself as the filename, and an empty path adds no part.
				if (entry.getKey().equals("file")) {
					if (!TextUtils.isEmpty(entry.getValue())) {
						File file = new File(entry.getValue());// 建立请求的图片file
						multipartBodyBuilder.addFormDataPart(entry.getKey(), entry.getValue(),
								RequestBody.create(MEDIA_TYPE_PNG, file));
					}
				} else {
					multipartBodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
				}
			}
		} catch (Exception e) {
			// A failure while adding parts is only printed; the request is still built from the
			// parts added before it.
			e.printStackTrace();
		}
		RequestBody requestBody = multipartBodyBuilder.build();// 建立请求的所有参数
		Request.Builder reqBuild = new Request.Builder();
		reqBuild.url(url);
		reqBuild.post(requestBody);

		// The User-Agent header is the value stored under userAgent, replacing OkHttp's default.
		String userAgent = new ShareUtil(context).GetContent("userAgent");
		reqBuild.header("User-Agent", userAgent);

		if (!TextUtils.isEmpty(token)) {
			reqBuild.header("Authorization", "Bearer " + token);
		}

		client.newCall(reqBuild.build()).enqueue(responseCallback);

	}

	/**
	 * Get请求
	 *
	 * @param url
	 * @param maps
	 * @param context
	 * @param responseCallback
	 */
	public static void GetRequest(String url, Map<String, String> maps, Context context, Callback responseCallback) {

		// Starts false, so an empty url or one that URL cannot parse takes the appSign path; the
		// host test is a substring check against the BASE_URL string.
		boolean isOnlineUrl = false;
		if (url.length() > 0) {
			try {
				URL u = new URL(url);
				String host = u.getHost();
				//不属于BASE_URL的主机使用yyfAppSign签名
				isOnlineUrl = !ContactUtil.BASE_URL.contains(host);
			} catch (Exception e) {
				isOnlineUrl = false;
			}
		}
		// The same time and random values go to the signer and into the headers below, so they
		// must not be regenerated in between.
		String requestTime = AppSignUtils.getTime();
		String randomStr = AppSignUtils.getRandomString(10);
		String sign = "";
		String token = "";
		String userAgent = "";

		// Null values become empty strings in the caller's own map before signing and encoding,
		// because URLEncoder.encode cannot take null. Replacing the value of an existing key is
		// not a structural change, so the keySet loop stays valid.
		if (maps != null) {
			for (String key : maps.keySet()) {
				if (maps.get(key) == null) {
					maps.put(key, "");
				}
			}
		}

		if (isOnlineUrl) {
			// A non-null result from yyfAppSign replaces maps entirely, so the query string is
			// built from its entries and the sign header stays empty. A null result keeps the
			// original parameters.
			Map<String, String> mapSign = AppSignUtils.yyfAppSign(0, maps, null, requestTime, randomStr);

			if (null != mapSign) {
				maps = mapSign;
			}
		} else {
			sign = AppSignUtils.appSign(0, maps, null, requestTime, randomStr);
		}

		// If reading fails, token and userAgent stay empty, and an empty token just leaves out the
		// Authorization header.
		try {
			token = new ShareUtil(context).GetContent("user_id");
			userAgent = new ShareUtil(context).GetContent("userAgent");
		} catch (Exception e) {

		}

		OkHttpClient client = new OkHttpClient.Builder().connectTimeout(mTimeOut, TimeUnit.MINUTES)
				.readTimeout(mTimeOut, TimeUnit.MINUTES).writeTimeout(mTimeOut, TimeUnit.MINUTES)
				.addInterceptor(getIns(url, maps, context)).build();
		Request.Builder requestBuilder = new Request.Builder();

		// Builds ?k=v&k=v& with encoded values, e.g. {a=1, b=x y} gives ?a=1&b=x+y& before the
		// trailing & is cut below.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("?");

		for (Map.Entry<String, String> entry : maps.entrySet()) {
			stringBuilder.append(entry.getKey());
			stringBuilder.append('=');
			stringBuilder.append(URLEncoder.encode(entry.getValue()));
			stringBuilder.append('&');
		}
		String URL = url + stringBuilder;
		// The shared static Url only records the last URL built, and concurrent calls overwrite
		// it; the local Url2 is what this request actually uses.
		String Url2 = URL;
		try {
			// Strips one trailing &; with no parameters the URL ends in ? and nothing is removed.
			int lastZ = URL.lastIndexOf("&");
			if (lastZ == Url2.length() - 1) {
				Url2 = Url2.substring(0, Url2.length() - 1);
			}
		} catch (Exception e) {

		}
		Url = Url2;
		HttpLog.logUrl("Url:-------" + Url2);

		requestBuilder.url(Url2);
		requestBuilder.get();
		// The four signature headers are sent even when sign is empty, as on the yyfAppSign path.
		requestBuilder.header(AppSignUtils.APP_REQUEST_ID, AppSignUtils.APP_REQUEST_KEY);
		requestBuilder.header(AppSignUtils.APP_REQUEST_TIME, requestTime);
		requestBuilder.header(AppSignUtils.APP_REQUEST_RANDOM, randomStr);
		requestBuilder.header(AppSignUtils.APP_REQUEST_SIGN, sign);

		requestBuilder.header("User-Agent", userAgent);

		if (!TextUtils.isEmpty(token)) {
			requestBuilder.header("Authorization", "Bearer " + token);
		}

		client.newCall(requestBuilder.build()).enqueue(responseCallback);

	}

	/**
	 * 适用于Body body new RequestBody
	 *
	 * @param urlStr
	 * @param maps
	 * @param context
	 * @param responseCallback
	 */
	public static void newPostRequest(String urlStr, Map<String, String> maps, Context context, Callback responseCallback) {
		// Unlike GetRequest, this always signs with appSign mode 0 over the string map, and the
		// same map is then serialised as the JSON body.
		String requestTime = AppSignUtils.getTime();
		String randomStr = AppSignUtils.getRandomString(10);
		String token = "";
		String userAgent = "";

		if (maps != null) {
			for (String key : maps.keySet()) {
				if (maps.get(key) == null) {
					maps.put(key, "");
				}
			}
		}

		String sign = AppSignUtils.appSign(0, maps, null, requestTime, randomStr);

		try {
			token = new ShareUtil(context).GetContent("user_id");
			userAgent = new ShareUtil(context).GetContent("userAgent");
		} catch (Exception e) {

		}

		// Any exception while building is swallowed; if it is thrown before enqueue,
		// responseCallback gets no call.
		try {
			OkHttpClient client = new OkHttpClient.Builder().connectTimeout(mTimeOut, TimeUnit.MINUTES)
					.readTimeout(mTimeOut, TimeUnit.MINUTES).writeTimeout(mTimeOut, TimeUnit.MINUTES)
					.addInterceptor(getIns(urlStr, maps, context)).build();

			MediaType JSON = MediaType.parse("application/json; charset=utf-8");
			String mMap = new GsonBuilder().disableHtmlEscaping().create().toJson(maps);
			RequestBody body = RequestBody.create(JSON, mMap);
			Request.Builder builder = new Request.Builder();
			builder.url(urlStr);
			builder.post(body);

			HttpLog.logUrl("newPostRequest Url:-------" + urlStr);
			builder.header(AppSignUtils.APP_REQUEST_ID, AppSignUtils.APP_REQUEST_KEY);
			builder.header(AppSignUtils.APP_REQUEST_TIME, requestTime);
			builder.header(AppSignUtils.APP_REQUEST_RANDOM, randomStr);
			builder.header(AppSignUtils.APP_REQUEST_SIGN, sign);

			builder.header("User-Agent", userAgent);

			if (!TextUtils.isEmpty(token)) {
				builder.header("Authorization", "Bearer " + token);
			}

			client.newCall(builder.build()).enqueue(responseCallback);
		} catch (Exception e) {
		}

	}

	/**
	 * Posts maps as JSON with no signature, User-Agent or Authorization headers.
	 */
	public static void newPostRequest1(String urlStr, Map<String, String> maps, Context context, Callback responseCallback) {

		try {
			OkHttpClient client = new OkHttpClient.Builder().connectTimeout(mTimeOut, TimeUnit.MINUTES)
					.readTimeout(mTimeOut, TimeUnit.MINUTES).writeTimeout(mTimeOut, TimeUnit.MINUTES)
					.addInterceptor(getIns(urlStr, maps, context)).build();


			MediaType JSON = MediaType.parse("application/json; charset=utf-8");
			String mMap = new GsonBuilder().disableHtmlEscaping().create().toJson(maps);
			RequestBody body = RequestBody.create(JSON, mMap);
			Request.Builder builder = new Request.Builder();
			builder.url(urlStr);
			builder.post(body);

			// Byte length in the platform default charset, printed to stdout only.
			int contentLength = mMap.getBytes().length;
			System.out.println("JSON字节长度：" + contentLength);

			//此带请求头的builder未被发送，实际发送的是上面的builder
			Request.Builder headerBuilder = new Request.Builder();
			headerBuilder.url(urlStr);
			headerBuilder.addHeader("token", "YOUR_TOKEN");
			headerBuilder.addHeader("appId", "YOUR_APP_ID");
			headerBuilder.addHeader("Content-Length", "" + contentLength);
			headerBuilder.addHeader("Content-Type", "application/json");
			headerBuilder.addHeader("Host", "api.service.example");
			headerBuilder.post(body);

			client.newCall(builder.build()).enqueue(responseCallback);
		} catch (Exception e) {
		}

	}

	/**
	 * Signs with mode 1 over the object map and uses the two-argument interceptor, so a 401 from
	 * these calls does not clear stored state.
	 */
	public static void newObjectPostRequest(String urlStr, Map<String, Object> maps, Context context, Callback responseCallback) {
		String requestTime = AppSignUtils.getTime();
		String randomStr = AppSignUtils.getRandomString(10);
		String token = "";
		String userAgent = "";

		if (maps != null) {
			for (String key : maps.keySet()) {
				if (maps.get(key) == null) {
					maps.put(key, "");
				}
			}
		}
		String sign = AppSignUtils.appSign(1, null, maps, requestTime, randomStr);

		try {
			token = new ShareUtil(context).GetContent("user_id");
			userAgent = new ShareUtil(context).GetContent("userAgent");
		} catch (Exception e) {

		}

		try {
			OkHttpClient client = new OkHttpClient.Builder().connectTimeout(mTimeOut, TimeUnit.MINUTES)
					.readTimeout(mTimeOut, TimeUnit.MINUTES).writeTimeout(mTimeOut, TimeUnit.MINUTES)
					.addInterceptor(getIns(urlStr, maps)).build();

			MediaType JSON = MediaType.parse("application/json; charset=utf-8");
			RequestBody body = RequestBody.create(JSON, new GsonBuilder().disableHtmlEscaping().create().toJson(maps));
			Request.Builder builder = new Request.Builder();
			builder.url(urlStr);
			builder.post(body);

			HttpLog.logUrl("newObjectPostRequest Url:-------" + urlStr);
			builder.header(AppSignUtils.APP_REQUEST_ID, AppSignUtils.APP_REQUEST_KEY);
			builder.header(AppSignUtils.APP_REQUEST_TIME, requestTime);
			builder.header(AppSignUtils.APP_REQUEST_RANDOM, randomStr);
			builder.header(AppSignUtils.APP_REQUEST_SIGN, sign);

			builder.header("User-Agent", userAgent);

			if (!TextUtils.isEmpty(token)) {
				builder.header("Authorization", "Bearer " + token);
			}

			client.newCall(builder.build()).enqueue(responseCallback);
		} catch (Exception e) {
		}

	}

	/**
	 * Interceptor for the string-map requests: it logs url, status, protocol and params, then
	 * handles the response by status code.
	 */
	private static Interceptor getIns(final String url, final Map<String, String> maps, final Context context) {

		return new Interceptor() {
			@Override
			public Response intercept(Chain chain) throws IOException {
				Request request = chain.request();
				Response response = chain.proceed(request);
				Log.d("TAG1111", "\n " + "==========================================" + "\n url       =  : " + url + "\n code      =  : " + response.code() + "\n message   =  : " + response.message() + "\n protocol  =  : " + response.protocol() + "\n params    =  : " + (maps == null ? "" : new Gson().toJsonTree(maps)));
				// A 503 passes through with its body still unread for the callback.
				if (response.code() == 503) {
					// 503直接返回
				} else if (response.code() == 401) {
					Log.d("TAG222", " string    =  : " + "401");
					// An HTTP 401 clears stored state through SystemHelper.clearAll before the
					// response reaches the callback.
					SystemHelper.clearAll(context, true);
				} else {
					if (response.body() != null && response.body().contentType() != null) {
						MediaType mediaType = response.body().contentType();
						// string() consumes the body stream, so each path below rebuilds a
						// ResponseBody from the text. Returning the original response would hand
						// the callback a body that has already been read.
						String string = response.body().string();
						try {
							Log.d("TAG1111", " mediaType =  : " + mediaType.toString());
							Log.d("TAG1111", " string    =  : " + string);
							JSONObject state = new JSONObject(string);
							// A JSON body whose code field is 401 also clears state, even when the
							// HTTP status was 200. A missing code defaults to 200 and is ignored.
							if (state.optInt("code", 200) == 401) {
								Log.d("TAG222", " string    =  : " + "401");
								SystemHelper.clearAll(context, true);
							}

							ResponseBody responseBody = ResponseBody.create(mediaType, string);
							return response.newBuilder().body(responseBody).build();
						} catch (JSONException e) {
							// Text that is not a JSON object, such as a top-level array, is still
							// passed on unchanged.
							e.printStackTrace();
							ResponseBody responseBody = ResponseBody.create(mediaType, string);
							return response.newBuilder().body(responseBody).build();
						}
					}
				}
				// Reached for 503, for 401 and for bodies with no content type; these are returned
				// as OkHttp produced them.
				return response;
			}
		};
	}

	/**
	 * Same flow for the object-map requests, but with no Context a 401 is only passed through. The
	 * JSON parse is just a check, and its outcome does not change the returned body.
	 */
	private static Interceptor getIns(final String url, final Map<String, Object> maps) {

		return new Interceptor() {
			@Override
			public Response intercept(Chain chain) throws IOException {
				Request request = chain.request();
				Response response = chain.proceed(request);
				Log.d("TAG1111", "\n " + "==========================================" + "\n url       =  : " + url + "\n code      =  : " + response.code() + "\n message   =  : " + response.message() + "\n protocol  =  : " + response.protocol() + "\n params    =  : " + (maps == null ? "" : new Gson().toJsonTree(maps)));
				if (response.code() == 503) {
					// 503直接返回
				} else if (response.code() == 401) {
					// 401直接返回
				} else {
					if (response.body() != null && response.body().contentType() != null) {
						MediaType mediaType = response.body().contentType();
						String string = response.body().string();
						try {
							Log.d("TAG1111", " mediaType =  : " + mediaType.toString());
							Log.d("TAG1111", " string    =  : " + string);
							// 校验返回内容是否为JSON
							new JSONObject(string);

							ResponseBody responseBody = ResponseBody.create(mediaType, string);
							return response.newBuilder().body(responseBody).build();
						} catch (JSONException e) {
							e.printStackTrace();
							ResponseBody responseBody = ResponseBody.create(mediaType, string);
							return response.newBuilder().body(responseBody).build();
						}
					}
				}
				return response;
			}
		};
	}
}
