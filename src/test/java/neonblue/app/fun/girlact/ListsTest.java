/*
 * Checks the actor-list pager against the catalogue loaded from assets and against a stub ranking
 * server. The age-band pages at pager positions 2 to 6 come from the local database alone. The
 * top-50 page at position 1 waits for the server's ranking and matches it against the act table.
 * Rows are read through Host's helpers, and row clicks are checked through the intent they start.
 */
package neonblue.app.fun.girlact;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

	@Test
	public void ageBandPagesListTheirPeopleAndOpenTab() {
		ActivityController<ActList> controller = Robolectric.buildActivity(ActList.class).setup();
		ActList list = controller.get();
		String[][] bands = {{"나비온", "아라온"}, {"가람솔", "서윤결"}, {"다솜이"}, {"마루별"}, {"하늘채"}};
		for (int i = 0; i < bands.length; i++) {
			// Band i sits at pager position i + 2, and its page is looked up only after the pager
			// is turned to it.
			ActList.mPager.setCurrentItem(i + 2);
			ListView page = Host.page(list, i + 2);
			assertEquals(asList(bands[i]), Host.column(page.getAdapter(), page, R.id.text));
		}

		ActList.mPager.setCurrentItem(3);
		ListView page = Host.page(list, 3);
		// 가람솔's agency is 'null': that line is hidden.
		assertEquals(View.GONE, Host.row(page.getAdapter(), page, 0).findViewById(R.id.text3).getVisibility());
		// The hidden line still reads as an empty string, so only the second row shows an agency.
		assertEquals(asList("", "소속사:푸른달"), Host.column(page.getAdapter(), page, R.id.text3));

		// Position 1 is 서윤결, whose act row supplies every extra checked below.
		page.performItemClick(null, 1, 1);
		Intent intent = Host.started();
		assertEquals(tab.class.getName(), intent.getComponent().getClassName());
		assertEquals("A006", intent.getStringExtra("artid"));
		assertEquals("서윤결", intent.getStringExtra("name"));
		assertEquals("http://api-host.example/works/A006?name=Seo+Yungyeol", intent.getStringExtra("link"));
		assertEquals("http://api-host.example/img/face_A006.jpg", intent.getStringExtra("thum"));
		assertEquals("모델 출신의 배우.", intent.getStringExtra("content"));

		// The system recreates the pages with their empty constructor: each keeps its band.
		list = controller.recreate().get();
		// mPager is static; read again after recreate, it refers to the new activity's pager.
		ActList.mPager.setCurrentItem(3);
		page = Host.page(list, 3);
		assertEquals(asList(bands[1]), Host.column(page.getAdapter(), page, R.id.text));
	}

	@Test
	public void bandEdgesGoToTheYoungerBand() {
		SQLiteDatabase db = new idolDBhelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
		// These rows go into the same act.db the screen reads. B1 and B3 are born on the first day
		// of a year and B2 and B4 on the last, so each sits on an edge between two bands.
		String[][] people = {{"B1", "타하나", "19930101"}, {"B2", "파두리", "19921231"}, {"B3", "차세나", "19830101"},
				{"B4", "카네리", "19621231"}};
		for (String[] person : people) {
			ContentValues row = new ContentValues();
			row.put("artid", person[0]);
			row.put("name_kor", person[1]);
			row.put("birth", person[2]);
			row.put("agency", "null");
			db.insert("act", null, row);
		}
		ActList list = Robolectric.buildActivity(ActList.class).setup().get();
		// Each band is ordered by name, so the added people fall in among the catalogue's.
		String[][] bands = {{"나비온", "아라온", "타하나"}, {"가람솔", "서윤결", "차세나", "파두리"}, {"다솜이"}, {"마루별"},
				{"카네리", "하늘채"}};
		for (int i = 0; i < bands.length; i++) {
			ActList.mPager.setCurrentItem(i + 2);
			ListView page = Host.page(list, i + 2);
			assertEquals(asList(bands[i]), Host.column(page.getAdapter(), page, R.id.text));
		}
	}

	@Test
	public void top50PageRanksThePeopleTheServerNames() {
		Host.serve();
		ActList list = Robolectric.buildActivity(ActList.class).setup().get();
		final ListView page = Host.page(list, 1);
		Host.until(() -> page.getAdapter() != null);
		assertEquals(asList("다솜이", "나비온", "서윤결", "가람솔", "아라온"), Host.column(page.getAdapter(), page, R.id.text));
		assertEquals(asList("1", "2", "3", "4", "5"), Host.column(page.getAdapter(), page, R.id.rank));
		// Only the first three rows carry the rank_top badge.
		for (int i = 0; i < 5; i++) {
			View badge = Host.row(page.getAdapter(), page, i).findViewById(R.id.rank_top);
			assertEquals(i < 3 ? View.VISIBLE : View.GONE, badge.getVisibility());
		}
		assertEquals(View.GONE, list.findViewById(R.id.top_progress).getVisibility());

		page.performItemClick(null, 0, 0);
		Intent intent = Host.started();
		assertEquals(tab.class.getName(), intent.getComponent().getClassName());
		assertEquals("A003", intent.getStringExtra("artid"));
		assertEquals("http://api-host.example/works/A003?name=Da+Somi", intent.getStringExtra("link"));
	}

	@Test
	public void rankedArtidMissingFromTheCatalogueIsLeftOutAndAFailureIsShown() {
		Host.serve();
		SQLiteDatabase db = new idolDBhelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
		// A006 is third in the server's ranking.
		db.delete("act", "artid=?", new String[] {"A006"});
		ActList list = Robolectric.buildActivity(ActList.class).setup().get();
		final ListView page = Host.page(list, 1);
		Host.until(() -> page.getAdapter() != null);
		assertEquals(asList("다솜이", "나비온", "가람솔", "아라온"), Host.column(page.getAdapter(), page, R.id.text));
		// The left-out row leaves a gap: the later ranks stay 4 and 5 and are not renumbered.
		assertEquals(asList("1", "2", "4", "5"), Host.column(page.getAdapter(), page, R.id.rank));
		assertEquals(View.GONE, list.findViewById(R.id.top_progress).getVisibility());

		// With the act table gone, the next load fails. The page gets no adapter, yet the progress
		// bar still goes and a failure toast is shown.
		db.execSQL("drop table act");
		final ActList broken = Robolectric.buildActivity(ActList.class).setup().get();
		Host.until(() -> broken.findViewById(R.id.top_progress).getVisibility() == View.GONE);
		assertNull(Host.page(broken, 1).getAdapter());
		assertEquals("목록을 불러오지 못했습니다.", ShadowToast.getTextOfLatestToast());
	}
}
