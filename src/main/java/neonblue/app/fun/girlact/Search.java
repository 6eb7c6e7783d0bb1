/*
 * Runs an image search screen. The search button reads the keyword, clears the rows of any earlier
 * search, shows the progress bar and asks newGSearch for page 0. Results come back through one
 * shared callback, which lays the thumbnails out three to a row. Each row goes just before the
 * container's last child. Scrolling to the bottom asks for the next page, but only once a search
 * has set cpage above zero. The button and scroll listeners share keyword, cpage and search_opt,
 * so paging continues the most recent search.
 */
package neonblue.app.fun.girlact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.androidquery.AQuery;

import java.util.ArrayList;

import neonblue.app.fun.custview.BorderImageView;
import neonblue.app.fun.custview.CustomScrollView;
import neonblue.app.fun.data.GoogleImage;
import neonblue.app.fun.http.newGSearch;

public class Search extends Activity {
	
	ImageButton btnSearch;
	newGSearch GParser;
	private AQuery aq;
	Intent myintent;
	final ArrayList<GoogleImage> data = new ArrayList<GoogleImage>();

	LinearLayout rowWrapper,wrapper;		
	CustomScrollView scroll;
	
	int count=0;

	public static int sWidth,sHeight;
	EditText vkeyword;
	
	ProgressBar bottomProgress,topProgress;
	
	LinearLayout.LayoutParams paramsFillFill,paramsFillWrap,paramsWrapWrap;
		
	
	String keyword;


    private boolean mLockListView;

    private int search_opt;
    private int cpage = 0;      
    private int spage = 12;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);

		btnSearch= (ImageButton)findViewById(R.id.btnSearch);//검색버튼
		vkeyword = (EditText) findViewById(R.id.EditText01);
		topProgress = (ProgressBar)findViewById(R.id.bottom_progress);
		scroll=(CustomScrollView)findViewById(R.id.scroll_container);
		wrapper = (LinearLayout)findViewById(R.id.container);
		paramsFillFill= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT);
		paramsFillWrap= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT);
		paramsWrapWrap= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		
		// Kept static so the callback can size each thumbnail to a third of the screen width.
		Display display = ((WindowManager)getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); 
		sWidth = display.getWidth();  // deprecated
		sHeight = display.getHeight();  // deprecated
		
		
		final ArrayList<GoogleImage> set = new ArrayList<GoogleImage>();
		
		final AQuery aq = new AQuery(this);
		GParser = new newGSearch(aq);

	
		final newGSearch.OnSearchResult searchResult = new newGSearch.OnSearchResult() {

            @Override
            public void onSearchResultListener(ArrayList<GoogleImage> data) {
            	int cnt=1;
            	topProgress.setVisibility(View.GONE);
        		// For example, a 720-pixel-wide screen gives w = 240, so each thumbnail is 235 by
        		// 235.
        		int w =(sWidth/3);

        		scroll.setStatus(true);
        		
        		for (final GoogleImage rfdata : data) {	
        			
              		// cnt starts at 1, so a new horizontal row starts at items 1, 4, 7 and so on.
              		if((cnt % 3)==1){								
        				rowWrapper = new LinearLayout(getApplicationContext());
        				rowWrapper.setLayoutParams(paramsFillWrap);
        				rowWrapper.setOrientation(LinearLayout.HORIZONTAL);	//한줄씩 만들때 가로배열로						
        			}

        			//이미지만들기 		
        			BorderImageView thumbnail = new BorderImageView(getApplicationContext());
        			LinearLayout.LayoutParams imgparams = new LinearLayout.LayoutParams((w-5), (w-5));
        			thumbnail.setLayoutParams(imgparams);
        		
        			thumbnail.setScaleType(ImageView.ScaleType.FIT_XY);
        			thumbnail.setBackgroundResource(R.drawable.imageloading);
        				
        		  		
        			// AQuery loads the thumbnail URL with memory and file caching and fades it in;
        			// the imageloading background shows until it arrives.
        			aq.id(thumbnail).image(rfdata.thumbnail, true, true, 0, 0, null, AQuery.FADE_IN);
        					
        			thumbnail.setLayoutParams(imgparams);
        			
        		
        			thumbnail.setOnClickListener(new View.OnClickListener() {
        				public void onClick(View v) {
        					// keyword is read when the thumbnail is tapped, not when it was built,
        					// so it holds the latest search text.
        					myintent = new Intent(getApplicationContext(),newView.class);
        					myintent.putExtra("message", rfdata.link);
        					myintent.putExtra("fname", keyword);
        		    		startActivity(myintent);

        	                
        				}
        			});
        			
        			rowWrapper.addView(thumbnail);
        			
        				
        			// A row is added after its third item, or after the final item when the page
        			// size isn't a multiple of three. With 8 results, rows are added at cnt 3, 6
        			// and 8.
        			if(cnt % 3 == 0) {
        				// a full row of three goes in just before the last child
        				wrapper.addView(rowWrapper,wrapper.getChildCount()-1);               
        				
        			}else if (cnt < data.size()){
        				
        			} else {
        				// the last row of a page that is not full goes in too
        				wrapper.addView(rowWrapper,wrapper.getChildCount()-1);
        			}

        			cnt++;
        		}
            }
        };
        //검색버튼
		btnSearch.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				mLockListView = true;
                // cpage is reset before the empty-keyword check, so an empty search also stops
                // scroll paging.
                cpage = 0;
                search_opt = 1;

				keyword = vkeyword.getText().toString();
				
				if("".equals(keyword)) {
					Toast.makeText(getApplicationContext(), "검색어를 입력하세요", 1000).show();
					return ;
				}else{
					// A new search replaces the rows of the last one; the last child stays.
					wrapper.removeViews(0, wrapper.getChildCount()-1);
					topProgress.setVisibility(ProgressBar.VISIBLE);
					// The request uses page 0, and cpage then becomes 1, so the first scroll to
					// the bottom asks for page 1.
					GParser.search(keyword,cpage,search_opt, searchResult);
                    cpage++;

				}
			}
		});
	
		
	 	// 아래로 스크롤했을 때 로딩하기   
		scroll.setOnScrollListener(new CustomScrollView.OnScrollListener() {			
			public void onScrollBottom() {
				// The check against zero keeps scrolling from searching before any successful
				// search has started.
				if(cpage > 0) {
					GParser.search(keyword,cpage,search_opt, searchResult);
		            cpage++;
				}
			}
		});
	
	}


}
