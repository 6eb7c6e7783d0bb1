package neonblue.app.fun.girlact;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

/**
 * Launcher: four tabs holding the actor lists, the image search, the favourites and the saved
 * images.
 */
public class Main extends TabActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		TabHost tabHost = getTabHost();
		tabHost.addTab(tabHost.newTabSpec("list").setIndicator("배우")
				.setContent(new Intent(this, ActList.class)));
		tabHost.addTab(tabHost.newTabSpec("search").setIndicator("검색")
				.setContent(new Intent(this, Search.class)));
		// CLEAR_TOP starts fav anew each time its tab is chosen, so the list follows the
		// favourites changed on Profile.
		tabHost.addTab(tabHost.newTabSpec("fav").setIndicator("즐겨찾기")
				.setContent(new Intent(this, fav.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
		tabHost.addTab(tabHost.newTabSpec("gallery").setIndicator("갤러리")
				.setContent(new Intent(this, GalleryNew.class)));
	}
}
