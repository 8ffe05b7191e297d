/*
 * Shows a single screen with no logic of its own, inflating layout ih when it is created.
 */
package fenbetro.fun.xm.injectionAbreastu20;

import android.app.Activity;
import android.os.Bundle;

import fenbetro.fun.xm.R;

public class ExcerptAcclaimg6Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ih);
	}
}
