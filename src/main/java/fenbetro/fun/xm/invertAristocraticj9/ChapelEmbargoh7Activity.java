/*
 * Presents one screen by inflating layout io in onCreate; the saved state is passed only upward.
 */
package fenbetro.fun.xm.invertAristocraticj9;

import android.app.Activity;
import android.os.Bundle;

import fenbetro.fun.xm.R;

public class ChapelEmbargoh7Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.io);
	}
}
