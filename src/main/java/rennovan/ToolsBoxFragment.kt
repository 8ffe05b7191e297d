/*
 * Shows a grid of measuring tools, each opened through ToolsBoxManage when its view is tapped.
 * createBinding inflates the layout, and onBindingCreated attaches the click handlers. Handlers
 * for camera- or microphone-based tools first go through requestPermissions, which asks
 * XXPermissions and opens the tool only after a full grant. Any click is ignored while the
 * fragment has no context.
 */
package rennovan

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import app.core.common.base.BindingFragment as BaseFragment
import app.core.base.common.platform.util.ToastHelper as ToastUtil
import databinding.FragmentToolsBoxBinding
import org.brilaria.template.tools.ToolsBoxManage

class ToolsBoxFragment : BaseFragment<ViewBinding>() {

    private fun onGuaHuaClick(view: View) {
        context?.let {
            // The camera must be granted before the tool opens; if it is refused, the user gets
            // the denial toast instead.
            requestPermissions(arrayOf(Manifest.permission.CAMERA)) {
                ToolsBoxManage.INSTANCE.goGuaHuaActivity(it)
            }
        }
    }

    /**
     * No permission is requested here, so the spirit and ruler tools open directly.
     */
    private fun onSpiritClick(view: View) {
        context?.let {
            ToolsBoxManage.INSTANCE.goSpiritActivity(it)
        }
    }

    private fun onRulerClick(view: View) {
        context?.let {
            ToolsBoxManage.INSTANCE.goRulerActivity(it)
        }
    }

    private fun onProtractorClick(view: View) {
        context?.let {
            requestPermissions(arrayOf(Manifest.permission.CAMERA)) {
                ToolsBoxManage.INSTANCE.goProtractorActivity(it)
            }
        }
    }

    private fun onDecibelClick(view: View) {
        context?.let {
            // Both permissions must be granted; if only one is, allGranted is false and nothing
            // opens.
            requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ToolsBoxManage.INSTANCE.goDecibelActivity(it)
            }
        }
    }

    fun bindClickListeners(binding: FragmentToolsBoxBinding) {
        binding.protractor.setOnClickListener { onProtractorClick(it) }
        binding.ruler.setOnClickListener { onRulerClick(it) }
        binding.imageExtra.setOnClickListener { onSpiritClick(it) }
        binding.imageLeft.setOnClickListener { onDecibelClick(it) }
        binding.guaHua.setOnClickListener { onGuaHuaClick(it) }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return FragmentToolsBoxBinding.inflate(inflater, parent, false)
    }

    override fun onBindingCreated(binding: ViewBinding, savedInstanceState: Bundle?) {
        // The cast relies on createBinding returning FragmentToolsBoxBinding; any other binding
        // type would throw ClassCastException here.
        bindClickListeners(binding as FragmentToolsBoxBinding)
    }

    /**
     * Does nothing while the fragment is detached; onGranted runs only when every requested
     * permission is granted.
     */
    fun requestPermissions(permission: Array<String>, onGranted: () -> Unit) {
        context?.let {
            val manager = XXPermissions.with(it)
            manager.permission(permission)
            manager.request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        onGranted()
                    }
                }
                override fun onDenied(permissions: MutableList<String>, neverAsk: Boolean) {
                    super.onDenied(permissions, neverAsk)
                    // Uses the captured context it, not the fragment, to show the toast.
                    ToastUtil.show(it, "您需要该权限,否则您将无法使用该功能", 1)
                }
            })
        }
    }
}
