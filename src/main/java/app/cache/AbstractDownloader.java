/*
 * Defines the base for downloaders: subclasses supply enqueueing, state, size and cache trimming,
 * while this class picks the storage directory, keeps listeners and deletes stale files.
 * getDirPath picks a package-named folder under the public Downloads directory when a permission
 * check passes, otherwise a folder under the cache directory, and clearExpiredFiles scans
 * whichever one it returns. Listeners are added under the instance lock and notified from a copied
 * snapshot, so callbacks run outside the lock.
 */
package app.cache;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import base.app.core.util.PermissionUtils;
import base.app.core.util.FileHelper;

/**
 * 下载与存储目录管理基类
 */
public abstract class AbstractDownloader {

	public static final String appendSuffix(String name){
		return name + platform.base.app.config.ObfuscatedStrings.decode("");
	}

	/**
	 * 清理
	 */
	public abstract void trimCache(Context context, long maxSize);

	/**
	 * 获取目录
	 */
	public String getDirPath(Context context) {
		File dir = null;
		// The permission result picks the location, so the same context can yield different paths
		// over time, and clearExpiredFiles sees only the one chosen at call time.
		if (PermissionUtils.checkPermission(context,
				platform.base.app.config.ObfuscatedStrings.decode("")) == PackageManager.PERMISSION_GRANTED) {
			File downFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
			dir = new File(downFile, context.getPackageName());
		} else {
			dir = new File(context.getCacheDir(), platform.base.app.config.ObfuscatedStrings.decode(""));
		}
		return dir.getAbsolutePath();
	}

	/**
	 * 是否支持
	 */
	public abstract boolean isSupported(int clientType);

	/**
	 * 下载
	 */
	public abstract long enqueue(Context context, String urlStr, String fileName, String md5Str, boolean useWifi, boolean sameNameOver);

	/**
	 * 获取下载状态
	 */
	public abstract int getState();

	/**
	 * 获取下载过程码
	 */
	public abstract int getCode();

	/**
	 * 获取下载大小
	 */
	public abstract int getSize(Context context, long id);

	/**
	 * 下载监听
	 */
	public List<DownloadListener> listeners = new ArrayList<DownloadListener>();
	public synchronized boolean addListener(DownloadListener l) {
		if( l == null ){
			return false;
		}
		return listeners.add(l);
	}
	public final void notifyListeners(long downloadId, String msg){
		// Looping over a copy keeps listeners added during notification out of this round and out
		// of the loop.
		Collection<DownloadListener> snapshot = snapshotListeners();
		for (DownloadListener listener : snapshot) {
			listener.onNotify(downloadId, msg);
		}
	}
	public final synchronized Collection<DownloadListener> snapshotListeners(){
		return new ArrayList<DownloadListener>(listeners);
	}

	/**
	 * 清理过期文件
	 */
	public boolean clearExpiredFiles(Context context){
		File dir = new File(getDirPath(context));
		if(!dir.isDirectory() || !dir.exists()) return false;
		File[] files = dir.listFiles();
		if (files == null) {
			return false;
		}
		for (File file : files) {
			if (file != null) {
				int index = file.getName().lastIndexOf('.');
				if (index > -1) {
					String ext = file.getName().substring(index).toLowerCase();
					// Files whose lowercased extension matches the decoded suffix are kept
					// whatever their age; files without a dot are still age-checked.
					if (ext.equals(platform.base.app.config.ObfuscatedStrings.decode(""))) continue;
				}
				//指定时间内未更新文件 - 删除
				if (System.currentTimeMillis() - file.lastModified() > TimeUnit.DAYS.toMillis(15)) {
					// Example: a file last modified 16 days ago exceeds the 15-day limit and goes
					// to FileHelper.delete; a failed delete is ignored and the scan continues.
					try {
						FileHelper.delete(file);
					} catch (IOException e) {
					}
				}
			}
		}
		// True only says the directory could be listed, even if nothing was deleted.
		return true;
	}

}
