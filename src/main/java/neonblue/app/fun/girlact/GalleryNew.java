/*
 * Loads every plain file in the neonBlueActress folder on external storage as a shrunken bitmap
 * and shows them as rows of four square thumbnails. Each time the activity resumes, getImgList
 * decodes the files on a worker thread and posts the finished list to handler. On the main thread,
 * handler puts that list in blist and calls makelayout. The cell size comes from the static
 * sWidth, which onCreate sets before the first onResume. Tapping a thumbnail opens StorageViewNew
 * with that thumbnail's index, as a string, in the "position" extra.
 */
package neonblue.app.fun.girlact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import neonblue.app.fun.custview.BorderImageView2;
import neonblue.app.fun.custview.CustomScrollView;

public class GalleryNew extends Activity {

	private Context mContext;
	private int cpage = 0;
	private int spage = 12;
	
	private String keyword;
	private Button btnNext1;
	private Button btnPre1;
	
	private TextView mtitle;
	private GridView gw;
	private List<String> list = new ArrayList<String>();
	private List<Bitmap> blist = new ArrayList<Bitmap>();
	
	LinearLayout.LayoutParams paramsFillFill;
	LinearLayout.LayoutParams paramsFillWrap;
	LinearLayout.LayoutParams paramsWrapWrap;
	LinearLayout rowWrapper;
	
	LinearLayout wrapper;
	private String dirpath = "neonBlueActress";
	CustomScrollView scroll;
	
	Intent myintent;
	
	/**
	 * The screen size is read once in onCreate; makelayout sizes its cells from sWidth.
	 */
	public static int sWidth,sHeight;
	
	ProgressBar topProgress,bottomProgress;

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		getImgList();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.bgallery);
		
		topProgress = (ProgressBar) findViewById(R.id.progress);
		
		scroll = (CustomScrollView)findViewById(R.id.scroll_container);
		
		wrapper = (LinearLayout)findViewById(R.id.container);
		
		paramsFillFill = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		paramsFillWrap = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
	    paramsWrapWrap = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
	    
	    Display display = ((WindowManager)getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); 
	    
	    sWidth = display.getWidth();
	    sHeight = display.getHeight();
	    
	    
	}
	
	/**
	 * Runs on every onResume, so the grid is rebuilt from the folder each time the activity comes
	 * back to the front.
	 */
	public void getImgList(){

		topProgress.setVisibility(View.VISIBLE);
		wrapper.removeAllViews();
		
		// The worker fills a list of its own, which the handler puts in place of blist, so a load
		// that overlaps an earlier one never shares a list with it.
		blist.clear();
		final List<Bitmap> loaded = new ArrayList<Bitmap>();
		
		new Thread(){
			@Override public void run(){
		
				File root = Environment.getExternalStorageDirectory();
				File sdImageMainDirectory = new File(root+"/"+dirpath);
				
				if (sdImageMainDirectory.exists()) {
					
					File[] listFiles = sdImageMainDirectory.listFiles();
					
					// listFiles gives null when the folder can't be read; the grid then stays empty.
					for ( File file : listFiles != null ? listFiles : new File[0] ) {
				        
				        	// Subfolders are skipped, and every other file is decoded whatever its
				        	// extension. decodeFile yields null for a file it can't read as an
				        	// image, so the list can hold null entries, which show as empty cells.
				        	if(!file.isDirectory()){
				                loaded.add(getThum(file.getName()));		            
				        	}
				    }
				}
				
				
				// The message carries the worker's list to handler. handler was built on the main
				// thread, so makelayout runs there.
				handler.obtainMessage(0, loaded).sendToTarget();
				
			}
		}.start();
	}
	
	/**
	 * inSampleSize 10 asks the decoder to shrink each side; the decoder rounds this down to a
	 * power of two (8). A 3000x2000 photo therefore decodes at about 375x250, which keeps a folder
	 * of photos within memory.
	 */
	private Bitmap getThum(String fileName){
		File root = Environment.getExternalStorageDirectory();
	    BitmapFactory.Options op = new BitmapFactory.Options(); 
	    op.inSampleSize = 10;
		return BitmapFactory.decodeFile(root+"/"+dirpath+"/"+fileName, op);
	}
	
	
	private void makelayout(){

		// There are four cells per row, with 50 px left for margins. On a 720 px wide screen,
		// (720-50)/4 = 167 px per cell, using integer division.
		int cellSize = (sWidth-50)/4; 
		
		scroll.setStatus(true);
		
		// four thumbnails per row
		int i=0;
		for(Iterator<Bitmap> iterator = blist.iterator(); iterator.hasNext();){
			Bitmap bitmap = iterator.next();
			
			// A new row starts at i = 0, 4, 8 and so on; the rowWrapper field holds the current
			// row between iterations.
			if(i%4==0){
				rowWrapper = new LinearLayout(getApplicationContext());
				rowWrapper.setLayoutParams(paramsFillWrap);
				rowWrapper.setOrientation(LinearLayout.HORIZONTAL);
			}	
			
			
			BorderImageView2 imageView = new BorderImageView2(getApplicationContext());
			LinearLayout.LayoutParams eLayoutParams = new LinearLayout.LayoutParams(cellSize,cellSize);
			imageView.setLayoutParams(eLayoutParams);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setImageBitmap(bitmap);
			
			// The index is the thumbnail's position in blist, which follows the order listFiles
			// returned.
			final int index=i;
			
			imageView.setOnClickListener(new View.OnClickListener() {
		        public void onClick(View v) {
		        	
		    		myintent = new Intent(getApplicationContext(), StorageViewNew.class); 
		    	    myintent.putExtra("position",Integer.toString(index));
		    	    startActivity(myintent);
			    	    
		         }
			});

			rowWrapper.addView(imageView);
			
			// A row is attached to wrapper when it starts, and its later thumbnails are added
			// after that. With six bitmaps, the row started at i=0 holds items 0 to 3, and the row
			// started at i=4 holds items 4 and 5.
			if(i%4==0){
				wrapper.addView(rowWrapper);
			}
			
			i++;		
		}

	}
	
	
	/**
	 * The Handler is created during field setup on the main thread, so it is bound to the main
	 * looper.
	 */
	private final Handler handler = new Handler(){
		@Override public void handleMessage(Message msg) {

			topProgress.setVisibility(View.GONE);
			// An earlier load may have laid out its rows already; this load's rows replace them.
			wrapper.removeAllViews();
			// msg.obj is the List<Bitmap> the worker posted with what 0.
			blist = (List<Bitmap>) msg.obj;
			
			makelayout();
		}
	};		


}
