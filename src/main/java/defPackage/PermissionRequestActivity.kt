/*
 * Shows a screen that asks for the runtime permissions passed in its launch extras. Callers build
 * those extras with createBundle, and onBindingCreated reads the permission array back out. A tap
 * on the request text runs the base class's request flow, which reports the grant or denial and
 * then closes the screen. Tapping the logo closes the screen without asking.
 */
package defPackage

import android.os.Bundle
import android.view.LayoutInflater
import com.scanner.app.core.main.databinding.ActivityPermissionRequestBinding
import app.main.core.common.feature.permission.PermissionActivity as BasePermissionActivity
import app.main.core.common.feature.permission.PermissionCallback
import app.mobile.core.main.util.ByteStrings
import lib.common.ext.bar.SystemBarUtils
import common.widget.click.debounce.debounceClick as clickWithDebounce

class PermissionRequestActivity : BasePermissionActivity<ActivityPermissionRequestBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): ActivityPermissionRequestBinding {
        return ActivityPermissionRequestBinding.inflate(inflater)
    }

    override fun onBindingCreated(
        binding: ActivityPermissionRequestBinding,
        savedInstanceState: Bundle?
    ) {
        // Starting the activity without extras throws IllegalArgumentException here, so it must be
        // launched with the bundle from createBundle.
        val bundle = requireNotNull(intent.extras) {
            ByteStrings.decode(byteArrayOf(), byteArrayOf())
        }
        // A missing array throws IllegalStateException; the array is later spread into
        // requestPermissions as varargs.
        val permissions = checkNotNull(bundle.getStringArray(PERMISSIONS_KEY)) {
            ByteStrings.decode(byteArrayOf(), byteArrayOf())
        }
        SystemBarUtils.setupStatusBar(this)
        binding.logoImage.clickWithDebounce {
            finish()
        }
        binding.requestText.clickWithDebounce {
            requestPermissions(object : PermissionCallback {
                override fun onGranted() {
                    // Both outcomes report the result and then finish, so every request ends the
                    // activity.
                    notifyGranted()
                    finish()
                }
                override fun onDenied() {
                    notifyDenied()
                    finish()
                }
            }, *permissions)
        }
    }

    companion object {
        @JvmField
        val PERMISSIONS_KEY: String = ByteStrings.decode(byteArrayOf(), byteArrayOf())

        // Builds the extras bundle carrying the permissions to request
        fun createBundle(vararg permissions: String) = Bundle().apply {
            // This key must equal PERMISSIONS_KEY, or onBindingCreated will not find the array.
            putStringArray(ByteStrings.decode(byteArrayOf(), byteArrayOf()), permissions)
        }
    }
}
