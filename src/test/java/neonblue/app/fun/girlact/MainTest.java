package neonblue.app.fun.girlact;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void launcherShowsFourTabsAndTheMenuPage() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		TabWidget tabs = main.getTabHost().getTabWidget();
		assertEquals(4, tabs.getTabCount());
		ActList list = (ActList) main.getLocalActivityManager().getActivity("list");
		ListView menu = (ListView) list.findViewById(R.id.listage);
		assertEquals(6, menu.getCount());
	}
}
