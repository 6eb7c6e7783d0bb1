/*
 * Shows a fixed list of age category titles and, when a row is tapped, moves the ActList pager to
 * the page for that row. newInstance stores content and search on the new fragment and fills the
 * static titleList, which the static adapter reads for the row count and text. onCreateView
 * inflates the list and binds the adapter. mContent is written by onSaveInstanceState and read
 * back in onCreateView so it survives recreation.
 */
package neonblue.app.fun.frag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.viewpagerindicator.R;

import neonblue.app.fun.girlact.ActList;

public final class ListFragment extends Fragment{
	Intent myintent;
	private static final String KEY_CONTENT = "TestFragment:Content";
	private String mContent="";
	private String mSearch="";
	/**
	 * Static, so it is shared by every instance and by the static adapter; each newInstance call
	 * replaces it.
	 */
	private static String[] titleList;
    private int opt;
    private int cpage;
    private boolean mLockListView;
	Activity activity;
	Context mContext;

    /**
     * Only list's length is used, not its contents: the array gets list.length-1 slots and the
     * first six are filled with fixed titles, so list needs at least seven entries for these
     * assignments; with exactly seven the list shows these six rows.
     */
    public static ListFragment newInstance(String content,String Search,String[] list) {

    	ListFragment fragment = new ListFragment();
    	fragment.mContent = content;
        fragment.mSearch = Search;
        titleList=new String[list.length-1];
        titleList[0]="검색인기 TOP 50";
        titleList[1]="10대 연예인스타";
        titleList[2]="20대 연예인스타";
        titleList[3]="30대 연예인스타";
        titleList[4]="40대 연예인스타";
        titleList[5]="50대 연예인스타";
    	return fragment;
    }


	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restores the value written by onSaveInstanceState, so a recreated fragment keeps its
        // content string.
        if ((savedInstanceState != null) && savedInstanceState.containsKey(KEY_CONTENT)) {
        	mContent = savedInstanceState.getString(KEY_CONTENT);

        }
        mLockListView=true;
        cpage = 0;
        opt = 1;
        View rootView = inflater.inflate(R.layout.newlist, null);        
        ListView gv = (ListView) rootView.findViewById(R.id.listage);
        EfficientAdapter adapter = new EfficientAdapter(getActivity());
        gv.setScrollingCacheEnabled(false);
        gv.setDividerHeight(1);
        gv.setAdapter(adapter);
		gv.setOnItemClickListener( new AdapterView.OnItemClickListener()
		{
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// page 0 is this list, so item n opens page n+1
		        // ActList.mPager must already be set before a row can be clicked.
		        ActList.mPager.setCurrentItem(position+1);
			}
		}
				);
    
        return rootView;
    }
	
 
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only mContent is saved; mSearch and titleList are not part of the bundle.
        outState.putString(KEY_CONTENT, mContent);
    }

    @Override
    public void onActivityCreated(final Bundle savedState) {
        super.onActivityCreated(savedState);

    }



	/**
	 * Row adapter over the static titleList; getItem and getItemId both return the row position
	 * itself.
	 */
	private static class EfficientAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private Context mContext;
        public EfficientAdapter(Context context) {
            // Cache the LayoutInflate to avoid asking for a new one each time.
            mInflater = LayoutInflater.from(context);
            mContext = context;
        }
        @Override
		public int getCount() {
            return titleList.length;
        }
        @Override
		public Object getItem(int position) {
            return position;
        }
        @Override
		public long getItemId(int position) {
            return position;
        }
        /**
         * Make a view to hold each row.
         *
         * @see android.widget.ListAdapter#getView(int, android.view.View,
         *      android.view.ViewGroup)
         */
        @Override
		public View getView(int position, View convertView, ViewGroup parent) {
         ViewHolder holder;
            // Rows are recycled: a row is inflated only when convertView is null, and its views
            // are cached in a ViewHolder tag so later binds skip findViewById.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_age, null);
                holder = new ViewHolder();
                holder.text = (TextView) convertView.findViewById(R.id.text);
                holder.icon = (ImageView) convertView.findViewById(R.id.icon);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
		    // Odd positions get the lighter 0xff23262f and even ones 0xff191a1e, so row 3 is
		    // lighter than row 2.
		    if((position%2)==1) convertView.setBackgroundColor(0xff23262f);
            else convertView.setBackgroundColor(0xff191a1e);
            holder.text.setText(titleList[position]); 
            // The icon is set on both branches because a recycled row keeps the background from
            // its last use; only the row whose text equals the TOP 50 title gets the top-50 icon.
            if("검색인기 TOP 50".equals(titleList[position])){
            	holder.icon.setBackgroundResource(R.drawable.ico_top50);
            }
            else{
            	holder.icon.setBackgroundResource(R.drawable.ico_list);

            }
          return convertView;
        }
        static class ViewHolder {
            TextView text;
            ImageView icon;
        }
    }  
}
