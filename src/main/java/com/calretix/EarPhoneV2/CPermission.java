/*
 * Requests permission to post notifications, and when it is refused, builds a dialog that offers
 * either another request or the app's system settings page. checkMPermission asks with request
 * code PERMISSION. createDialog picks its positive button based on whether the system says a
 * rationale should be shown. goPermissionSetting opens the details screen for a fixed package
 * name.
 */
package com.calretix.EarPhoneV2;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public class CPermission {
	final static int DATE_DIALOG_ID_APPS = 99;
	final static int PERMISSION = 1;
	static int actType = PERMISSION;
	/**
	 * The context must be an Activity or the cast throws; the answer reaches that Activity's
	 * permission-result callback with request code 1.
	 */
	public static void checkMPermission(Context context) {
        	((Activity) context).requestPermissions(new String[] {Manifest.permission.POST_NOTIFICATIONS},PERMISSION);
	}

	@SuppressWarnings("deprecation")
	protected static Dialog createDialog(int id, final Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// Any id other than PERMISSION yields an empty dialog with no message or buttons.
		switch (id) {
			case PERMISSION :
				builder.setMessage(context.getResources().getString(R.string.sNoAgree));
				// When this is false, prompting again may show nothing, so Settings is offered
				// instead.
				if (((Activity) context).shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS))
				{
					builder.setPositiveButton(context.getResources().getString(R.string.retry),new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// POST_NOTIFICATIONS exists only from API 33, so older systems skip
							// the request.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) checkMPermission(context);
						}
					});
				} else {
					builder.setPositiveButton(context.getResources().getString(R.string.ssSetting),new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							goPermissionSetting(context);
						}
					});
				}
				builder .setNeutralButton(context.getResources().getString(R.string.sExit), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				break;
		}
		return builder.create();
	}

	public static void goPermissionSetting(Context context) {
        Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.parse("package:" + "com.calretix.EarPhoneV2"));
        localIntent.addCategory("android.intent.category.DEFAULT");
        // NEW_TASK lets a non-Activity context start the settings screen.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        localIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(localIntent);
    }
}
