package com.norsavia.outfactorycheck.common.parsers.json;

import com.norsavia.outfactorycheck.common.type.Group;
import com.norsavia.outfactorycheck.common.type.NorsaviaType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parser describes the generic methods for converting a parsed JSON into
 * various Norsavia data types.
 * 
 */
public interface Parser<T extends NorsaviaType> {

	/**
	 * Parse a JSON object into a NorsaviaType.
	 * 
	 * @param item
	 * @return
	 * @throws JSONException
	 */
	public T parse(JSONObject item) throws JSONException;

	/**
	 * Parse a JSON array of users into a Group.
	 * 
	 * @param users
	 * @return
	 * @throws JSONException
	 */
	public Group parse(JSONArray users) throws JSONException;
}
