/*
 * Shows one age band of entries from the local act table as a scrollable list and opens a detail
 * screen for the tapped entry. newInstance stores a band keyword, a label and the menu titles
 * minus their first item. When the system recreates the page, onCreateView restores these values
 * from the saved bundle and then calls searchDB. searchDB picks a where clause for the band, runs
 * one query through idolDBhelper, turns each row into a GroupInfo and hands the list to
 * EfficientAdapter. The adapter renders name, birth date, agency and a thumbnail loaded through
 * AQuery.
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
import android.widget.TextView;

import com.androidquery.AQuery;
import com.viewpagerindicator.R;

import java.util.ArrayList;

import neonblue.app.fun.girlact.GroupInfo;
import neonblue.app.fun.girlact.idolDBhelper;
import neonblue.app.fun.girlact.tab;

public final class ListImgFragment extends Fragment {

    private static final String KEY_CONTENT = "TestFragment:Content";
    private int cpage;
    private int opt;
    Intent myintent;
    ListView gv;
    LinearLayout moum;
    TextView moum_text;
    private String[] titleList;
    Context mContext;
    EfficientAdapter adapter;
    public static String ROOT_DIR ="/data/data/neonblue.app.fun.girlact/databases/";
	
	public SQLiteDatabase db;
	Activity activity;
	
	idolDBhelper mHelper;

    private boolean mLockListView;
    
	
    private String mContent = "";
	private String mSearch = "";
	
	  private static ArrayList<GroupInfo> arrInfo = new ArrayList<GroupInfo>();

    /**
     * The values live in plain fields, so after recreation they come back only through
     * onSaveInstanceState. list must hold at least one element, because an empty array makes the
     * copy length -1 and the allocation throws. With ActList's seven keywords, titleList gets the
     * six from "인기 TOP 50" to "50대".
     */
    public static ListImgFragment newInstance(String content,String Search , String[] list) {
    	ListImgFragment fragment = new ListImgFragment();

        fragment.mContent = content;
        
        fragment.mSearch = Search;
        
		fragment.titleList = new String[list.length-1];
		
		System.arraycopy(list, 1, fragment.titleList, 0, list.length-1);
        
        return fragment;
    }

  @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
      
    // This restores the values saved under KEY_CONTENT and the keys beside it, so a page that the
    // system recreates with the empty constructor keeps its age band. onSaveInstanceState writes
    // the same string literals, so both must change together.
    if ((savedInstanceState != null) && savedInstanceState.containsKey(KEY_CONTENT)) {
            mContent = savedInstanceState.getString(KEY_CONTENT);
            mSearch = savedInstanceState.getString("TestFragment:Search");
            titleList = savedInstanceState.getStringArray("TestFragment:Titles");
        }
    

   	 ArrayList<GroupInfo> arrFavList = new ArrayList<GroupInfo>();
   	 mLockListView = true;
   	 cpage =0;
       opt = 1;

        View rootView = inflater.inflate(R.layout.listimg, null);
        gv = (ListView) rootView.findViewById(R.id.list);
        moum = (LinearLayout) rootView.findViewById(R.id.moum);
        moum_text = (TextView) rootView.findViewById(R.id.moum_text);
        

       	ImageView prev= (ImageView) rootView.findViewById(R.id.prev);
    	ImageView next= (ImageView) rootView.findViewById(R.id.next);
    	
    	
      // The list is rebuilt from the database on every onCreateView, so a page that the pager
      // recreates runs the query again.
      searchDB(mSearch);
    	// "50대" is the last keyword ActList supplies, so the next arrow is hidden on that page and
    	// shown on every other one.
    	if("50대".equals(mSearch)) {
    		next.setVisibility(View.GONE);
    	} else {
    		next.setVisibility(View.VISIBLE);
    	}
    	
    	

        return rootView;
    }



    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("TestFragment:Content", mContent);
        outState.putString("TestFragment:Search", mSearch);
        outState.putStringArray("TestFragment:Titles", titleList);
    }
    
	  
	@Override
	public void onActivityCreated(Bundle savedState) {
		super.onActivityCreated(savedState);
		
	}
	
		 /**
		  * Opens the database, queries it and closes it within the call, so no connection outlives
		  * it. gv must already be found and getActivity must be non-null before this runs, since
		  * both are used directly. Returns the same list it installs in gv.
		  */
		 private ArrayList<GroupInfo> searchDB(String searchString){

			 	ArrayList<GroupInfo> arrInfo = new ArrayList<GroupInfo>();

				mHelper = new idolDBhelper(getActivity());
				db = mHelper.getWritableDatabase();
				String sql="";
				int cnt = 0;
		        // In SQLite, substr(birth,0,5) yields the first four characters, which are used
		        // here as the birth year, and the bounds compare as text, which orders four-digit
		        // years correctly. Example: a birth value starting with 1990 gives "1990", which
		        // is below '1993' and at least '1983', so it falls in "20대". A keyword that
		        // matches no band leaves sql empty, so the query has no where clause and no
		        // ordering.
		        if ("10대".equals(searchString)) {
		       	 sql = "  where  substr(birth,0,5) >= '1993'  order by name_kor asc ";
		        } else if("20대".equals(searchString)) {
		       	 sql = " where  substr(birth,0,5) < '1993' and substr(birth,0,5) >= '1983'  order by name_kor asc ";
		        } else if("30대".equals(searchString)) {
		       	 sql = "  where  substr(birth,0,5) < '1983' and substr(birth,0,5) >= '1973'  order by name_kor asc ";
		        } else if("40대".equals(searchString)) {
		       	 sql = " where substr(birth,0,5) < '1973' and substr(birth,0,5) >= '1963'  order by name_kor asc ";
		        } else if("50대".equals(searchString)) {
		       	 sql = " where  substr(birth,0,5) < '1963'   order by name_kor asc ";
		        }
				
				// group each name under the initial consonant of its first syllable
				sql = "select " +
						 "  case "+
						 " when name_kor < '가' then '기타'"+
						 "     when name_kor < '나' then 'ㄱ'"+
						 "     when name_kor < '다' then 'ㄴ'"+
						 "     when name_kor < '라' then 'ㄷ'"+
						 "     when name_kor < '마' then 'ㄹ'"+
						 "     when name_kor < '바' then 'ㅁ'"+
						 "     when name_kor < '사' then 'ㅂ'"+
						 "     when name_kor < '아' then 'ㅅ'"+
						 "     when name_kor < '자' then 'ㅇ'"+
						 "     when name_kor < '차' then 'ㅈ'"+
						 "     when name_kor < '카' then 'ㅊ'"+
						 "     when name_kor < '타' then 'ㅋ'"+
						 " when name_kor < '파' then 'ㅌ'"+
						 "     when name_kor < '하' then 'ㅍ'"+
						 "     when name_kor < '힣' then 'ㅎ'"+
						 "     else '기타' "+
						 " end as aa,artid,name_kor,thum,content_kor,birth,agency,name_en,name_eng from act "+ sql;
				
				 // The CASE tests its bounds in ascending order and the first true branch wins. A
				 // name starting with '민' is not below '마' but is below '바', so its group is 'ㅁ'.
				 // Names sorting before '가', such as Latin letters, get '기타'. The band's where
				 // clause is appended after "from act".
				 Cursor cursor = db.rawQuery(sql, null);
				 
				 cnt = cursor.getCount();
				 // On an empty result, moveToFirst leaves the cursor after the last row, so the
				 // loop runs zero times and an empty list is shown.
				 cursor.moveToFirst();
				while (!cursor.isAfterLast())
				{
				
					
					
					 final GroupInfo item = new GroupInfo();
				        

				            
				            // Column indexes follow the select list: 0 is the group aa, then
				            // artid, name_kor, thum, content_kor, birth, agency, name_en and
				            // name_eng. These land in gubun through link2, so reordering the
				            // select means updating every index.
				            item.gubun = cursor.getString(0);
				     
				            item.artid = cursor.getString(1);
				            item.name =cursor.getString(2);
				           
				            item.thum = cursor.getString(3);
				       
				            
				            item.content = cursor.getString(4);
				         
				            item.birth = cursor.getString(5);
				            
				            item.agency = cursor.getString(6);
				           
				            item.job = cursor.getString(7);
				            
				            item.link2 = cursor.getString(8);
				            
				           
				            arrInfo.add(item);
			
					 cursor.moveToNext();
				}
				// Cursor and database are closed before the adapter is built, which is safe
				// because the rows were already copied into GroupInfo objects.
				cursor.close();

				db.close();
				
			    EfficientAdapter adapter = new EfficientAdapter(getActivity(), arrInfo);


		        gv.setAdapter(adapter);

			    // The listener reads the local arrInfo captured here, not the static field of the
			    // same name. position indexes it directly because the adapter holds the same rows
			    // in the same order.
			    gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				public void onItemClick(AdapterView<?> parent, View view,
				    int position, long id) {
				   		  // Passes five row fields as extras to the tab activity; link2, which is
				   		  // filled from name_eng, travels under the key "link".
				   		  myintent = new Intent(getActivity(), tab.class);
				   		  
	                      myintent.putExtra("artid", arrInfo.get(position).artid);
	                      myintent.putExtra("name", arrInfo.get(position).name);
	                      myintent.putExtra("link", arrInfo.get(position).link2);
	                      myintent.putExtra("thum", arrInfo.get(position).thum);
	                      myintent.putExtra("content", arrInfo.get(position).content);

                      startActivity(myintent);
				}});
				
				return arrInfo;
			}

			
			 
		/**
		 * Static nested, so it holds no reference to the fragment. It keeps its own list of the
		 * rows, and list position n always maps to data index n.
		 */
		private static class EfficientAdapter extends BaseAdapter {
		    private ArrayList<GroupInfo> data = new ArrayList<GroupInfo>();
		    private LayoutInflater mInflater;
	        AQuery aq;
			 private Context mContext;
		    private static final int GROUP_START = 0;
		    private static final int GROUP_CONTENT = 1;

		    /**
		     * Leaves data empty, so a list that uses this constructor shows no rows.
		     */
		    public EfficientAdapter(Context context) {
		       
		         // Cache the LayoutInflate to avoid asking for a new one each time.
		       mInflater = LayoutInflater.from(context);
		       aq = new AQuery(context);
				mContext = context;
		    }

		    public EfficientAdapter(Context context,ArrayList<GroupInfo> data) {
		       
		         // Cache the LayoutInflate to avoid asking for a new one each time.
		       mInflater = LayoutInflater.from(context);
		       this.data.addAll(data);
		       aq = new AQuery(context);
				mContext = context;
		    }
		    
		    /**
		     * The number of items in the list is the number of entries in the data list.
		     *
		     * @see android.widget.ListAdapter#getCount()
		     */
		    public int getCount() {
		        return data.size();
		    }
	    

		    /**
		     * Returns the position itself as the item.
		     *
		     * @see android.widget.ListAdapter#getItem(int)
		     */
		    public Object getItem(int position) {
		        return position;
		    }

		    /**
		     * Use the array index as a unique id.
		     *
		     * @see android.widget.ListAdapter#getItemId(int)
		     */
		    public long getItemId(int position) {
		        return position;
		    }

		    /** @see android.widget.ListAdapter#getView(int, View, ViewGroup) */
		    public View getView(final int position, View convertView, ViewGroup parent) {
		        ViewHolder holder;

		        // A new row inflates the layout once and caches its child views in a ViewHolder
		        // tag; a recycled row reuses that holder. Because of this, every setter below must
		        // set each state a row can show, as the agency branch does with both VISIBLE and
		        // GONE.
		        if (convertView == null) {
		        	
		            convertView = mInflater.inflate(R.layout.list_item_act, null);

		            holder = new ViewHolder();
		           
		            holder.text = (TextView) convertView.findViewById(R.id.text);
		            holder.textM = (TextView) convertView.findViewById(R.id.text2);
		            holder.textA = (TextView) convertView.findViewById(R.id.text3);
		               holder.icon = (ImageView) convertView.findViewById(R.id.icon);

		               holder.title = (TextView) convertView.findViewById(R.id.textTitle);
		               holder.image_back = (LinearLayout) convertView.findViewById(R.id.image_back);

		            convertView.setTag(holder);
		            
		        } else {
		            holder = (ViewHolder) convertView.getTag();
		        }

		        // alternate row background colors
		        if (position % 2 == 1) {
		        	convertView.setBackgroundColor(0XFF23262F);
		        	holder.image_back.setBackgroundColor(0XFF23262F);
		        } else {
		        	convertView.setBackgroundColor(0XFF191A1E);
		        	holder.image_back.setBackgroundColor(0XFF191A1E);
		        }
		        holder.text.setText(data.get(position).name);
		        holder.textM.setText("생년월일:"+data.get(position).birth);
		        // Hides the agency line when the stored value equals the text "null"; otherwise it
		        // prefixes the value with the label.
		        if(!data.get(position).agency.equals("null")) {
		        	holder.textA.setVisibility(View.VISIBLE);
		        	holder.textA.setText("소속사:"+data.get(position).agency);
		        } else {
		        	holder.textA.setVisibility(View.GONE);
		        }
		        
		       
		        
		        // AQuery fetches the thumbnail from the thum address with memory and file caching
		        // on and a target width of 200 pixels, then binds it to the icon.
		        aq.id(holder.icon).image(data.get(position).thum, true, true, 200, 0);
		        
		        return convertView;
		    }

		    /**
		     * Holds the child views found once per inflated row, so recycled rows skip
		     * findViewById.
		     */
		    static class ViewHolder {
		    	TextView text;
		    	 TextView textM;
		    	 TextView textA;
		    
		    	ImageView iconLeft;
		            ImageView icon;
		            TextView title ;
		            LinearLayout image_back;
		    }

		}
	
}
