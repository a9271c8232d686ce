package com.norsavia.outfactorycheck.common.http;

import com.norsavia.outfactorycheck.common.error.NorsaviaException;
import com.norsavia.outfactorycheck.common.error.NorsaviaParseException;
import com.norsavia.outfactorycheck.common.parsers.json.Parser;
import com.norsavia.outfactorycheck.common.type.NorsaviaType;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;

/**
 * Requests built by the create methods are Apache HttpClient objects and are sent through
 * doHttpRequest, which turns the JSON reply into a NorsaviaType using the given parser.
 */
public interface HttpApi {

    /**
     * Create an http get request
     *
     * @param baseUrl    The base Url of the request
     * @param parameters Any parameters that be encoded in the query string
     * @return The request object
     */
    public HttpGet createHttpGet(String baseUrl, NameValuePair... parameters);

    /**
     * Create an http post request
     *
     * @param baseUrl      The base Url of the request
     * @param queryStrings The parameters that can get set in the query string
     * @return The http post request
     */
    public HttpPost createHttpPost(String baseUrl, String queryStrings);

    /**
     * Create an http post request
     *
     * @param baseUrl    The base Url of the request
     * @param parameters Any parameters that be encoded in the request body
     * @return The http post request
     */
    public HttpPost createHttpPost(String baseUrl, NameValuePair... parameters);


    /**
     * Execute an http request
     *
     * @param request The request to send to the server
     * @param parser  The parser for the json response
     * @return A parsed version of the json response.
     * @throws com.norsavia.outfactorycheck.common.error.NorsaviaParseException
     * @throws com.norsavia.outfactorycheck.common.error.NorsaviaException
     * @throws java.io.IOException
     */
    public NorsaviaType doHttpRequest(HttpRequestBase request, Parser<? extends NorsaviaType> parser) throws NorsaviaParseException, NorsaviaException, IOException;





    /**
     * This returns a java.net connection rather than an HttpRequestBase, so it cannot be passed to
     * doHttpRequest and its response is not parsed here.
     */
    public HttpURLConnection createHttpURLConnectionPost(URL requestUrl, String post) throws IOException;
}
