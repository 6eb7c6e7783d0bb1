/*
 * Shows one actor's profile. onCreate reads the favorite flag, the act row and the act_site rows
 * from SQLite, then binds the thumbnail, name and description and shows a button for each
 * recognised site. The favorite button calls setFav or delFav depending on favCheck; both write
 * act_fav and keep favCheck and the button image in step. When a works link is present,
 * setMovieData sends an AQuery JSON request whose reply reaches dataresult by method name.
 * setData2 flattens the movie, tv and play arrays into one MovieInfo list, which EfficientAdapter
 * shows in the list view.
 */
package neonblue.app.fun.girlact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.ArrayList;

import neonblue.app.fun.data.MovieInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Profile extends Activity {
	
	public static String ROOT_DIR = "/data/data/neonblue.app.fun.idolguide/databases/";

	/**
	 * Filled from the act row in onCreate; if no row matches, every field stays null.
	 */
	GroupInfo item = new GroupInfo();
	
	ArrayList<GroupSite> grsite  = new ArrayList<GroupSite>();
	ArrayList<MovieInfo> movieList = new ArrayList<MovieInfo>();
	
	ImageView vthum;
	TextView vname;
	TextView vcontent;
	
	ImageButton btnfav;
	ImageButton btnfancaf;
	ImageButton btnfacebook;
	ImageButton btnmetoday;
	ImageButton btntwitter;
	ImageButton btncyworld;
	
	/**
	 * True when act_fav already has a row for artid. It decides whether a tap deletes or inserts,
	 * and only setFav and delFav change it after onCreate.
	 */
	Boolean favCheck;
	
	WebView mwebview;
	EditText mytext;
	
	ListView li;
	LinearLayout lsite;
	
	LinearLayout topProgress;
	
	String artid;
	String name;
	
	EfficientAdapter mAdapter;
	
	/**
	 * Built while the activity object is constructed; it loads the thumbnail and is cleared in
	 * onDestroy.
	 */
	AQuery aq = new AQuery(this);

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		Intent i = getIntent();
	    artid = i.getStringExtra("artid");
	    name = i.getStringExtra("name");
	    
	    // String.valueOf turns a missing extra into the text "null", so every query here binds a
	    // non-null argument.
	    String[] args = new String[]{String.valueOf(artid)};
	    
		idolDBhelper mHelper = new idolDBhelper(this);	
		SQLiteDatabase db = mHelper.getWritableDatabase();
	    String query = "select count(*) from act_fav where artid =?";
	    Cursor cursor = db.rawQuery(query, args);
		cursor.moveToFirst();
		// count(*) always yields exactly one row, so moveToFirst lands on it; the count is read as
		// text and then parsed.
		if(Integer.parseInt(cursor.getString(0))>0){
			favCheck =true;
		}else{
			favCheck =false;
		}
		// The first column is an empty literal, so gubun becomes "". Column 7 (name_en) goes to
		// job and column 8 (name_eng) to link2. If several rows match, the last one read wins.
		query = "select '',artid,name_kor,thum,content_kor,birth,agency,name_en,name_eng from act where artid=?";
		
		cursor.close();
		cursor = db.rawQuery(query, args);
		cursor.moveToFirst();
		while(cursor.isAfterLast() == false){

			item.gubun = cursor.getString(0);
			item.artid = cursor.getString(1);
			item.name = cursor.getString(2);
			item.thum = cursor.getString(3);
			item.content = cursor.getString(4);
			item.birth = cursor.getString(5);
			item.agency = cursor.getString(6);
			item.job = cursor.getString(7);
			item.link2 = cursor.getString(8);
			cursor.moveToNext();
		}
		
		// Each matching site row becomes one GroupSite; with none, grsite stays empty.
		query = "select name,link from act_site where artid =? ";
		cursor.close();
		cursor = db.rawQuery(query, args);
		cursor.moveToFirst();
		while(cursor.isAfterLast() == false){

			GroupSite  site=new GroupSite();
			site.name = cursor.getString(0);
			site.link = cursor.getString(1);
			
			grsite.add(site);
			cursor.moveToNext();
		}
		// All needed data is now in item and grsite, so the database is closed before any view is
		// built.
		cursor.close();
		db.close();
		
		setContentView(R.layout.profile);
		
		btnfav = (ImageButton)findViewById(R.id.fav);
		topProgress = (LinearLayout)findViewById(R.id.progress);
		
		btnfav.setOnClickListener(new View.OnClickListener() {      
            public void onClick(View v) {
            	if(favCheck) delFav(artid);
        		else setFav(artid);
            }
		});  
		
		vthum = (ImageView)findViewById(R.id.icon);
		vname = (TextView)findViewById(R.id.pname);
		vcontent = (TextView)findViewById(R.id.content);
		
		li = (ListView)findViewById(R.id.list);
		
		btnfancaf = (ImageButton)findViewById(R.id.fancafe);
		btnfacebook = (ImageButton)findViewById(R.id.facebook);
		btnmetoday = (ImageButton)findViewById(R.id.metoday);
		btntwitter = (ImageButton)findViewById(R.id.twitter);
		btncyworld = (ImageButton)findViewById(R.id.cyworld);
	    
	    lsite = (LinearLayout)findViewById(R.id.site);
	    
		// Loads item.thum into vthum with memory and file caching, scaled to a target width of 200
		// px.
		aq.id(vthum).image(item.thum, true, true, 200, 0);
		
		vname.setText(item.name);
		vcontent.setText(item.content);
		
		// The layout's own image stands for "add"; it is switched to the delete image only when
		// the actor is already a favorite.
		if(favCheck) btnfav.setBackgroundResource(R.drawable.imgbtn_fav_del);
		
		// grsite is created with the activity, so setSite runs even when it is empty. It then
		// shows no buttons but still installs the list's click listener.
		if(grsite!=null) setSite(grsite);
		else lsite.setVisibility(View.GONE);
		
		// link2 holds the name_eng column. The literal text "null", a NULL column or a missing act
		// row means there is no works link, and no works list is loaded.
		if(!String.valueOf(item.link2).equals("null")) setMovieData(item.link2);
		else topProgress.setVisibility(View.GONE);
		
	}
	
		/**
		 * Deletes every act_fav row for artid, then resets the button image and favCheck so the
		 * next tap inserts again.
		 */
		private void delFav(String artid){

			idolDBhelper mHelper = new idolDBhelper(this);	
			SQLiteDatabase db1 = mHelper.getWritableDatabase();
			String query = "delete from act_fav where artid=?";
			db1.execSQL(query, new Object[]{String.valueOf(artid)});
			db1.close();
			
			Toast.makeText(getApplicationContext(),"즐겨찾기에서 삭제되었습니다..",1000).show();
			btnfav.setBackgroundResource(R.drawable.imgbtn_fav);
			
			favCheck = false;
	
		}
	
		/**
		 * Checks for an existing row first, so a second tap never inserts a duplicate. If a row
		 * exists, only a toast is shown and favCheck is left as it is.
		 */
		private void setFav(String artid){
	
			idolDBhelper mHelper = new idolDBhelper(this);	
			SQLiteDatabase db1 = mHelper.getWritableDatabase();
			String query = "select * from act_fav where artid=?";
			Cursor cursor1 = db1.rawQuery(query, new String[]{String.valueOf(artid)});
			if(cursor1.getCount()>0){
					Toast.makeText(getApplicationContext(),"이미 즐겨찾기에 등록되어 있습니다.",1000).show();
			}else{
				query = "insert into act_fav(artid) values (?)";
				db1.execSQL(query, new Object[]{String.valueOf(artid)});
				
				Toast.makeText(getApplicationContext(),"즐겨찾기에 등록었습니다..",1000).show();
				btnfav.setBackgroundResource(R.drawable.imgbtn_fav_del);
				
				favCheck = true;
			}
			cursor1.close();
			db1.close();
		}
	
	/**
	 * Compares each site name with five fixed labels and shows the matching button, which opens
	 * the link through ACTION_VIEW. Only the first comparison trims the name; the others need an
	 * exact match. If two rows share a label, the later row's listener replaces the earlier one.
	 */
	private void setSite(ArrayList<GroupSite> gs){
		
		for(final GroupSite gsi : gs){
			
			if(gsi.name.trim().equals("팬카페")){
				btnfancaf.setVisibility(View.VISIBLE);
				btnfancaf.setOnClickListener(new View.OnClickListener() {      
		            public void onClick(View v) {
		        		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(gsi.link));
		        		startActivity(intent);
		            }
				});  
			}
			if(gsi.name.equals("페이스북")){
				btnfacebook.setVisibility(View.VISIBLE);
				btnfacebook.setOnClickListener(new View.OnClickListener() {      
		            public void onClick(View v) {
		        		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(gsi.link));
		        		startActivity(intent);
		            }
				});  
			}
				
			if(gsi.name.equals("미투데이")){
				btnmetoday.setVisibility(View.VISIBLE);
				btnmetoday.setOnClickListener(new View.OnClickListener() {      
		            public void onClick(View v) {
		        		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(gsi.link));
		        		startActivity(intent);
		            }
				});  
			}
			if(gsi.name.equals("트위터")){
				btntwitter.setVisibility(View.VISIBLE);
				btntwitter.setOnClickListener(new View.OnClickListener() {      
		            public void onClick(View v) {
		        		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(gsi.link));
		        		startActivity(intent);
		            }
				});  
			}
			if(gsi.name.equals("미니홈피")){
				btncyworld.setVisibility(View.VISIBLE);
				btncyworld.setOnClickListener(new View.OnClickListener() {      
		            public void onClick(View v) {
		        		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(gsi.link));
		        		startActivity(intent);
		            }
				});  
			}
		
		}

		// position indexes movieList, which matches the adapter's copy because dataresult builds
		// both from the same list.
		li.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{							
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(movieList.get(position).link));
					startActivity(intent);
			}
		});
		
	}
	
	/**
	 * Sends the request through an AQuery whose weak handler calls dataresult when the reply
	 * arrives.
	 */
	public void setMovieData(String link){
		
		AQuery aq1 = new AQuery(this);
		AjaxCallback<JSONObject> cb = new AjaxCallback<JSONObject>();
		
		// Splits on '?' and keeps the second-to-last piece: "a?b?c" gives ["a","b","c"], so index
		// 1 gives "b", and "x?y" gives "x". The link must contain at least one '?' followed by
		// text, or index -1 is out of range.
		String[] TempStr = link.split("\\?");
		String url = TempStr[TempStr.length-2];

		cb.url(url)
	    .type(JSONObject.class)
	    .encoding("UTF-8")
	    .weakHandler(this, "dataresult");

		aq1.ajax(cb);
		  
	}

	/**
	 * json is null when the request failed; setData2 then returns an empty list, and the spinner
	 * is hidden either way.
	 */
	public void dataresult(String url, JSONObject json, AjaxStatus status){
		
		topProgress.setVisibility(View.GONE);
		
		// Appends to movieList, so a second reply would add its entries after the first.
		movieList.addAll(setData2(json));
		
		// The adapter copies movieList when it is built, so later changes to movieList show only
		// after a new adapter is set.
		mAdapter = new EfficientAdapter(this, movieList);
		li.setAdapter(mAdapter);

	}
	
	private static class EfficientAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private ArrayList<MovieInfo> data = new ArrayList<MovieInfo>();
		private Context mContext;

		public EfficientAdapter(Context context){
			mInflater = LayoutInflater.from(context);
			mContext = context;
		}

		public EfficientAdapter(Context context, ArrayList<MovieInfo> data1) {
			mInflater = LayoutInflater.from(context);
			data.addAll(data1);
			mContext = context;
		}

		public int getCount(){
			return data.size();
		}
		
		/**
		 * Returns the position itself, not the MovieInfo at that position.
		 */
		public Object getItem(int position) {
			return position;
		}
		
		public long getItemId(int position){
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;

			// Inflates a row and caches its views in a ViewHolder only for new rows; a recycled
			// row reuses the holder stored in its tag.
			if(convertView==null){
				convertView = mInflater.inflate(R.layout.list_item_movie, null);
				holder = new ViewHolder();
				holder.text = (TextView)convertView.findViewById(R.id.text);
				holder.textM = (TextView)convertView.findViewById(R.id.text2);
				holder.icon = (ImageView)convertView.findViewById(R.id.icon);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder)convertView.getTag();
			}

			holder.text.setText(data.get(position).title);	
			String tempContent="";
			
			// The row text has three labelled lines, for year, genre and admission rating, then
			// "role(character)"; for example "년도:2010", "장르:drama", "관람가:15", "lead(Kim)".
			tempContent += "년도"+":"+data.get(position).year+"\n";
			tempContent += "장르"+":"+data.get(position).genre+"\n";
			tempContent += "관람가"+":"+data.get(position).admission+"\n";
			tempContent += data.get(position).role+"("+data.get(position).character+")";
			
			holder.textM.setText(tempContent);

			holder.icon.setScaleType(ImageView.ScaleType.FIT_XY);
			// Every row hides its icon, so the item's image is not shown.
			holder.icon.setVisibility(View.GONE);
			
			return convertView;
		}

		static class ViewHolder{
			TextView text;
			TextView textM;
			ImageView icon;
			ImageView iconLeft;
		}

	}
	
	/**
	 * Reads three arrays under "detail" in a fixed order (movie, tv, play) and appends their items
	 * to one list. A section with a missing key throws JSONException inside its try, and that
	 * section is skipped. For example, 2 movies, no tv and 1 play give 3 items, with the movies at
	 * positions 0 and 1 and the play at 2.
	 */
	private ArrayList<MovieInfo> setData2(JSONObject json){
		ArrayList<MovieInfo> data1 = new ArrayList<MovieInfo>();
		JSONArray arr = null;

		if(json == null) return data1;

		try {
			arr=json.getJSONObject("detail").getJSONObject("movie").getJSONArray("content");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		 
		// arr stays null when the movie lookup fails, so n is 0 and the loop is skipped.
		int n = arr == null ? 0 : arr.length();
		for(int i=0;i<n;i++)
		{
			MovieInfo item = new MovieInfo();	
			try{
				// An element that is not an object gives null here; the next line then throws, the
				// empty catch swallows it, and a MovieInfo with unset fields is still added. Each
				// array element therefore adds exactly one item.
				JSONObject o = arr.optJSONObject(i);
				item.title = o.optString("title");
				item.link = o.optString("link");
				item.itemid = o.optString("itemid");
				item.image = o.optString("image");
				item.year = o.optString("year");
				item.start_date = o.optString("start_date");
				item.end_date = o.optString("end_date");
				item.release_date = o.optString("release_date");
				item.release_status = o.optString("release_status");
				item.genre = o.optString("genre");
				item.admission = o.optString("admission");
				item.is_past = o.optString("is_past");
				item.role = o.optString("role");
				item.character = o.optString("character");
				item.serviceid = o.optString("serviceid");
				item.sectionid = o.optString("sectionid");
				
			}catch (Exception e){}
			data1.add(item);
		}
		
		//드라마
		try {
			arr=json.getJSONObject("detail").getJSONObject("tv").getJSONArray("content");
		} catch (JSONException e1) {
			arr = null;
			e1.printStackTrace();
		}
		
		n = arr == null ? 0 : arr.length();
		for(int i=0;i<n;i++)
		{
			MovieInfo item = new MovieInfo();	
			try{
				JSONObject o = arr.optJSONObject(i);
				item.title = o.optString("title");
				item.link = o.optString("link");
				item.itemid = o.optString("itemid");
				item.image = o.optString("image");
				item.year = o.optString("year");
				item.start_date = o.optString("start_date");
				item.end_date = o.optString("end_date");
				item.release_date = o.optString("release_date");
				item.release_status = o.optString("release_status");
				item.genre = o.optString("genre");
				item.admission = o.optString("admission");
				item.is_past = o.optString("is_past");
				item.role = o.optString("role");
				item.character = o.optString("character");
				item.serviceid = o.optString("serviceid");
				item.sectionid = o.optString("sectionid");
				
			}catch (Exception e){}
			data1.add(item);
		}
		
		//연극
		try {
			arr=json.getJSONObject("detail").getJSONObject("play").getJSONArray("content");
		} catch (JSONException e1) {
			arr = null;
			e1.printStackTrace();
		}
		
		n = arr == null ? 0 : arr.length();
		for(int i=0;i<n;i++)
		{
			MovieInfo item = new MovieInfo();	
			try{
				JSONObject o = arr.optJSONObject(i);
				item.title = o.optString("title");
				item.link = o.optString("link");
				item.itemid = o.optString("itemid");
				item.image = o.optString("image");
				item.year = o.optString("year");
				item.start_date = o.optString("start_date");
				item.end_date = o.optString("end_date");
				item.release_date = o.optString("release_date");
				item.release_status = o.optString("release_status");
				item.genre = o.optString("genre");
				item.admission = o.optString("admission");
				item.is_past = o.optString("is_past");
				item.role = o.optString("role");
				item.character = o.optString("character");
				item.serviceid = o.optString("serviceid");
				item.sectionid = o.optString("sectionid");
				
			}catch (Exception e){}
			data1.add(item);
		}
		
		return data1;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();

		aq.clear();
	}

}
