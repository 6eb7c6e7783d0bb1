/*
 * Checks Profile as the detail tab opens it. Only artid is passed, so the name, text, site links
 * and works must come from the act and act_site rows and from the stub works server. Each test
 * opens Profile through tab, which forwards its extras, and finds it under the "profile" tag. The
 * favourites test counts act_fav rows directly, to show that a second add leaves one row and that
 * a further click removes it.
 */
package neonblue.app.fun.girlact;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

	/** The Profile that tab shows when a list row of this person opens it. */
	static Profile profile(String artid) {
		Intent intent = new Intent().putExtra("artid", artid);
		// No name, link or thumbnail is passed here; everything the screen shows must follow from
		// artid.
		tab detail = Robolectric.buildActivity(tab.class, intent).setup().get();
		return (Profile) detail.getLocalActivityManager().getActivity("profile");
	}

	@Test
	public void profileShowsThePersonTheirSitesAndWorks() {
		Host.serve();
		Profile profile = profile("A001");
		assertEquals("나비온", ((TextView) profile.findViewById(R.id.pname)).getText().toString());
		assertEquals("청춘 드라마로 얼굴을 알린 신인 배우.", ((TextView) profile.findViewById(R.id.content)).getText().toString());

		int[] sites = {R.id.fancafe, R.id.facebook, R.id.metoday, R.id.twitter, R.id.cyworld};
		// The cyworld button opens the act_site link named minihompy; each other button matches a
		// link of its own name.
		String[] links = {"fancafe", "facebook", "metoday", "twitter", "minihompy"};
		for (int i = 0; i < sites.length; i++) {
			View site = profile.findViewById(sites[i]);
			assertEquals(View.VISIBLE, site.getVisibility());
			site.performClick();
			Intent intent = Host.started();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals("http://" + links[i] + ".example/A001", intent.getDataString());
		}

		final ListView works = (ListView) profile.findViewById(R.id.list);
		// The works list fills only after the stub answers, so the test waits for its adapter
		// before checking that the progress bar is gone.
		Host.until(() -> works.getAdapter() != null);
		assertEquals(View.GONE, profile.findViewById(R.id.progress).getVisibility());
		assertEquals(asList("푸른 여름", "별의 항구", "바람의 학교", "작은 등불"), Host.column(works.getAdapter(), works, R.id.text));
		// The second line of a row joins year, genre, rating and role, each on its own line.
		assertEquals("년도:2014\n장르:드라마\n관람가:12세 관람가\n주연(윤하)", Host.column(works.getAdapter(), works, R.id.text2).get(0));
		// Row 2 opens its own link in a view intent.
		works.performItemClick(null, 2, 2);
		assertEquals("http://tv.example/2001", Host.started().getDataString());
	}

	@Test
	public void worksFollowTheLinkAndTheServersAnswer() {
		Host.serve();
		// A002 has a movie and a play and no tv: the movie comes first, a missing section adds nothing.
		final ListView works = (ListView) profile("A002").findViewById(R.id.list);
		Host.until(() -> works.getAdapter() != null);
		assertEquals(asList("겨울 정원", "늦은 봄"), Host.column(works.getAdapter(), works, R.id.text));

		// The server has no works for A007 and answers 404: the list is empty and the bar goes.
		final Profile unknown = profile("A007");
		Host.until(() -> ((ListView) unknown.findViewById(R.id.list)).getAdapter() != null);
		assertEquals(0, ((ListView) unknown.findViewById(R.id.list)).getCount());
		assertEquals(View.GONE, unknown.findViewById(R.id.progress).getVisibility());

		// A005's name_eng is 'null': nothing is asked, and the site row shows no button.
		Profile none = profile("A005");
		// Nothing changes that could be waited on, so the looper runs a fixed two seconds before
		// the adapter is checked to be still null.
		Host.settle();
		assertNull(((ListView) none.findViewById(R.id.list)).getAdapter());
		assertEquals(View.GONE, none.findViewById(R.id.twitter).getVisibility());

		// An artid with no act row leaves link2 null: the screen opens and asks for nothing.
		Profile missing = profile("A999");
		assertNull(((ListView) missing.findViewById(R.id.list)).getAdapter());
	}

	@Test
	public void favButtonAddsThePersonOnceAndRemovesThem() {
		Profile profile = profile("A001");
		// This second screen opens before the add, so its button still offers adding, and its
		// click meets the row already in act_fav.
		Profile openedBefore = profile("A001");
		ImageButton fav = (ImageButton) profile.findViewById(R.id.fav);

		fav.performClick();
		assertEquals(1, favRows());
		assertEquals("즐겨찾기에 등록었습니다..", ShadowToast.getTextOfLatestToast());
		// The button's background switches to the delete image after an add and back to the add
		// image after a removal.
		assertEquals(R.drawable.imgbtn_fav_del, shadowOf(fav.getBackground()).getCreatedFromResId());

		openedBefore.findViewById(R.id.fav).performClick();
		assertEquals(1, favRows());
		assertEquals("이미 즐겨찾기에 등록되어 있습니다.", ShadowToast.getTextOfLatestToast());

		fav.performClick();
		assertEquals(0, favRows());
		assertEquals("즐겨찾기에서 삭제되었습니다..", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.imgbtn_fav, shadowOf(fav.getBackground()).getCreatedFromResId());
	}

	private long favRows() {
		return DatabaseUtils.queryNumEntries(new idolDBhelper(RuntimeEnvironment.getApplication()).getReadableDatabase(),
				"act_fav", "artid=?", new String[] {"A001"});
	}
}
