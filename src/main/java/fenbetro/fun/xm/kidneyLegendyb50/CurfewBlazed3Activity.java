/*
 * Presents one screen built from layout ix, inflated at creation with no further behaviour.
 */
package fenbetro.fun.xm.kidneyLegendyb50;

import android.app.Activity;
import android.os.Bundle;

import fenbetro.fun.xm.R;

public class CurfewBlazed3Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ix);
	}
}
