/*
 * Shows a dialog that lists a short entry for each recognised permission and lets the user either
 * request those permissions or close the dialog. bindContent turns the permissions given to the
 * constructor into PermissionItem rows for a recycler view. It then wires two click handlers: the
 * title text asks for every permission through the BaseDialog request, and the cancel text only
 * dismisses.
 */
package trade.intelligence.scanning.matrix.main.permission

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import base.app.common.core.feature.databinding.PermissionRationaleBinding
import lti.app.base.common.main.content.TabItem as PermissionItem
import lti.app.base.common.main.content.TabItemAdapter
import app.main.core.common.feature.permission.BaseDialog
import app.main.core.common.feature.permission.PermissionCallback as PermissionListener
import app.mobile.core.main.util.ByteStrings
import common.widget.click.debounce.debounceClick as setDebouncedClickListener

/**
 * The permissions are passed on unchanged to requestPermissions, so the system request keeps the
 * caller's order.
 */
class IntelliScanPermissionRationaleDialog(activity: Activity, vararg val permissions: String) :
    BaseDialog<PermissionRationaleBinding>(activity, PermissionRationaleBinding.inflate(activity.layoutInflater)) {

    override fun bindContent(binding: PermissionRationaleBinding, savedInstanceState: Bundle?) {
        // Rows follow the order of permissions. A permission that matches none of the three checks
        // adds no row, and a permission given twice adds its row twice.
        val permissionItems = ArrayList<PermissionItem>()
        for (permission in permissions) {
            if (
                permission == ByteStrings.decode(byteArrayOf(), byteArrayOf())
            ) {
                permissionItems.add(PermissionItem(ByteStrings.decode(byteArrayOf(), byteArrayOf()), ByteStrings.decode(byteArrayOf(), byteArrayOf())))
            }
            if (
                permission == ByteStrings.decode(byteArrayOf(), byteArrayOf())
            ) {
                permissionItems.add(PermissionItem(ByteStrings.decode(byteArrayOf(), byteArrayOf()), ByteStrings.decode(byteArrayOf(), byteArrayOf())))
            }
            if (
                permission == ByteStrings.decode(byteArrayOf(), byteArrayOf())
            ) {
                permissionItems.add(PermissionItem(ByteStrings.decode(byteArrayOf(), byteArrayOf()), ByteStrings.decode(byteArrayOf(), byteArrayOf())))
            }
        }
        // With no matching permission, the recycler view gets no layout manager or adapter, so it
        // lists nothing.
        if (permissionItems.isNotEmpty()) {
            with(binding.recyclerView) {
                layoutManager = LinearLayoutManager(binding.root.context)
                adapter = TabItemAdapter(permissionItems)
            }
        }

        binding.titleText.setDebouncedClickListener {
            // Either outcome of the permission request closes the dialog
            requestPermissions(object : PermissionListener {
                override fun onDenied() {
                    // denyIfPending and confirm each run before dismiss, so the dialog's outcome
                    // is set while it is still showing.
                    denyIfPending()
                    dismiss()
                }

                override fun onGranted() {
                    confirm()
                    dismiss()
                }
            }, *permissions)
        }

        binding.cancelText.setDebouncedClickListener {
            dismiss()
        }
    }
}
