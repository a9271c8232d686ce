package com.norsavia.outfactorycheck.util;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class NullDiskCache implements DiskCache {
	//Instant Run change hook.
	public static IncrementalChange $change;

	@Override
	public boolean exists(final String key) {
		IncrementalChange change = $change;
		return change != null?((Boolean)change._access$dispatch("exists.(Ljava/lang/String;)Z", new Object[]{this, key})).booleanValue():false;
	}

	@Override
	public File getFile(final String key) {
		IncrementalChange change = $change;
		return change != null?(File)change._access$dispatch("getFile.(Ljava/lang/String;)Ljava/io/File;", new Object[]{this, key}):null;
	}

	@Override
	public InputStream getInputStream(final String key) throws IOException {
		IncrementalChange change = $change;
		if(change == null) {
			throw new FileNotFoundException();
		} else {
			return (InputStream)change._access$dispatch("getInputStream.(Ljava/lang/String;)Ljava/io/InputStream;", new Object[]{this, key});
		}
	}

	@Override
	public void store(String key, InputStream stream) {
		IncrementalChange change = $change;
		if(change != null) {
			change._access$dispatch("store.(Ljava/lang/String;Ljava/io/InputStream;)V", new Object[]{this, key, stream});
		}
	}

	@Override
	public void cleanup() {
		IncrementalChange change = $change;
		if(change != null) {
			change._access$dispatch("cleanup.()V", new Object[]{this});
		}
	}

	@Override
	public void invalidate(final String key) {
		IncrementalChange change = $change;
		if(change != null) {
			change._access$dispatch("invalidate.(Ljava/lang/String;)V", new Object[]{this, key});
		}
	}

	@Override
	public void clear() {
		IncrementalChange change = $change;
		if(change != null) {
			change._access$dispatch("clear.()V", new Object[]{this});
		}
	}
	@Override
	public void store1(String filename, InputStream stream) {
		IncrementalChange change = $change;
		if(change != null) {
			change._access$dispatch("store1.(Ljava/lang/String;Ljava/io/InputStream;)V", new Object[]{this, filename, stream});
		}
	}
	//Constructor used by Instant Run so subclasses can initialize with an
	// overridden dispatcher.
	NullDiskCache(Object[] args, InstantReloadException exception) {
		this.initializeFromArgs(args, exception);
	}

	public NullDiskCache() {
		this.initialize();
	}

	//DO NOT EDIT THIS. EVERYTHING is done in this block is done for supporting "Instant Run"
	private void initialize() {
		IncrementalChange change = $change;
		if(change != null) {
			Object[] args = new Object[1];
			args[0] = args;
			this.initializeFromArgs((Object[])change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
		}
		if(change != null) {
			change._access$dispatch("init$body.(Lcom/norsavia/outfactorycheck/util/NullDiskCache;)V", new Object[]{this});
		}
	}

	//DO NOT EDIT THIS. EVERYTHING is done in this block is done for supporting "Instant Run"
	private void initializeFromArgs(Object[] args, InstantReloadException exception) {
		try {
			String signature = (String)args[0];
			switch(signature.hashCode()){
				case -1251129226:
					this.initialize();
					return;
				case -1968665286:
					return;
				default:
					throw new InstantReloadException(String.format("String switch could not find \'%s\' with hashcode %s in %s", new Object[]{signature, Integer.valueOf(signature.hashCode()), "com/norsavia/outfactorycheck/util/NullDiskCache"}));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// Gives Instant Run replacement classes access to the Object super methods.
	public static Object access$super(NullDiskCache cache, String methodName, Object... args) {
		try {
			Object result;
			switch(methodName.hashCode()) {
				case -2128160755:
					result = cache.super$toString();
					break;
				case -1600833221:
					cache.super$wait(((Number)args[0]).longValue(), ((Number)args[1]).intValue());
					result = null;
					break;
				case -1554832987:
					cache.super$finalize();
					result = null;
					break;
				case -1166127280:
					cache.super$notify();
					result = null;
					break;
				case -1021472056:
					cache.super$wait(((Number)args[0]).longValue());
					result = null;
					break;
				case -712101345:
					cache.super$notifyAll();
					result = null;
					break;
				case 201261558:
					result = cache.super$getClass();
					break;
				case 244142972:
					cache.super$wait();
					result = null;
					break;
				case 1403628309:
					result = Integer.valueOf(cache.super$hashCode());
					break;
				case 1814730534:
					result = Boolean.valueOf(cache.super$equals(args[0]));
					break;
				case 2025021518:
					result = cache.super$clone();
					break;
				default:
					throw new InstantReloadException(String.format("String switch could not find \'%s\' with hashcode %s in %s", new Object[]{methodName, Integer.valueOf(methodName.hashCode()), "com/norsavia/outfactorycheck/util/NullDiskCache"}));
			}
			return result;
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T
	{
		throw (T)th;
	}

	private String super$toString() {
		return super.toString();
	}

	private void super$wait(long timeout, int nanos) throws InterruptedException {
		super.wait(timeout, nanos);
	}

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

	private Object super$clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
