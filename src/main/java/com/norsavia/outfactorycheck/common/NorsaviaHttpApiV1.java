/*
 * Wraps the app's server calls. Each public method builds a POST carrying one name-value pair,
 * "data", holding the caller's string, aims it at the API domain plus a fixed path, and hands it
 * to the shared HttpApi. The parser passed along with the request turns the response into a typed
 * result. The HttpApi and its client are built once in the constructor and reused by every call.
 */
package com.norsavia.outfactorycheck.common;

import android.content.Context;

import com.norsavia.outfactorycheck.common.error.NorsaviaError;
import com.norsavia.outfactorycheck.common.error.NorsaviaException;
import com.norsavia.outfactorycheck.common.http.AbstractHttpApi;
import com.norsavia.outfactorycheck.common.http.HttpApi;
import com.norsavia.outfactorycheck.common.http.NorsaviaHttpApi;
import com.norsavia.outfactorycheck.common.parsers.json.OutFactoryCheckResultParser;
import com.norsavia.outfactorycheck.common.parsers.json.PersonResultParser;
import com.norsavia.outfactorycheck.common.type.OutFactoryCheckResult;
import com.norsavia.outfactorycheck.common.type.PersonResult;

import java.io.IOException;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;

public class NorsaviaHttpApiV1 {

    // **必填** 网址URL
    public static final String CHINASKIN_API_DOMAIN = "http://203.0.113.10:82/api";

    private static final String URL_API_LOGIN = "/AppGuardLogin";
    private static final String URL_API_OUTFACTORY_CHECK = "/appleavefactoryrecsubmit";
    private static final String URL_API_UPDATE = "http://api.example:8000/mapi/system!outfactorycheckUpdate";

    private HttpApi mHttpApi;
    private DefaultHttpClient mHttpClient;

    public NorsaviaHttpApiV1(String clientVersion, Context context) {
        mHttpClient = AbstractHttpApi.createHttpClient();
        mHttpApi = new NorsaviaHttpApi(mHttpClient, clientVersion, context);
    }

    // The system property norsavia.api.domain points the client at another server.
    private String cFullUrl(String s) {
        // The property is read on every call, so changing it affects the next request. With it
        // unset, login posts to CHINASKIN_API_DOMAIN + "/AppGuardLogin". No separator is added, so
        // each path constant must start with "/" and the domain must not end with one.
        String domain = System.getProperty("norsavia.api.domain", CHINASKIN_API_DOMAIN);
        System.out.println("url=" + domain + s);
        return domain + s;
    }

    public PersonResult login(String data) throws NorsaviaException, NorsaviaError,
            IOException, JSONException {

        HttpPost httpPost = mHttpApi.createHttpPost(cFullUrl(URL_API_LOGIN),
                new BasicNameValuePair("data", data));

        // The cast relies on PersonResultParser producing a PersonResult; request or parse
        // failures surface through the declared exceptions.
        return (PersonResult) mHttpApi.doHttpRequest(httpPost, new PersonResultParser());
    }

    public OutFactoryCheckResult submitOutFactoryCheckDetail(String data) throws NorsaviaException, NorsaviaError,
            IOException, JSONException {

        HttpPost httpPost = mHttpApi.createHttpPost(cFullUrl(URL_API_OUTFACTORY_CHECK),
                new BasicNameValuePair("data", data));

        return (OutFactoryCheckResult) mHttpApi.doHttpRequest(httpPost, new OutFactoryCheckResultParser());
    }

}
