/*
 * Presents one screen by inflating layout j3 during onCreate, with no further behaviour of its
 * own.
 */
package fenbetro.fun.xm.laymanCensusq16;

import android.app.Activity;
import android.os.Bundle;

import fenbetro.fun.xm.R;

public class AddictiveLogisticalg6Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.j3);
	}
}
