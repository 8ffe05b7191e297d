/*
 * Shows a single screen whose content is layout in, inflated after the superclass onCreate call.
 */
package fenbetro.fun.xm.invertAristocraticj9;

import android.app.Activity;
import android.os.Bundle;

import fenbetro.fun.xm.R;

public class BraceBeckond3Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.in);
	}
}
