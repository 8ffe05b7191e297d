/*
 * An activity base whose content is always the progress item layout inflated by ItemBinding.
 */
package app.core.common.progress.ui;

import android.view.LayoutInflater;

import app.core.common.base.BindingActivity;
import app.core.common.progress.ui.databinding.ItemBinding;

public abstract class BaseActivity extends BindingActivity<ItemBinding> {
    @Override
    public final ItemBinding inflateBinding(LayoutInflater inflater) {
        // The parameter is ignored in favour of the activity's own inflater. Nothing is attached
        // here, because BindingActivity calls setContentView.
        final ItemBinding inflate = ItemBinding.inflate(getLayoutInflater());
        return inflate;
    }
}
