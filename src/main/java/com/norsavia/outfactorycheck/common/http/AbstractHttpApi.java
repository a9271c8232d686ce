/*
 * Builds GET requests with their parameters in the query string, POST requests carrying either a
 * raw query string or a UTF-8 form body, and raw HttpURLConnection POSTs. executeHttpRequest runs
 * a request on the shared client and reads the whole body as UTF-8 before it looks at the status.
 * A 200 body is parsed through JSONUtils.consume, which receives the context cast to NorsaviaApp,
 * so the context passed in must be the application object.
 */
package com.norsavia.outfactorycheck.common.http;

import android.content.Context;

import com.norsavia.outfactorycheck.NorsaviaApp;
import com.norsavia.outfactorycheck.common.error.NorsaviaCredentialsException;
import com.norsavia.outfactorycheck.common.error.NorsaviaException;
import com.norsavia.outfactorycheck.common.error.NorsaviaParseException;
import com.norsavia.outfactorycheck.common.parsers.json.Parser;
import com.norsavia.outfactorycheck.common.type.NorsaviaType;
import com.norsavia.outfactorycheck.common.util.JSONUtils;
import com.norsavia.outfactorycheck.util.RemoteResourceFetcher;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import org.apache.http.Consts;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Builds the requests and sends them; subclasses decide in doHttpRequest how a request is run.
 */
public abstract class AbstractHttpApi implements HttpApi {

    /**
     * Every request sent by executeHttpRequest goes through this one client.
     */
    private final DefaultHttpClient mHttpClient;
    private final Context mContext;

    public AbstractHttpApi(DefaultHttpClient httpClient, String clientVersion, Context context) {
        mHttpClient = httpClient;
        mContext = context;
    }

    /**
     * A 200 answer's body goes to the parser; 401 ends in NorsaviaCredentialsException and any
     * other status in NorsaviaException.
     */
    public NorsaviaType executeHttpRequest(HttpRequestBase httpRequest, Parser<? extends NorsaviaType> parser)
            throws NorsaviaCredentialsException, NorsaviaParseException, NorsaviaException, IOException {
        HttpResponse response = mHttpClient.execute(httpRequest);
        int statusCode = response.getStatusLine().getStatusCode();
        // The entity is read in full whatever the status is, but the text is used only on 200.
        String content = EntityUtils.toString(response.getEntity(), Consts.UTF_8);
        switch (statusCode) {
            case 200:
                return JSONUtils.consume(parser, content, (NorsaviaApp) mContext);
            case 401:
                throw new NorsaviaCredentialsException(response.getStatusLine().toString());
            default:
                // The message ends with the whole status line, for example "HTTP/1.1 500 Internal
                // Server Error".
                throw new NorsaviaException("服务器错误: " + response.getStatusLine().toString());
        }
    }

    @Override
    public HttpGet createHttpGet(String baseUrl, NameValuePair... parameters) {
        // The parameters are form-encoded in UTF-8, so a=1 2 becomes "a=1+2". With no parameters
        // the URL ends in a bare "?".
        return new HttpGet(baseUrl + "?" + URLEncodedUtils.format(Arrays.asList(parameters), Consts.UTF_8));
    }

    @Override
    public HttpPost createHttpPost(String baseUrl, String queryStrings) {
        // queryStrings is appended exactly as given, without encoding, and the POST has no body.
        return new HttpPost(baseUrl + "?" + queryStrings);
    }

    @Override
    public HttpPost createHttpPost(String baseUrl, NameValuePair... parameters) {
        HttpPost httpPost = new HttpPost(baseUrl);
        // The body goes out as an application/x-www-form-urlencoded entity in UTF-8.
        httpPost.setEntity(new UrlEncodedFormEntity(Arrays.asList(parameters), Consts.UTF_8));
        return httpPost;
    }

    @Override
    public HttpURLConnection createHttpURLConnectionPost(URL requestUrl, String post) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) requestUrl.openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        OutputStream out = connection.getOutputStream();
        out.write(post.getBytes(Consts.UTF_8));
        out.close();
        return connection;
    }

    /**
     * The same plain http client that the resource fetcher uses.
     */
    public static final DefaultHttpClient createHttpClient() {
        return RemoteResourceFetcher.createHttpClient();
    }
}
