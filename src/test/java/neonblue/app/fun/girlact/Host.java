package neonblue.app.fun.girlact;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

/** Test helper: starts the stub servers, runs the main looper until a condition holds, reads rows. */
class Host {

	static void serve() {
		try {
			StubServer.start();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	static void until(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 15000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Runs the main looper for two seconds, for answers that change nothing that can be waited on. */
	static void settle() {
		final long end = System.currentTimeMillis() + 2000;
		until(() -> System.currentTimeMillis() > end);
	}

	static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** The list of the ActList pager's page at this position. */
	static ListView page(ActList list, int position) {
		Fragment page = list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
		return (ListView) page.getView().findViewById(R.id.list);
	}

	/** The text of the view with this id in each row of the adapter. */
	static List<String> column(Adapter adapter, ViewGroup parent, int id) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			texts.add(((TextView) row(adapter, parent, i).findViewById(id)).getText().toString());
		}
		return texts;
	}

	static View row(Adapter adapter, ViewGroup parent, int position) {
		return adapter.getView(position, null, parent);
	}
}
