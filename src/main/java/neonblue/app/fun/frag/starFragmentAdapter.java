/*
 * Supplies a ViewPager with its pages and their titles: each title is an entry of the first array,
 * and each page is a fragment chosen by position. The four arrays are copied into static fields,
 * so building a second adapter replaces them for every instance. The page count starts as the
 * first array's length and can be changed through setCount.
 */
package neonblue.app.fun.frag;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.viewpagerindicator.TitleProvider;

public class starFragmentAdapter extends FragmentPagerAdapter implements
		TitleProvider {
	protected static String[] arMenu1;
	protected static String[] arMenu2;
	protected static String[] arMenu3;
	protected static String[] arMenu4;
	private int posi;
	Context mContext;

	private int mCount = 0;

	public starFragmentAdapter(FragmentManager fm, String[] data1,
			String[] data2, String[] data3, String[] data4) {
		super(fm);

		arMenu1 = new String[data1.length];
		arMenu2 = new String[data2.length];
		arMenu3 = new String[data3.length];
		arMenu4 = new String[data4.length];

		System.arraycopy(data1, 0, arMenu1, 0, data1.length);
		System.arraycopy(data2, 0, arMenu2, 0, data2.length);
		System.arraycopy(data3, 0, arMenu3, 0, data3.length);
		System.arraycopy(data4, 0, arMenu4, 0, data4.length);

		mCount = arMenu1.length;
	}

	@Override
	public String getTitle(int position) {
		return arMenu1[position];

	}

	@Override
	public Fragment getItem(int position) {
		// Positions 0 and 1 get dedicated fragments. Every later position gets a ListImgFragment
		// whose search keyword is the title at that position; with ActList's keywords, position 2
		// searches "10대".
		if (position == 0) {
			return ListFragment.newInstance("메뉴", arMenu1[position], arMenu1);
		} else if (position == 1) {
			return ListImgBestFragment.newInstance("검색인기 TOP 50",
					arMenu1[position], arMenu1);
		} else {
			return ListImgFragment.newInstance("메뉴", arMenu1[position], arMenu1);
		}

	}

	@Override
	public int getCount() {
		return mCount;
	}

	public void setCount(int count) {
		// Counts outside 1 to 10 are ignored. Callers must keep the count within arMenu1's length,
		// since getTitle and getItem index that array.
		if (count > 0 && count <= 10) {
			mCount = count;
			notifyDataSetChanged();
		}
	}

}
