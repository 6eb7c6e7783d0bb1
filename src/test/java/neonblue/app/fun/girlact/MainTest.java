/*
 * Drives the launcher with its real tab classes, which HostShadows lets the framework start. It
 * reaches each tab's activity through the local activity manager by tab tag. It checks the four
 * tabs, the age menu on the list tab and the menu's link to the pager. It also checks the
 * favourites tab after Profile screens change act_fav.
 */
package neonblue.app.fun.girlact;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void launcherShowsFourTabsAndTheMenuPage() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		assertEquals(4, main.getTabHost().getTabWidget().getTabCount());
		ActList list = (ActList) main.getLocalActivityManager().getActivity("list");
		ListView menu = (ListView) list.findViewById(R.id.listage);
		assertEquals(asList("검색인기 TOP 50", "10대 연예인스타", "20대 연예인스타", "30대 연예인스타", "40대 연예인스타",
				"50대 연예인스타"), Host.column(menu.getAdapter(), menu, R.id.text));
	}

	@Test
	public void menuRowTurnsThePagerToItsAgeBand() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		ActList list = (ActList) main.getLocalActivityManager().getActivity("list");
		((ListView) list.findViewById(R.id.listage)).performItemClick(null, 2, 2);
		// Menu row n turns the pager to position n + 1, so row 2 shows the band at position 3.
		assertEquals(3, ActList.mPager.getCurrentItem());
		ListView page = Host.page(list, 3);
		assertEquals(asList("가람솔", "서윤결"), Host.column(page.getAdapter(), page, R.id.text));
	}

	@Test
	public void favTabListsTheFavouritesAndFollowsProfile() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		TabHost tabs = main.getTabHost();
		tabs.setCurrentTab(2);
		assertEquals(0, favList(main).getCount());

		// A003 is added before A001, yet the list is ordered by name: 나비온 (A001) comes before 다솜이
		// (A003).
		ProfileTest.profile("A003").findViewById(R.id.fav).performClick();
		ProfileTest.profile("A001").findViewById(R.id.fav).performClick();
		tabs.setCurrentTab(0);
		// Leaving the tab and choosing it again brings a fresh fav activity that reads act_fav
		// anew, so favList looks it up again.
		tabs.setCurrentTab(2);
		ListView list = favList(main);
		assertEquals(asList("나비온", "다솜이"), Host.column(list.getAdapter(), list, R.id.text));

		list.performItemClick(null, 1, 1);
		Intent intent = Host.started();
		assertEquals(tab.class.getName(), intent.getComponent().getClassName());
		assertEquals("A003", intent.getStringExtra("artid"));

		// Clicking a row's icon opens newView with that person's thumbnail URL rather than the
		// detail screen.
		Host.row(list.getAdapter(), list, 0).findViewById(R.id.icon).performClick();
		intent = Host.started();
		assertEquals(newView.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://api-host.example/img/face_A001.jpg", intent.getStringExtra("message"));
	}

	private ListView favList(Main main) {
		return (ListView) main.getLocalActivityManager().getActivity("fav").findViewById(R.id.list);
	}
}
