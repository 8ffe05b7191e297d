/*
 * Shows a single screen built from layout iq, which onCreate inflates once the superclass has run.
 */
package fenbetro.fun.xm.invertAristocraticj9;

import android.app.Activity;
import android.os.Bundle;

import fenbetro.fun.xm.R;

public class ContriveFranchisef5Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.iq);
	}
}
