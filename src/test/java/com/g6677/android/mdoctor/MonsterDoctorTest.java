/*
 * Most tests launch MonsterDoctor through Start.launch() and then read what it did from log lines,
 * the view tree, SharedPreferences and the latest AlertDialog. Log checks match the start of "tag:
 * message", so the stubs' log texts and the counts asserted here must change together. Exact
 * counts such as one "Chartboost: onStart" rely on Robolectric clearing the log between tests.
 * TapjoyConnect reads the tapjoy.points property when it is created, so a test that sets the
 * property must clear it, or later tests would start with coins.
 */
package com.g6677.android.mdoctor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cocos2d.diguo.template.GameHandlerInterface;
import com.cocos2d.diguo.template.PubShareService;
import com.g6677.spread.data.GSpreadNormalDO;
import com.g6677.spread.data.GSpreadRewardDownloadDO;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MonsterDoctorTest
{
	// How many log lines, as "tag: message", begin with the text.
	private static long logged(String start)
	{
		// Matching by prefix lets a check skip trailing detail, and a colon can mark the end of a
		// name: "Spread: showNormalAlert:" does not match "Spread: showNormalAlertAgain: ..."
		// lines.
		return ShadowLog.getLogs().stream().filter(item -> (item.tag + ": " + item.msg).startsWith(start)).count();
	}

	/**
	 * Each start must match exactly one line; the start is also the assertion message, so a
	 * failure names the missing or repeated line.
	 */
	private static void assertLoggedOnce(String... starts)
	{
		for (String start : starts)
			assertEquals(start, 1, logged(start));
	}

	/**
	 * Title and message of the newest AlertDialog joined by " / ", or null when none was built;
	 * whether it is still showing is not checked.
	 */
	private static String dialog()
	{
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? null : shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage();
	}

	@Test
	public void startShowsGameAndBannerAndStartsServices()
	{
		MonsterDoctor activity = Start.launch().get();
		// frame is the FrameLayout that Cocos2dxActivity set as the content view; the game view
		// stays its first child, and the banner's container is added to the same frame.
		ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(frame.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertEquals(frame, activity.adView.getParent().getParent());
		assertTrue(activity.adView.isShown());
		assertEquals(0, activity.adView.getTop());
		assertEquals(activity, PubShareService.getInstance().getGameHandler());
		// The user ID must be the ANDROID_ID that Start.launch() stored, and "game: removeAD"
		// shows that launch called into the game.
		assertLoggedOnce("Tapjoy: setUserID: 3f2a9c61d05b7e48", "Chartboost: onCreate", "Chartboost: startSession", "Chartboost: cacheInterstitial",
				"AdMob: loadAd", "game: removeAD", "Flurry: setCatalogIntentName", "Flurry: enableAppCircle", "Flurry: onStartSession", "Chartboost: onStart");
	}

	@Test
	public void deviceWithoutGles2FinishesWithNoBanner()
	{
		// Built without Start.launch(), which is what sets reqGlEsVersion to 0x20000; without it
		// the activity must finish in create, leaving adView null and never calling removeAD.
		MonsterDoctor activity = Robolectric.buildActivity(MonsterDoctor.class).create().get();
		assertTrue(activity.isFinishing());
		assertNull(activity.adView);
		assertLoggedOnce("activity: don't support gles2.0");
		assertEquals(0, logged("game: removeAD"));
	}

	@Test
	public void gameHidesShowsAndMovesBanner()
	{
		View adView = Start.launch().get().adView;
		GameHandlerInterface game = PubShareService.getInstance().getGameHandler();
		// Hiding uses INVISIBLE, not GONE, so the banner keeps its space in the layout.
		game.showAD(false);
		assertEquals(View.INVISIBLE, adView.getVisibility());
		game.showAD(true);
		assertEquals(View.VISIBLE, adView.getVisibility());

		// The expected size is the 320x50 dp banner in pixels, truncated as the stub AdView does;
		// for example, density 1.5 gives 480x75.
		float density = adView.getResources().getDisplayMetrics().density;
		for (boolean up : new boolean[] {false, true})
		{
			game.setADLayoutUp(up);
			// Idling runs anything setADLayoutUp posted to the main looper before the params are
			// read.
			shadowOf(getMainLooper()).idle();
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adView.getLayoutParams();
			assertEquals((int) (320 * density) + "x" + (int) (50 * density), params.width + "x" + params.height);
			assertEquals(up, params.getRule(RelativeLayout.ALIGN_PARENT_TOP) != 0);
			assertEquals(!up, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM) != 0);
		}
	}

	@Test
	public void gamePostsWorkToMainLooper()
	{
		Start.launch();
		boolean[] ran = {false};
		PubShareService.getInstance().getGameHandler().loadHandlerPostMethod(() -> ran[0] = getMainLooper().isCurrentThread());
		// Not run at once: the runnable is queued and runs only when the main looper is idled, and
		// then on the main thread.
		assertFalse(ran[0]);
		shadowOf(getMainLooper()).idle();
		assertTrue(ran[0]);
	}

	@Test
	public void promotionsOnFirstResumeThenAgainAfter30Seconds()
	{
		ActivityController<MonsterDoctor> controller = Start.launch();
		// Launch resumes once, so each promotion call appears exactly once.
		assertLoggedOnce("Spread: startSpread", "Spread: showUpdateAlert", "Spread: showNormalAlert:", "Spread: sendRewardDownloadSuccessRequest");

		// A quick pause and resume reports downloads again, but with under 30 seconds since
		// prevTime it shows no repeat alert.
		controller.pause().resume();
		assertEquals(2, logged("Spread: sendRewardDownloadSuccessRequest"));
		assertEquals(0, logged("Spread: showNormalAlertAgain"));

		// prevTime is moved after pause and before resume, so resume sees at least 30 seconds as
		// having passed without the test waiting.
		controller.pause();
		controller.get().prevTime -= 30000; // the activity reads the wall clock, which Robolectric leaves running
		controller.resume();
		// After the gap there is another report and one repeat alert, while startSpread still
		// counts once, so a later resume does not start the service again.
		assertEquals(3, logged("Spread: sendRewardDownloadSuccessRequest"));
		assertLoggedOnce("Spread: showNormalAlertAgain", "Spread: startSpread");
	}

	@Test
	public void freeCoinsSpendWholeBalanceAndTellGame()
	{
		// Set only around the launch and cleared in finally, so other tests start TapjoyConnect
		// with 0 points even if launch throws.
		System.setProperty("tapjoy.points", "50");
		try
		{
			Start.launch();
		}
		finally
		{
			System.clearProperty("tapjoy.points");
		}
		// The whole balance of 50 is spent, leaving 0, and the same 50 goes to the game and into
		// the dialog text.
		assertLoggedOnce("Tapjoy: spent 50, balance 0", "game: changeTotalMoney 50");
		assertEquals("Free Coins! / Congratulations! You have earned 50 coins!", dialog());
	}

	@Test
	public void zeroBalanceSpendsNothing()
	{
		Start.launch();
		// With a balance of 0 there is no spend, no game call and no dialog.
		assertEquals(0, logged("Tapjoy: spent") + logged("game: changeTotalMoney"));
		assertNull(dialog());
	}

	@Test
	public void rewardUnlockSavesFlagTellsGameAndShowsDialog()
	{
		MonsterDoctor activity = Start.launch().get();
		activity.rewardUnlockSuccess("unlock_pack", "Monster Pack");
		// The flag is stored under the product name itself and read back with a default of false.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("unlock_pack", false));
		assertLoggedOnce("game: productPurchaseSucceeded unlock_pack");
		assertEquals("Unlock Success! / You have Unlocked Monster Pack!", dialog());

		// An empty or null wall name falls back to the generic "this item" text.
		for (String wall : new String[] {"", null})
		{
			activity.rewardUnlockSuccess("unlock_pack", wall);
			assertEquals("Unlock Success! / You have Unlocked this item!", dialog());
		}
	}

	@Test
	public void rewardInfoReachesGameAndNullRewardReportsFailure()
	{
		MonsterDoctor activity = Start.launch().get();
		// The game gets the success flag and then the icon, name, address, ID and local URL, in
		// that order.
		activity.didReceiveRewardResponse(new GSpreadRewardDownloadDO("icon.png", new GSpreadNormalDO("Farm", "market://farm", "farm1", "file:///farm")));
		assertLoggedOnce("game: didReceiveRewardResponse true icon.png Farm market://farm farm1 file:///farm");
		// A null reward reaches the game as the failure call.
		activity.didReceiveRewardResponse(null);
		assertLoggedOnce("game: didFailToReceiveRewardResponse");
	}

	@Test
	public void stopEndsSessions()
	{
		// Stopping ends the Flurry session and Chartboost's, each exactly once.
		Start.launch().pause().stop();
		assertLoggedOnce("Flurry: onEndSession", "Chartboost: onStop");
	}

	@Test
	public void backFinishesWithNoInterstitial()
	{
		// The Chartboost stub's onBackPressed returns false, so back is not taken by an ad and the
		// activity finishes.
		MonsterDoctor activity = Start.launch().get();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
