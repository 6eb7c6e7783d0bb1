/*
 * Loads a ranked list of artists. best() requests a JSON list of artist ids, bestresult receives
 * it, setData2 pulls out the ids in server order, and searchDB looks each id up in the local act
 * table and binds the rows it finds to the list. Tapping a row starts the tab activity with that
 * artist's id, name, link, thumbnail and content. The progress bar is shown when the request
 * starts and hidden once the result is handled, and onStop cancels requests through the AQuery
 * that best() created.
 */
package neonblue.app.fun.frag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.viewpagerindicator.R;

import java.util.ArrayList;

import neonblue.app.fun.girlact.GroupInfo;
import neonblue.app.fun.girlact.idolDBhelper;
import neonblue.app.fun.girlact.tab;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ListImgBestFragment extends Fragment{
	Intent myintent;
	private static final String KEY_CONTENT = "TestFragment:Content";
	private String mContent="";
	private String mSearch="";
	private String[] titleList;
    private int opt;
    private int cpage;
    private boolean mLockListView;
	Activity activity;
	Context mContext;
	AQuery mAQuery;
	LinearLayout moum;
	TextView moum_text;
	ProgressBar top_prog;
	public static String ROOT_DIR="/data/data/neonblue.app.fun.girlact/databases/";
    public SQLiteDatabase db;
    private ArrayList<String> mRowList;
	EfficientAdapter adapter;
	idolDBhelper mHelper;
	ListView gv;
	private static ArrayList<GroupInfo> arrInfo = new ArrayList<GroupInfo>();
    /**
     * Copies list from index 1 onward, so a list of five entries gives four titles; list must have
     * at least one entry, since an empty one makes the array size negative.
     */
    public static ListImgBestFragment newInstance(String content,String Search,String[] list) {

    	ListImgBestFragment fragment = new ListImgBestFragment();
    	fragment.mContent = content;
        fragment.mSearch = Search;
        fragment.titleList=new String[list.length-1];
        System.arraycopy(list,1,fragment.titleList,0, list.length-1);

    	return fragment;
    }


	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if ((savedInstanceState != null) && savedInstanceState.containsKey(KEY_CONTENT)) {
        	mContent = savedInstanceState.getString(KEY_CONTENT);
        }
        mLockListView=true;
        cpage = 0;
        opt = 1;
        View rootView = inflater.inflate(R.layout.listimg, null);        
        gv = (ListView) rootView.findViewById(R.id.list);
        moum = (LinearLayout) rootView.findViewById(R.id.moum);
        moum_text= (TextView) rootView.findViewById(R.id.moum_text);
        ImageView prev = ((ImageView) rootView.findViewById(R.id.prev));
        ImageView next = ((ImageView) rootView.findViewById(R.id.next));
        top_prog = (ProgressBar) rootView.findViewById(R.id.top_progress);
        // The request starts before the view is returned, so top_prog must already be found; the
        // reply arrives later through bestresult.
        best();
        // The next arrow is hidden only when mSearch is exactly 50대; any other value, null
        // included, shows it.
        if("50대".equals(mSearch)) next.setVisibility(View.GONE);
        else next.setVisibility(View.VISIBLE);

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_CONTENT, mContent);
    }

    @Override
    public void onActivityCreated(final Bundle savedState) {
        super.onActivityCreated(savedState);

    }

    @Override
    public void onStop() {
    	super.onStop();
    	// mAQuery is set by best(), which onCreateView calls, so this relies on the view having
    	// been created before the fragment stops.
    	mAQuery.ajaxCancel();
    }


    /**
     * A new AQuery replaces mAQuery on each call. The reply is decoded as EUC-KR JSON and handed
     * by method name to bestresult through a weak handler, so the request does not keep the
     * fragment alive.
     */
    private void best() {

    	top_prog.setVisibility(View.VISIBLE);
	    mAQuery = new AQuery(getActivity());
	    String url = "http://api-host.example/act/actbest.php";
        AjaxCallback<JSONObject> cb= new AjaxCallback<JSONObject>();
        cb.url(url).type(JSONObject.class).encoding("EUC-KR").weakHandler(ListImgBestFragment.this, "bestresult");
        mAQuery.ajax(cb);
	}
	/**
	 * json is null when the request fails. Any exception, whether from parsing or the database,
	 * hides the progress bar and tells the user that the list could not be loaded.
	 */
	public void bestresult(String url , JSONObject json, AjaxStatus status) {
        try {
            searchDB(setData2(json));
            top_prog.setVisibility(View.GONE);
        }catch(Exception e){
            top_prog.setVisibility(View.GONE);
            Toast.makeText(getActivity(), "목록을 불러오지 못했습니다.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the artid strings in server order. If datalist is missing, datalist is null and
     * length() throws, which bestresult catches. If one element is not an object, the exception is
     * caught here, shown in a toast, and an empty id is still added so later ids keep their
     * positions.
     */
    public ArrayList<String> setData2(JSONObject json) {
    	ArrayList<String> data1 = new ArrayList<String>();
    	JSONArray datalist = json.optJSONArray("datalist");
		int cnt=datalist.length();
		for (int n=0; n<cnt; n++){
			String artid="";
			try {
				artid = datalist.optJSONObject(n).optString("artid");
			} catch (Exception e) {
				Toast.makeText(getActivity(),e.toString(), Toast.LENGTH_SHORT).show();
			} 
			data1.add(artid);
		}
    	return data1;
    }

    /**
     * Runs one query per id, in order. Example: ids a, b, c where b has no row give two items
     * ranked 1 and 3.
     */
    private void searchDB( ArrayList<String> artids) {
	    GroupInfo item;
	    String qry="";
	    final ArrayList<GroupInfo> arrInfo2 = new ArrayList<GroupInfo>();
		mHelper = new idolDBhelper(getActivity() );
		db = mHelper.getReadableDatabase();
		// Rank is the position in the server list plus one. An id with no row in act is left out,
		// and the ranks of the others stay as the server gave them.
		for(int i=0; i<artids.size();i++){
			// Column 0 is an empty literal that no field takes; columns 1 to 8 fill the item in
			// order, with name_en going into job and name_eng into link2.
			qry="select '',artid,name_kor,thum,content_kor,birth,agency,name_en,name_eng from act " +
	                    "where artid=? ";
			Cursor cursor = db.rawQuery(qry, new String[] { artids.get(i) });
			// The cursor is closed on both paths, for a missing row before continuing and for a
			// found row after its fields are copied.
			if(!cursor.moveToFirst()){
				cursor.close();
				continue;
			}
	        item = new GroupInfo();
	        item.rank=(i+1);
	        item.artid=cursor.getString(1);
	        item.name=cursor.getString(2);
	        item.thum=(cursor.getString(3));
	        item.content=cursor.getString(4);
	        item.birth=cursor.getString(5);
	        item.agency=cursor.getString(6);
	        item.job=cursor.getString(7);
	        item.link2=cursor.getString(8);
			arrInfo2.add(item);
			cursor.close();
		}
		// The database is closed before binding; the adapter copies arrInfo2 into its own list, so
		// both lists hold the same items in the same order.
		db.close();
        adapter = new EfficientAdapter(getActivity(), arrInfo2 );
        gv.setAdapter(adapter);
        // The listener indexes arrInfo2 by the tapped position, which matches the adapter's copy
        // row for row.
        gv.setOnItemClickListener( new AdapterView.OnItemClickListener()
		{
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				myintent = new Intent(ListImgBestFragment.this.getActivity(),tab.class);
		        myintent.putExtra("artid", arrInfo2.get(position).artid);
		        myintent.putExtra("name", arrInfo2.get(position).name);
		        myintent.putExtra("link", arrInfo2.get(position).link2);
		        myintent.putExtra("thum", arrInfo2.get(position).thum);
		        myintent.putExtra("content", arrInfo2.get(position).content);
				startActivity(myintent);
			}
		} 
		);
    }

    
    /**
     * Binds ranked artist rows from its own copy of the GroupInfo list, loading thumbnails through
     * its own AQuery.
     */
    private static class EfficientAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
		private Context mContext;
        private static final int GROUP_START = 0;
        private static final int GROUP_CONTENT = 1;
     	AQuery aq	;
    	private ArrayList<GroupInfo> data= new ArrayList<GroupInfo>();
        public EfficientAdapter(Context context) {
            mInflater = LayoutInflater.from(context);aq = new AQuery(context);
            mContext=context;
        }
        public EfficientAdapter(Context context, ArrayList<GroupInfo> data1) {
            mInflater = LayoutInflater.from(context);
            this.data.addAll(data1);aq = new AQuery(context);
    		mContext=context;
        }

        @Override
		public int getCount() {
            return data.size();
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
		public View getView(final int position, View convertView, ViewGroup parent) {
        	ViewHolder holder;
            // A row is inflated only when convertView is null; its views are cached in a
            // ViewHolder tag for reuse.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_rank, null);
                holder = new ViewHolder();
                holder.text = (TextView) convertView.findViewById(R.id.text);
                holder.textM = (TextView) convertView.findViewById(R.id.text2);
                holder.textA = (TextView) convertView.findViewById(R.id.text3);
                holder.icon = (ImageView) convertView.findViewById(R.id.icon);
                holder.rank_top = (ImageView) convertView.findViewById(R.id.rank_top);
                holder.title = (TextView) convertView.findViewById(R.id.textTitle);
                holder.image_back=(LinearLayout) convertView.findViewById(R.id.image_back);
                holder.rank=(TextView) convertView.findViewById(R.id.rank);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The row and its image_back get the same stripe color, lighter on odd positions, and
            // both are set each time because rows are recycled.
            if((position%2)==1) {
        		convertView.setBackgroundColor(0xff23262f);
        		holder.image_back.setBackgroundColor(0xff23262f);
            }
            else{
            	convertView.setBackgroundColor(0xff191a1e);
            	holder.image_back.setBackgroundColor(0xff191a1e);
            }
        	// The badge follows the stored rank, not the position: if the id ranked 3 was skipped,
        	// the third row shows rank 4 and no badge.
        	if (data.get(position).rank==1 || data.get(position).rank==2|| data.get(position).rank==3) {
        		holder.rank_top.setVisibility(View.VISIBLE);

            } else{
        		holder.rank_top.setVisibility(View.GONE);
            }
            holder.text.setText(data.get(position).name);
            holder.textM.setText("생년월일:"+data.get(position).birth);
            // agency must not be null here; a value equal to the text null hides the agency line
            // instead.
            if(!data.get(position).agency.equals("null")){
                holder.textA.setVisibility(View.VISIBLE);
                holder.textA.setText("소속사:"+data.get(position).agency);
            }
            else{
                holder.textA.setVisibility(View.GONE);
            }
		    // Loads thum with memory and file caching, downsampled to a target width of 200, with
		    // 0 as the fallback resource.
		    aq.id(holder.icon).image(data.get(position).thum,true, true,200,0);
            // Shows the rank stored on the item, which can skip numbers when ids were left out.
            holder.rank.setText(Integer.toString(data.get(position).rank));
            return convertView;
        }
        static class ViewHolder {
            LinearLayout image_back;
            ImageView rank_top;
            TextView text;
            TextView textM;
            TextView textA;
            ImageView icon;
            ImageView iconLeft;
            TextView title;
            TextView rank;
        }
    }  
}
