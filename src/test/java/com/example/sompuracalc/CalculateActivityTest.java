/*
 * Robolectric tests that start CalculateActivity with a plot of 10 ft 6 in by 8 ft 1 in and the
 * section "Mandovar", then read the result table its fragment shows. The second test also requires
 * that recreating the activity leaves a single fragment, and that a later start with no extras
 * still shows the first launch's results.
 */
package com.example.sompuracalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbevo.sompuracalc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CalculateActivityTest {

	/**
	 * setup() drives the activity through create, start and resume, so the fragment's views exist
	 * before any lookup.
	 */
	private static ActivityController<CalculateActivity> start() {
		// Dimensions go in as int extras and the section as a String, under the keys the activity
		// reads.
		Intent intent = new Intent()
				.putExtra("length", 10).putExtra("lengthinch", 6)
				.putExtra("width", 8).putExtra("widthinch", 1)
				.putExtra("TempleSection", "Mandovar");
		return Robolectric.buildActivity(CalculateActivity.class, intent).setup();
	}

	/**
	 * The id must name a TextView in the current layout, or the cast or the call on the missing
	 * view fails.
	 */
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheAayadiOfThePlot() {
		CalculateActivity activity = start().get();
		assertEquals("Calculation Results", activity.getSupportActionBar().getSubtitle());
		assertEquals("12222", text(activity, R.id.Area_Data));
		assertEquals("18", text(activity, R.id.MulRashi_Data));
		assertEquals("Khar", text(activity, R.id.Aay_Data));
		assertEquals("Ashlesha", text(activity, R.id.Nakshatra_Data));
		assertEquals("v Rakshas", text(activity, R.id.Gan_Data));
		assertEquals("Shant", text(activity, R.id.Vyay_Data));
		assertEquals("Indransh", text(activity, R.id.Anshak_Data));
		assertEquals("Shakuni", text(activity, R.id.Karan_Data));
		assertEquals("Tej", text(activity, R.id.Tatva_Data));
		assertEquals("Pashchim", text(activity, R.id.Disha_Data));
		assertEquals("Mandovar", text(activity, R.id.TempleSection_Text));
	}

	@Test
	public void recreationKeepsOneFragmentAndAStartWithoutExtrasKeepsThePreviousValues() {
		// recreate() destroys the activity and rebuilds it from saved state, as on rotation;
		// adding the fragment again on every create would give the container two children.
		CalculateActivity activity = start().recreate().get();
		assertEquals(1, ((ViewGroup) activity.findViewById(R.id.container)).getChildCount());
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container)
				instanceof CalculateActivity.CalcFragment);
		assertEquals("12222", text(activity, R.id.Area_Data));

		// This Intent has no extras, yet the test expects the first launch's values.
		activity = Robolectric.buildActivity(CalculateActivity.class).setup().get();
		assertEquals("12222", text(activity, R.id.Area_Data));
		assertEquals("Mandovar", text(activity, R.id.TempleSection_Text));
	}
}
