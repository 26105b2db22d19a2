/*
 * Turns a plot's length and width, passed in the launching intent as feet and inches, into an area
 * in square inches and a set of modular remainders. Each remainder is then shown next to a text
 * label looked up from string-array resources. All state lives in static fields shared by the
 * activity and its nested fragment. onCreate reads the extras, CalculateData derives the numbers
 * and PopulateMap fills the lookup maps. The fragment later inflates its layout, reads those
 * statics into its text views and applies a font loaded from the app's assets.
 */
package com.example.sompuracalc;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbevo.sompuracalc.R;

import java.util.HashMap;
import java.util.Map;

public class CalculateActivity extends ActionBarActivity {
	
	/**
	 * Inputs are static, so if the activity starts without extras the values from an earlier
	 * launch stay in place.
	 */
	static int Length_Feet=0;
	static int Width_Feet=0;
	static int Length_Inch=0;
	static int Width_Inch=0;
	static String TempleSection="";
	
	/**
	 * Derived results, written by CalculateData and read by the fragment; each holds a remainder
	 * in a fixed range, for example MulRashi 0 to 26 and Aay 0 to 7.
	 */
	public static long area=0;
	static int MulRashi=0;
	static int Aay=0;
	static int Nakshatra=0;
	static int Vyay=0;
	static int Anshak=0;
	static int Karan=0;
	static int Tatva=0;
	static int Devalay= 0;
	
	/**
	 * Lookup tables from a remainder to its display text, filled by PopulateMap. They are static
	 * so the fragment can read them, and a later fill overwrites entries that have the same key.
	 */
	@SuppressLint("UseSparseArrays")
	static Map <Integer, String> NakshtraMap = new HashMap<Integer, String>();
	@SuppressLint("UseSparseArrays")
	static Map <Integer, String> KaranMap = new HashMap<Integer, String>();
	@SuppressLint("UseSparseArrays")
	static Map <Integer, String> TatvaMap = new HashMap<Integer, String>();
	@SuppressLint("UseSparseArrays")
	static Map <Integer, String> AnshakMap = new HashMap<Integer, String>();
	@SuppressLint("UseSparseArrays")
	static Map <Integer, String> AayMap = new HashMap<Integer, String>();
	@SuppressLint("UseSparseArrays")
	static Map <Integer, String> DishaMap = new HashMap<Integer, String>();
	@SuppressLint("UseSparseArrays")
	static Map <Integer, String> VyayMap = new HashMap<Integer, String>();
	@SuppressLint("UseSparseArrays")
	static Map <Integer, String> GanMap = new HashMap<Integer, String>();
	
	/**
	 * Worked example: 10 ft 0 in by 8 ft 0 in gives 120 * 96 = 11520. That yields MulRashi 18, Aay
	 * 0, Nakshatra 144 % 27 = 9, Vyay 1, Anshak 19 % 3 = 1, Karan 162 % 11 = 8, Tatva 3 and
	 * Devalay 53 % 16 = 5.
	 */
	public void CalculateData()
	{
		// area in square inches
		area=((Length_Feet*12)+Length_Inch)*((Width_Feet*12)+Width_Inch);
		// Every value after this one depends on MulRashi, so it must be computed first.
		MulRashi = (int) (area%27);
		Aay = (int) (area%8);
		// This parses as (MulRashi * 8) % 27, so the result stays in 0 to 26 and can key
		// NakshtraMap directly.
		Nakshatra=(MulRashi*8%27);
		Vyay = Nakshatra%8;		
		Anshak = (MulRashi+Vyay)%3;	
		Karan = (MulRashi*9)%11;
		Tatva = MulRashi%5;		
		// When MulRashi is 0 this gives -1, because Java's % keeps the sign of the dividend, so
		// the range is -1 to 15.
		Devalay = (MulRashi*3-1)%16;
	}
	
	// each resource entry has the form "<number>|<text>"
	public void PopulateMap()
	{
		 String[] NakArray = getResources().getStringArray(R.array.Nakshatra_Array);
		 for(String NakData:NakArray){
			 // A limit of 2 splits only at the first "|", so the text part may itself contain "|"
			 // characters.
			 String[] splitResult = NakData.split("\\|", 2);
			 // A non-numeric key throws NumberFormatException, and an entry without "|" has no
			 // splitResult[1]; either one stops onCreate.
			 NakshtraMap.put(Integer.valueOf(splitResult[0]), splitResult[1]);
		 }
		 
		 String[] KaranArray = getResources().getStringArray(R.array.Karan_Array);
		 for(String KarData:KaranArray){
			 String[] splitResult = KarData.split("\\|", 2);
			 KaranMap.put(Integer.valueOf(splitResult[0]), splitResult[1]);
		 }
		 
		 String[] TatvaArray = getResources().getStringArray(R.array.Tatva_Array);
		 for(String TatData:TatvaArray){
			 String[] splitResult = TatData.split("\\|", 2);
			 TatvaMap.put(Integer.valueOf(splitResult[0]), splitResult[1]);
		 }
		 
		 String[] AnshakArray = getResources().getStringArray(R.array.Anshak_Array);
		 for(String AnshakData:AnshakArray){
			 String[] splitResult = AnshakData.split("\\|", 2);
			 AnshakMap.put(Integer.valueOf(splitResult[0]), splitResult[1]);
		 }
		 
		 String[] AayArray = getResources().getStringArray(R.array.Aay_Array);
		 for(String AayData:AayArray){
			 String[] splitResult = AayData.split("\\|", 2);
			 AayMap.put(Integer.valueOf(splitResult[0]), splitResult[1]);
		 }
		 
		 String[] DishaArray = getResources().getStringArray(R.array.Disha_Array);
		 for(String DishaData:DishaArray){
			 String[] splitResult = DishaData.split("\\|", 2);
			 DishaMap.put(Integer.valueOf(splitResult[0]), splitResult[1]);
		 }
		 
		 String[] VyayArray = getResources().getStringArray(R.array.Vyay_Array);
		 for(String VyayData:VyayArray){
			 String[] splitResult = VyayData.split("\\|", 2);
			 VyayMap.put(Integer.valueOf(splitResult[0]), splitResult[1]);
		 }
		 
		 String[] GanArray = getResources().getStringArray(R.array.Gan_Array);
		 for(String GanData:GanArray){
			 String[] splitResult = GanData.split("\\|", 2);
			 GanMap.put(Integer.valueOf(splitResult[0]), splitResult[1]);
		 }
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calculate);
		// On recreation the fragment manager restores the existing fragment, so a new one is added
		// only on first creation to avoid a duplicate.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new CalcFragment()).commit();
		}
		getSupportActionBar().setSubtitle("Calculation Results");
		Bundle extras = getIntent().getExtras(); 
		if (extras != null) {
			// Bundle.getInt returns 0 for a missing key, so an absent dimension counts as zero.
			Length_Feet = extras.getInt("length");
			Width_Feet = extras.getInt("width");
			Length_Inch = extras.getInt("lengthinch");
			Width_Inch = extras.getInt("widthinch");
			TempleSection =extras.getString("TempleSection");
		}
		// commit() only schedules the fragment transaction, so the fragment's onCreateView runs
		// after these two calls have filled the statics it reads.
		CalculateData();
		PopulateMap();
	}

	/**
	 * Fragment that shows the calculated values.
	 */
	public static class CalcFragment extends Fragment {

		public CalcFragment() {
		}
		/**
		 * Set in onCreateView before DisplayCalculations runs. Both helpers below look up every
		 * view through it.
		 */
		static View rootView;
		
		private void SetGujFont()
		{
			// The typeface is loaded from the asset file on each call, and the same instance is
			// applied to every label and value view below.
			Typeface GujFont = Typeface.createFromAsset(rootView.getContext().getAssets(), "LMG-ARUN.TTF");
			
			TextView TitleText = (TextView) rootView.findViewById(R.id.Title);
			TitleText.setTypeface(GujFont);
			
			TextView AreaText = (TextView) rootView.findViewById(R.id.Area_Text);
			AreaText.setTypeface(GujFont);
			
			TextView AreaUnit = (TextView) rootView.findViewById(R.id.Area_Unit);
			AreaUnit.setTypeface(GujFont);
			
			TextView MulRashiText = (TextView) rootView.findViewById(R.id.MulRashi_Text);
			MulRashiText.setTypeface(GujFont);
			
			TextView AayText = (TextView) rootView.findViewById(R.id.Aay_Text);
			AayText.setTypeface(GujFont);
			
			TextView NakshatraText = (TextView) rootView.findViewById(R.id.Nakshatra_Text);
			NakshatraText.setTypeface(GujFont);
			
			TextView VyayText = (TextView) rootView.findViewById(R.id.Vyay_Text);
			VyayText.setTypeface(GujFont);
			
			TextView AnshakText = (TextView) rootView.findViewById(R.id.Anshak_Text);
			AnshakText.setTypeface(GujFont);
			
			TextView KaranText = (TextView) rootView.findViewById(R.id.Karan_Text);
			KaranText.setTypeface(GujFont);
			
			TextView TatvaText = (TextView) rootView.findViewById(R.id.Tatva_Text);
			TatvaText.setTypeface(GujFont);
			
			TextView DishaText = (TextView) rootView.findViewById(R.id.Disha_Text);
			DishaText.setTypeface(GujFont);
			
			TextView TempleSectionText = (TextView) rootView.findViewById(R.id.TempleSection_Text);
			TempleSectionText.setTypeface(GujFont);
			// The section text is shown exactly as the launching intent passed it, with no lookup.
			TempleSectionText.setText(TempleSection);
			
			TextView AayData = (TextView) rootView.findViewById(R.id.Aay_Data);
			AayData.setTypeface(GujFont);
			// Each value view is keyed by its own remainder, except Gan and Disha, which are both
			// looked up by MulRashi.
			AayData.setText(AayMap.get(Aay));
			
			TextView NakshatraData = (TextView) rootView.findViewById(R.id.Nakshatra_Data);
			NakshatraData.setTypeface(GujFont);
			NakshatraData.setText(NakshtraMap.get(Nakshatra));
			
			TextView GanData = (TextView) rootView.findViewById(R.id.Gan_Data);
			GanData.setTypeface(GujFont);
			// The "v " prefix is joined to the looked-up text, so a missing key shows the prefix
			// followed by "null".
			GanData.setText("v "+ GanMap.get(MulRashi));
			
			TextView VyayData = (TextView) rootView.findViewById(R.id.Vyay_Data);
			VyayData.setTypeface(GujFont);
			VyayData.setText(VyayMap.get(Vyay));
			
			TextView AnshakData = (TextView) rootView.findViewById(R.id.Anshak_Data);
			AnshakData.setTypeface(GujFont);
			AnshakData.setText(AnshakMap.get(Anshak));
			
			TextView KaranData = (TextView) rootView.findViewById(R.id.Karan_Data);
			KaranData.setTypeface(GujFont);
			KaranData.setText(KaranMap.get(Karan));
			
			TextView TatvaData = (TextView) rootView.findViewById(R.id.Tatva_Data);
			TatvaData.setTypeface(GujFont);
			TatvaData.setText(TatvaMap.get(Tatva));
			
			TextView DishaData = (TextView) rootView.findViewById(R.id.Disha_Data);
			DishaData.setTypeface(GujFont);
			DishaData.setText(DishaMap.get(MulRashi));
		}
		
		private void DisplayCalculations()
		{
			// The font and the looked-up texts are set first; area and MulRashi are then shown as
			// plain numbers without the custom font.
			SetGujFont();
			TextView AreaData = (TextView) rootView.findViewById(R.id.Area_Data);
			AreaData.setText(String.valueOf(area));
			
			TextView MulRashiData = (TextView) rootView.findViewById(R.id.MulRashi_Data);
			MulRashiData.setText(String.valueOf(MulRashi));
			
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			// attachToRoot is false because the fragment manager adds the returned view to the
			// container itself.
			rootView = inflater.inflate(
					R.layout.calc_fragment, container,
					false);
			DisplayCalculations();
			return rootView;
		}
	}

}
