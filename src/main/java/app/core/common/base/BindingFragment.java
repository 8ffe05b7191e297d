package app.core.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import ui.binding.Binding;

public abstract class BindingFragment<T extends Binding> extends LazyFragment {
    public T binding;

    public BindingFragment() {
    }

    public abstract T createBinding(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onBindingCreated(getBinding(), savedInstanceState);
    }

    public T getBinding() {
        return Objects.requireNonNull(binding);
    }

    @Override
    public void ftniclp() {
        binding = null;
        super.ftniclp();
    }

    public abstract void onBindingCreated(T binding, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }
}
