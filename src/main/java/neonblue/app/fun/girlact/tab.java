package neonblue.app.fun.girlact;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

/**
 * Detail screen for one actor: its tab starts Profile with the extras this screen was opened
 * with (artid, name, link, thum, content).
 */
public class tab extends TabActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = new Intent(this, Profile.class);
		intent.putExtras(getIntent());

		TabHost tabHost = getTabHost();
		tabHost.addTab(tabHost.newTabSpec("profile").setIndicator("프로필").setContent(intent));
	}
}
