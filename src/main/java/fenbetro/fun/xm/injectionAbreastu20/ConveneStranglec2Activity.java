/*
 * Displays one screen, setting its content from a layout given as a literal numeric resource ID.
 */
package fenbetro.fun.xm.injectionAbreastu20;

import android.app.Activity;
import android.os.Bundle;

public class ConveneStranglec2Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131427666);
	}
}
