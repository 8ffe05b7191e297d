/*
 * Shows activity_tool and puts the tools grid fragment into its container on first creation.
 */
package entry;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.main.tools.R;

import org.brilaria.template.tools.ToolsBoxManage;

// Host of the tools grid (ToolsBoxManage's default fragment).
public class ToolActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.tool_container, ToolsBoxManage.INSTANCE.getDefaultFragment())
                    .commit();
        }
    }
}
