package com.renlevex.visiomoveessential.utils;

import android.content.Context;
import android.util.Log;

import com.renlevex.visiomoveessential.BuildConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers to load and merge Json content
 * 
 */
public class VMEJsonUtils
{
	/**
	 * Release builds log under one shared tag.
	 */
	static final private String TAG = BuildConfig.DEBUG ? "VMEJsonUtils"
	        : "VisioMoveEssential";

	/**
	 * Compute the deep merge of the 2 specified JSON objects. The first
	 * object is the main one, the values of the second one are merged into a copy of it.
	 * Nested objects are merged recursively, arrays are merged by appending
	 * the elements of the second array that the first one does not contain,
	 * any other value is replaced by the one of the second object.
	 * 
	 * @param mainJSonObject The first JSon object
	 * @param secondJSonObject The second JSon object
	 * @return The final JSon object.
	 * @throws JSONException If the objects to be merged are incompatible
	 */
	final static public JSONObject deepMerge(JSONObject mainJSonObject,
			final JSONObject secondJSonObject) throws JSONException
	{
		String jsonString;
		if (mainJSonObject instanceof JSONObject) {
			jsonString = ((JSONObject) mainJSonObject).toString();
		} else {
			jsonString = mainJSonObject.toString();
		}
		// The copy is built by printing and reparsing, so the puts below never change
		// mainJSonObject. Values taken unchanged from secondJSonObject are inserted as the same
		// instances, not copies.
		JSONObject finalJSonObject = new JSONObject(jsonString);
		
		// For each name in the second object, compare the mainJSonObject
		for (Iterator<String> it = secondJSonObject.keys(); it.hasNext();) {
			String name = (String) it.next();
			// opt gives null for a name missing from the main object, so such a name falls through
			// to the last branch and is added with the second object's value.
			Object mainObject = mainJSonObject.opt(name);
			Object secondObject = secondJSonObject.get(name);
			// Recursion happens only when both sides are objects. A type mismatch, such as an
			// object against a string, takes the second value.
			if (mainObject instanceof JSONObject
					&& secondObject instanceof JSONObject)
			{
				JSONObject oldJsonObject = (JSONObject) mainObject;
				JSONObject newJsonObject = (JSONObject) secondObject;
				finalJSonObject.put(name,
						VMEJsonUtils.deepMerge(oldJsonObject, newJsonObject));
			} else if (mainObject instanceof JSONArray
					&& secondObject instanceof JSONArray) {
				JSONArray oldJsonArray = (JSONArray) mainObject;
				JSONArray newJsonArray = (JSONArray) secondObject;
				// Arrays are merged by appending, not index by index. Example: [1,2] merged with
				// [2,3] gives [1,2,3].
				finalJSonObject.put(name,
						VMEJsonUtils.merge(oldJsonArray, newJsonArray));
			} else {
				finalJSonObject.put(name, secondJSonObject.get(name));
			}
		}

		return finalJSonObject;
	}

	/**
	 * Compute the deep merge of the 2 specified JSON arrays.
	 * 
	 * @param mainJSonArray
	 *            The first JSon array
	 * @param secondJSonArray
	 *            The second JSon array
	 * @return The final JSon array.
	 * @throws JSONException
	 *             If the objects to be merged are incompatible
	 */
	private static JSONArray deepMerge(JSONArray mainJSonArray,
			final JSONArray secondJSonArray) throws JSONException
	{
		String jsonString;
		if (mainJSonArray instanceof JSONArray) {
			jsonString = ((JSONArray) mainJSonArray).toString();
		} else {
			jsonString = mainJSonArray.toString();
		}
		JSONArray finalJSonArray = new JSONArray(jsonString);

		// Index by index: elements present in both arrays are merged, elements past the end of the
		// main array are appended, and extra main elements are kept. Example: [a,b,c] with [x]
		// gives [x,b,c].
		for(int i=0; i<secondJSonArray.length(); i++) {
			if (i < mainJSonArray.length()) {
				Object mainObject = mainJSonArray.get(i);
				Object secondObject = secondJSonArray.get(i);
				if (mainObject instanceof JSONObject && secondObject instanceof JSONObject) {
					JSONObject oldJsonObject = (JSONObject)mainObject;
					JSONObject newJsonObject = (JSONObject)secondObject;
					finalJSonArray.put(i, VMEJsonUtils.deepMerge(oldJsonObject, newJsonObject));
				} else if (mainObject instanceof JSONArray && secondObject instanceof JSONArray) {
					JSONArray oldJsonArray = (JSONArray)mainObject;
					JSONArray newJsonArray = (JSONArray)secondObject;
					finalJSonArray.put(i, VMEJsonUtils.deepMerge(oldJsonArray, newJsonArray));
				} else {
					finalJSonArray.put(i, secondJSonArray.get(i));
				}
			} else {
				finalJSonArray.put(i, secondJSonArray.get(i));
			}
		}

		return finalJSonArray;
	}


	/**
	 * Compute the merge of the 2 specified JSON arrays.
	 * 
	 * @param mainJSonArray
	 *            The first JSon array
	 * @param secondJSonArray
	 *            The second JSon array
	 * @return The final JSon array.
	 * @throws JSONException
	 *             If the objects to be merged are incompatible
	 */
	private static JSONArray merge(JSONArray mainJSonArray,
			final JSONArray secondJSonArray) throws JSONException
	{
		String jsonString;
		if (mainJSonArray instanceof JSONArray) {
			jsonString = ((JSONArray) mainJSonArray).toString();
		} else {
			jsonString = mainJSonArray.toString();
		}
		JSONArray finalJSonArray = new JSONArray(jsonString);

		// Only the main array is searched, so repeats inside the second array are all appended.
		// Example: [] merged with [3,3] gives [3,3]. The cost is length of second times length of
		// main.
		for(int i=0; i<secondJSonArray.length(); i++) {
			Object secondJsonObject = secondJSonArray.get(i);
			boolean contains = false;
			for (int j=0; j<mainJSonArray.length(); j++) {
				if (mainJSonArray.get(j).equals(secondJsonObject)) {
					contains = true;
					break;
				}
			}
			if (!contains) {
				finalJSonArray.put(secondJSonArray.get(i));
			}
		}

		return finalJSonArray;
	}
	/**
	 * Loads a local json file and converts it into a JSONObject
	 * @param path The path to the json file to be loaded
	 * @return the json content of the file or null on failure
	 */
	public static JSONObject loadLocalFile(String path) {
		JSONObject json;
		try {
			File file = new File(path);
			FileInputStream stream = new FileInputStream(file);
			String jsonStr = null;
            try {
                FileChannel fc = stream.getChannel();
                MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0,
                        fc.size());
                // The whole file is mapped and decoded with the platform default charset.
                // loadResource always decodes UTF-8.
                jsonStr = Charset.defaultCharset().decode(bb).toString();
            }
            finally {
                // The stream is closed even if mapping or decoding throws. Decoding finishes
                // before this point, so the mapped bytes are no longer needed.
                stream.close();
            }

			// The separator is used as a regex and every occurrence is removed before parsing.
			jsonStr = jsonStr.replaceAll(
					System.getProperty("line.separator"), "");
			json = new JSONObject(jsonStr);
		} catch (JSONException e) {
			if (BuildConfig.DEBUG) {
				e.printStackTrace();
			}
			// Every failure yields null, so callers must check the result.
			return null;
		} catch (FileNotFoundException e) {
			if (BuildConfig.DEBUG) {
				Log.i("VMEJsonUtils", "File not found: \"" + path + "\"");
			}
			return null;
		} catch (IOException e) {
			if (BuildConfig.DEBUG) {
				e.printStackTrace();
			}
			return null;
		}
		return json;
	}

	/**
	 * Loads a resource json file and converts it into a JSONObject
	 * @param context The context in which we are running
	 * @param resource The id of a file in the resource "raw" directory
	 * @return the json content of the file or null on failure
	 */
	public static JSONObject loadResource(Context context, int resource)
	{
		JSONObject json;
		try {
			if (BuildConfig.DEBUG) {
				Log.i(TAG, "Reading resource: "+resource);
			}
			StringBuilder sb = new StringBuilder();
			InputStream stream =
				context.getResources().openRawResource(resource);

			BufferedReader br = new BufferedReader(new InputStreamReader(stream,
				StandardCharsets.UTF_8));
			String line;
			while ((line = br.readLine()) != null) {
				// readLine drops line terminators, so lines are joined with no separator between
				// them.
				sb.append(line);
			}
			br.close();
			if (BuildConfig.DEBUG) {
				Log.i(TAG, "Read json string: "+sb.toString());
			}
			// Parsing the joined text gives one JSONObject, and a JSON array at the top level
			// fails here.
			json = new JSONObject(sb.toString());
		} catch (JSONException | IOException e) {
			if (BuildConfig.DEBUG) {
				e.printStackTrace();
				Log.i(TAG, "Could not load JSON resource");
			}
			return null;
		}
		return json;
	}
}
