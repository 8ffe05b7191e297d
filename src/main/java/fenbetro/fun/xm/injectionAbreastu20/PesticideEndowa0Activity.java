/*
 * Presents one screen whose whole view tree is inflated from layout ii during onCreate, nothing
 * more.
 */
package fenbetro.fun.xm.injectionAbreastu20;

import android.app.Activity;
import android.os.Bundle;

import fenbetro.fun.xm.R;

public class PesticideEndowa0Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ii);
	}
}
