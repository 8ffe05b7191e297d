/*
 * Shows a single screen, inflating layout j5 as its content after the superclass call.
 */
package fenbetro.fun.xm.laymanCensusq16;

import android.app.Activity;
import android.os.Bundle;

import fenbetro.fun.xm.R;

public class CramReeld3Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.j5);
	}
}
