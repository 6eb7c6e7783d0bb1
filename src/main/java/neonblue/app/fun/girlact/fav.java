/*
 * Loads the favourited actors from the local SQLite database and shows them in a list, each tagged
 * with the Korean initial consonant of its name. onCreate runs one query that keeps only act rows
 * whose artid appears in act_fav. It copies every row into a GroupInfo in arrInfo, then closes the
 * cursor and database, so the list never reads the database afterwards. Tapping a row opens tab
 * with that actor's fields, and tapping a thumbnail opens newView with the thumbnail string. If
 * the query throws, a toast is shown and the list is built from the rows already added.
 */
package neonblue.app.fun.girlact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;

import java.util.ArrayList;

public class fav extends Activity {

	/** 사용할 DB 관련 객체선언 */
	public SQLiteDatabase db;

	/** 데이터베이스에 액세스하기 위한 헬퍼 클래스 */
	idolDBhelper mHelper;

	public static String ROOT_DIR;

	ListView li;

	/** 커서 */
	public Cursor cursor = null;

	public SimpleCursorAdapter Adapter = null;
	public SimpleCursorAdapter AdapterStomach = null;
	public SimpleCursorAdapter AdapterColon = null;
	public SimpleCursorAdapter AdapterLiver = null;
	public SimpleCursorAdapter AdapterBreast = null;
	public SimpleCursorAdapter AdapterCervix = null;

	Intent myintent;
	ArrayList<GroupInfo> arrInfo = new ArrayList<GroupInfo>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listfav);

		mHelper = new idolDBhelper(this);
		db = mHelper.getWritableDatabase();
		
		try{
			int cnt=0;
			// 즐겨찾기한 배우를 이름 초성별로 구분하여 가져온다.
			String query = "select "
					+ " case " + " when name_kor < '가' then '기타' "
					+ " when name_kor < '나' then 'ㄱ' "
					+ " when name_kor < '다' then 'ㄴ' "
					+ " when name_kor < '라' then 'ㄷ' "
					+ " when name_kor < '마' then 'ㄹ' "
					+ " when name_kor < '바' then 'ㅁ' "
					+ " when name_kor < '사' then 'ㅂ' "
					+ " when name_kor < '아' then 'ㅅ' "
					+ " when name_kor < '자' then 'ㅇ' "
					+ " when name_kor < '차' then 'ㅈ' "
					+ " when name_kor < '카' then 'ㅊ' "
					+ " when name_kor < '타' then 'ㅋ' "
					+ " when name_kor < '파' then 'ㅌ' "
					+ " when name_kor < '하' then 'ㅍ' "
					+ " when name_kor < '힣' then 'ㅎ' "
					+ " else '기타' "
					+ " end as aa"
					+",artid,name_kor,thum,content_kor,birth,agency,name_en,name_eng"
					+ " from act "
					+" where artid in (select artid from act_fav) "
					+ " order by name_kor asc ";
					  
			// The CASE buckets each name by comparing it against the first syllable of each
			// consonant. For example, a name starting with '나' is not below '나' but is below '다',
			// so it gets 'ㄴ'. Names sorting before '가', such as Latin letters, and names at or
			// after '힣' both fall into '기타'.
			cursor = db.rawQuery(query,null);
			// With zero rows the loop is skipped and arrInfo stays empty, so the list shows
			// nothing.
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					GroupInfo item = new GroupInfo();
					item.gubun = cursor.getString(cursor.getColumnIndex("aa"));
					item.artid = cursor.getString(cursor.getColumnIndex("artid"));
					item.name =cursor.getString(cursor.getColumnIndex("name_kor"));
					item.thum =  cursor.getString(cursor.getColumnIndex("thum"));
					item.content = cursor.getString(cursor.getColumnIndex("content_kor"));
					item.birth = cursor.getString(cursor.getColumnIndex("birth"));
					item.agency = cursor.getString(cursor.getColumnIndex("agency"));
					// The name_en column goes into job and name_eng into link2. link2 is later
					// sent to tab under the "link" key.
					item.job = cursor.getString(cursor.getColumnIndex("name_en"));
					item.link2 = cursor.getString(cursor.getColumnIndex("name_eng"));

					arrInfo.add(item);
					cursor.moveToNext();
					cnt++;
				}
			}
			cursor.close();
			db.close();
		}
		catch(Exception e){
			Toast.makeText(getApplicationContext(), "목록을 불러오지 못했습니다.", Toast.LENGTH_SHORT).show();
		}

		 
		li = (ListView) findViewById(R.id.list);
		// The adapter copies arrInfo into its own list. Rows added to arrInfo after this line
		// would not appear, while the click handler still indexes arrInfo by position.
		li.setAdapter(new EfficientAdapter(fav.this,arrInfo));
		li.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				myintent = new Intent(fav.this,
						tab.class);

				myintent.putExtra("artid",arrInfo.get(position).artid );
				myintent.putExtra("name",arrInfo.get(position).name );
				myintent.putExtra("link",arrInfo.get(position).link2 );
				myintent.putExtra("thum",arrInfo.get(position).thum );
				myintent.putExtra("content",arrInfo.get(position).content );
				startActivity(myintent);// 화면 시작
			}
		});
	}

	/**
	 * Binds GroupInfo rows to list_item_act views, reusing recycled views through a ViewHolder
	 * kept in the view's tag. getItem returns the position rather than the GroupInfo.
	 */
	static class EfficientAdapter extends BaseAdapter {
		private static final int GROUP_CONTENT = 1;
		private static final int GROUP_START = 0;
		ArrayList<GroupInfo> data = new ArrayList<GroupInfo>();
		AQuery aq;
		Context mContext;

		/**
		 * This constructor leaves data empty, so getCount is 0 until rows are added.
		 */
		public EfficientAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
			aq = new AQuery(context);
			mContext = context;
		}

		public EfficientAdapter(Context context, ArrayList<GroupInfo> data) {
			mInflater = LayoutInflater.from(context);
			this.data.addAll(data);

			aq = new AQuery(context);
			mContext = context;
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

		private LayoutInflater mInflater;

		static class ViewHolder {
			TextView text;
			TextView textA;
			TextView textM;
			ImageView iconLeft;
			ImageView icon;
			TextView title;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A ViewHolder keeps references to children views to avoid
			// unneccessary calls
			// to findViewById() on each row.
			ViewHolder holder;

			// When convertView is not null, we can reuse it directly, there is
			// no need
			// to re-inflate it. We only inflate a new View when the view
			// supplied by ListView
			// is null.
			if (convertView == null) {
				convertView = mInflater
						.inflate(R.layout.list_item_act, null);

				// Creates a ViewHolder and store references to the children
				// views
				// we want to bind data to.
				holder = new ViewHolder();
				holder.text = (TextView) convertView.findViewById(R.id.text);
				holder.textM = (TextView) convertView.findViewById(R.id.text2);
				holder.textA = (TextView) convertView.findViewById(R.id.text3);
				holder.icon = (ImageView) convertView.findViewById(R.id.icon);
				holder.title = (TextView) convertView
						.findViewById(R.id.textTitle);
				convertView.setTag(holder);
			} else {
				// Get the ViewHolder back to get fast access to the TextViews.
				holder = (ViewHolder) convertView.getTag();
			}
			LinearLayout layout = (LinearLayout) convertView
					.findViewById(R.id.Lay_title);
			if (position == 0 || isNewGroupTitle(position)) {
			}
			// Alternates row backgrounds: odd positions get the lighter colour and even positions
			// the darker one.
			if (position % 2 == 1) {
				convertView.setBackgroundColor(0xff23262F);
			} else {
				convertView.setBackgroundColor(0xff191A1E);
			}
			holder.text.setText(data.get(position).name);
			holder.textM.setText("생년월일:" + data.get(position).birth);

			// The agency line is hidden when the stored value is the literal text "null". Any
			// other value is shown with its label.
			if (!data.get(position).agency.equals("null")) {
				holder.textA.setVisibility(View.VISIBLE);
				holder.textA.setText("소속사:" + data.get(position).agency);
			}else{
				holder.textA.setVisibility(View.GONE);
			}
			// AQuery loads the thumbnail URL with memory and file caching on, at a target width of
			// 200.
			aq.id(holder.icon).image(data.get(position).thum, true, true, 200, 0);
			// Keeping the icon unfocusable lets a tap on the rest of the row still reach the
			// ListView's item click handler.
			holder.icon.setFocusable(false);
			// A new listener is set on every bind, so a recycled view always opens the thumbnail
			// of the position it currently shows.
			holder.icon.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent myintent = new Intent(mContext, newView.class);
					myintent.putExtra("message", data.get(position).thum);
					mContext.startActivity(myintent);// 화면 시작
				}
			});

			return convertView;
		}

		/**
		 * Compares this row's consonant group with the previous row's, so it needs position of at
		 * least 1. The position == 0 check before it short-circuits so index -1 is never read.
		 */
		private boolean isNewGroupTitle(int position) {
			return !data.get(position).gubun
					.equals(data.get(position - 1).gubun);
		}
	}

}
