/*
 * Displays one screen with no behaviour of its own beyond inflating layout im at creation.
 */
package fenbetro.fun.xm.invertAristocraticj9;

import android.app.Activity;
import android.os.Bundle;

import fenbetro.fun.xm.R;

public class BesetAffixe4Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.im);
	}
}
