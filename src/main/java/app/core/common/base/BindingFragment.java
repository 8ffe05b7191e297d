/*
 * A lazy-loading fragment whose view comes from a ViewBinding. The binding is created in
 * onCreateView, handed to onBindingCreated in onViewCreated, and dropped in onDestroyView.
 */
package app.core.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public abstract class BindingFragment<T extends ViewBinding> extends LazyFragment {
    /**
     * Holds a value only between onCreateView and onDestroyView.
     */
    public T binding;

    public BindingFragment() {
    }

    public abstract T createBinding(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment lifecycle calls onViewCreated after onCreateView, so getBinding is non-null
        // here.
        onBindingCreated(getBinding(), savedInstanceState);
    }

    public T getBinding() {
        return Objects.requireNonNull(binding);
    }

    @Override
    public void onDestroyView() {
        // The binding is cleared so the destroyed view tree is not kept. After this, getBinding
        // throws until the next onCreateView.
        binding = null;
        super.onDestroyView();
    }

    public abstract void onBindingCreated(T binding, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }
}
