/*
 * Gathers application, device, package and crash details into the memory store of a HeraStore when
 * collect is called with the crashing thread and throwable. collect writes its own entries first,
 * then calls putBuildInfo, putVersionInfo and putTimeInfo, which add build, version and timing
 * values to the same memory store. A side buffer gathers memory, extra info, process name, version
 * code and signature text, and is written to the Android error log once at the end. Many steps sit
 * in try blocks that swallow any Throwable, so a failing step leaves its entries out while later
 * steps still run.
 */
package sdk.crash.base.collector;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import sdk.core.base.util.DeviceInfo;

import hera.util.DeviceInfoUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.TimeZone;

import app.mobile.core.main.util.ByteStrings;

import org.hera.crash.BaseCollector;
import org.hera.crash.HeraCrashConfig;
import org.hera.crash.HeraStore;

import crashreport.core.CrashContext;
import dalnotix.handler.CrashHandler;

public class AppCollector extends BaseCollector {


	/**
	 * Key under which collect stores the rendered stack trace, or the trace of whatever failed
	 * while rendering it; both branches of that step write to this same key.
	 */
	public static final String STACK_TRACE_KEY = ByteStrings.toText(new byte[]{}, new byte[]{});

	/**
	 * Supplies values the collector cannot read from Context; getStartTime has to return a number
	 * in text form for putTimeInfo to compute a real time delta, otherwise the delta stays at its
	 * sentinel.
	 */
	public static interface InfoProvider {
		public String getAppId();

		public String getProcessName();

		public String getStartTime();

		public String getLabel();
	}

	/**
	 * Public and mutable; collect and the helpers read these at call time, so swapping them
	 * between calls changes what gets collected.
	 */
	public Context      context;
	public InfoProvider info;

	public AppCollector(Context context, InfoProvider info) {
		this.context = context;
		this.info    = info;
	}


	/**
	 * Looks up package info for two package names and stores each versionName and versionCode
	 * joined by a separator. The first lookup has its own try, so a failure there does not stop
	 * the second; a failure in the second is swallowed by the outer try and leaves that entry
	 * absent.
	 */
	public final void putVersionInfo(HeraStore.MemoryStore memoryStore) {
		try {
			PackageManager packageManager = context.getPackageManager();
			try {
				PackageInfo info = packageManager.getPackageInfo(
						ByteStrings.toText(new byte[]{}, new byte[]{}), 0);
				String versionInfo = info.versionName + ByteStrings.toText(new byte[]{}, new byte[]{}) + info.versionCode;
				memoryStore.putValue(ByteStrings.toText(new byte[]{}, new byte[]{}), versionInfo);

			} catch (Throwable t) {
			}
			PackageInfo info = packageManager.getPackageInfo(
					ByteStrings.toText(new byte[]{}, new byte[]{}), 0);
			String versionInfo = info.versionName + ByteStrings.toText(new byte[]{}, new byte[]{}) + info.versionCode;
			memoryStore.putValue(ByteStrings.toText(new byte[]{}, new byte[]{}), versionInfo);

		} catch (Throwable t) {
			//do nothing
		}
	}

	/**
	 * Stores the provider's start time, CrashHandler's wall start time, and the last and install
	 * times from CrashContext divided by 1000, then a delta; any failure before the delta drops
	 * the remaining entries.
	 */
	public final void putTimeInfo(HeraStore collectStore) {
		try {
			HeraStore.MemoryStore memoryStore = collectStore.getMemoryStore();
			String startTime = info.getStartTime();
			memoryStore.putValue(ByteStrings.toText(new byte[]{}, new byte[]{}), startTime);
			memoryStore.putValue(ByteStrings.toText(new byte[]{}, new byte[]{}), String.valueOf(CrashHandler.sStartWallTime));
			memoryStore.putValue(ByteStrings.toText(new byte[]{}, new byte[]{}), String.valueOf(CrashContext.getLastTime(context) / 1000L));
			// Stores one of two fixed strings depending on whether CrashHandler.sReportSent is
			// set.
			memoryStore.putValue(ByteStrings.toText(new byte[]{}, new byte[]{}), String.valueOf(CrashHandler.sReportSent ? ByteStrings.toText(new byte[]{}, new byte[]{}) : ByteStrings.toText(new byte[]{}, new byte[]{})));
			memoryStore.putValue(ByteStrings.toText(new byte[]{}, new byte[]{}), String.valueOf( CrashContext.getInstallTime(context) / 1000L));
			// Delta sentinels: -2 when startTime does not parse as a long, -1 when either time is
			// 1 or less, otherwise start time minus wall start time; for example startTime "1500"
			// with sStartWallTime 1200 stores 300.
			long timeDelta = -2;
			try {
				long st = Long.parseLong(startTime);
				if (st > 1 && CrashHandler.sStartWallTime > 1) {
					timeDelta = st - CrashHandler.sStartWallTime;
				} else {
					timeDelta = -1;
				}
			} catch (NumberFormatException e) {
				// do nothing
			}
			memoryStore.putValue(ByteStrings.toText(new byte[]{}, new byte[]{}), String.valueOf(timeDelta));

		} catch (Throwable t) {
			// do nothing
		}
	}
	
	/**
	 * Records SDK level, model, manufacturer and primary ABI from Build; a failure on any entry
	 * silently drops the ones after it.
	 */
	public final void putBuildInfo(HeraStore collectStore) {
		try {
			HeraStore.MemoryStore memoryStore = collectStore.getMemoryStore();
			
			memoryStore.putValue(ByteStrings.toText(new byte[]{}, new byte[]{}), String.valueOf(Build.VERSION.SDK_INT));			
			memoryStore.putValue(ByteStrings.toText(new byte[]{}, new byte[]{}), Build.MODEL);			
			memoryStore.putValue(ByteStrings.toText(new byte[]{}, new byte[]{}), String.valueOf(Build.MANUFACTURER));			
			memoryStore.putValue(ByteStrings.toText(new byte[]{}, new byte[]{}), Build.CPU_ABI);
			
		} catch (Throwable t) {
		}
	}
	
	
	/**
	 * Parses each signature as an X.509 certificate using a factory of the type named by the first
	 * string, appending each issuer DN followed by a separator, then trims surrounding whitespace.
	 * Returns null if the factory type is unknown, any certificate fails to parse, or signatures
	 * is null; an empty array gives an empty string.
	 */
	public final String getSignatureIssuers(Signature[] signatures) {
		try {
			CertificateFactory cf = CertificateFactory.getInstance(ByteStrings.toText(new byte[]{}, new byte[]{}));
			StringBuilder sb = new StringBuilder();
			for (Signature signature : signatures) {
				X509Certificate certificate = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
				sb.append(certificate.getIssuerDN().toString());
				sb.append(ByteStrings.toText(new byte[]{}, new byte[]{}));
			}
			return sb.toString().trim();
		} catch (Throwable e) {
			return null;
		}
	}

	/**
	 * The steps from here through the memory readings, and the root, extra-info and process-name
	 * steps, are not guarded, so an exception there reaches the caller and skips the rest, while
	 * the device id, stack trace and package sections each catch their own failures.
	 */
	@Override
	public void collect(HeraStore collectStore,
			Thread t, Throwable e) {
		HeraStore.MemoryStore memoryStore = collectStore.getMemoryStore();
		StringBuilder err = new StringBuilder(400);
		String packageName = context.getPackageName();

		memoryStore.putValue(ByteStrings.toText(new byte[]{}, new byte[]{}), packageName);
		memoryStore.putValue(ByteStrings.toText(new byte[]{}, new byte[]{}), HeraCrashConfig.getAppTag(info));
		memoryStore.putValue(ByteStrings.toText(new byte[]{}, new byte[]{}), context.getApplicationInfo().dataDir);
		memoryStore.putValue(ByteStrings.toText(new byte[]{}, new byte[]{}), TimeZone.getDefault().getDisplayName());
		String avRam = DeviceInfoUtils.getMemoryInfo();
		memoryStore.putValue(ByteStrings.toText(new byte[]{}, new byte[]{}), avRam);
		memoryStore.putValue(ByteStrings.toText(new byte[]{}, new byte[]{}), ByteStrings.toText(new byte[]{}, new byte[]{}));
		
		// Combines a string value read from CrashContext for one key with the result of
		// CrashContext.updateValueTracked for a second key and -1.
		String simCountry = CrashContext.getStringValue(context, ByteStrings.toText(new byte[]{}, new byte[]{})) + 
				ByteStrings.toText(new byte[]{}, new byte[]{}) + CrashContext.updateValueTracked(context, ByteStrings.toText(new byte[]{}, new byte[]{}), -1);
		memoryStore.putValue(ByteStrings.toText(new byte[]{}, new byte[]{}), simCountry);
	
		// Memory info is read again here and a third time for err, so these values can differ from
		// the earlier reading.
		String currRam = DeviceInfoUtils.getMemoryInfo();
		memoryStore.putValue(ByteStrings.toText(new byte[]{}, new byte[]{}), currRam);
		err.append(ByteStrings.toText(new byte[]{}, new byte[]{}) + DeviceInfoUtils.getMemoryInfo());
		memoryStore.putValue(ByteStrings.toText(new byte[]{}, new byte[]{}), String.valueOf(CrashContext.getLaunchCount(context)));
		try {
			String did = DeviceInfo.getDeviceId(context);
			memoryStore.putValue(ByteStrings.toText(new byte[]{}, new byte[]{}), did);
		} catch (Throwable e2) {

		}

		try {
			StringWriter errorWriter = new StringWriter();
			PrintWriter pw = new PrintWriter(errorWriter);
			// Writes e's trace, which already includes its Caused by chain, and then a separate
			// full trace for each cause down the chain.
			e.printStackTrace(pw);
			Throwable cause = e.getCause();
			while (cause != null) {
				cause.printStackTrace(pw);
				cause = cause.getCause();
			}
			String stackTrace = errorWriter.toString();
			pw.close();
			memoryStore.putValue(STACK_TRACE_KEY, stackTrace);
			
		} catch (Throwable e1) {
			// If rendering fails, stores the failure's own trace behind a prefix, so the stack
			// trace key still gets an entry.
			StringWriter errorWriter = new StringWriter();
			PrintWriter pw = new PrintWriter(errorWriter);
			e1.printStackTrace(pw);
		
			memoryStore.putValue(STACK_TRACE_KEY, ByteStrings.toText(new byte[]{}, new byte[]{}) +errorWriter.toString());
			pw.close();
		}

		boolean rootStatus = DeviceInfoUtils.isRooted(context);
		memoryStore.putValue(ByteStrings.toText(new byte[]{}, new byte[]{}), String.valueOf(rootStatus));

		String envVars = HeraCrashConfig.getExtraInfo(info);
		// Extra info is stored only when non-empty, but err receives it unconditionally, so a null
		// value appears there as "null".
		if (TextUtils.isEmpty(envVars) == false) {
			memoryStore.putValue(ByteStrings.toText(new byte[]{}, new byte[]{}), envVars);
		}

		String processName = info.getProcessName();
		memoryStore.putValue(ByteStrings.toText(new byte[]{}, new byte[]{}), processName);

		err.append(ByteStrings.toText(new byte[]{}, new byte[]{}) + envVars);
		err.append(ByteStrings.toText(new byte[]{}, new byte[]{}) +info.getProcessName());
		try {
			PackageManager packageManager = context.getPackageManager();
			// GET_SIGNATURES is needed so packageInfo.signatures is filled for the hex and issuer
			// steps below.
			PackageInfo packageInfo = packageManager.getPackageInfo(packageName,
					PackageManager.GET_SIGNATURES);

			// Stored before the null check on packageInfo, so it is recorded whenever
			// getPackageInfo returns without throwing.
			String installerPackageName = packageManager.getInstallerPackageName(packageName);
			memoryStore.putValue(ByteStrings.toText(new byte[]{}, new byte[]{}), installerPackageName);

			if (packageInfo != null) {
				memoryStore.putValue(ByteStrings.toText(new byte[]{}, new byte[]{}), String.valueOf(packageInfo.versionCode));
				err.append(ByteStrings.toText(new byte[]{}, new byte[]{})
						+ packageInfo.versionCode);
				// True only when the FLAG_SYSTEM bit is set in the application flags.
				boolean isSysApp = (packageInfo.applicationInfo.flags
						& ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM;
				memoryStore.putValue(ByteStrings.toText(new byte[]{}, new byte[]{}), String.valueOf(isSysApp));

				try {
					byte[] signatureBytes = DeviceInfoUtils.getSignatureBytes(packageInfo.signatures);
					String signatureAsHex = DeviceInfoUtils.toHexString(signatureBytes);
					memoryStore.putValue(ByteStrings.toText(new byte[]{}, new byte[]{}), signatureAsHex);
					err.append(ByteStrings.toText(new byte[]{}, new byte[]{})
							+ signatureAsHex);
				} catch (Throwable e1) {
				}
				
				try {
					String issuers = getSignatureIssuers(packageInfo.signatures);
					// String.valueOf turns a null issuer result into the text "null" before URL
					// encoding with the charset named by the second string, so a failed issuer
					// lookup still stores an entry.
					memoryStore.putValue(ByteStrings.toText(new byte[]{}, new byte[]{}), URLEncoder.encode(String.valueOf(issuers),ByteStrings.toText(new byte[]{}, new byte[]{})));
				} catch (Throwable t2) {
				}
				
				String sourcePath = null;
				String checkSum = null;
				
				// Chooses one of three key/value pairs: a fixed pair when publicSourceDir is
				// empty, a checksum of the file when it is a readable regular file, or another
				// fixed pair otherwise; the key differs by case, so only one of these keys is
				// stored.
				if(TextUtils.isEmpty(packageInfo.applicationInfo.publicSourceDir)){
					sourcePath = ByteStrings.toText(new byte[]{}, new byte[]{});
					checkSum = ByteStrings.toText(new byte[]{}, new byte[]{});
				}else{
					File appSourceFile = new File(packageInfo.applicationInfo.publicSourceDir);
					if(appSourceFile.isFile() && appSourceFile.canRead()){
						sourcePath = ByteStrings.toText(new byte[]{}, new byte[]{});
						checkSum = String.valueOf(DeviceInfoUtils.getFileChecksum(appSourceFile));
					}else{
						sourcePath = ByteStrings.toText(new byte[]{}, new byte[]{});
						checkSum = ByteStrings.toText(new byte[]{}, new byte[]{});
					}
				}
				memoryStore.putValue(sourcePath, checkSum);
			}
		} catch (Throwable e1) {
		}

		// Each helper guards itself, so these entries are added even when the package section
		// failed.
		putBuildInfo(collectStore);
		putVersionInfo(collectStore.getMemoryStore());
		putTimeInfo(collectStore);
		
		// err holds the extra memory reading, extra info, process name, version code and signature
		// hex, logged as one error line under a fixed tag.
		Log.e(ByteStrings.toText(new byte[]{}, new byte[]{}), err.toString());
	}
}
