package neonblue.app.fun.girlact;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SlidingDrawer;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StorageViewNew extends Activity {

	// 클래스에서 사용할 위젯을 정의한다.
	private ProgressDialog dialog;
	ImageView imView;
	ImageView menu_image;
	Button btnNext1;
	Button btnPre1;
	Button btnSave1;
	Button btnSet;
	Button btnShare;
	Button btnDel;
	// 슬라이딩 메뉴화면
	SlidingDrawer sd;

	// 이미지 url
	String imageUrl = "";
	String imageName = "";

	// 디스플레이 객체, 사용할 가로 세로 길이
	public static int sWidth;
	/**
	 * Static, so the last onCreate sets the size for every instance; wallpaperSet reads it.
	 */
	public static int sHeight;

	private String dirpath="neonBlueActress"; //저장되는 디렉토리 이름
	private long dlastTime = 0;
	private List<String> list = new ArrayList<String>();//파일정보 속성을 가져갈 리스트
	Intent myintent;
	// 현재 이미지번호를 확인하기 위한 인트형 변수

	private int cur_img = 0;
	private Bitmap backBm = null;
	/**
	 * Runs on the main thread, so the decoded bitmap is shown here and not on the loader thread. A
	 * null bitmap means the file could not be decoded, so the screen closes. The spinner is
	 * dismissed in both cases.
	 */
	private final Handler handler = new Handler(){
		public void handleMessage(Message msg){
			// A load for an image that is no longer the current one is dropped.
			if(msg.what != cur_img) return;
			backBm = (Bitmap) msg.obj;
			imView.setImageBitmap(backBm);
			if(backBm==null)
			{
				Toast.makeText(getApplicationContext(), "Image Access Error",2000).show();
				finish();
			}
			if(dialog!=null)dialog.dismiss();
		}
	};
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the bitmap's pixel memory now instead of waiting for garbage collection.
		if(backBm!=null){
			backBm.recycle();
			backBm = null;
		}
	}
	@Override
	protected void onStop() {
		super.onStop();
		// Dismissed here so the spinner does not outlive the visible window.
		if(dialog!=null)dialog.dismiss();
	}
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.storage);
		
		//디스플레이 객체를 이용해서 가로 세로 픽셀을 확인한다.
		Display display = ((WindowManager) getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		sWidth = display.getWidth();
		sHeight = display.getHeight();

		imView = (ImageView) findViewById(R.id.myView1);
		sd = (SlidingDrawer) findViewById(R.id.slide);
		menu_image = (ImageView) findViewById(R.id.menu_image);
		// 슬라이딩 두어랑 닫을때 이미지 바꾸기위해
		sd.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {

			@Override
			public void onDrawerOpened() {
				// 이미지 변경
				menu_image.setBackgroundResource(R.drawable.btn_menu_view_ov);
			}
		});
		sd.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {

			@Override
			public void onDrawerClosed() {
				// 이미지 변경
				menu_image.setBackgroundResource(R.drawable.btn_menu_view);

			}
		});

		// 현재 이미지번호를 가져온다.
		Intent myintent = getIntent();
		String s = myintent.getStringExtra("position");
		// The "position" extra must be a decimal integer string, or parseInt throws.
		cur_img = Integer.parseInt(s);
		btnNext1 = (Button) findViewById(R.id.btnNext);
		btnPre1 = (Button) findViewById(R.id.btnPre);
		btnSet = (Button) findViewById(R.id.btnWallpaper);
		btnShare = (Button) findViewById(R.id.btnshare);
		btnDel = (Button) findViewById(R.id.btndel);
		
		
		// 외부 저장소 가져오기
		String ex = Environment.getExternalStorageDirectory().getAbsolutePath();
		//외부 저장소 내의 원하는 디렉토리 명의 파일을 생성한다.
        File sdImageMainDirectory = new File(ex+"/"+dirpath);
        //특정 폴더가 존재하지 않으면 특정폴더를 생성한다.
        if(!sdImageMainDirectory.exists())
		sdImageMainDirectory.mkdir();//디렉토리 없으면 만드네요.
		 // 리스트를 만들기 위해
		// 디레트오리 폴더내의 목록을 받아오기위해

		//특정 폴더의 파일들을 리스트로 가져오미낟.
        File[] listFile = sdImageMainDirectory.listFiles();
        // cur_img indexes this list, so positions follow the order listFiles returns, and Java
        // does not guarantee that order.
        int numberofFiles = listFile.length;
        //이 폴더 안의 파일 수 만큼 반복
        for(int i = 0;i<numberofFiles;i++)
        {
        	//현재 파일의 정보를 받는다.
        	File tempFile = listFile[i];
        	
            //파일 이름을 리스트에 저장한다.
            list.add(tempFile.getName());
        }
        //리스트를 비교해서 만약에 액티비티 시작할때 아무 그림이 없다면 Next,Pre,btnSet버튼을 눌리지 않게한다
        if(list.size()==0){
        	btnNext1.setEnabled(false);
        	btnPre1.setEnabled(false);
        	btnSet.setEnabled(false);
        	btnShare.setEnabled(false);
        	btnDel.setEnabled(false);
        	btnNext1.setTextColor(Color.LTGRAY);
    		btnPre1.setTextColor(Color.LTGRAY);	
    		btnSet.setTextColor(Color.LTGRAY);
    		btnShare.setTextColor(Color.LTGRAY);
    		btnDel.setTextColor(Color.LTGRAY);
        }
        else if(list.size()==1){
        	//만약에 액티비티 시작할때 그림이 하나만 있다면 Next,Pre 버튼을 눌리지 않게한다
        	btnNext1.setTextColor(Color.LTGRAY);
    		btnPre1.setTextColor(Color.LTGRAY);		
    		btnNext1.setEnabled(false);
        	btnPre1.setEnabled(false);
    		setView();
        }else{
        	setView();
        }

		// 다음 이미지 버튼 클릭이벤트
			btnNext1.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					// 다음화면 보여주기위헤서 위치지정

					if (cur_img == ( list.size() - 1)) {// 마지막 사진이라면
						// Browsing wraps around. With 5 files, Next from index 4 goes to 0.
						cur_img = 0;
					} else {
						cur_img++;
					}
					backBm = null;
					setView();
				}
				
			});

		// 이전 이미지 버튼 클릭이벤트
		btnPre1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (cur_img == 0) { // 처음번째 사진이라면
					// With 5 files, Pre from index 0 goes to 4.
					cur_img = (list.size() -1);
				} else {
					cur_img--;
				}
				backBm = null;
				setView();
			}
		});
        //배경화면 설정 버튼
		btnSet.setOnClickListener(new View.OnClickListener() { 
			public void onClick(View v) {
				if(wallpaperSet()) //배경 화면 설정 
				Toast.makeText(getApplicationContext(), "Wallpaper Setting Completed.",1000).show();
			}
		});
		//공유버튼
		btnShare.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				String sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
				Intent intent = new Intent(Intent.ACTION_SEND);					
				File file = new File(sdcard+"/"+dirpath+"/"+list.get(cur_img));

				Uri uri = Uri.fromFile(file);		
				intent.setType("image/jpg");
				intent.putExtra(Intent.EXTRA_STREAM, uri);
							
				startActivity(Intent.createChooser(intent, "이미지공유"));
			}			
		});
		//삭제버튼 
		AlertDialog.Builder alertDlg = new AlertDialog.Builder(this);
	    alertDlg.setTitle("Alert");
	    alertDlg.setMessage("정말로 삭제하시겠습니까?");
	    alertDlg.setPositiveButton("예", new DialogInterface.OnClickListener() {			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
				File dfile = new File(sdcard+"/"+dirpath+"/"+list.get(cur_img));
				dfile.delete();
				Toast.makeText(getApplicationContext(), "삭제 되었습니다.",1000).show();
				// The screen closes after deleting, so the stale file list is never shown again.
				finish();
			}
		});

	    alertDlg.setNegativeButton("취소", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {}
	    });
		btnDel.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				alertDlg.show();
			}
		});
		
	}

	public boolean wallpaperSet() {
		boolean set = false;
		
		// getDrawingCache returns a bitmap only while caching is on, and it is switched off again
		// after use.
		imView.setDrawingCacheEnabled(true);
		try {
			WallpaperManager wallpaperManager = (WallpaperManager) getSystemService(WALLPAPER_SERVICE);

			Bitmap bmp = imView.getDrawingCache();
			wallpaperManager.setBitmap(bmp);
			// The wallpaper is what the ImageView has drawn, not the file itself. The suggested
			// width is 1.2 times the screen width, e.g. 720 px gives 864; the height stays the
			// screen height.
			wallpaperManager.suggestDesiredDimensions((int) (sWidth * 1.2),
					sHeight);
			set = true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		imView.setDrawingCacheEnabled(false);
		return set;
	}
	
	public void setView() {
		
		//프로그래스바 시작 
		
		if(dialog!=null)dialog.dismiss();
		dialog = new ProgressDialog(this);
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		dialog.setMessage("로딩중입니다. 잠시 기다려주세요.");
		dialog.setCancelable(true);
		dialog.show();
		
		// Decoding runs off the main thread. The message carries the bitmap and the image number it
		// was loaded for, so the handler shows only the current image's load.
		final int img = cur_img;
		Thread t = new Thread() {
			public void run() {
				String ex = Environment.getExternalStorageDirectory().getAbsolutePath();
				Bitmap bm = BitmapFactory.decodeFile(ex+"/"+dirpath+"/"+list.get(img));
				handler.obtainMessage(img, bm).sendToTarget();			
			}
		};t.start();
	}
}
