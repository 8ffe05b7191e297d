/*
 * Displays one screen: onCreate calls the superclass first, then inflates layout ie as its
 * content.
 */
package fenbetro.fun.xm.injectionAbreastu20;

import android.app.Activity;
import android.os.Bundle;

import fenbetro.fun.xm.R;

public class AutonomySwape4Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ie);
	}
}
