package com.norsavia.outfactorycheck.common.parsers.json;

import com.norsavia.outfactorycheck.common.type.Group;
import com.norsavia.outfactorycheck.common.type.NorsaviaType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An abstract base for other parsers to extend. It describes the basic Parser
 * methods.
 * 
 * @param <T>
 * 
 */
public abstract class AbstractParser<T extends NorsaviaType> implements
		Parser<T> {

	/**
	 * Parses a JSON array into a Group.
	 */
	@Override
	public abstract Group parse(JSONArray users) throws JSONException;

	/**
	 * Both overloads stay abstract, so each subclass decides its own mapping; the array form
	 * yields a Group whatever T is.
	 */
	@Override
	public abstract T parse(JSONObject item) throws JSONException;
}
