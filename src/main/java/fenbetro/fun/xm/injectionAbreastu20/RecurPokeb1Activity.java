/*
 * Displays one screen, inflating layout ij in onCreate after handing the saved state to the
 * superclass.
 */
package fenbetro.fun.xm.injectionAbreastu20;

import android.app.Activity;
import android.os.Bundle;

import fenbetro.fun.xm.R;

public class RecurPokeb1Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ij);
	}
}
