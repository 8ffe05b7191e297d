/*
 * Displays one screen by inflating layout iy in onCreate, after passing the saved state to the
 * superclass.
 */
package fenbetro.fun.xm.kidneyLegendyb50;

import android.app.Activity;
import android.os.Bundle;

import fenbetro.fun.xm.R;

public class InaugurationBlackmaila0Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.iy);
	}
}
