/*
 * Checks where LogUtils sends a line. With crash reports on, lines go to Crashlytics. With them
 * off, lines go to logcat under DC, at the call's level, prefixed with the time, the thread id and
 * the calling method.
 */
package com.ralsabex.doublecandy.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class LogUtilsTest {

	@Test
	public void linesGoToCrashlyticsWhenCrashReportsAreOnAndToLogcatWhenOff() {
		LogUtils.enableCrashReport();
		LogUtils.i("to %s", "crashlytics");
		assertTrue(ShadowLog.getLogsForTag("DC").isEmpty());
		assertTrue(ShadowLog.getLogsForTag("Crashlytics").get(0).msg.endsWith(" to crashlytics"));

		LogUtils.disableCrashReport();
		LogUtils.w("score %d", 5);
		List<ShadowLog.LogItem> lines = ShadowLog.getLogsForTag("DC");
		assertEquals(1, lines.size());
		assertEquals(Log.WARN, lines.get(0).type);
		String caller = Pattern.quote("LogUtilsTest.linesGoToCrashlyticsWhenCrashReportsAreOnAndToLogcatWhenOff()");
		assertTrue(lines.get(0).msg, lines.get(0).msg.matches(
				"\\[\\d\\d:\\d\\d:\\d\\d [AP]M\\]\\[" + Thread.currentThread().getId() + "\\] " + caller + " score 5"));
		// The warning went only to logcat.
		assertEquals(1, ShadowLog.getLogsForTag("Crashlytics").size());

		// Without arguments the text is logged as given; if formatted, its "% d" would call for an
		// argument.
		LogUtils.d("100% done");
		assertTrue(ShadowLog.getLogsForTag("DC").get(1).msg.endsWith(" 100% done"));
	}
}
