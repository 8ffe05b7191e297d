/*
 * Single-method contract returning a name string for a given Context.
 */
package app.modules.base.services;

import android.content.Context;

public interface NameProvider {
    String getName(Context context);
}
