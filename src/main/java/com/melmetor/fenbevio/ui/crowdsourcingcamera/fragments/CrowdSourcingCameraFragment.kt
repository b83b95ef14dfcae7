/*
 * Runs a CameraX photo screen: a back-camera preview is drawn into the viewFinder texture, and
 * each captured photo is saved to the cache directory and handed to a view model shared with the
 * host activity. That view model's image list drives a horizontal thumbnail strip, and its flash
 * mode drives both the flash icon and the capture use case. Camera permission is requested under
 * code 21, and a denied request can send the user to app settings under code 231; both paths end
 * in startCamera. startCamera must build the capture and preview use cases before it binds them,
 * because binding reads the preview and imageCapture fields. Once the image count reaches
 * ldMaxImage, capture is blocked and a dialog offers to start the upload and navigate to the
 * thank-you screen.
 */
package com.melmetor.fenbevio.ui.crowdsourcingcamera.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Size
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseAlertDialogBuilder
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentCrowdSourcingCameraBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.OnItemClickListener
import com.melmetor.fenbevio.ui.crowdsourcingcamera.CrowdSourcingViewModel
import com.melmetor.fenbevio.ui.crowdsourcingcamera.recyclerviews.CrowdSourcingImageListAdapter
import com.melmetor.fenbevio.utils.MyPrint
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.io.File
import java.util.concurrent.Executors

class CrowdSourcingCameraFragment : BaseFragment() {

    private lateinit var binding: FragmentCrowdSourcingCameraBinding
    /**
     * Stays null until startCamera runs, so the null-safe calls that read it do nothing before
     * then.
     */
    private var preview: Preview? = null
    /**
     * Null until initCameraCapture builds it, so capture taps and flash changes before then are
     * ignored.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * Koin's sharedViewModel scopes this to the host activity, so the image and thank-you
     * fragments see the same image list and upload state.
     */
    private val viewModel: CrowdSourcingViewModel by sharedViewModel()
    /**
     * Stays null when the activity or its display is unavailable, which leaves imageCapture null
     * so only the preview gets bound.
     */
    private var imageCaptureConfig: ImageCapture.Builder? = null
    /**
     * A single thread runs the takePicture callbacks and the surface-release callback, so any view
     * work they do is posted back to the main thread.
     */
    private val executor = Executors.newSingleThreadExecutor()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentCrowdSourcingCameraBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Fires on every resume, including the return from the settings screen, so the allow flag
        // records the permission state at that moment.
        FenbevioTrack.trackEvent(
            "show_camera_view", bundleOf(
                "allow" to if (cameraPermissionsGranted()) 1 else 0
            )
        )

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        FenbevioTrack.setScreenName("camera_view", activity)

        val listener = object : OnItemClickListener {


            override fun onItemClicked(position: Int) {
                // The selection is stored in the shared view model before navigating, so the image
                // fragment can read which position was tapped.
                viewModel.selectImage(position)
                findNavController().navigate(R.id.action_crowdSourcingCameraFragment_to_crowdsourcingImageFragment)
            }

            override fun onRemoveItemClick(position: Int) {
                FenbevioTrack.trackEvent("tap_delete_image")
                viewModel.removeImage(position)
            }

            override fun onEditClicked(position: Int) {
            }

            override fun onShowMoreClicked(position: Int) {
            }

        }

        val adapter = CrowdSourcingImageListAdapter(listener)

        binding.rvCrowdSourcing.layoutManager =
                LinearLayoutManager(context!!, RecyclerView.HORIZONTAL, false)
        binding.rvCrowdSourcing.adapter = adapter

        // Posting to viewFinder delays the start until the view is attached, so updateTransform
        // can read its size and display.
        if (cameraPermissionsGranted()) {
            binding.viewFinder.post { startCamera() }
        } else {
            // The rationale check is true after an earlier denial that can still be asked again,
            // and it only picks which event name is tracked.
            if (shouldShowRequestPermissionRationale(CAMERA_REQUIRED_PERMISSIONS[0]))
                FenbevioTrack.trackEvent("show_custom_camera_dialog")
            else
                FenbevioTrack.trackEvent("show_default_camera_dialog")

            // Request code 21 is matched in onRequestPermissionsResult.
            requestPermissions(
                    CAMERA_REQUIRED_PERMISSIONS,
                    21
            )
        }

        // Every time the viewfinder is updated, recompute the layout
        binding.viewFinder.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> updateTransform() }

        binding.btnCapture.setOnClickListener {
            FenbevioTrack.trackEvent("tap_take_photo")
            capture()
        }

        // Any data change, including inserts, removals, moves and updates, scrolls the strip back
        // to position 0.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                binding.rvCrowdSourcing.smoothScrollToPosition(0)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                binding.rvCrowdSourcing.smoothScrollToPosition(0)
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                binding.rvCrowdSourcing.smoothScrollToPosition(0)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                binding.rvCrowdSourcing.smoothScrollToPosition(0)
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                binding.rvCrowdSourcing.smoothScrollToPosition(0)
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                binding.rvCrowdSourcing.smoothScrollToPosition(0)
            }
        })


        viewModel.ldImageList.observe(viewLifecycleOwner, Observer {

            binding.tvTakePictureDescription.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.btnUploadImages.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            // A fresh copy is passed, so each emission hands the adapter a distinct list instance
            // rather than the view model's own list.
            adapter.submitList(it.toList())
            // The dialog appears only when the count equals the maximum exactly; with a maximum of
            // 5 it shows after the fifth photo. LiveData also re-delivers on re-observe, so coming
            // back to this screen with a full list shows it again.
            if (it.size == viewModel.ldMaxImage.value!!)
                showMaxImages()
        })


        viewModel.ldFlashMode.observe(viewLifecycleOwner, Observer {

            when (it) {
                ImageCapture.FLASH_MODE_AUTO -> binding.btnFlashControl.setImageResource(R.drawable.ic_round_flash_auto_white_24dp)
                ImageCapture.FLASH_MODE_ON -> binding.btnFlashControl.setImageResource(R.drawable.ic_round_flash_on_white_24dp)
                ImageCapture.FLASH_MODE_OFF -> binding.btnFlashControl.setImageResource(R.drawable.ic_round_flash_off_white_24dp)
                else -> binding.btnFlashControl.visibility = View.GONE
            }

            // Updates the bound use case in place, so a toggle takes effect without rebinding.
            imageCapture?.flashMode = it

        })


        binding.btnUploadImages.setOnClickListener {
            toThankYouFragment(false)
        }

        binding.btnDiscardsImage.setOnClickListener {
            FenbevioTrack.trackEvent("tap_close_camera")
            activity?.finish()
        }

        binding.btnFlashControl.setOnClickListener {
            viewModel.toggleFlash()
        }

    }

    private fun toThankYouFragment(isFromMaxReached: Boolean) {
        FenbevioTrack.trackEvent(
            "tap_upload_images", bundleOf(
                "image_count" to viewModel.ldImageList.value?.size,
                "is_from_max_reached" to if (isFromMaxReached) 1 else 0
            )
        )
        // The upload is started, then the host activity's result is set, then navigation runs, all
        // before this fragment leaves the screen.
        viewModel.startUpload()
        activity?.setResult(Activity.RESULT_OK)
        findNavController().navigate(R.id.action_crowdSourcingCameraFragment_to_crowdSourcingThankYouFragment)
    }

    private fun showMaxImages() {
        FenbevioTrack.trackEvent("show_max_image_reached")

        BaseAlertDialogBuilder(requireContext()).apply {
            // Not cancelable, so the user must pick either cancel or upload now.
            setCancelable(false)
            setMessage(R.string.max_image_notice)
            setNegativeButton(R.string.cancel) { _, _ -> FenbevioTrack.trackEvent("close_max_image_reached") }
            setPositiveButton(getString(R.string.upload_now)) { _, _ ->
                toThankYouFragment(true)
            }
        }.create().show()
    }

    private fun capture() {
        // A full list shows the max-images dialog instead of taking a photo.
        if(viewModel.ldImageList.value!!.size!=viewModel.ldMaxImage.value!!){

            // The button stays disabled until one of the callbacks re-enables it, so only one
            // capture is in flight at a time.
            binding.btnCapture.isEnabled = false
            val file = File(context!!.cacheDir,viewModel.fileName)

            // The callbacks arrive on the single-thread executor, not the main thread.
            imageCapture?.takePicture(ImageCapture.OutputFileOptions.Builder(file).build(),executor,object : ImageCapture.OnImageSavedCallback {
                override fun onError(
                    exc: ImageCaptureException
                ) {
                    binding.btnCapture.post {
                        binding.btnCapture.isEnabled = true
                    }
                    val msg = "Photo capture failed: ${exc.message}"
                    MyPrint.e("CameraXApp $msg $exc")
                }

                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    // The file is added and the button re-enabled on the main thread through post.
                    binding.viewFinder.post {
                        viewModel.addImage(file)
                        binding.btnCapture.isEnabled = true
                    }
                }

            })

        }else{
           showMaxImages()
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        if (requestCode == 21) {
            if (cameraPermissionsGranted()) {
                FenbevioTrack.trackEvent(
                    "set_camera_permission", bundleOf(
                        "allow" to 1
                    )
                )
                binding.viewFinder.post { startCamera() }
            } else {
                // A true rationale means the user denied but can be asked again, so the screen
                // closes with a toast. False after a denial leads to the settings dialog instead.
                if (shouldShowRequestPermissionRationale(CAMERA_REQUIRED_PERMISSIONS[0])) {
                    Toast.makeText(
                            context,
                            "Permissions not granted by the user.",
                            Toast.LENGTH_SHORT
                    ).show()
                    activity?.finish()
                } else {
                    showChangePermissionSetting()
                }

                FenbevioTrack.trackEvent(
                    "set_camera_permission", bundleOf(
                        "allow" to 0
                    )
                )
            }
        }
    }

    private fun showChangePermissionSetting() {
        FenbevioTrack.trackEvent("show_need_camera_access")
        BaseAlertDialogBuilder(requireContext()).apply {
            setTitle(getString(R.string.camera_permission_title))
            setMessage(getString(R.string.camera_permission_subtitle))
            setNegativeButton(R.string.cancel) { _, _ ->
                FenbevioTrack.trackEvent("cancel_show_need_camera_access")
                activity?.finish()
            }
            setPositiveButton(getString(R.string.ok)) { _, _ ->
                FenbevioTrack.trackEvent("go_to_settings_need_camera_access")
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", activity?.packageName, null)
                intent.data = uri
                // Request code 231 is matched in onActivityResult.
                startActivityForResult(intent, 231)

            }
        }.create().show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 231) {
            // The camera is started without rechecking permission; any binding failure is caught
            // and logged inside startCamera.
            startCamera()
        }
    }


    private fun startCamera() {

        // Both builders run first, so the fields are set by the time the provider listener binds
        // them.
        initCameraCapture()
        initPreview()

        // Bind use cases to lifecycle
        try {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
            // The listener runs on the main executor once the camera provider is ready.
            cameraProviderFuture.addListener({
                try {
                    val cameraProvider = cameraProviderFuture.get()
                    // Unbinding first lets startCamera run more than once, for example after a
                    // permission grant and again after settings, without binding duplicate use
                    // cases.
                    cameraProvider.unbindAll()
                    // listOfNotNull drops a null imageCapture, so the preview can still bind on
                    // its own.
                    cameraProvider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, *listOfNotNull(preview, imageCapture).toTypedArray())
                } catch (exc: Exception) {
                    MyPrint.e("CameraXApp use case binding failed $exc")
                }
            }, ContextCompat.getMainExecutor(requireContext()))
        } catch (exc: IllegalStateException) {
            // No CameraX implementation is configured (camera-camera2 absent): no preview, capture stays idle.
            MyPrint.e("CameraXApp $exc")
        }
    }

    private fun initPreview() {
        val previewConfig = Preview.Builder().apply {

            // 4:3 matches the capture target of 1080x1440, whose width over height is 0.75.
            setTargetAspectRatio(AspectRatio.RATIO_4_3)

        }

        // Build the viewfinder use case
        preview = previewConfig.build().apply {
            // CameraX calls this each time it needs a surface to draw preview frames into.
            setSurfaceProvider { request ->

                // Re-add the view finder at the bottom of its parent before attaching the new texture
                val parent = binding.viewFinder.parent as ViewGroup
                parent.removeView(binding.viewFinder)
                // Index 0 makes the viewFinder draw first among its siblings, so the other views
                // stay on top of it.
                parent.addView(binding.viewFinder, 0)

                binding.viewFinder.setSurfaceTexture(SurfaceTexture(0).apply {
                    detachFromGLContext()
                    // The buffer is sized to the resolution CameraX asked for, which is the size
                    // the camera will produce.
                    setDefaultBufferSize(request.resolution.width, request.resolution.height)
                    val surface = Surface(this)
                    // CameraX runs the release callback on the executor once it no longer uses the
                    // surface, which frees that Surface.
                    request.provideSurface(surface, executor) { surface.release() }
                })
                // The rotation transform is reapplied after each new surface.
                updateTransform()
            }
        }
    }

    private fun initCameraCapture() {
        // The target rotation comes from the activity's display; if any step in the chain is null,
        // the builder stays null.
        imageCaptureConfig = activity?.windowManager?.defaultDisplay?.rotation?.let {
            ImageCapture.Builder()
                .apply {
                    setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)

                    /*According to display*/
                    setTargetRotation(it)

                    setTargetResolution(Size(1080, 1440))

                    // Takes the view model's flash mode, or auto if it is unset, so a rebuilt use
                    // case keeps the user's choice.
                    setFlashMode(viewModel.ldFlashMode.value ?: ImageCapture.FLASH_MODE_AUTO)


                }
        }
        imageCapture = imageCaptureConfig?.let { it.build() }
    }


    private fun updateTransform() {
        val matrix = Matrix()

        // Compute the center of the view finder
        val centerX = binding.viewFinder.width / 2f
        val centerY = binding.viewFinder.height / 2f

        // Correct preview output to account for display rotation
        val rotationDegrees = when (binding.viewFinder.display.rotation) {
            Surface.ROTATION_0 -> 0
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> return
        }
        // The rotation is undone about the view's center. For a 1080x1920 view at ROTATION_90, it
        // rotates by -90 degrees around (540, 960).
        matrix.postRotate(-rotationDegrees.toFloat(), centerX, centerY)

        // An unrecognised rotation returns earlier, so the previous transform is kept.
        binding.viewFinder.setTransform(matrix)
    }


}
