/*
 * Shows a detail screen whose four action buttons and summary text are driven by the SessionStore
 * registered in the ServiceRegistry. onBindingCreated wires each button's special-click listener
 * to the matching SessionStore action and fills the summary from its label. The store is looked up
 * again on each click instead of being kept in a field. Instances come from FACTORY.create, which
 * attaches an empty argument Bundle.
 */
package app.module.common.core.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import lti.ioadisnf.tteeist.tteeist.ioadisnf.idSaea.ScrollDetailBinding;

import app.core.common.base.AutoSizeBindingFragment;

import raptor.matrix.common.base.StatusBarMode;

import defPackage.CircleClickImageView;

public final class ScrollDetailFragment extends AutoSizeBindingFragment<ScrollDetailBinding> {
    /**
     * Shared factory; fragments built through FACTORY.create carry an arguments Bundle, which the
     * bare constructor does not set.
     */
    public static final ScrollDetailFragment.Factory FACTORY = new ScrollDetailFragment.Factory();

    @Override
    public ScrollDetailBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // The container argument is not used; the binding is inflated with no parent.
        ScrollDetailBinding binding = ScrollDetailBinding.inflate(inflater);
        return binding;
    }

    @Override
    public StatusBarMode getStatusBarMode() {
        return StatusBarMode.LightMode;
    }

    @Override
    public boolean needsStatusBarPadding() {
        return true;
    }

    @Override
    public void onBindingCreated(final ScrollDetailBinding binding, Bundle savedInstanceState) {
        super.onBindingCreated(binding, savedInstanceState);
        binding.firstActionButton.setOnSpecialClickListener(new CircleClickImageView.ClickListener() {
            @Override
            public void onClick() {
                // Looking the store up at click time picks up whichever store is registered when
                // the button is pressed; get throws ServiceNotFoundException if none is
                // registered.
                SessionStore storeManager = SessionStore.HOLDER.get();
                Context context = ScrollDetailFragment.this.requireContext();
                storeManager.onFirstAction(context);
            }
        });
        binding.secondActionButton.setOnSpecialClickListener(new CircleClickImageView.ClickListener() {
            @Override
            public void onClick() {
                SessionStore storeManager = SessionStore.HOLDER.get();
                Context context = ScrollDetailFragment.this.requireContext();
                storeManager.onSecondAction(context);
            }
        });
        binding.thirdActionButton.setOnSpecialClickListener(new CircleClickImageView.ClickListener() {
            @Override
            public void onClick() {
                SessionStore storeManager = SessionStore.HOLDER.get();
                Context context = ScrollDetailFragment.this.requireContext();
                storeManager.onThirdAction(context);
            }
        });
        binding.fourthActionButton.setOnSpecialClickListener(new CircleClickImageView.ClickListener() {
            @Override
            public void onClick() {
                SessionStore storeManager = SessionStore.HOLDER.get();
                Context context = ScrollDetailFragment.this.requireContext();
                storeManager.onFourthAction(context);
            }
        });
        TextView summaryText = binding.summaryText;
        // Read once while the binding is created, so this code sets the label only from the
        // store's value at that moment.
        SessionStore store = SessionStore.HOLDER.get();
        Context context = this.requireContext();
        summaryText.setText(store.getLabel(context));
    }

    public static final class Factory {
        public final ScrollDetailFragment create() {
            // The Bundle is empty; it is attached so fragments built here have non-null arguments.
            Bundle args = new Bundle();
            ScrollDetailFragment fragment = new ScrollDetailFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public Factory() {
        }
    }
}
