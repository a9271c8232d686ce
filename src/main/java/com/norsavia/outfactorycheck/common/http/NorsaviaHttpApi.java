/*
 * Sends an Apache HttpClient request and returns the parser's result by handing both straight to
 * the inherited executeHttpRequest. The constructor only passes the client, version string and
 * Android context up to AbstractHttpApi.
 */
package com.norsavia.outfactorycheck.common.http;

import android.content.Context;

import com.norsavia.outfactorycheck.common.error.NorsaviaCredentialsException;
import com.norsavia.outfactorycheck.common.error.NorsaviaException;
import com.norsavia.outfactorycheck.common.error.NorsaviaParseException;
import com.norsavia.outfactorycheck.common.parsers.json.Parser;
import com.norsavia.outfactorycheck.common.type.NorsaviaType;

import java.io.IOException;

import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Implements the HttpApi by delegating requests to AbstractHttpApi.
 */
public class NorsaviaHttpApi extends AbstractHttpApi {

    public NorsaviaHttpApi(DefaultHttpClient httpClient, String clientVersion, Context context) {
        super(httpClient, clientVersion, context);
    }


    @Override
    public NorsaviaType doHttpRequest(HttpRequestBase httpRequest, Parser<? extends NorsaviaType> parser) throws NorsaviaCredentialsException, NorsaviaParseException, NorsaviaException, IOException {
        // No work is added here, so credential, parse and I/O failures surface as whatever
        // executeHttpRequest throws.
        return executeHttpRequest(httpRequest, parser);
    }
}
