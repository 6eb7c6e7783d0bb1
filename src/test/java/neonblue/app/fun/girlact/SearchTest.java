/*
 * Checks the image search screen against the stub server, and also the two bordered image views,
 * newView's save and the result-page parser. Search lays its hits three to a row in a container
 * whose last child is the bottom progress bar, so the child counts below are rows plus one.
 * Scrolling to the bottom fetches the next page. A new search empties the container before its own
 * hits arrive.
 */
package neonblue.app.fun.girlact;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import neonblue.app.fun.custview.BorderImageView;
import neonblue.app.fun.custview.BorderImageView2;
import neonblue.app.fun.custview.CustomScrollView;
import neonblue.app.fun.data.GoogleImage;
import neonblue.app.fun.http.newGSearch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	private Search search(String keyword) {
		Search search = Robolectric.buildActivity(Search.class).setup().get();
		((EditText) search.findViewById(R.id.EditText01)).setText(keyword);
		search.findViewById(R.id.btnSearch).performClick();
		return search;
	}

	@Test
	public void hitsComeThreeToARowTheBottomLoadsTheNextPageAndANewSearchReplacesThem() {
		Host.serve();
		Search search = search("sky");
		final LinearLayout container = (LinearLayout) search.findViewById(R.id.container);
		// 24 images hold "sky": 21 on the first page make seven rows, before the progress bar.
		Host.until(() -> container.getChildCount() == 8);
		assertEquals(3, ((LinearLayout) container.getChildAt(6)).getChildCount());
		// The progress bar stays last and is hidden once the page is in.
		assertEquals(View.GONE, container.getChildAt(7).getVisibility());

		CustomScrollView scroll = (CustomScrollView) search.findViewById(R.id.scroll_container);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		scroll.scrollTo(0, container.getHeight());
		// No frames are drawn, so computeScroll runs by hand. The 24 - 21 = 3 remaining hits then
		// make one more row, giving nine children.
		scroll.computeScroll();
		Host.until(() -> container.getChildCount() == 9);

		((LinearLayout) container.getChildAt(0)).getChildAt(1).performClick();
		Intent intent = Host.started();
		assertEquals(newView.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://api-host.example/img/sky02.jpg", intent.getStringExtra("message"));
		assertEquals("sky", intent.getStringExtra("fname"));

		// A new search replaces the hits of the last one.
		((EditText) search.findViewById(R.id.EditText01)).setText("face");
		search.findViewById(R.id.btnSearch).performClick();
		// Seven hits: two full rows and a row of one, before the progress bar.
		Host.until(() -> container.getChildCount() > 1);
		assertEquals(4, container.getChildCount());
		assertEquals(1, ((LinearLayout) container.getChildAt(2)).getChildCount());
		((LinearLayout) container.getChildAt(2)).getChildAt(0).performClick();
		assertEquals("http://api-host.example/img/face_A007.jpg", Host.started().getStringExtra("message"));
	}

	@Test
	public void borderViewsKeepTheirParentsParamsAndSettle() {
		Search search = Robolectric.buildActivity(Search.class).setup().get();
		for (ImageView view : new ImageView[] {new BorderImageView(search), new BorderImageView2(search)}) {
			LinearLayout row = new LinearLayout(search);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 100, 1f);
			row.addView(view, params);
			// The first pass sets the margins; a pass after that asks for no layout again.
			for (int pass = 0; pass < 2; pass++) {
				row.layout(0, 0, 300, 100);
				row.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
						View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
			}
			assertFalse(row.isLayoutRequested());
			// Each view must keep the very params object the row gave it, not a replacement.
			assertSame(params, view.getLayoutParams());
		}
	}

	@Test
	public void emptyKeywordSendsNothingAndNoHitAddsNoRow() {
		Host.serve();
		Search empty = search("");
		// An empty keyword only shows the prompt toast; the bottom progress bar stays hidden.
		assertEquals("검색어를 입력하세요", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, empty.findViewById(R.id.bottom_progress).getVisibility());

		Search none = search("zzz");
		Host.settle();
		// zzz has no hits, so only the progress bar remains. settle is used because no change
		// marks the end.
		assertEquals(1, ((LinearLayout) none.findViewById(R.id.container)).getChildCount());
	}

	@Test
	public void newViewShowsTheImageAndSavesIt() throws Exception {
		Host.serve();
		Intent intent = new Intent().putExtra("message", "http://api-host.example/img/sky05.jpg").putExtra("fname", "sky");
		newView view = Robolectric.buildActivity(newView.class, intent).setup().get();
		final ImageView image = (ImageView) view.findViewById(R.id.myView1);
		Host.until(() -> image.getDrawable() != null);

		view.findViewById(R.id.btnsave).performClick();
		// The download runs in the background, and its toast marks the end.
		Host.until(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("저장되었습니다.", ShadowToast.getTextOfLatestToast());
		File[] saved = new File(Environment.getExternalStorageDirectory(), "neonBlueActress").listFiles();
		// There is exactly one file, because each test starts with empty external storage.
		assertEquals(1, saved.length);
		assertEquals(true, saved[0].getName().matches("sky_\\d+\\.jpg"));
		// The saved bytes must equal the stub's copy of the image, read relative to the working
		// directory.
		assertArrayEquals(Files.readAllBytes(new File("stubs/img/sky05.jpg").toPath()), Files.readAllBytes(saved[0].toPath()));
	}

	@Test
	public void paserRexPairsEachLinkWithItsThumbnail() {
		// The two anchors differ: the first quotes src in double quotes and adds a width, and the
		// second uses single quotes. In both, the link is imgurl up to the first &amp;.
		String page = "<a href=\"/imgres?imgurl=http://a.example/1.jpg&amp;imgrefurl=http://a.example/\" target=\"_blank\">"
				+ "<img src=\"http://t.example/1\" width=\"90\"></a><p>"
				+ "<a href=\"/imgres?imgurl=http://a.example/2.jpg&amp;w=90\" target=\"_blank\"><img src='http://t.example/2'></a>";
		ArrayList<GoogleImage> hits = new newGSearch(null).paserRex(page);
		assertEquals(2, hits.size());
		assertEquals("http://a.example/1.jpg", hits.get(0).link);
		assertEquals("http://t.example/1", hits.get(0).thumbnail);
		assertEquals("http://a.example/2.jpg", hits.get(1).link);
		assertEquals("http://t.example/2", hits.get(1).thumbnail);
		// A page with no anchors gives an empty list, not null.
		assertEquals(0, new newGSearch(null).paserRex("<p>none</p>").size());
	}
}
