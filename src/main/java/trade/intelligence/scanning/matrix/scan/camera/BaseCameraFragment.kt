/*
 * Provides a base fragment that checks a permission list when its view is created, asks for any
 * missing permissions, and then calls onPermissionsGranted for subclasses to start their work. The
 * list is filled only on Android Q and above, so on older versions the check passes at once.
 * Subclasses call loadMedia to list captured items. On Q and above it queries MediaStore; below Q
 * it lists files in outputDirectory through a FileProvider.
 */
package trade.intelligence.scanning.matrix.scan.camera

import android.content.ContentUris
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import sdk.client.core.SdkFacade


import java.io.File

import app.mobile.core.main.util.ByteStrings
import support.common.core.util.ui.toast.ToastUtil

import trade.intelligence.scanning.matrix.scan.data.Media

/**
 * Shared permission and MediaStore logic.
 */
abstract class BaseCameraFragment : Fragment() {

    /**
     * Hook called once every permission is held, either directly from onViewCreated or from the
     * launcher callback after all are granted; the default does nothing.
     */
    open fun onPermissionsGranted() {}

    /** Directory for captured photos and videos; a DCIM-relative path on Android 10 (Q) and above. */
    protected val outputDirectory: String by lazy {
        // Lazy, so it is computed on first read; below Q it calls requireContext, so that first
        // read must happen while the fragment is attached. Both branches add a decoded suffix
        // after the package name.
        buildString {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                append(Environment.DIRECTORY_DCIM)
                append('/')
                append(SdkFacade.getAppContext().packageName)
            } else {
                append(requireContext().getExternalFilesDir(Environment.DIRECTORY_DCIM))
                append('/')
                append(SdkFacade.getAppContext().packageName)
            }
            append(
                ByteStrings.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        }
    }

    /**
     * Filled only by the init block; it must be declared before that block because Kotlin runs
     * property initializers and init blocks in source order.
     */
    private val permissions = mutableListOf<String>()
    /**
     * Registered as a field initializer, during construction, because the Activity Result API
     * requires registration before the fragment is created and throws if it is done later.
     */
    protected val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
        if (granted.values.all { it }) {
            onPermissionsGranted()
        } else {
            // The denial message appears only while a view exists, so a callback arriving after
            // the view is destroyed shows nothing.
            view?.let {
                ToastUtil.show(it.context, ByteStrings.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions.add(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With an empty permission list, as below Q, all() returns true and onPermissionsGranted
        // runs without a prompt.
        if (hasAllPermissions()) {
            onPermissionsGranted()
        } else {
            permissionLauncher.launch(permissions.toTypedArray())
        }
    }

    protected fun loadMedia(): List<Media> {
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            queryMediaStore()
        } else {
            scanOutputDirectory()
        }
        // On Q and above videos are added before images, so reversing puts images first, each
        // group in the reverse of its query's sort order.
        return data.reversed()
    }

    /** Retrieves existing photos and videos from the output directory. */
    private fun scanOutputDirectory(): List<Media> {
        return mutableListOf<Media>().apply {
            // Any exception stops the loop, and the list keeps the items added before it; for
            // example, FileProvider throws for a file outside its configured paths.
            runCatching {
                val sharedDir = File(outputDirectory)
                // listFiles returns null when the path is not a readable directory, which leaves
                // the list empty.
                sharedDir.listFiles()?.forEach { child ->
                    val context = requireContext().applicationContext
                    val contentUri = FileProvider.getUriForFile(
                        requireContext(),
                        context.packageName + ByteStrings.decode(byteArrayOf(), byteArrayOf()),
                        child
                    )
                    // A file counts as a video only when its extension equals the decoded string;
                    // every other file is treated as a photo.
                    add(
                        Media(
                            uri = contentUri,
                            isVideo = child.extension == ByteStrings.decode(byteArrayOf(), byteArrayOf()),
                            modified = child.lastModified()
                        )
                    )
                }
            }
        }
    }

    /** Retrieves existing photos and videos from the MediaStore (Q and above). */
    private fun queryMediaStore(): List<Media> {
        return mutableListOf<Media>().apply {
            runCatching {
                val resolver = requireContext().applicationContext.contentResolver

                resolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    arrayOf(),
                    null,
                    null,
                    ByteStrings.decode(byteArrayOf(), byteArrayOf())
                )?.use { c ->
                    val id = c.getColumnIndexOrThrow(
                        ByteStrings.decode(byteArrayOf(), byteArrayOf())
                    )
                    val nameColumn = c.getColumnIndexOrThrow(
                        ByteStrings.decode(byteArrayOf(), byteArrayOf())
                    )
                    val modifiedColumn = c.getColumnIndexOrThrow(
                        ByteStrings.decode(byteArrayOf(), byteArrayOf())
                    )
                    while (c.moveToNext()) {
                        val videoId = c.getLong(id)
                        val name = c.getString(nameColumn)
                        val modified = c.getLong(modifiedColumn)
                        val contentUri = ContentUris.withAppendedId(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            videoId
                        )
                        // Only rows whose name column equals outputDirectory are kept; the rest
                        // are skipped.
                        if (name == outputDirectory) {
                            add(Media(uri = contentUri, isVideo = true, modified = modified))
                        }
                    }
                }

                resolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    arrayOf(),
                    null,
                    null,
                    ByteStrings.decode(byteArrayOf(), byteArrayOf())
                )?.use { c ->
                    val id = c.getColumnIndexOrThrow(
                        ByteStrings.decode(byteArrayOf(), byteArrayOf())
                    )
                    val nameColumn = c.getColumnIndexOrThrow(
                        ByteStrings.decode(byteArrayOf(), byteArrayOf())
                    )
                    val modifiedColumn = c.getColumnIndexOrThrow(
                        ByteStrings.decode(byteArrayOf(), byteArrayOf())
                    )
                    while (c.moveToNext()) {
                        val imageId = c.getLong(id)
                        val name = c.getString(nameColumn)
                        val modified = c.getLong(modifiedColumn)
                        val contentUri = ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            imageId
                        )
                        if (name == outputDirectory) {
                            add(Media(uri = contentUri, isVideo = false, modified = modified))
                        }
                    }
                }
            }
        }
    }

    protected fun hasAllPermissions(): Boolean {
        // Returns true for an empty list; requireContext means this must only be called while
        // attached.
        return permissions.all {
            ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
        }
    }

}
