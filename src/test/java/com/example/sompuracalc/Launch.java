/*
 * Shows CalculateActivity's screen from the command line. start() turns the given properties into
 * Intent extras and launches the activity, then print() walks the view tree depth first.
 */
package com.example.sompuracalc;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.velbevo.sompuracalc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does the host's part, as Android would, under Robolectric. Each extra given as a -D
 * property goes into the Intent that starts CalculateActivity; the screen is printed a row a line.
 * mvn -q test -Dtest=Launch -Dlength=10 -Dlengthinch=6 -Dwidth=8 -Dwidthinch=1 -DTempleSection=Mandovar
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() {
		Intent intent = new Intent();
		// An absent property adds no extra at all; a non-numeric one makes parseInt throw and
		// fails the run.
		for (String key : new String[] {"length", "width", "lengthinch", "widthinch"}) {
			if (System.getProperty(key) != null) {
				intent.putExtra(key, Integer.parseInt(System.getProperty(key)));
			}
		}
		if (System.getProperty("TempleSection") != null) {
			intent.putExtra("TempleSection", System.getProperty("TempleSection"));
		}
		CalculateActivity activity = Robolectric.buildActivity(CalculateActivity.class, intent).setup().get();
		// The subtitle comes out first, as a heading above the rows.
		System.out.println(activity.getSupportActionBar().getSubtitle());
		print(activity.findViewById(R.id.container));
	}

	/**
	 * TableRow is itself a ViewGroup, so it is tested first; otherwise its cells would be visited
	 * one by one and never joined into a line.
	 */
	private static void print(View view) {
		if (view instanceof TableRow) {
			StringBuilder line = new StringBuilder();
			for (int i = 0; i < ((TableRow) view).getChildCount(); i++) {
				// Every cell of a row is cast to TextView, so a row must hold only text views.
				line.append(((TextView) ((TableRow) view).getChildAt(i)).getText()).append('\t');
			}
			// trim() drops the tab after the last cell.
			System.out.println(line.toString().trim());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
