/*
 * Shows every file in the neonBlueActress folder on external storage as a downsampled thumbnail in
 * a grid. getImgList shows a progress dialog and decodes the files on a worker thread. The worker
 * posts the finished list to handler, which runs on the main thread, swaps the list into blist and
 * installs a new ImageAdapter. Tapping a cell opens StorageViewNew with that cell's index. The
 * dialog is dismissed by the handler, by onStop, or before a new load replaces it.
 */
package neonblue.app.fun.girlact;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GalleryList extends Activity {
	private GridView gw;
	private int cpage = 0;
	private int spage = 12;
	Intent myintent;
	/**
	 * Screen size is captured in onCreate and read by ImageAdapter to size each cell.
	 */
	public static int sHeight, sWidth;
	private ImageAdapter adapter;
	private Context mContext;
	private List<String> list = new ArrayList<String>();
	private List<Bitmap> blist = new ArrayList<Bitmap>();
	private TextView mtitle;
	private Button btnPre1;
	private Button btnNext1;
	private ProgressDialog dialog;

	private String dirpath = "neonBlueActress";

	@Override
	protected void onStop() {
		super.onStop();
		// Dismisses the dialog when the activity stops, so it does not stay attached to a window
		// that is no longer shown.
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// adapter stays null until the first load finishes, so the onResume right after onCreate
		// does not load twice. Each load fills a list of its own, which the handler puts in place
		// of blist, so loads that overlap neither mix nor duplicate thumbnails.
		if (adapter != null) {
			getImgList();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery);
		Display display = ((WindowManager) getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		sWidth = display.getWidth();
		sHeight = display.getHeight();
		gw = (GridView) findViewById(R.id.myGrid);
		getImgList();

		gw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView parent, View v, int position,
					long id) {
				myintent = new Intent(getApplicationContext(),
						StorageViewNew.class);
				// The index goes as text under "position". It counts cells in listFiles order,
				// which is the order blist was filled in.
				myintent.putExtra("position", Integer.toString(position));
				startActivity(myintent);
			}
		});
	}

	public void getImgList() {
		// Any previous dialog is closed before a new one is created, so repeated loads leave only
		// one showing.
		if (dialog != null) {
			dialog.dismiss();
		}
		dialog = new ProgressDialog(GalleryList.this);
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		dialog.setMessage("로딩중입니다. 잠시 기다려주세요.");
		dialog.setCancelable(true);
		dialog.show();

		// Each call fills its own list. The worker writes to it only before posting, and the
		// handler reads it only afterward, so the two threads never use it at the same time.
		final List<Bitmap> loaded = new ArrayList<Bitmap>();
		Thread thread = new Thread() {
			@Override
			public void run() {
				String root = Environment.getExternalStorageDirectory()
						.getAbsolutePath();
				File sdImageMainDirectory = new File(root + "/" + dirpath);
				// A missing folder still posts an empty list, so the dialog is dismissed and the
				// grid shows nothing.
				if (sdImageMainDirectory.exists()) {

					File[] files = sdImageMainDirectory.listFiles();

					// listFiles gives null when the folder can't be read; the grid then shows empty.
					for (File file : files != null ? files : new File[0]) {
						loaded.add(getThum(file.getName()));
					}
				}
				// obtainMessage places the list in msg.obj, and sendToTarget queues the message on
				// handler's thread.
				handler.obtainMessage(0, loaded).sendToTarget();
			}
		};
		thread.start();

	}

	private Bitmap getThum(String fileName) {
		String root = Environment.getExternalStorageDirectory()
				.getAbsolutePath();
		BitmapFactory.Options op = new BitmapFactory.Options();
		// Decodes with a sample size of 5, so each thumbnail takes far less memory than the full
		// image. decodeFile returns null for a file it cannot decode.
		op.inSampleSize = 5;

		return BitmapFactory.decodeFile(root + "/" + dirpath + "/"
				+ fileName, op);
	}

	/**
	 * Created without a Looper argument while the activity is being constructed, so it is bound to
	 * the main thread and may touch views.
	 */
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (dialog != null) {
				dialog.dismiss();
			}
			blist = (List<Bitmap>) msg.obj;
			// A fresh adapter is set on each load; its getCount reads blist, so it reflects the
			// list just swapped in.
			adapter = new ImageAdapter(GalleryList.this);
			gw.setAdapter(adapter);
		}
	};

	/**
	 * Inner class, so it reads the activity's blist and screen size directly; positions map one to
	 * one to blist entries.
	 */
	public class ImageAdapter extends BaseAdapter {
		public ImageAdapter(Context c) {
			// Stores the context in the activity's mContext field, which getView uses to create
			// new cells.
			mContext = c;
		}

		public int getCount() {
			return blist.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			ImageView imageView;

			if (convertView == null) { // if it's not recycled, initialize some
										// attributes

				imageView = new ImageView(mContext);
				imageView.setBackgroundColor(Color.WHITE);
				// Width is a third of the screen minus 2 pixels, and height is a quarter. For
				// example, a 720 by 1280 screen gives cells 238 by 320 pixels.
				imageView.setLayoutParams(new AbsListView.LayoutParams(
						sWidth / 3 - 2, sHeight / 4));
				imageView.setAdjustViewBounds(false);

			} else {
				imageView = (ImageView) convertView;
			}

			// Recycled cells keep their size and only swap the bitmap; FIT_XY stretches it to fill
			// the cell whatever its aspect ratio.
			imageView.setImageBitmap(blist.get(position));
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);

			return imageView;
		}
	}
}
