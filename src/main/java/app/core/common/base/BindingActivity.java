/*
 * An activity base that inflates a ViewBinding in onCreate, makes its root the content view, and
 * then passes it to onBindingCreated.
 */
package app.core.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import java.util.Objects;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

public abstract class BindingActivity<T extends ViewBinding> extends AppCompatActivity {
    /**
     * Stays null until onCreate has inflated the layout.
     */
    public T binding;

    public abstract T inflateBinding(LayoutInflater inflater);

    public T getBinding() {
        // Throws NullPointerException if it is called before onCreate sets the binding.
        return Objects.requireNonNull(binding);
    }

    public void onPreCreate(Bundle savedInstanceState) {
    }

    public abstract void onBindingCreated(T binding, Bundle savedInstanceState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This hook runs before super.onCreate. Moving it after that call changes what is already
        // set up when the hook runs.
        onPreCreate(savedInstanceState);
        super.onCreate(savedInstanceState);

        binding = inflateBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        // Called only after setContentView, so the binding's views are attached to the window.
        onBindingCreated(binding, savedInstanceState);
    }
}
