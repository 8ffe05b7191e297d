/*
 * Shows a single screen whose content is layout iw, inflated in onCreate once the superclass has
 * run.
 */
package fenbetro.fun.xm.kidneyLegendyb50;

import android.app.Activity;
import android.os.Bundle;

import fenbetro.fun.xm.R;

public class AlternationEnveloph7Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.iw);
	}
}
