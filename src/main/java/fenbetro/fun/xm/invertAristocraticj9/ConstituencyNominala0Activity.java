/*
 * Displays one screen, inflating layout ip as its content right after the superclass onCreate
 * call.
 */
package fenbetro.fun.xm.invertAristocraticj9;

import android.app.Activity;
import android.os.Bundle;

import fenbetro.fun.xm.R;

public class ConstituencyNominala0Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ip);
	}
}
