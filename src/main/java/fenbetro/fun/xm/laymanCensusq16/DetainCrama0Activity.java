/*
 * Presents one screen by inflating layout j6 in onCreate, after the required superclass call.
 */
package fenbetro.fun.xm.laymanCensusq16;

import android.app.Activity;
import android.os.Bundle;

import fenbetro.fun.xm.R;

public class DetainCrama0Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.j6);
	}
}
