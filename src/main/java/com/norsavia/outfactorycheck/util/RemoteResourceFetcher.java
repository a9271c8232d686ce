/*
 * Downloads remote resources on a cached thread pool and writes them into a DiskCache, telling
 * Observers when a URI-based download ends. fetch and fetch1 wrap their input in a Request and
 * register it in mActiveRequestsMap, keyed by hash. They submit a task only when no request with
 * that hash is already active. Each task removes its entry in a finally block, so a hash can be
 * fetched again once its previous task ends. update downloads on the caller's thread instead. All
 * work shares one HttpClient with a thread-safe connection manager, built in initialize, and
 * shutdown stops both the pool and the client; every method first hands its whole body to a
 * non-null static $change.
 */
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
	
	/**
	 * When non-null, each constructor and method of the outer class forwards its work to this
	 * object through _access$dispatch and skips its own body.
	 */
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
		// All field setup lives in initialize, so the $change check there can replace the whole
		// constructor body.
		initialize(diskCache);
	}

	/**
	 * Used when a replacement builds an instance; fields are set only by whichever signature
	 * initializeFrom selects, and may stay null.
	 */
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
		
		// The map must exist before any fetch runs, because fetch and fetch1 both synchronize on
		// this same object; the shown code never reassigns it.
		mActiveRequestsMap = new ConcurrentHashMap<Request, Callable<Request>>();
		mResourceCache = diskCache;
		// The client uses a ThreadSafeClientConnManager, which is needed because several pool
		// threads may call execute on it at the same time.
		mHttpClient = createHttpClient();
		// A cached pool starts a new thread whenever no idle one is free, so this class sets no
		// cap on concurrent downloads; idle threads are reused.
		mExecutor = Executors.newCachedThreadPool();
	
	}

	/**
	 * Runs the constructor selected by a reloaded patch.
	 */
	private void initializeFrom(Object[] constructorArgs) {
		// The signature is matched by String.hashCode: one case runs initialize with args[1] as
		// the DiskCache, one sets nothing and leaves every field null, and any other throws
		// InstantReloadException.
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
		
		// Observable only notifies while its changed flag is set, so without setChanged observers
		// would never be called; super.notifyObservers then clears the flag and calls each
		// observer on the current thread, which for downloads is a pool thread.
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
		// Request equality uses only the hash, so two URIs with the same hash count as one
		// request: fetch(a, "x") while an earlier fetch(b, "x") is still running returns null, and
		// a is not downloaded.
		Request request = new Request(uri,hash);
		Future<Request> future = null;

		// Holding the lock keeps building, registering and submitting the task together, so no
		// other fetch or fetch1 call can interleave between these steps.
		synchronized (mActiveRequestsMap) {
			Callable<Request> fetcher = newRequestCall(request);
			// putIfAbsent returns null only when the hash was not already active; for a duplicate
			// the new callable is simply dropped and no task starts.
			if (mActiveRequestsMap.putIfAbsent(request, fetcher) == null) {
				try{
					// If submit throws, for example after shutdown, the exception is printed and
					// future stays null.
					future = mExecutor.submit(fetcher);
				}catch(Exception e){
					e.printStackTrace();
				}
				
			}
		}
		// Null means a duplicate hash or a failed submit; a non-null Future yields the same
		// Request object once the task ends.
		return future;
	}
	public Future<Request> fetch1(String hash) {
		
		IncrementalChange change = $change;
		if (change != null) {
			return (Future) change._access$dispatch("fetch1.(Ljava/lang/String;)Ljava/util/concurrent/Future;", this, hash);
		}
		
		Uri uri = null;
		System.out.println("=================hash================="+hash);
		// The uri is null here, so the request is identified by its hash alone, and the task built
		// for it never reads uri.
		Request request = new Request(uri,hash);
		Future<Request> future = null;

		synchronized (mActiveRequestsMap) {
			// Unlike the task from newRequestCall, HashRequestCall never calls notifyObservers, so
			// observers hear nothing about these downloads and callers must use the returned
			// Future.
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
		
		// shutdownNow interrupts running tasks and drops queued ones, then the client's
		// connections are released; an ExecutorService cannot be restarted, so the fetcher stays
		// unusable after this call.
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
		
		// The anonymous task reads the enclosing fetcher's mHttpClient, mResourceCache and
		// mActiveRequestsMap when it runs, not when it is built.
		return new Callable<Request>() {
			@Override
			public Request call() {
				
				HttpEntity entity = null;
				try {
					System.out.println("request.uri.toString()="+request.uri.toString());
					HttpGet httpGet = new HttpGet(request.uri.toString());
					// Requesting gzip is paired with getUngzippedContent below, which unwraps the
					// body only when the response's Content-Encoding says gzip.
					httpGet.addHeader("Accept-Encoding", "gzip");
					HttpResponse response = mHttpClient.execute(httpGet);
					entity = response.getEntity();
					// store the resource in the cache
					InputStream is = getUngzippedContent(entity);
					// The decoded stream is stored under the request's hash; this method does not
					// close the stream itself.
					mResourceCache.store(request.hash, is);
				}catch (IOException e) {
					
				} finally {
					
					// The finally block runs on success, on IOException and on any other
					// exception, so the hash is always freed for a new fetch and observers are
					// always told, with the request's URI as the argument, whether or not storing
					// worked.
					mActiveRequestsMap.remove(request);
					RemoteResourceFetcher.this.notifyObservers(request.uri);
				}
				// The same Request is returned in every case, so neither observers nor the Future
				// result can tell a failed download from a finished one.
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
		
		// The task keeps a reference to this fetcher and reaches its package-private fields
		// directly.
		return new HashRequestCall(this, request);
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
		
		// Runs on the caller's thread and blocks up to the client's timeouts; unlike fetch, it
		// does not register in mActiveRequestsMap, does not ask for gzip or unwrap the body, and
		// stores under the url itself through store1.
		try {
			HttpGet httpGet = new HttpGet(url);
			HttpResponse response = mHttpClient.execute(httpGet); 
			HttpEntity entity = response.getEntity();
			InputStream is = entity.getContent();
			mResourceCache.store1(url, is);
		} catch (Exception e) {
			// Every exception, including a failed execute or a null entity, becomes one
			// NorsaviaException with a fixed message, and the original cause is not attached.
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
		
		// Because the method is static, the dispatch passes only the entity and no instance.
		IncrementalChange change = $change;
		if (change != null) {
			return (InputStream) change._access$dispatch("getUngzippedContent.(Lorg/apache/http/HttpEntity;)Ljava/io/InputStream;", entity);
		}
		
        InputStream responseStream = entity.getContent();
        // Each check stops at null: a null stream, a missing header or a null header value returns
        // the raw stream unchanged. contains matches any value holding gzip, so both "gzip" and
        // "x-gzip" are wrapped, while "identity" is not.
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
		
		// Each call builds a new client with its own connection manager; the fetcher calls this
		// once in initialize and shares the result.
		HttpParams params = new BasicHttpParams();
		// With stale checking off, a pooled connection that the server has already closed is not
		// probed before it is reused.
		HttpConnectionParams.setStaleCheckingEnabled(params, false);
		// Both limits are 10 * 1000 = 10000 ms and apply separately, one to opening the connection
		// and one to each wait for data.
		HttpConnectionParams.setConnectionTimeout(params, 10 * 1000);
		HttpConnectionParams.setSoTimeout(params, 10 * 1000);
		HttpConnectionParams.setSocketBufferSize(params, 8192);
		SchemeRegistry supportedSchemes = new SchemeRegistry();
		SocketFactory sf = PlainSocketFactory.getSocketFactory();
		// Only the http scheme on port 80 is registered, so the connection manager has no scheme
		// for an https URI and executing one fails.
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

		/**
		 * The uri may be null, as fetch1 passes; only hash takes part in equality and hashing.
		 */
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
				// Same dispatch as the outer initializeFrom: one signature runs initialize with
				// both arguments, one leaves the fields null, and any other throws.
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
			
			// hash must be non-null. A null hash throws NullPointerException here, and so also
			// inside putIfAbsent in fetch and fetch1.
			return hash.hashCode();
		}

		@Override
		public boolean equals(Object other) {
			
			IncrementalChange change = $change;
			if (change != null) {
				return ((Boolean) change._access$dispatch("equals.(Ljava/lang/Object;)Z", this, other)).booleanValue();
			}
			
			// The uri is ignored, so Request(a, "x") equals Request(b, "x"); this is what makes a
			// second fetch of an active hash a duplicate.
			return other instanceof Request && hash.equals(((Request) other).hash);
		}
	}

	/**
	 * Downloads one request's resource and stores it. call() returns the same request it was built
	 * with, so a caller collecting results can tell which request finished.
	 */
	public static class HashRequestCall implements Callable<Request> {
		/**
		 * When non-null, each constructor and method below hands its work to this object instead of
		 * running its own body.
		 */
		public static IncrementalChange $change;
		/**
		 * The enclosing fetcher supplies the HTTP client, the cache and the active-request map
		 * that call() uses.
		 */
		public RemoteResourceFetcher fetcher;
		/**
		 * Its hash is also the key that call() removes from the fetcher's active-request map.
		 */
		public Request request;

		public HashRequestCall(RemoteResourceFetcher remoteResourceFetcher, Request request) {
			IncrementalChange change = $change;
			// Both fields are set before any dispatch, so they already hold the given values when a
			// replacement constructor body runs.
			this.fetcher = remoteResourceFetcher;
			this.request = request;
			if (change != null) {
				Object[] args = new Object[3];
				args[0] = args;
				args[1] = remoteResourceFetcher;
				args[2] = request;
				Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/norsavia/outfactorycheck/util/RemoteResourceFetcher;Lcom/norsavia/outfactorycheck/util/RemoteResourceFetcher$Request;)Ljava/lang/Object;", args);
				remoteResourceFetcher = (RemoteResourceFetcher) args[1];
				request = (Request) args[2];
				initFromArgs(initArgs);
			}
			// Runs the replacement's constructor body last, once the fields hold either the given
			// values or those set by initFromArgs.
			if (change != null) {
				change._access$dispatch("init$body.(Lcom/norsavia/outfactorycheck/util/RemoteResourceFetcher$HashRequestCall;Lcom/norsavia/outfactorycheck/util/RemoteResourceFetcher;Lcom/norsavia/outfactorycheck/util/RemoteResourceFetcher$Request;)V", this, remoteResourceFetcher, request);
			}
		}

		@Override // java.util.concurrent.Callable
		public Request call() {
			IncrementalChange change = $change;
			// With a replacement present, the download below never runs here, and the replacement's
			// result is returned as is.
			if (change != null) {
				return (Request) change._access$dispatch("call.()Lcom/norsavia/outfactorycheck/util/RemoteResourceFetcher$Request;", this);
			}
			try {
				// The request's hash is used as the URI for the GET. The client is the enclosing
				// fetcher's mHttpClient.
				HttpResponse response = this.fetcher.mHttpClient.execute(new HttpGet(this.request.hash));
				// The response body goes to store1 as a stream under the same hash. Only IOException
				// is caught, so any other exception from here leaves call() after the finally block
				// has run.
				this.fetcher.mResourceCache.store1(this.request.hash, response.getEntity().getContent());
			} catch (IOException ignored) {
				// A failed download is dropped; the request is still handed back.
			} finally {
				// This runs on success, on IOException and on any other exception, so the request
				// always leaves the fetcher's mActiveRequestsMap once the call ends.
				this.fetcher.mActiveRequestsMap.remove(this.request);
			}
			// The request is returned whether or not storing succeeded, so this value alone cannot
			// show a failure.
			return this.request;
		}

		/**
		 * Used when a replacement builds an instance. The fields come from args through initFromArgs.
		 */
		HashRequestCall(Object[] args, InstantReloadException exception) {
			// The fields stay null unless initFromArgs matches the signature that copies them.
			initFromArgs(args);
		}

		// Applies the constructor selected by the init$args dispatch.
		private void initFromArgs(Object[] args) {
			try {
				String signature = (String) args[0];
				// Signatures are matched by String.hashCode. One known case sets nothing and leaves
				// both fields null. The other copies args[1] and args[2]. Any other signature throws
				// InstantReloadException.
				switch (signature.hashCode()) {
					case -1968665286:
						break;
					case 1787037092:
						this.fetcher = (RemoteResourceFetcher) args[1];
						this.request = (Request) args[2];
						break;
					default:
						throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
								signature, Integer.valueOf(signature.hashCode()),
								"com/norsavia/outfactorycheck/util/RemoteResourceFetcher$HashRequestCall"));
				}
			} catch (Throwable undeclared$) {
				// rethrow$ lets InstantReloadException, and cast errors from bad arguments, leave
				// unchanged instead of being wrapped.
				throw rethrow$(undeclared$);
			}
		}

		/**
		 * Lets replacement code reach this instance's Object methods by signature string. Primitive
		 * results are boxed. Numeric arguments are read through Number, so Integer and Long boxes both
		 * work. An unknown signature throws InstantReloadException.
		 */
		public static Object access$super(HashRequestCall target, String signature, Object... args) {
			try {
				Object result;
				// Each case calls one private super$ helper, so replacement code reaches Object's
				// own implementation rather than any override in this class.
				switch (signature.hashCode()) {
					case -2128160755:
						result = target.super$toString();
						break;
					case -1600833221:
						target.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
						result = null;
						break;
					case -1554832987:
						target.super$finalize();
						result = null;
						break;
					case -1166127280:
						target.super$notify();
						result = null;
						break;
					case -1021472056:
						target.super$wait(((Number) args[0]).longValue());
						result = null;
						break;
					case -712101345:
						target.super$notifyAll();
						result = null;
						break;
					case 201261558:
						result = target.super$getClass();
						break;
					case 244142972:
						target.super$wait();
						result = null;
						break;
					case 1403628309:
						{
							int hashCode = target.super$hashCode();
							// Primitive results are boxed here because access$super returns
							// Object.
							result = new Integer(hashCode);
							break;
						}
					case 1814730534:
						{
							boolean equals = target.super$equals(args[0]);
							result = new Boolean(equals);
							break;
						}
					case 2025021518:
						result = target.super$clone();
						break;
					default:
						throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
								signature, Integer.valueOf(signature.hashCode()),
								"com/norsavia/outfactorycheck/util/RemoteResourceFetcher$HashRequestCall"));
				}
				return result;
			} catch (Throwable undeclared$) {
				throw rethrow$(undeclared$);
			}
		}

		/**
		 * The unchecked cast to T lets any Throwable, checked or not, leave unwrapped without a throws
		 * clause. The RuntimeException return type only lets callers write "throw rethrow$(...)"; the
		 * method never returns.
		 */
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
			// The cast to T is erased at run time, so the original Throwable is thrown exactly as
			// it was passed in.
			throw (T) thrown;
		}

		/**
		 * Each super$ helper wraps one Object method and is reached only through access$super.
		 */
		private String super$toString() {
			return super.toString();
		}

		private void super$wait(long timeout, int nanos) throws InterruptedException {
			super.wait(timeout, nanos);
		}

		/**
		 * finalize and clone may throw checked exceptions, which access$super passes on through
		 * rethrow$.
		 */
		private void super$finalize() throws Throwable {
			super.finalize();
		}

		private void super$notify() {
			super.notify();
		}

		private void super$wait(long timeout) throws InterruptedException {
			super.wait(timeout);
		}

		private void super$notifyAll() {
			super.notifyAll();
		}

		private Class super$getClass() {
			return super.getClass();
		}

		private void super$wait() throws InterruptedException {
			super.wait();
		}

		private int super$hashCode() {
			return super.hashCode();
		}

		private boolean super$equals(Object other) {
			return super.equals(other);
		}

		/**
		 * HashRequestCall implements only Callable and not Cloneable, so Object.clone throws
		 * CloneNotSupportedException here.
		 */
		private Object super$clone() throws CloneNotSupportedException {
			return super.clone();
		}
	}

}
