/*
 * Turns one JSON object from the server into an OutFactoryCheckResult, copying each of eight known
 * keys only when it is present, so absent keys leave the result's defaults untouched.
 */
package com.norsavia.outfactorycheck.common.parsers.json;

import com.norsavia.outfactorycheck.common.type.Group;
import com.norsavia.outfactorycheck.common.type.OutFactoryCheckResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An implementation of the Parser interface for putting a server response into an OutFactoryCheckResult object
 */
public class OutFactoryCheckResultParser extends AbstractParser<OutFactoryCheckResult>{
    @Override
    public Group parse(JSONArray pairlist) throws JSONException {
        // Any array yields null rather than a Group, so this parser only produces results from
        // single JSON objects.
        return null;
    }

    /**
     * Generate an OutFactoryCheckResult object from a server JSON response.
     *
     * @return The OutFactoryCheckResult object that these json contains
     */
    @Override
    public OutFactoryCheckResult parse(JSONObject json) throws JSONException {
        OutFactoryCheckResult response = new OutFactoryCheckResult();


        if (json.has("flag")) {
            // Reading the raw value through toString lets both a JSON boolean true and the string
            // "true" set the flag; any other text, such as "yes", gives false.
            response.setFlag(Boolean.valueOf(json.get("flag").toString()));
        }
        if (json.has("msg")) {
            response.setMsg(json.getString("msg"));
        }

        if (json.has("Id")) {
            response.setId(json.getString("Id"));
        }

        if (json.has("FCarNo")) {
            response.setFCarNo(json.getString("FCarNo"));
        }

        if (json.has("FServiceItems")) {
            response.setFServiceItems(json.getString("FServiceItems"));
        }

        if (json.has("FByPeople")) {
            response.setFByPeople(json.getString("FByPeople"));
        }

        if (json.has("FDepart")) {
            response.setFDepart(json.getString("FDepart"));
        }

        if (json.has("FFactoryTime")) {
            response.setFFactoryTime(json.getString("FFactoryTime"));
        }
        // Keys are matched case-sensitively, so a reply using "id" instead of "Id" leaves the Id
        // field unset.
        return response;
    }


}
