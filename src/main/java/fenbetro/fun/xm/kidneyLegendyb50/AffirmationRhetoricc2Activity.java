/*
 * Presents one screen by inflating layout iu during onCreate; the saved state goes only to the
 * superclass.
 */
package fenbetro.fun.xm.kidneyLegendyb50;

import android.app.Activity;
import android.os.Bundle;

import fenbetro.fun.xm.R;

public class AffirmationRhetoricc2Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.iu);
	}
}
