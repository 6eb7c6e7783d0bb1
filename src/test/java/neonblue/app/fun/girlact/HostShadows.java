package neonblue.app.fun.girlact;

import android.app.ActivityGroup;
import android.app.TabActivity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host configuration, not app code: empty shadows that replace Robolectric's fakes of the tab
 * classes, so the framework's own TabActivity, ActivityGroup and TabHost run and start each tab's
 * activity, and one that stands in for the phone's wallpaper.
 */
public class HostShadows {

	@Implements(TabActivity.class)
	public static class TabActivityShadow extends ShadowActivity {
	}

	@Implements(ActivityGroup.class)
	public static class ActivityGroupShadow extends ShadowActivity {
	}

	@Implements(TabHost.class)
	public static class TabHostShadow extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class TabSpecShadow {
	}

	/** Robolectric's own shadow needs a class that android-all 15 lacks; this one keeps the wallpaper set. */
	@Implements(WallpaperManager.class)
	public static class WallpaperShadow {
		static Bitmap wallpaper;

		@Implementation
		protected void setBitmap(Bitmap bitmap) {
			wallpaper = bitmap;
		}

		@Implementation
		protected void suggestDesiredDimensions(int width, int height) {
		}
	}

	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class SandboxAuthorityShadow {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}
}
