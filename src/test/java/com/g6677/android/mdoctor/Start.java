/*
 * launch() must set the GLES version and the device ID before create runs, and MonsterDoctorTest
 * reuses it for every launched test. start() only prints: the view tree with each view's
 * visibility, size and position, then any dialog still showing.
 */
package com.g6677.android.mdoctor;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.pm.ConfigurationInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

// The start, with Robolectric as the host: on a device with OpenGL ES 2.0 and an ID, it builds
// MonsterDoctor through create, start and resume, runs the work it posted, and prints the log and
// what the screen holds. Run: mvn test -Dtest=Start (-Dtapjoy.points=50 for free coins).
@RunWith(RobolectricTestRunner.class)
public class Start
{
	static ActivityController<MonsterDoctor> launch()
	{
		ConfigurationInfo info = new ConfigurationInfo();
		// 0x20000 holds major version 2 in the high 16 bits and minor version 0 in the low 16
		// bits, so it reads as OpenGL ES 2.0.
		info.reqGlEsVersion = 0x20000;
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setDeviceConfigurationInfo(info);
		// Written into Robolectric's secure settings, where SpreadUtil.getDeviceID reads it;
		// MonsterDoctorTest expects this value as the Tapjoy user ID.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "3f2a9c61d05b7e48");
		ActivityController<MonsterDoctor> controller = Robolectric.buildActivity(MonsterDoctor.class).create().start().resume().visible();
		// Runs what create, start and resume posted to the main looper, so callers see those
		// effects without idling the looper themselves.
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	@Test
	public void start()
	{
		// Log lines go to standard output as they are written, so the launch log is printed before
		// the view tree.
		ShadowLog.stream = System.out;
		print(launch().get().getWindow().getDecorView(), "");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing())
			System.out.println("dialog: " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
	}

	private static void print(View view, String indent)
	{
		// View visibility constants are 0, 4 and 8, so dividing by 4 gives index 0, 1 or 2; for
		// example, GONE (8) / 4 = 2.
		String[] visibility = {"VISIBLE", "INVISIBLE", "GONE"};
		System.out.println(indent + view.getClass().getSimpleName() + " " + visibility[view.getVisibility() / 4] + " "
				+ view.getWidth() + "x" + view.getHeight() + " at " + view.getLeft() + "," + view.getTop());
		// Recurses depth first and indents each level by two more spaces; the instanceof test ends
		// the loop at once for plain views.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
