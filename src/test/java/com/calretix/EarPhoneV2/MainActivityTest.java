/*
 * Runs the notification permission flow under Robolectric: startup requests POST_NOTIFICATIONS; a
 * refusal with rationale allowed shows sNoAgree and, once confirmed, asks again; a refusal without
 * rationale opens this app's settings details page.
 */
package com.calretix.EarPhoneV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	static final String P = "android.permission.POST_NOTIFICATIONS";

	/**
	 * Denies the permission with the given rationale flag, clicks the newest dialog's positive
	 * button, then idles the main looper so any queued work runs before the caller checks.
	 */
	AlertDialog refuse(MainActivity a, boolean ask) {
		shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(P, ask);
		a.onRequestPermissionsResult(1, new String[] {P}, new int[] {-1});
		var d = ShadowAlertDialog.getLatestAlertDialog();
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		return d;
	}

	@Test
	public void flow() {
		var a = Robolectric.setupActivity(MainActivity.class);
		var s = shadowOf(a);
		var r = s.getLastRequestedPermission();
		assertEquals(P, r.requestedPermissions[0]);
		assertEquals(a.getString(R.string.sNoAgree), shadowOf(refuse(a, true)).getMessage());
		// A different request object shows a fresh request was made.
		assertNotSame(r, s.getLastRequestedPermission());
		refuse(a, false);
		var i = s.getNextStartedActivity();
		assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", i.getAction());
		assertEquals("package:com.calretix.EarPhoneV2", i.getDataString());
	}
}
