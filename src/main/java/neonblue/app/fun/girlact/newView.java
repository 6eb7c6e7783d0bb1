/*
 * Shows one remote image and saves a copy to external storage on request. onCreate reads the URL
 * and the keyword from the starting intent and loads the image through AQuery. It also wires
 * btnsave to save, which builds the target file and has AQuery download the same URL into it.
 */
package neonblue.app.fun.girlact;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.io.File;

/**
 * Image viewer: shows the image at the "message" URL, and btnsave stores it in neonBlueActress on
 * external storage under a name made from "fname" (the search keyword) and the time.
 */
public class newView extends Activity {

	private String dirpath = "neonBlueActress";
	String imageUrl;
	String fname;
	AQuery aq;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myview);

		imageUrl = getIntent().getStringExtra("message");
		fname = getIntent().getStringExtra("fname");

		aq = new AQuery(this);
		aq.id((ImageView) findViewById(R.id.myView1)).image(imageUrl, true, true);

		Button btnSave = (Button) findViewById(R.id.btnsave);
		btnSave.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				save();
			}
		});
	}

	private void save() {
		File dir = new File(Environment.getExternalStorageDirectory(), dirpath);
		dir.mkdirs();
		// With fname "sky" and a clock of 12345 ms, the file is sky_12345.jpg; without fname it is
		// 12345.jpg. The millisecond stamp keeps repeated saves from sharing a name.
		File target = new File(dir, (fname == null ? "" : fname + "_") + System.currentTimeMillis() + ".jpg");

		aq.download(imageUrl, target, new AjaxCallback<File>() {
			@Override
			public void callback(String url, File file, AjaxStatus status) {
				Toast.makeText(getApplicationContext(), file != null ? "저장되었습니다." : "저장하지 못했습니다.", 1000).show();
			}
		});
	}
}
