/*
 * Routes formatted log lines either to Android's log under one tag or, while crash reporting is
 * on, to Crashlytics as logged text. Each public method passes its message, optional throwable and
 * format arguments to buildMessage, which formats them and prefixes the time, the thread id and a
 * caller label. The static flag starts from the build setting and can be switched at run time by
 * the enable and disable methods.
 */
package com.ralsabex.doublecandy.utils;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.ralsabex.doublecandy.BuildConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Utility class for handling logs.
 */
public class LogUtils {

	private static final String TAG = "DC";
	private static final String LOG_FORMAT = "%1$s\n%2$s";
	
	/**
	 * Volatile so a switch made on one thread is seen by logging on other threads.
	 */
	private static volatile boolean sCrashReportEnabled = BuildConfig.CRASH_REPORT_ENABLED;
	/**
	 * Used only inside the synchronized buildMessage, since SimpleDateFormat is not safe for
	 * concurrent use.
	 */
	private static SimpleDateFormat sDateFormatter = new SimpleDateFormat("hh:mm:ss aaa");

	private LogUtils() {}
	
	/**
	 * This allows to send crash report's log messages to Crashlytics.
	 */
	public static void enableCrashReport() {
		sCrashReportEnabled = true;
	}
	
	/**
	 * This allows to send crash report's log messages to Log.
	 */
	public static void disableCrashReport() {
		sCrashReportEnabled = false;
	}
	
	public static void d(String msg, Object... args) {
		if (!sCrashReportEnabled) {
			Log.d(TAG, buildMessage(msg, null, args));
		} else {
			Crashlytics.log(buildMessage(msg, null, args));
		}
	}

	public static void i(String msg, Object... args) {
		if (!sCrashReportEnabled) {
			Log.i(TAG, buildMessage(msg, null, args));
		} else {
			Crashlytics.log(buildMessage(msg, null, args));
		}
	}

	public static void e(String msg, Object... args) {
		if (!sCrashReportEnabled) {
			Log.e(TAG, buildMessage(msg, null, args));
		} else {
			Crashlytics.log(buildMessage(msg, null, args));
		}
	}

	public static void e(Throwable e, String msg, Object... args) {
		if (!sCrashReportEnabled) {
			// On the Android side the throwable goes both into the text and as Log's own argument,
			// while Crashlytics gets only the text.
			Log.e(TAG, buildMessage(msg, e, args), e);
		} else {
			Crashlytics.log(buildMessage(msg, e, args));
		}
	}

	public static void w(String msg, Object... args) {
		if (!sCrashReportEnabled) {
			Log.w(TAG, buildMessage(msg, null, args));
		} else {
			Crashlytics.log(buildMessage(msg, null, args));
		}
	}

	public static void w(Throwable e, String msg, Object... args) {
		if (!sCrashReportEnabled) {
			Log.w(TAG, buildMessage(msg, e, args), e);
		} else {
			Crashlytics.log(buildMessage(msg, e, args));
		}
	}

	private static synchronized String buildMessage(String format, Throwable ex, Object... args) {
		// Calls without extra arguments pass an empty array, not null; their text is taken as it
		// is, so a '%' in it is not read as a format specifier.
		String msg = (args == null || args.length == 0) ? format : String.format(Locale.US, format, args);

		if (null != ex) {
			// Appends the stack trace on its own line after the message.
			msg = String.format(LOG_FORMAT, msg, Log.getStackTraceString(ex));
		}

		StackTraceElement[] trace = new Throwable().fillInStackTrace().getStackTrace();

		String caller = "<unknown>";
		for (int i = 2; i < trace.length; i++) {
			Class<?> clazz = trace[i].getClass();
			if (!clazz.equals(LogUtils.class)) {
				String callingClass = trace[i].getClassName();
				// Keeps only what follows the last '.' and then the last '$', so com.a.Outer$Inner
				// becomes Inner.
				callingClass = callingClass.substring(callingClass.lastIndexOf('.') + 1);
				callingClass = callingClass.substring(callingClass.lastIndexOf('$') + 1);

				caller = callingClass + "." + trace[i].getMethodName();
				break;
			}
		}
		// The result reads as [time][thread id] Class.method() message.
		return String.format(Locale.US, "[%s][%d] %s() %s", sDateFormatter.format(new Date()), Thread.currentThread().getId(), caller, msg);
	}
}
