package neonblue.app.fun.girlact;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric (`mvn -B test -Dtest=Start`, which the plain test command does
 * not run): prints the tab labels and the rows of the first screen, turns the pager to the top-50
 * page and prints its rows, and writes both screens to target/start.png and target/top50.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class Start {

	@Test
	public void start() throws Exception {
		Host.serve();
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		TabWidget tabs = main.getTabHost().getTabWidget();
		for (int i = 0; i < tabs.getTabCount(); i++) {
			System.out.println("tab: " + ((TextView) tabs.getChildTabViewAt(i).findViewById(android.R.id.title)).getText());
		}
		ActList list = (ActList) main.getLocalActivityManager().getActivity("list");
		ListView menu = (ListView) list.findViewById(R.id.listage);
		show(main, menu, R.id.text, "target/start.png");

		menu.performItemClick(null, 0, 0);
		final ListView ranked = Host.page(list, 1);
		Host.until(() -> ranked.getAdapter() != null);
		Host.until(() -> ranked.getChildCount() > 0);
		show(main, ranked, R.id.text, "target/top50.png");
	}

	private void show(Main main, ListView rows, int id, String png) throws Exception {
		for (String text : Host.column(rows.getAdapter(), rows, id)) System.out.println("row: " + text);
		View root = main.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		// Frames drawn a second apart, as a screen would, let thumbnails arrive and scrolling end.
		for (int frame = 0; frame < 3; frame++) {
			Thread.sleep(500);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			root.draw(new Canvas(bitmap));
		}
		FileOutputStream out = new FileOutputStream(png);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("screen: " + png);
	}
}
