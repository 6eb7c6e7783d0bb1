/*
 * Checks the saved-image screens against files placed in the neonBlueActress folder on
 * Robolectric's external storage. saved returns the folder listing, and the tests use its order as
 * the positions the screens pass. GalleryNew and GalleryList open StorageViewNew with a string
 * position. StorageViewNew moves between files, shares, sets the wallpaper and deletes. The last
 * test covers DbAdapter's catalogue file.
 */
package neonblue.app.fun.girlact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

	private final File dir = new File(Environment.getExternalStorageDirectory(), "neonBlueActress");

	/** Saves this many of the stub's images, as newView does, and gives the folder's files in listing order. */
	private File[] saved(int count) throws Exception {
		dir.mkdirs();
		for (int i = 1; i <= count; i++) {
			// Files sky_1.jpg upward are copies of stub images sky01 upward; the single digit
			// after "sky0" keeps count at 9 or less.
			Files.copy(new File("stubs/img/sky0" + i + ".jpg").toPath(), new File(dir, "sky_" + i + ".jpg").toPath());
		}
		// The screens index files in this same order, so files[i] is position i.
		return dir.listFiles();
	}

	private StorageViewNew storageView(String position) {
		Intent intent = new Intent().putExtra("position", position);
		final StorageViewNew view = Robolectric.buildActivity(StorageViewNew.class, intent).setup().get();
		// The viewer loads its image in the background; once the drawable is set, the file at that
		// position is shown.
		Host.until(() -> ((ImageView) view.findViewById(R.id.myView1)).getDrawable() != null);
		return view;
	}

	@Test
	public void galleriesShowAThumbnailPerSavedFileAndOpenIt() throws Exception {
		saved(2);
		final GalleryNew gallery = Robolectric.buildActivity(GalleryNew.class).setup().get();
		Host.until(() -> gallery.findViewById(R.id.progress).getVisibility() == View.GONE);
		LinearLayout row = (LinearLayout) ((LinearLayout) gallery.findViewById(R.id.container)).getChildAt(0);
		// Two files fit in one row of the gallery container.
		assertEquals(2, row.getChildCount());
		row.getChildAt(1).performClick();
		Intent intent = Host.started();
		assertEquals(StorageViewNew.class.getName(), intent.getComponent().getClassName());
		// The position travels as a string, here "1" for the second file.
		assertEquals("1", intent.getStringExtra("position"));

		final GridView grid = (GridView) Robolectric.buildActivity(GalleryList.class).setup().get().findViewById(R.id.myGrid);
		Host.until(() -> grid.getAdapter() != null);
		assertEquals(2, grid.getCount());
		grid.performItemClick(null, 1, 1);
		assertEquals("1", Host.started().getStringExtra("position"));
	}

	@Test
	public void galleriesResumedAgainWhileLoadingShowEachFileOnce() throws Exception {
		saved(2);
		GalleryNew gallery = Robolectric.buildActivity(GalleryNew.class).setup().get();
		final GalleryList list = Robolectric.buildActivity(GalleryList.class).setup().get();
		final GridView grid = (GridView) list.findViewById(R.id.myGrid);
		Host.until(() -> grid.getAdapter() != null);
		// Two resumes with no turn of the main looper between them: two loads overlap.
		gallery.onResume();
		gallery.onResume();
		list.onResume();
		list.onResume();
		// settle waits out both overlapping loads. Each file must still appear once: one row of
		// two and two grid cells.
		Host.settle();
		LinearLayout container = (LinearLayout) gallery.findViewById(R.id.container);
		assertEquals(1, container.getChildCount());
		assertEquals(2, ((LinearLayout) container.getChildAt(0)).getChildCount());
		assertEquals(2, grid.getAdapter().getCount());
	}

	@Test
	public void emptyOrMissingFolderShowsAnEmptyGallery() throws Exception {
		final GalleryNew missing = Robolectric.buildActivity(GalleryNew.class).setup().get();
		Host.until(() -> missing.findViewById(R.id.progress).getVisibility() == View.GONE);
		// With no folder, the gallery ends empty and still hides its progress bar.
		assertEquals(0, ((LinearLayout) missing.findViewById(R.id.container)).getChildCount());

		dir.mkdirs();
		final GridView grid = (GridView) Robolectric.buildActivity(GalleryList.class).setup().get().findViewById(R.id.myGrid);
		Host.until(() -> grid.getAdapter() != null);
		assertEquals(0, grid.getCount());

		// A folder that can't be listed shows empty too.
		dir.delete();
		// A plain file now holds the folder's path, so listing it yields null and the gallery must
		// still end empty.
		Files.createFile(dir.toPath());
		final GalleryNew unlisted = Robolectric.buildActivity(GalleryNew.class).setup().get();
		Host.until(() -> unlisted.findViewById(R.id.progress).getVisibility() == View.GONE);
		assertEquals(0, ((LinearLayout) unlisted.findViewById(R.id.container)).getChildCount());
	}

	@Test
	public void storageViewWrapsAroundSetsWallpaperSharesAndDeletes() throws Exception {
		File[] files = saved(3);
		StorageViewNew view = storageView("0");

		// Previous from position 0 wraps to the last file, and next from there wraps back to the
		// first.
		view.findViewById(R.id.btnPre).performClick();
		assertEquals(files[2], shared(view));
		view.findViewById(R.id.btnNext).performClick();
		assertEquals(files[0], shared(view));

		view.findViewById(R.id.btnWallpaper).performClick();
		assertEquals("Wallpaper Setting Completed.", ShadowToast.getTextOfLatestToast());
		assertNotNull(HostShadows.WallpaperShadow.wallpaper);

		view.findViewById(R.id.btndel).performClick();
		AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("정말로 삭제하시겠습니까?", shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The looper runs so that the work of the dialog's click finishes before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(files[0].exists());
		assertTrue(files[1].exists());
		// Only the shown file is deleted, and the viewer closes.
		assertTrue(view.isFinishing());
	}

	private File shared(StorageViewNew view) {
		view.findViewById(R.id.btnshare).performClick();
		// Share starts a chooser. The SEND intent sits in its EXTRA_INTENT, and the path of that
		// intent's stream URI names the file shown.
		Intent send = Host.started().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
	}

	@Test
	public void noFileDisablesShareAndDeleteAndOneFileNextAndPrevious() throws Exception {
		dir.mkdirs();
		StorageViewNew empty = Robolectric.buildActivity(StorageViewNew.class, new Intent().putExtra("position", "0")).setup().get();
		// With an empty folder there is nothing to share or delete.
		assertFalse(empty.findViewById(R.id.btnshare).isEnabled());
		assertFalse(empty.findViewById(R.id.btndel).isEnabled());

		saved(1);
		StorageViewNew view = storageView("0");
		// With a single file there is nowhere to move, but the wallpaper can still be set.
		assertFalse(view.findViewById(R.id.btnNext).isEnabled());
		assertFalse(view.findViewById(R.id.btnPre).isEnabled());
		assertTrue(view.findViewById(R.id.btnWallpaper).isEnabled());
	}

	@Test
	public void dbAdapterCreatesTheCatalogueFileWhenMissing() {
		File file = new File(Environment.getExternalStorageDirectory(), "ActGuide/act.db");
		// Fresh external storage has no ActGuide/act.db, so the first DbAdapter must create it.
		// The second DbAdapter opens that file after the first closes its handle.
		assertFalse(file.exists());
		DbAdapter created = new DbAdapter();
		assertTrue(created._db.isOpen());
		assertTrue(file.exists());
		created._db.close();
		assertTrue(new DbAdapter()._db.isOpen());
	}
}
