/*
 * On Android 13 and later, startup hands permission checking to CPermission; a refused permission
 * result shows the dialog CPermission builds for its current actType.
 */
package com.calretix.EarPhoneV2;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

public class MainActivity extends Activity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) CPermission.checkMPermission(this);
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only the first result is read; any negative value counts as refused.
		if (grantResults.length > 0 && grantResults[0] < 0) CPermission.createDialog(CPermission.actType, this).show();
	}
}
