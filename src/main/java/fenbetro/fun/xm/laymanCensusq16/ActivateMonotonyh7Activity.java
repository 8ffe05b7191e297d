/*
 * Shows a single screen built from layout j2, inflated once the superclass onCreate has run.
 */
package fenbetro.fun.xm.laymanCensusq16;

import android.app.Activity;
import android.os.Bundle;

import fenbetro.fun.xm.R;

public class ActivateMonotonyh7Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.j2);
	}
}
