/*
 * Reports free and total space of the data partition and of external storage as compact size
 * strings into a HeraStore memory store. Each size is block count times block size from StatFs,
 * using the long getters from API 18 (JELLY_BEAN_MR2) on and the int getters before, then passed
 * through formatSize. External values come back null when isExternalStorageMounted is false.
 */
package sdk.crash.base.collector;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

import app.mobile.core.main.util.ByteStrings;

import org.hera.crash.BaseCollector;
import org.hera.crash.HeraStore;

public class StorageCollector extends BaseCollector {
	/**
	 * Free space on external storage.
	 * 
	 * @return formatted size, or null if external storage is not mounted
	 */
	public static String getExternalFreeSpace() {
		String size = null;
		if (isExternalStorageMounted()) {

			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			// Both values are held as long before multiplying, so 4096-byte blocks times 1,000,000
			// available blocks gives 4,096,000,000 without int overflow.
			long blockSize = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? stat
					.getBlockSizeLong() : stat.getBlockSize();
			long availableBlocks = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? stat
					.getAvailableBlocksLong() : stat.getAvailableBlocks();
			long totalSpace = availableBlocks * blockSize;
			size = formatSize(totalSpace);
		}

		return size;

	}
	
	public static boolean isExternalStorageMounted() {
		// Only an exact match of the state string counts as mounted; any other state returns
		// false.
		return Environment.getExternalStorageState().equals(ByteStrings.toText(new byte[]{}, new byte[]{}));
	}

	/**
	 * Has no mounted check and never returns null; a StatFs failure on the data directory
	 * propagates to the caller.
	 */
	public static String getDataFreeSpace() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? stat
				.getBlockSizeLong() : stat.getBlockSize();
		long availableBlocks = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? stat
				.getAvailableBlocksLong() : stat.getAvailableBlocks();
		long totalSpace = availableBlocks * blockSize;
		return formatSize(totalSpace);
	}
	
	public static String getDataTotalSpace() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? stat
				.getBlockSizeLong() : stat.getBlockSize();
		long totalBlocks = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? stat
				.getBlockCountLong() : stat.getBlockCount();
		long fullSpace = totalBlocks * blockSize;
		return formatSize(fullSpace);
	}
	
	public static String getExternalTotalSpace() {
		String size = null;
		if (isExternalStorageMounted()) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			long blockSize = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? stat
					.getBlockSizeLong() : stat.getBlockSize();
			long totalBlocks = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? stat
					.getBlockCountLong() : stat.getBlockCount();
			long fullSpace = totalBlocks * blockSize;
			size = formatSize(fullSpace);
		}

		return size;
	}
	
	/**
	 * Divides by 1024 at most twice with integer division, so fractions are dropped and larger
	 * values stay in the second unit; 5,368,709,120 becomes 5,242,880 then 5,120 plus the second
	 * suffix, while 1023 stays "1023" with no suffix and negative input stays as plain digits.
	 */
	public static String formatSize(long size) {
		String suffix = null;

		if (size >= 1024) {
			suffix = ByteStrings.toText(new byte[]{}, new byte[]{});
			size /= 1024;
			if (size >= 1024) {
				suffix = ByteStrings.toText(new byte[]{}, new byte[]{});
				size /= 1024;
			}
		}

		StringBuilder resultBuffer = new StringBuilder(Long.toString(size));

		if (suffix != null)
			resultBuffer.append(suffix);
		return resultBuffer.toString();
	}
	
	/**
	 * Ignores the thread and throwable; stores data free, data total, external free and external
	 * total in that order, and any StatFs failure stops the remaining entries.
	 */
	@Override
	public void collect(HeraStore collectStore, Thread thiz,
			Throwable ex) {
		HeraStore.MemoryStore memoryStore = collectStore.getMemoryStore();
		memoryStore.putValue(ByteStrings.toText(new byte[]{}, new byte[]{}), getDataFreeSpace());
		memoryStore.putValue(ByteStrings.toText(new byte[]{}, new byte[]{}), getDataTotalSpace());
		memoryStore.putValue(ByteStrings.toText(new byte[]{}, new byte[]{}), getExternalFreeSpace());
		memoryStore.putValue(ByteStrings.toText(new byte[]{}, new byte[]{}), getExternalTotalSpace());
	}
}
