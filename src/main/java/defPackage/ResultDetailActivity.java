/*
 * Shows five text values from the launching Intent, with a confirm button and a close icon that
 * both finish the activity. onCreate binds the views and listeners before it reads the extras,
 * because readExtras ends in fillViews, which writes into those views.
 */
package defPackage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.core.main.module.res.LayoutIds;
import app.main.base.ui.res.LayoutResIds;
import app.mobile.core.main.util.ByteStrings;

public class ResultDetailActivity extends AppCompatActivity {
    /**
     * These are keys inside the nested Bundle. A sender has to store its strings under the same
     * keys for them to show.
     */
    public static final String KEY_THIRD_LINE = ByteStrings.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SECOND_LINE = ByteStrings.decode(new byte[]{}, new byte[]{});
    public static final String KEY_FIRST_LINE = ByteStrings.decode(new byte[]{}, new byte[]{});
    public static final String KEY_NOTE = ByteStrings.decode(new byte[]{}, new byte[]{});
    public static final String KEY_DETAIL = ByteStrings.decode(new byte[]{}, new byte[]{});

    public TextView firstLineView;
    public TextView secondLineView;
    public TextView thirdLineView;
    public TextView noteView;
    public TextView detailView;
    public TextView confirmView;
    public ImageView closeButton;

    public String firstLine;
    public String secondLine;
    public String thirdLine;
    public String note;
    public String detail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResIds.detailLayout);
        bindViews();
        setupListeners();
        // The values come as one Bundle stored under its own Intent key, not as top-level extras.
        // readExtras reads from it directly, so the Intent must carry that Bundle.
        Bundle extras = getIntent().getBundleExtra(ByteStrings.decode(new byte[]{}, new byte[]{}));
        readExtras(extras);
    }

    public void bindViews() {
        firstLineView = findViewById(LayoutIds.firstLineText);
        secondLineView = findViewById(LayoutIds.secondLineText);
        thirdLineView = findViewById(LayoutIds.thirdLineText);
        noteView = findViewById(LayoutIds.noteText);
        detailView = findViewById(LayoutIds.detailText);
        confirmView = findViewById(LayoutIds.confirmButton);
        closeButton = findViewById(LayoutIds.closeIcon);
    }

    public void setupListeners() {
        // Both controls go through onCloseClick and then close(), so closing only has to be
        // changed in one place.
        confirmView.setOnClickListener(this::onCloseClick);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseClick(v);
            }
        });
    }

    public void onCloseClick(View v) {
        close();
    }

    public void close() {
        finish();
    }

    public void readExtras(Bundle extras) {
        firstLine = extras.getString(KEY_FIRST_LINE);
        detail = extras.getString(KEY_DETAIL);
        secondLine = extras.getString(KEY_SECOND_LINE);
        thirdLine = extras.getString(KEY_THIRD_LINE);
        note = extras.getString(KEY_NOTE);
        fillViews();
    }

    public void fillViews() {
        // With a missing key, string concatenation produces the literal text null plus the decoded
        // string. detail and note are set as they are, so a null value leaves those views empty.
        firstLineView.setText(firstLine + ByteStrings.decode(new byte[]{}, new byte[]{}));
        secondLineView.setText(secondLine + ByteStrings.decode(new byte[]{}, new byte[]{}));
        thirdLineView.setText(thirdLine + ByteStrings.decode(new byte[]{}, new byte[]{}));
        detailView.setText(detail);
        noteView.setText(note);
    }
}
