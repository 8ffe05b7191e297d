/*
 * Displays one screen, inflating layout iv as its content after the superclass onCreate call.
 */
package fenbetro.fun.xm.kidneyLegendyb50;

import android.app.Activity;
import android.os.Bundle;

import fenbetro.fun.xm.R;

public class AllergicDodgeb1Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.iv);
	}
}
