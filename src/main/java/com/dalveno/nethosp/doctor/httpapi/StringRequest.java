/*
 * Interprets server responses written as JSON objects with code, message and data fields. The
 * check methods sort a body into success or failure, in some cases showing the message or a
 * data.error text as a Toast. The getters pull data, its arrays, message or page_count out of the
 * text, parsing it again with JsonParser on each access. getList and getBean turn extracted JSON
 * into typed objects through the shared Gson from GsonFactory.
 */
package com.dalveno.nethosp.doctor.httpapi;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.List;

public class StringRequest {

	//接口状态码
	public static final int json_Success = 200;
	/**
	 * Result codes returned by checkJsonCode: 200 for success, 500 when the message is for the
	 * user, and 999 for every other outcome.
	 */
	public static final int json_Failure = 999;
	public static final int json_Toast = 500;

	//JSON格式检查
	public static boolean CheckJson(Context c, String resultData) {
		try {
			// Null or empty text gives false. A present message with code other than 200 gives
			// false and shows a Toast only for code 500, e.g. {"code":500,"message":"x"} shows x.
			// Otherwise a data object holding error shows that text and gives false, and anything
			// else gives true.
			if (resultData != null && resultData.length() > 0) {
				com.google.gson.JsonObject asJsonObject = new JsonParser().parse(resultData)
						.getAsJsonObject();
				if (asJsonObject != null && asJsonObject.get("message") != null
						&& asJsonObject.get("code").getAsInt() != json_Success) {
					//500时提示message
					if (asJsonObject.get("code").getAsInt() == json_Toast) {
						Toast.makeText(c,
								new JsonParser().parse(resultData).getAsJsonObject().get("message").getAsString(),
								Toast.LENGTH_SHORT).show();
					}
					return false;
				} else if (asJsonObject.get("data") != null && asJsonObject.get("data")
						.isJsonObject()) {
					if (new JsonParser().parse(resultData).getAsJsonObject().get("data").getAsJsonObject()
							.get("error") != null) {
						Toast.makeText(c,
								new JsonParser().parse(resultData).getAsJsonObject().get("data").getAsJsonObject()
										.get("error").getAsString(),
								Toast.LENGTH_SHORT).show();
						return false;
					} else {
						return true;
					}
				} else {
					return true;
				}
			}
		} catch (JsonSyntaxException e) {
			// Malformed text is printed and then falls through to false.
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * True when JsonParser accepts the text. JsonSyntaxException extends JsonParseException, so a
	 * parse error prints the text and returns false.
	 */
	public static boolean isGoodJson(String json) {
		try {
			new JsonParser().parse(json);
			return true;
		} catch (JsonParseException e) {
			System.out.println("bad json: " + json);
			return false;
		}
	}

	//JSON对象格式检查
	public static int checkJsonCode(Context c, String resultData, boolean bJSON) {
		// With bJSON false the text only has to be a JSON object or array to get 200; a primitive
		// gets 999.
		if (bJSON) {
			boolean b = true;
			try {
				// A parse failure logs the text and returns 999 at once.
				b = new JsonParser().parse(resultData).isJsonObject();
			} catch (Exception e) {
				HttpLog.logResponse("json>error:" + resultData);
				return json_Failure;
			}
			if (resultData != null && resultData.length() > 0 && b) {
				com.google.gson.JsonObject asJsonObject = new JsonParser().parse(resultData)
						.getAsJsonObject();
				// When both message and code exist, code decides: 200 and 500 pass through and any
				// other value maps to 999, e.g. {"code":404,"message":"x"} gives 999.
				if (asJsonObject != null && asJsonObject.get("message") != null
						&& asJsonObject.get("code") != null) {
					int iCode = asJsonObject.get("code").getAsInt();
					switch (iCode) {
						case json_Success:
							return json_Success;
						case json_Toast:
							return json_Toast;
						default:
							return json_Failure;
					}
				} else if (asJsonObject != null && asJsonObject.get("data") != null && asJsonObject
						.get("data").isJsonObject()) {
					// Without message or code, a data object or array on its own counts as
					// success.
					return json_Success;
				} else if (asJsonObject != null && asJsonObject.get("data") != null && asJsonObject
						.get("data").isJsonArray()) {
					return json_Success;
				} else {
					return json_Failure;
				}
			}
		} else {
			if (new JsonParser().parse(resultData).isJsonObject()) {
				return json_Success;
			} else if (new JsonParser().parse(resultData).isJsonArray()) {
				return json_Success;
			} else {
				return json_Failure;
			}
		}
		// Reached for empty text or for JSON that is not an object.
		return json_Failure;
	}

	//JSON Array格式检查
	public static String getJsonArray(String dataType, String resultData) {
		// Returns data[dataType] as JSON text only when data is an object and that member is an
		// array; in all other cases it returns an empty string.
		if (new JsonParser().parse(resultData).getAsJsonObject().get("data") != null
				&& new JsonParser().parse(resultData).getAsJsonObject().get("data").isJsonObject()) {
			JsonObject data = new JsonParser().parse(resultData).getAsJsonObject().get("data").getAsJsonObject();
			if (data.get(dataType) != null && data.get(dataType).isJsonArray()) {
				return data.get(dataType).getAsJsonArray().toString();
			}
		}
		return "";
	}

	//获取data对象
	public static JsonObject getJsonObj(String resultData) {
		// An empty object is returned instead of null, so callers such as getTotalPage can call
		// get on the result directly.
		JsonObject jsonObj = new JsonObject();

		if (new JsonParser().parse(resultData).getAsJsonObject().get("data") != null
				&& new JsonParser().parse(resultData).getAsJsonObject().get("data").isJsonObject()) {
			return new JsonParser().parse(resultData).getAsJsonObject().get("data").getAsJsonObject();
		}
		return jsonObj;
	}

	//获取message
	public static String getJsonMsg(String resultData) {
		// Returns an empty string when message is absent.
		if (new JsonParser().parse(resultData).getAsJsonObject().get("message") != null) {
			return new JsonParser().parse(resultData).getAsJsonObject().get("message").getAsString();
		}
		return "";
	}

	//JSON Array格式检查
	public static String getJsonArray(String resultData) {
		String result = new String();
		// Returns the data array as JSON text, or an empty string when data is missing or is not
		// an array.
		if (new JsonParser().parse(resultData).getAsJsonObject().get("data") != null
				&& new JsonParser().parse(resultData).getAsJsonObject().get("data").isJsonArray()) {
			return new JsonParser().parse(resultData).getAsJsonObject().get("data").getAsJsonArray()
					.toString();
		}
		return result;
	}

	public static int getTotalPage(String resultData) {
		JsonObject json1 = getJsonObj(resultData);
		// A missing page_count, including when data is missing or is not an object, means one
		// page.
		if (json1.get("page_count") != null) {
			return json1.get("page_count").getAsInt();
		} else {
			return 1;
		}
	}

	/**
	 * Parses resultData directly as a list, and unlike getBean it does not catch Gson errors.
	 */
	public static <T> List<T> getList(String resultData, TypeToken<List<T>> reflect) {
		return GsonFactory.getSingletonGson().fromJson(resultData, reflect.getType());
	}

	public static <T> T getBean(String resultData, TypeToken<T> reflect) {
		try {
			// Syntax errors are logged and return null, so callers must check the result.
			return GsonFactory.getSingletonGson().fromJson(resultData, reflect.getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			Log.e("jsonmistake", "jsonmistake：" + e.toString());
			return null;
		}
	}

	//JSON格式检查
	public static void showJsonInfo(Context c, String resultData) {
		try {
			if (resultData != null && resultData.length() > 0) {
				com.google.gson.JsonObject asJsonObject = new JsonParser().parse(resultData)
						.getAsJsonObject();
				// Shows message whenever code and message are both present, whatever the code
				// value.
				if (asJsonObject != null && asJsonObject.get("code") != null
						&& asJsonObject.get("message") != null) {
					Toast.makeText(c,
							new JsonParser().parse(resultData).getAsJsonObject().get("message").getAsString(),
							Toast.LENGTH_SHORT).show();
				}
			}
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
	}
}
