package com.norsavia.outfactorycheck.util;

import android.net.Uri;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.norsavia.outfactorycheck.common.error.NorsaviaException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Observable;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Helper class to fetch remote data resources in the background
 *
 */
public class RemoteResourceFetcher extends Observable{
	
	public static IncrementalChange $change;
	
	public static final String TAG = "RemoteResourceFetcher";
	public static final boolean DEBUG = false;

	/**
	 * Http connection factory
	 */
	HttpClient mHttpClient;
	
	/**
	 * Executor used to fetch remote resources
	 */
	private ExecutorService mExecutor;
	
	/**
	 * Map of active requests in case a request is made while the client is not done fetching a specific resource.
	 */
	ConcurrentHashMap<Request, Callable<Request>> mActiveRequestsMap;
	
	/**
	 * Disk cache used to store http content. 
	 */
	DiskCache mResourceCache;
	
	/**
	 * Creates a fetcher that will write resources in the provided
	 * diskCache
	 * 
	 * @param diskCache
	 */
	public RemoteResourceFetcher(DiskCache diskCache) {
		initialize(diskCache);
	}

	RemoteResourceFetcher(Object[] constructorArgs, InstantReloadException val) {
		initializeFrom(constructorArgs);
	}

	private void initialize(DiskCache diskCache) {
		
		IncrementalChange change = $change;
		if (change != null) {
			Object[] args = new Object[2];
			args[0] = args;
			args[1] = diskCache;
			Object[] constructorArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/norsavia/outfactorycheck/util/DiskCache;)Ljava/lang/Object;", args);
			diskCache = (DiskCache) args[1];
			initializeFrom(constructorArgs);
			change._access$dispatch("init$body.(Lcom/norsavia/outfactorycheck/util/RemoteResourceFetcher;Lcom/norsavia/outfactorycheck/util/DiskCache;)V", this, diskCache);
			return;
		}
		
		mActiveRequestsMap = new ConcurrentHashMap<Request, Callable<Request>>();
		mResourceCache = diskCache;
		mHttpClient = createHttpClient();
		mExecutor = Executors.newCachedThreadPool();
	
	}

	/**
	 * Runs the constructor selected by a reloaded patch.
	 */
	private void initializeFrom(Object[] constructorArgs) {
		String signature = (String) constructorArgs[0];
		switch (signature.hashCode()) {
			case 34759908: initialize((DiskCache) constructorArgs[1]); return;
			case 1115478698: return;
			default: throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", 
				signature, Integer.valueOf(signature.hashCode()), "com/norsavia/outfactorycheck/util/RemoteResourceFetcher"));
		}
	}

	@Override
	public void notifyObservers(Object data) {
	
		IncrementalChange change = $change;
		if (change != null) {
			change._access$dispatch("notifyObservers.(Ljava/lang/Object;)V", this, data);
			return;
		}
		
		setChanged();
		super.notifyObservers(data);
	
	}
	
	/**
	 * Fetches the provided uri and stores it in the disk cache under the given hash.
	 * Returns immediately; returns null if the request could not be submitted.
	 * 
	 * When the resource is fetched, the fetcher will notify Observers by 
	 * calling {@link #notifyObservers(Object)}.
	 * 
	 * @param uri
	 * @param hash
	 */
	public Future<Request> fetch(Uri uri,String hash) {
		
		IncrementalChange change = $change;
		if (change != null) {
			return (Future) change._access$dispatch("fetch.(Landroid/net/Uri;Ljava/lang/String;)Ljava/util/concurrent/Future;", this, uri, hash);
		}
		
		System.out.println("=================uri.toString()================="+uri.toString());
		System.out.println("=================hash================="+hash);
		Request request = new Request(uri,hash);
		Future<Request> future = null;

		synchronized (mActiveRequestsMap) {
			Callable<Request> fetcher = newRequestCall(request);
			if (mActiveRequestsMap.putIfAbsent(request, fetcher) == null) {
				try{
					future = mExecutor.submit(fetcher);
				}catch(Exception e){
					e.printStackTrace();
				}
				
			}
		}
		return future;
	}
	public Future<Request> fetch1(String hash) {
		
		IncrementalChange change = $change;
		if (change != null) {
			return (Future) change._access$dispatch("fetch1.(Ljava/lang/String;)Ljava/util/concurrent/Future;", this, hash);
		}
		
		Uri uri = null;
		System.out.println("=================hash================="+hash);
		Request request = new Request(uri,hash);
		Future<Request> future = null;

		synchronized (mActiveRequestsMap) {
			Callable<Request> fetcher = newRequestCall1(request);
			if (mActiveRequestsMap.putIfAbsent(request, fetcher) == null) {
				try{
					future = mExecutor.submit(fetcher);
				}catch(Exception e){
					e.printStackTrace();
				}
				
			}
		}
		return future;
	}
	/**
	 * Shutdown the fetcher and release all its resources
	 */
	public void shutdown() {
		
		IncrementalChange change = $change;
		if (change != null) {
			change._access$dispatch("shutdown.()V", this);
			return;
		}
		
		mExecutor.shutdownNow();
		mHttpClient.getConnectionManager().shutdown();
	}
	
	/**
	 * Helper to create a new HTTP request
	 * 
	 * @param request
	 * @return a task downloading the request's uri into the cache
	 */
	private Callable<Request> newRequestCall(final Request request) {
		
		IncrementalChange change = $change;
		if (change != null) {
			return (Callable) change._access$dispatch("newRequestCall.(Lcom/norsavia/outfactorycheck/util/RemoteResourceFetcher$Request;)Ljava/util/concurrent/Callable;", this, request);
		}
		
		return new Callable<Request>() {
			@Override
			public Request call() {
				
				HttpEntity entity = null;
				try {
					System.out.println("request.uri.toString()="+request.uri.toString());
					HttpGet httpGet = new HttpGet(request.uri.toString());
					httpGet.addHeader("Accept-Encoding", "gzip");
					HttpResponse response = mHttpClient.execute(httpGet);
					entity = response.getEntity();
					// store the resource in the cache
					InputStream is = getUngzippedContent(entity);
					mResourceCache.store(request.hash, is);
				}catch (IOException e) {
					
				} finally {
					
					mActiveRequestsMap.remove(request);
					RemoteResourceFetcher.this.notifyObservers(request.uri);
				}
				return request;
			}
		};	
	}

	/**
	 * Helper to create a task that downloads a resource identified only by its hash.
	 */
	private Callable<Request> newRequestCall1(final Request request) {
		
		IncrementalChange change = $change;
		if (change != null) {
			return (Callable) change._access$dispatch("newRequestCall1.(Lcom/norsavia/outfactorycheck/util/RemoteResourceFetcher$Request;)Ljava/util/concurrent/Callable;", this, request);
		}
		
		return new RemoteResourceFetcher$2(this, request);
	}
	/**
	 * Downloads the given url and stores its content in the cache under the url.
	 */
	public void update(String url) throws NorsaviaException{
		
		IncrementalChange change = $change;
		if (change != null) {
			change._access$dispatch("update.(Ljava/lang/String;)V", this, url);
			return;
		}
		
		try {
			HttpGet httpGet = new HttpGet(url);
			HttpResponse response = mHttpClient.execute(httpGet); 
			HttpEntity entity = response.getEntity();
			InputStream is = entity.getContent();
			mResourceCache.store1(url, is);
		} catch (Exception e) {
			throw new NorsaviaException("下载失败，请在系统里重新尝试");
		}

	}
	/**
	 * Returns the ungzipped input stream for an input
	 * http entity. 
	 * 
	 * @param entity
	 * @return the ungzipped input stream for the given entity
	 * @throws IllegalStateException
	 * @throws IOException
	 */
	public static InputStream getUngzippedContent (HttpEntity entity) throws IOException {
		
		IncrementalChange change = $change;
		if (change != null) {
			return (InputStream) change._access$dispatch("getUngzippedContent.(Lorg/apache/http/HttpEntity;)Ljava/io/InputStream;", entity);
		}
		
        InputStream responseStream = entity.getContent();
        if (responseStream != null) {
	        Header header = entity.getContentEncoding();
	        if (header != null) {
	            String contentEncoding = header.getValue();
	            if (contentEncoding != null) {
	              if (contentEncoding.contains("gzip")) responseStream
	                  = new GZIPInputStream(responseStream);
	              }
	        }
        }
        return responseStream;
    }	
	public static final DefaultHttpClient createHttpClient() {
		
		IncrementalChange change = $change;
		if (change != null) {
			return (DefaultHttpClient) change._access$dispatch("createHttpClient.()Lorg/apache/http/impl/client/DefaultHttpClient;");
		}
		
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setStaleCheckingEnabled(params, false);
		HttpConnectionParams.setConnectionTimeout(params, 10 * 1000);
		HttpConnectionParams.setSoTimeout(params, 10 * 1000);
		HttpConnectionParams.setSocketBufferSize(params, 8192);
		SchemeRegistry supportedSchemes = new SchemeRegistry();
		SocketFactory sf = PlainSocketFactory.getSocketFactory();
		supportedSchemes.register(new Scheme("http", sf, 80));
		ClientConnectionManager ccm = new ThreadSafeClientConnManager(params,
				supportedSchemes);
		return new DefaultHttpClient(ccm, params);
	}
	
	/**
	 * A fetch request, keyed in hash-based collections by its hash.
	 *
	 */
	static class Request {

		public static IncrementalChange $change;

		public Uri uri;
		public String hash;
		public Request (Uri uri,String hash) {
			initialize(uri, hash);
		}

		Request(Object[] constructorArgs, InstantReloadException val) {
			initializeFrom(constructorArgs);
		}

		private void initialize(Uri uri, String hash) {
			
			IncrementalChange change = $change;
			if (change != null) {
				Object[] args = new Object[3];
				args[0] = args;
				args[1] = uri;
				args[2] = hash;
				Object[] constructorArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Landroid/net/Uri;Ljava/lang/String;)Ljava/lang/Object;", args);
				uri = (Uri) args[1];
				hash = (String) args[2];
				initializeFrom(constructorArgs);
				change._access$dispatch("init$body.(Lcom/norsavia/outfactorycheck/util/RemoteResourceFetcher$Request;Landroid/net/Uri;Ljava/lang/String;)V", this, uri, hash);
				return;
			}
			
			this.uri = uri;
			this.hash = hash;

		}

		/**
		 * Runs the constructor selected by a reloaded patch.
		 */
		private void initializeFrom(Object[] constructorArgs) {
			String signature = (String) constructorArgs[0];
			switch(signature.hashCode()) {
				case -626247525: initialize((Uri)constructorArgs[1], (String)constructorArgs[2]); return;
				case -1968665286: return;
				default:throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", 
					signature, Integer.valueOf(signature.hashCode()), "com/norsavia/outfactorycheck/util/RemoteResourceFetcher$Request"));
			}
		}

		@Override
		public int hashCode() {
			
			IncrementalChange change = $change;
			if (change != null) {
				return ((Number) change._access$dispatch("hashCode.()I", this)).intValue();
			}
			
			return hash.hashCode();
		}

		@Override
		public boolean equals(Object other) {
			
			IncrementalChange change = $change;
			if (change != null) {
				return ((Boolean) change._access$dispatch("equals.(Ljava/lang/Object;)Z", this, other)).booleanValue();
			}
			
			return other instanceof Request && hash.equals(((Request) other).hash);
		}
	}

}
