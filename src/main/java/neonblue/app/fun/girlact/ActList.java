/*
 * Sets global AQuery network limits, then builds a swipeable set of pages with a title strip, one
 * page per keyword: a menu, a popularity list and five age bands. The same keyword array is passed
 * for all four adapter arrays, and the pager opens on the first page.
 */
package neonblue.app.fun.girlact;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.androidquery.callback.AjaxCallback;
import com.viewpagerindicator.PageIndicator;
import com.viewpagerindicator.TitlePageIndicator;

import java.util.ArrayList;

import neonblue.app.fun.frag.starFragmentAdapter;

public class ActList extends FragmentActivity {

	starFragmentAdapter mAdapter;
	public static ViewPager mPager;
	PageIndicator mIndicator;
	static TextView title;
	private static String[] arMenu1;
	private static String[] arMenu2;
	private static String[] arMenu3;
	private static String[] arMenu4;
	private static String[] keyword;
	private static String[] keyword2;
	Intent myintent;
	public SQLiteDatabase db;

	ArrayList<GroupInfo> arrInfo = new ArrayList<GroupInfo>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// These static AQuery settings apply to the whole process: up to 50 network threads and a
		// 5000 millisecond timeout. They are set before any page starts loading thumbnails.
		AjaxCallback.setNetworkLimit(50);
		AjaxCallback.setTimeout(5000);

		setContentView(R.layout.actlist);

		keyword = new String[7];
		keyword2 = new String[7];

		// Order matters. Indexes 0 and 1 select the menu and popularity fragments in
		// starFragmentAdapter, and indexes 2 to 6 become ListImgFragment searches, so each age
		// label must match a band string in searchDB exactly.
		keyword[0] = "메뉴";
		keyword[1] = "인기 TOP 50";
		keyword[2] = "10대";
		keyword[3] = "20대";
		keyword[4] = "30대";
		keyword[5] = "40대";
		keyword[6] = "50대";

		mAdapter = new starFragmentAdapter(getSupportFragmentManager(),
				keyword, keyword, keyword, keyword);

		mPager = (ViewPager) findViewById(R.id.viewpager);
		mPager.setAdapter(mAdapter);

		mIndicator = (TitlePageIndicator) findViewById(R.id.indicator);
		mIndicator.setViewPager(mPager);

		mPager.setCurrentItem(0);

	}

}
