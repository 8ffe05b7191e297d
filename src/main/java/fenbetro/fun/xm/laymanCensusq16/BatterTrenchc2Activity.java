/*
 * Displays one screen whose whole view tree comes from layout j4, inflated at creation.
 */
package fenbetro.fun.xm.laymanCensusq16;

import android.app.Activity;
import android.os.Bundle;

import fenbetro.fun.xm.R;

public class BatterTrenchc2Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.j4);
	}
}
