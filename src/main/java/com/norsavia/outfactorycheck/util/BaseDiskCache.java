package com.norsavia.outfactorycheck.util;

import android.os.Environment;
import android.util.Log;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;

public class BaseDiskCache implements DiskCache {
	//Instant Run change hook.
	public static IncrementalChange $change;

	private static final String TAG = "BaseDiskCache";
	private static final boolean DEBUG = false;
	private static final int MIN_FILE_SIZE_IN_BYTES = 100;

	private static final String NOMEDIA = ".nomedia";

	private File mStorageDirectory;

	public BaseDiskCache(String base, String namespace) {
		this.initialize(base, namespace);
	}


	@Override
	public boolean exists(final String key) {
		IncrementalChange change = $change;
		return change != null?((Boolean)change._access$dispatch("exists.(Ljava/lang/String;)Z", new Object[]{this, key})).booleanValue():this.getFile(key).exists();

	}

	@Override
	public File getFile(final String hash) {
		IncrementalChange change = $change;
		if(change != null) {
			return (File)change._access$dispatch("getFile.(Ljava/lang/String;)Ljava/io/File;", new Object[]{this, hash});
		} else {
			System.out.println("mStorageDirectory.toString() + File.separator + hash=" + mStorageDirectory.toString()+URLDecoder.decode(hash));
			return new File(mStorageDirectory.toString() + hash);
		}
	}

	@Override
	public InputStream getInputStream(String hash) throws IOException {
		IncrementalChange change = $change;
		return change != null?(InputStream)change._access$dispatch("getInputStream.(Ljava/lang/String;)Ljava/io/InputStream;", new Object[]{this, hash}):new FileInputStream(this.getFile(hash));
	}

	@Override
	public void store(String filePath, InputStream stream) throws IOException {
		IncrementalChange change = $change;
		if(change != null) {
			change._access$dispatch("store.(Ljava/lang/String;Ljava/io/InputStream;)V", new Object[]{this, filePath, stream});
		} else {
			InputStream in = new BufferedInputStream(stream);
			OutputStream out = null;

			try {
				System.out.println("+++++++++++store++++++++++++++++++++");
				out = new BufferedOutputStream(new FileOutputStream(filePath));
				int total = 0;

				byte[] tempByte = new byte[2048];

				int pos;
				while((pos = in.read(tempByte)) > 0) {
					out.write(tempByte, 0, pos);
					total += pos;
				}

				out.close();
			} catch (IOException e) {
				// A failed copy leaves no partial file behind, and the caller hears of it.
				if (out != null) {
					try { out.close(); } catch (IOException ignored) { }
					new File(filePath).delete();
				}
				throw e;
			}

		}
	}

	@Override
	public void store1(String filePath, InputStream stream) throws IOException {
		IncrementalChange change = $change;
		if(change != null) {
			change._access$dispatch("store1.(Ljava/lang/String;Ljava/io/InputStream;)V", new Object[]{this, filePath, stream});
		} else {
			String filename=filePath.substring(filePath.lastIndexOf("/"));
			InputStream in = new BufferedInputStream(stream);
			OutputStream out = null;

			try {
				System.out.println("+++++++++++store++++++++++++++++++++");
				out = new BufferedOutputStream(new FileOutputStream(getFile(filename)));
				int total = 0;

				byte[] tempByte = new byte[1024*4];

				int pos;
				while((pos = in.read(tempByte)) > 0) {
					out.write(tempByte, 0, pos);
					total += pos;
					System.out.println("*************total="+total);
				}

				out.close();
			} catch (IOException e) {
				if (out != null) {
					try { out.close(); } catch (IOException ignored) { }
					getFile(filename).delete();
				}
				throw e;
			}

		}
	}

	@Override
	public void invalidate(String hash) {
		IncrementalChange change = $change;
		if(change != null) {
			change._access$dispatch("invalidate.(Ljava/lang/String;)V", new Object[]{this, hash});
		} else {
			this.getFile(hash).delete();
		}
	}

	@Override
	public void cleanup() {
		IncrementalChange change = $change;
		if(change != null) {
			change._access$dispatch("cleanup.()V", new Object[]{this});
		} else {
			String[] children = this.mStorageDirectory.list();
			if(children != null) {
				for(int i = 0; i < children.length; ++i) {
					File file = new File(this.mStorageDirectory, children[i]);
					if(!file.equals(new File(this.mStorageDirectory, NOMEDIA)) && file.length() <= MIN_FILE_SIZE_IN_BYTES) {
						file.delete();
					}
				}

			}
		}
	}

	public void cleanupSimple() {
		IncrementalChange change = $change;

		if(change != null) {
			change._access$dispatch("cleanupSimple.()V", new Object[]{this});
		} else {
			String[] children = this.mStorageDirectory.list();

			// Once more than 1000 entries exist, drop the last 50 listed.
			if(children !=null && children.length>1000) {
				for(int i = children.length - 1; i > children.length - 1 - 50; --i) {
						File file = new File(this.mStorageDirectory, children[i]);
						file.delete();
				}

			}
		}
	}


	@Override
	public void clear() {
		IncrementalChange change = $change;
		if(change != null) {
			change._access$dispatch("clear.()V", new Object[]{this});
		} else {
			String[] children = this.mStorageDirectory.list();
			if(children != null) {
				for(int i = 0; i < children.length; ++i) {
					File file = new File(this.mStorageDirectory, children[i]);
					if(!file.equals(new File(this.mStorageDirectory, NOMEDIA))) {
						file.delete();
					}
				}
			}

			this.mStorageDirectory.delete();
		}
	}

	private static final void createDirectory(File storageDirectory) {
		IncrementalChange change = $change;
		if(change != null) {
			change._access$dispatch("createDirectory.(Ljava/io/File;)V", new Object[]{storageDirectory});
		} else {
			if(!storageDirectory.exists()) {
				Log.d(TAG, "Trying to create storageDirectory: " + String.valueOf(storageDirectory.mkdirs()));
				Log.d(TAG, "Exists: " + storageDirectory + " " + String.valueOf(storageDirectory.exists()));
				Log.d(TAG, "State: " + Environment.getExternalStorageState());
				Log.d(TAG, "Isdir: " + storageDirectory + " " + String.valueOf(storageDirectory.isDirectory()));
				Log.d(TAG, "Readable: " + storageDirectory + " " + String.valueOf(storageDirectory.canRead()));
				Log.d(TAG, "Writable: " + storageDirectory + " " + String.valueOf(storageDirectory.canWrite()));

				File parent = storageDirectory.getParentFile();
				Log.d(TAG, "Exists: " + parent + " " + String.valueOf(parent.exists()));
				Log.d(TAG, "Isdir: " + parent + " " + String.valueOf(parent.isDirectory()));
				Log.d(TAG, "Readable: " + parent + " " + String.valueOf(parent.canRead()));
				Log.d(TAG, "Writable: " + parent + " " + String.valueOf(parent.canWrite()));

				parent = parent.getParentFile();
				Log.d(TAG, "Exists: " + parent + " " + String.valueOf(parent.exists()));
				Log.d(TAG, "Isdir: " + parent + " " + String.valueOf(parent.isDirectory()));
				Log.d(TAG, "Readable: " + parent + " " + String.valueOf(parent.canRead()));
				Log.d(TAG, "Writable: " + parent + " " + String.valueOf(parent.canWrite()));
			}

			File nomediaFile = new File(storageDirectory, NOMEDIA);
			if(!nomediaFile.exists()) {
				try {
					Log.d(TAG, "Created file: " + nomediaFile + " " + String.valueOf(nomediaFile.createNewFile()));
				} catch (IOException e) {
					Log.d(TAG, "Unable to create .nomedia file for some reason.", e);
					throw new IllegalStateException("Unable to create nomedia file.");
				}
			}

			if(!storageDirectory.isDirectory() || !nomediaFile.exists()) {
				throw new RuntimeException("Unable to create storage directory and nomedia file.");
			}
		}
	}

	//DO NOT EDIT THIS. EVERYTHING is done in this block is done for supporting "Instant Run"
	private void initialize(String baseDirectoryName, String namespace) {
		IncrementalChange change = $change;
		if(change != null) {
			Object[] args = new Object[3];
			args[0] = args;
			args[1] = baseDirectoryName;
			args[2] = namespace;
			Object[] newArgs = (Object[])change._access$dispatch("init$args.([Ljava/lang/Object;Ljava/lang/String;Ljava/lang/String;)Ljava/lang/Object;", args);
			baseDirectoryName = (String)args[1];
			namespace = (String)args[2];
			this.initializeFromArgs(newArgs, null);
		}
		if(change != null) {
			change._access$dispatch("init$body.(Lcom/norsavia/outfactorycheck/util/BaseDiskCache;Ljava/lang/String;Ljava/lang/String;)V", new Object[]{this, baseDirectoryName, namespace});
		} else {
			File baseDirectory = new File(Environment.getExternalStorageDirectory(), baseDirectoryName);
			File storageDirectory = new File(baseDirectory, namespace);
			createDirectory(storageDirectory);
			this.mStorageDirectory = storageDirectory;

			cleanupSimple();
		}
	}

	//DO NOT EDIT THIS. EVERYTHING is done in this block is done for supporting "Instant Run"
	private void initializeFromArgs(Object[] args, InstantReloadException exception) {
		try {
			String signature = (String)args[0];
			switch(signature.hashCode()){
				case -1968665286:
					return;
				case -542777728:
					initialize((String)args[1], (String)args[2]);
					return;
				default:
					throw new InstantReloadException(String.format("String switch could not find \'%s\' with hashcode %s in %s", new Object[]{signature, Integer.valueOf(signature.hashCode()), "com/norsavia/outfactorycheck/util/BaseDiskCache"}));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	//DO NOT EDIT THIS. EVERYTHING is done in this block is done for supporting "Instant Run"
	BaseDiskCache(Object[] args, InstantReloadException exception) {
		this.initializeFromArgs(args, exception);
	}

	// Gives Instant Run replacement classes access to the Object super methods.
	public static Object access$super(BaseDiskCache cache, String methodName, Object... args) {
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
					throw new InstantReloadException(String.format("String switch could not find \'%s\' with hashcode %s in %s", new Object[]{methodName, Integer.valueOf(methodName.hashCode()), "com/norsavia/outfactorycheck/util/BaseDiskCache"}));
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
