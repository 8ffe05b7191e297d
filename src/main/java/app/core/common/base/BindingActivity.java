package app.core.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import java.util.Objects;

import ui.activity.compat.BaseCompatActivity;
import ui.binding.Binding;

public abstract class BindingActivity<T extends Binding> extends BaseCompatActivity {
    public T binding;

    public abstract T inflateBinding(LayoutInflater inflater);

    public T getBinding() {
        return Objects.requireNonNull(binding);
    }

    public void onPreCreate(Bundle savedInstanceState) {
    }

    public abstract void onBindingCreated(T binding, Bundle savedInstanceState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        onPreCreate(savedInstanceState);
        super.onCreate(savedInstanceState);

        binding = inflateBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        onBindingCreated(binding, savedInstanceState);
    }
}
