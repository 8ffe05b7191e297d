/*
 * Shows a single screen by inflating layout ig in onCreate after the required superclass call.
 */
package fenbetro.fun.xm.injectionAbreastu20;

import android.app.Activity;
import android.os.Bundle;

import fenbetro.fun.xm.R;

public class ConverseDeterf5Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ig);
	}
}
