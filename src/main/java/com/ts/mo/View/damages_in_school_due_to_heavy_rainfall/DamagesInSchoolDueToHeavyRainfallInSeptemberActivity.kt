/*
 * Runs a screen where a user takes two geotagged photos of a damaged school item and answers a
 * dynamic question form about it. In onCreate, the screen reads the item from the intent, shows
 * session details with a looping text animation and, when online, asks DamageViewModel for the
 * questions. Tapping a photo view or Next picks a photo slot through isSecondPhotoSet and calls
 * onItemClick. That checks the location permission and settings, then streams fixes into
 * handleLocationCaptured until one is accurate enough, and only then offers camera or gallery
 * through cameraLauncher. The launcher rotates, scales, compresses and Base64-encodes the picture
 * into photo1Base64 or photo2Base64. When the form reports success, onSuccess collects question
 * IDs and answers and submitDamageImage posts photo 1 as JSON, while the @JvmField fields expose
 * this shared state to the listener and observer objects built with this activity.
 */
package com.ts.mo.View.damages_in_school_due_to_heavy_rainfall

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.location.Location
import android.media.ExifInterface
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import android.provider.MediaStore
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.tcs.dyamicfromlib.INFRA_Module.DynamicFormSubmissionList
import com.tcs.dyamicfromlib.INFRA_Module.FormListenerInfra
import com.ts.mo.Model.IFPHMConfirmationStatus.CaptureItemImageList
import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.GetDamagesInSchoolsDynamicQuestionRequest
import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.GetDamagesInSchoolsDynamicQuestionResponse
import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.GetItemListDamagesInSchoolsResponse
import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.SubmitDynamicQuestion
import com.ts.mo.R
import com.ts.mo.Utils.CustomAlert
import com.ts.mo.Utils.UserSession
import com.ts.mo.Utils.onItemClickListener
import com.ts.mo.View.SupplierLMSInstallationImagesAdapter

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import app.text.UiHelpers
import app.viewmodel.DamageViewModel
import app.damages.listeners.DamagesClickListener
import app.damages.listeners.DamagesResultCallback
import app.damages.listeners.DamagesSchoolObserver

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * The activity is also the form library's callback target (FormListenerInfra: onSearch, onError,
 * onFind, onSuccess, onPdfSelected, onImageSelected) and the click target for onItemClick, which
 * starts the location-then-photo flow.
 */
class DamagesInSchoolDueToHeavyRainfallInSeptemberActivity : AppCompatActivity(), FormListenerInfra,onItemClickListener {
    /**
     * Selects which slot the next camera or gallery result fills: true writes photo2Base64 and
     * captureImage2View, false writes photo1Base64 and captureImage1View. Every click handler sets
     * it before calling onItemClick, so the slot is fixed before the flow starts.
     */
    @JvmField var isSecondPhotoSet = false
    var isLocationCaptured = false
    /**
     * Latest fix delivered by locationCallback; handleLocationCaptured returns at once while it is
     * null.
     */
    @JvmField var location: Location? = null
    @JvmField var fusedLocationClient: FusedLocationProviderClient? = null
    lateinit var cameraLauncher: ActivityResultLauncher<Intent>
    /**
     * latitude, longitude and accuracy are copied as strings from the first fix that passes the
     * accuracy threshold, just before the image file is created.
     */
    @JvmField var latitude: String? = null
    @JvmField var longitude: String? = null
    @JvmField var accuracy: String? = null
    /**
     * Built from the time of day, for example 14:05:09 gives "JPEG_140509_picture.jpg". It is used
     * as the createTempFile prefix, so the real file name also gets generated digits and a ".jpg"
     * suffix.
     */
    @JvmField var imageFileName: String? = null
    private var settingsClient: SettingsClient? = null
    /**
     * Configured in onCreate with a 10 s interval, a 5 s fastest interval and high accuracy; the
     * same object is wrapped into settingsRequest for the settings check.
     */
    @JvmField var locationRequest: LocationRequest? = null
    private var settingsRequest: LocationSettingsRequest? = null
    /**
     * Created in onCreate, handed to requestLocationUpdates, and removed both once a good fix
     * arrives and in onDestroy.
     */
    @JvmField var locationCallback: LocationCallback? = null
    /**
     * The camera writes the full-size picture here through a FileProvider URI; the launcher
     * decodes this file whenever the result carries no data URI.
     */
    @JvmField var imageFile: File? = null
    /**
     * One dialog is shared by the location wait, the question load and the upload, and each step
     * replaces its message before showing it.
     */
    @JvmField var progressDialog: ProgressDialog? = null
    @JvmField var viewModel: DamageViewModel? = null
    @JvmField var captureImage1View: ImageView? = null
    @JvmField var captureImage2View: ImageView? = null

    /**
     * Filled by the launcher when isSecondPhotoSet is true; Submit and onSuccess both refuse to go
     * on while it is null or empty.
     */
    @JvmField var photo2Base64: String? = null
    lateinit var capturedImagesAdapter: SupplierLMSInstallationImagesAdapter
    lateinit var capturedImagesRecycler: RecyclerView
    @JvmField var nextButton: Button? = null
    @JvmField var captureImageList1: ArrayList<CaptureItemImageList> = ArrayList()
    @JvmField var captureImageList2: ArrayList<CaptureItemImageList> = ArrayList()
    @JvmField var userSession: UserSession? = null
    private var detailsIcon: ImageView? = null

    private var itemNameView: TextView? = null
    private var firstDetail: TextView? = null
    @JvmField var secondDetail: TextView? = null
    private var thirdDetail: TextView? = null
    @JvmField var fourthDetail: TextView? = null
    @JvmField var itemSpinner: Spinner? = null
    /**
     * Used in submitDamageImage to log the already-built JSON string; Gson serialises a String as
     * a quoted, escaped literal, so the log shows the payload in quotes.
     */
    @JvmField val apiClient = Gson()

    /**
     * Set in onCreate from the "ItemId" extra, or "" when the extra is missing; an empty value
     * skips the question request and is still sent as ItemId on upload.
     */
    lateinit var itemId: String

    private var submitButton: Button? = null
    /**
     * Rebuilt on every onSuccess; each ID is inserted at index 0, so the last match found ends up
     * first.
     */
    @JvmField val captureImageIds: ArrayList<String> = ArrayList()
    private var detailsAnimatorSet: AnimatorSet? = null
    private val captureImagePaths = ArrayList<String>()
    /**
     * Holds one (questionId, optionId) pair per entry of the last form submission handed to
     * onSuccess.
     */
    @JvmField var submitDynamicQuestionList = ArrayList<SubmitDynamicQuestion>()
    @JvmField var answerLists = ArrayList<ArrayList<String>>()
    /**
     * Starts with empty lists, so the question scan in onSuccess runs zero times until a real
     * response replaces this object.
     */
    @JvmField var dynamicQuestionResponse: GetDamagesInSchoolsDynamicQuestionResponse =
        GetDamagesInSchoolsDynamicQuestionResponse("", arrayListOf(), arrayListOf(), "", "", "")
    /**
     * Assigned by the damageList observer in onCreate when the value has the expected response
     * type.
     */
    @JvmField var itemListResponse: GetItemListDamagesInSchoolsResponse? = null

    /**
     * Used as the request code when the location-settings resolution dialog is started in
     * startLocationButtonClick.
     */
    @JvmField val PERMISSION_REQUEST_CODE = 100
    /**
     * onSuccess sets this to 1 when question "18" is present; nothing in this class sets it back
     * to 0.
     */
    @JvmField var questionFlag = 0
    val permissionsList = ArrayList<String>()
    @JvmField val searchQuery = mutableStateOf("")

    private var progressAnimation: Boolean = false
    /**
     * With the 5 s fastest interval below, fixes may arrive faster than every 10 s when other
     * clients request location; each fix still runs handleLocationCaptured.
     */
    val LOCATION_REQUEST_INTERVAL: Long = 10000 // 10 seconds
    val LOCATION_REQUEST_FASTEST_INTERVAL: Long = 5000 // 5 seconds
    /**
     * Filled by the launcher when isSecondPhotoSet is false; Next, Submit and onSuccess all
     * require it, and submitDamageImage sends it as Upload_Image.
     */
    @JvmField var photo1Base64: String? = null
    /**
     * Written only by onImageSelected with a non-null String, so the !! in onSuccess does not
     * fail; starts as "".
     */
    var selectedQuestionId: String? = ""
    /**
     * Becomes "14" once onSuccess finds that question and is sent as QuestionId; if "14" is absent
     * it keeps its earlier value, initially "".
     */
    @JvmField var photoQuestionId: String? = ""
    @JvmField var photo18QuestionId: String? = ""

    // Further state the listener classes in app.damages.listeners keep for this screen.
    @JvmField var isFromCamera = false
    @JvmField var isFromGallery = false
    @JvmField var isInitialLoad = true
    @JvmField var imagePath: String? = null
    @JvmField var imageData: String? = null
    @JvmField val capturedLocations = ArrayList<String>()
    @JvmField var photo1Latitude: String? = null
    @JvmField var photo1Longitude: String? = null
    @JvmField var photo1Accuracy: String? = null
    @JvmField var photo2Latitude: String? = null
    @JvmField var photo2Longitude: String? = null
    @JvmField var photo2Accuracy: String? = null
    @JvmField val uploadedImageUrls = ArrayList<String>()
    @JvmField var extraImage1Base64: String? = null
    @JvmField var extraImage2Base64: String? = null
    @JvmField var extraImage3Base64: String? = null
    @JvmField var extraImage4Base64: String? = null
    @JvmField var extraImage5Base64: String? = null
    @JvmField var extraImage6Base64: String? = null

    /**
     * Closes the given dialog and then runs the back action on the given activity instance, which
     * calls super.onBackPressed.
     */
    fun dismissAndGoBack(
        dialog: Dialog,
        activity: DamagesInSchoolDueToHeavyRainfallInSeptemberActivity
    ) {
        dialog.dismiss()
        activity.onBackPressed()
    }

    // Handles a location update: once the accuracy is good enough, stops updates and offers photo capture
    fun handleLocationCaptured(
        activity: DamagesInSchoolDueToHeavyRainfallInSeptemberActivity
    ) {
        // Runs on every location update; a result without a last location leaves the dialog as it
        // is and waits for the next one.
        if (activity.location == null) return

        // Dismiss progress dialog if needed
        if (!activity.isFinishing && activity.progressDialog?.isShowing == true) {
            activity.progressDialog!!.dismiss()
        }

        // Show progress dialog with accuracy message
        val accuracyMsg = activity.location!!.accuracy.toString()
        activity.progressDialog?.setCancelable(false)
        activity.progressDialog?.setMessage("Please wait...accuracy is $accuracyMsg meters")
        activity.progressDialog?.show()

        // Strict comparison with the session's permissible accuracy: with a limit of 20, a fix of
        // 20.0 m keeps waiting and 19.9 m goes on. Failing fixes leave the dialog up until a
        // better update arrives.
        if (activity.location!!.accuracy < activity.userSession!!.permissibleAccuracy) {
            // Dismiss progress dialog if needed
            if (!activity.isFinishing && activity.progressDialog?.isShowing == true) {
                activity.progressDialog!!.dismiss()
            }

            if (activity.location!!.latitude.toString() != null && activity.location!!.longitude.toString() != null) {
                if (!activity.isFinishing && activity.progressDialog?.isShowing == true) {
                    activity.progressDialog!!.dismiss()
                }

                activity.fusedLocationClient?.let {
                    // Stopping updates here keeps later fixes from reopening the capture chooser.
                    // Any return further down, such as a failed file creation, therefore needs a
                    // new tap to restart the flow.
                    it.removeLocationUpdates(activity.locationCallback!!)
                        .addOnCompleteListener(activity) { }
                }

                activity.latitude = activity.location!!.latitude.toString()
                activity.longitude = activity.location!!.longitude.toString()
                activity.accuracy = activity.location!!.accuracy.toString()
                activity.imageFileName = ""
                val timeStamp: String = SimpleDateFormat("HHmmss").format(Date())
                activity.imageFileName = "JPEG_" + timeStamp + "_" + "picture.jpg"

                // Capture goes on only when external storage is mounted; otherwise the same "not
                // enough space" alert is shown.
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    var externalAvailableSpaceInMB: Long = 0
                    if (Environment.getExternalStorageDirectory() != null && Environment.getExternalStorageDirectory().path != null) {
                        val stat: StatFs =
                            StatFs(Environment.getExternalStorageDirectory().path)
                        // Free bytes are block size times available blocks. For example, 4096-byte
                        // blocks times 2000 free gives 8,192,000 bytes, and integer division by
                        // 1048576 gives 7 MB.
                        val statInternalAvailableSize: Long =
                            stat.blockSizeLong * stat.availableBlocksLong
                        val internalAvailableSpaceInMB: Long = statInternalAvailableSize / 1048576
                        externalAvailableSpaceInMB = internalAvailableSpaceInMB
                    }

                    val temp: Long = externalAvailableSpaceInMB
                    // At 5 MB or less free, the alert is shown and no file or chooser is created;
                    // 7 MB in the example above goes on.
                    if (5L >= temp) {
                        AlertDialog.Builder(activity)
                            .setCancelable(false)
                            .setMessage("Not enough space,delete some items and try again..")
                            .setNegativeButton("OK", DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                                dialog.dismiss()
                            })
                            .show()
                    } else {
                        try {
                            // The file goes into the app-specific DCIM directory. If creation
                            // throws, the user gets the generic alert and the method returns with
                            // location updates already stopped.
                            activity.imageFile =
                                File.createTempFile(
                                    activity.imageFileName, ".jpg",
                                    activity.getExternalFilesDir(Environment.DIRECTORY_DCIM)
                                )
                        } catch (e: IOException) {
                            e.printStackTrace()
                            activity.Alert(activity.getString(R.string.Something_went_wrong_Please_Try_again))
                            return
                        }
                        // createTempFile has already created the file, so this branch runs only
                        // when the file has disappeared since then.
                        if (!activity.imageFile!!.exists()) {
                            try {
                                activity.imageFile!!.createNewFile()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                        AlertDialog.Builder(activity)
                            .setCancelable(true)
                            .setTitle("Select an action")
                            .setPositiveButton("Capture a photo") { dialog, which ->
                                dialog.dismiss()
                                // With EXTRA_OUTPUT set, the camera stores the full image in
                                // imageFile and returns no data URI, which sends the launcher into
                                // its file-decoding branch.
                                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                val uri: Uri? =
                                    activity.imageFile?.let {
                                        // The authority packageName + ".provider" must match a
                                        // FileProvider declared for the app with a path that
                                        // covers this directory; otherwise getUriForFile throws
                                        // IllegalArgumentException.
                                        FileProvider.getUriForFile(
                                            activity,
                                            activity.packageName + ".provider",
                                            it
                                        )
                                    }

                                if (uri != null) {
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                                }
                                activity.cameraLauncher.launch(intent)
                            }
                            .setNegativeButton("Choose from gallery") { dialog, which ->
                                val intent = Intent()
                                // A gallery pick comes back with a content URI in the result data,
                                // so the same launcher takes its getBitmap branch instead of
                                // reading imageFile.
                                intent.action = Intent.ACTION_GET_CONTENT
                                intent.type = "image/*"
                                activity.cameraLauncher.launch(
                                    Intent.createChooser(
                                        intent, "Select Picture"
                                    )
                                )
                                dialog.dismiss() // Dismiss the dialog after selecting
                            }
                            .show()
                    }
                } else {
                    AlertDialog.Builder(activity)
                        .setCancelable(false)
                        .setMessage("Not enough space,delete some items and try again..")
                        .setNegativeButton("OK", DialogInterface.OnClickListener { dialogInterface: DialogInterface, i: Int ->
                            dialogInterface.dismiss()
                        })
                        .show()
                }
            } else {
                AlertDialog.Builder(activity).setCancelable(false).setTitle(R.string.app_name)
                    .setMessage("Geo Coordinates are not captured")
                    .setNegativeButton("OK", DialogInterface.OnClickListener { dialog, which ->
                        dialog.dismiss()
                    }).show()
            }

            if (activity.fusedLocationClient != null) {
                activity.fusedLocationClient!!.removeLocationUpdates(activity.locationCallback!!)
                    .addOnCompleteListener(activity) { }
            }
        }
    }

    /**
     * Everything is wired here in a fixed order: the launcher and observers first, then location
     * objects, views and click handlers, the animation, and last the question request, which needs
     * viewModel, userSession and itemId to be set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_damages_in_school_due_to_heavy_rainfall_in_september)
        // Pads the root view by the system bar insets, because enableEdgeToEdge lets content draw
        // behind the bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)!!) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // ViewModel
        viewModel = ViewModelProvider(this)[DamageViewModel::class.java]
        userSession  = UserSession(this)
        // Initialize the loader
        progressDialog = ProgressDialog(this)

        // registerForActivityResult has to be called before the activity reaches STARTED, which is
        // why the launcher is created in onCreate and reused for both the camera and the gallery.
        cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                try {
                    val userPhoto: Bitmap?
                    val uri: Uri? = result.data?.data
                    if (uri == null) {
                        // The camera wrote the photo into imageFile
                        val imgBitmap = BitmapFactory.decodeFile(imageFile!!.absolutePath)
                        val exif = ExifInterface(imageFile!!.absolutePath)
                        val orientation = exif.getAttributeInt(
                            ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL
                        )

                        // Maps the EXIF tag to clockwise degrees, for example
                        // ORIENTATION_ROTATE_90 gives 90 so a sideways portrait stands upright;
                        // mirrored orientations fall to 0 and are not turned.
                        val rotationAngle = when (orientation) {
                            ExifInterface.ORIENTATION_ROTATE_90 -> 90
                            ExifInterface.ORIENTATION_ROTATE_180 -> 180
                            ExifInterface.ORIENTATION_ROTATE_270 -> 270
                            else -> 0
                        }
                        userPhoto = if (rotationAngle != 0) {
                            rotateImage(imgBitmap, rotationAngle.toFloat())
                        } else {
                            imgBitmap
                        }
                    } else {
                        userPhoto = MediaStore.Images.Media.getBitmap(contentResolver, uri)
                    }

                    if (userPhoto != null) {
                        // A 4000x3000 photo gets factor 0.16 on both axes; a 3000x4000 portrait
                        // gets 0.2133 horizontally and 0.12 vertically, so every stored photo is
                        // 640x480.
                        val scaledPhoto = scaleBitmap(userPhoto, 640, 480)
                        val stream = ByteArrayOutputStream()
                        // JPEG quality 50 keeps the payload small; Base64.DEFAULT inserts a line
                        // break every 76 characters of the encoded text.
                        scaledPhoto.compress(Bitmap.CompressFormat.JPEG, 50, stream)
                        val photoBase64 = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
                        if (isSecondPhotoSet) {
                            photo2Base64 = photoBase64
                            captureImage2View?.setImageBitmap(scaledPhoto)
                        } else {
                            photo1Base64 = photoBase64
                            captureImage1View?.setImageBitmap(scaledPhoto)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Alert(getString(R.string.Something_went_wrong_Please_Try_again))
                }
            }
        }

        // Observe item list
        viewModel!!.damageList.observe(this) { damagesInSchoolList ->
            when (damagesInSchoolList) {
                is GetItemListDamagesInSchoolsResponse -> {
                    itemListResponse = damagesInSchoolList
                }

                else -> {
                    Alert("Connection Lost!")
                }
            }
        }

        // Observe dynamic questions: the form is drawn from them
        viewModel!!.dynamicQuestions.observe(this, DamagesResultCallback(this, 2))

        // Observe image upload: after photo 1, photo 2 is uploaded; after photo 2, the answers are submitted
        viewModel!!.pdfUpload.observe(this, DamagesSchoolObserver(this, 1))

        // Observe submit result
        viewModel!!.submitDamage.observe(this, DamagesResultCallback(this, 3))

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        settingsClient = LocationServices.getSettingsClient(this)

        // Each batch of results stores its last location and hands the activity to
        // handleLocationCaptured, which decides whether to keep waiting.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                location = locationResult.lastLocation
                handleLocationCaptured(this@DamagesInSchoolDueToHeavyRainfallInSeptemberActivity)
            }
        }
        locationRequest = LocationRequest()

        locationRequest!!.interval = LOCATION_REQUEST_INTERVAL
        locationRequest!!.fastestInterval = LOCATION_REQUEST_FASTEST_INTERVAL
        locationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // below line is setting location request to builder
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(locationRequest!!)
        settingsRequest = builder.build()

        itemSpinner = findViewById(R.id.item_spinner)
        val firstLinearLayout = findViewById<LinearLayout>(R.id.first_ll)
        val secondLinearLayout = findViewById<LinearLayout>(R.id.second_ll)
        detailsIcon = findViewById(R.id.details_icon)
        firstDetail = findViewById(R.id.first_detail)
        secondDetail = findViewById(R.id.second_detail)
        thirdDetail = findViewById(R.id.third_detail)
        fourthDetail = findViewById(R.id.fourth_detail)
        itemNameView = findViewById(R.id.itemNameTV)
        captureImage1View = findViewById(R.id.captureImageIv)
        captureImage2View = findViewById(R.id.captureImage2Iv)
        capturedImagesRecycler = findViewById<RecyclerView>(R.id.capturedImagesRV)!!
        val captureImageLayout = findViewById<LinearLayout>(R.id.captureItemImageLL)

        // Receive data from activity
        itemId = intent?.getStringExtra("ItemId") ?: ""
        itemNameView!!.text = intent?.getStringExtra("ItemName") ?: ""

        firstDetail?.text = "User ID : " + userSession!!.userName

        // When the session has no role, secondDetail keeps whatever text the layout gives it.
        if (userSession!!.role != null) {
            secondDetail?.text = "Role : " + userSession!!.role
        }

        thirdDetail?.text = "School ID : " + userSession!!.keyUdisecode
        fourthDetail?.text = "School Name : " + userSession!!.schoolName

        nextButton = findViewById(R.id.nextBtn)
        submitButton = findViewById(R.id.submitBtn)

        // Photo 2 can only be taken after photo 1 exists; Next then switches to slot 2 and starts
        // the location wait.
        nextButton?.setOnClickListener {
            if (photo1Base64.isNullOrEmpty()) {
                Alert("Please capture Photo 1")
            } else {
                isSecondPhotoSet = true
                onItemClick(0)
            }
        }
        // Both photos must be present before the click is handed to DamagesClickListener.
        submitButton?.setOnClickListener {
            if (photo1Base64.isNullOrEmpty()) {
                Alert("Please capture Photo 1")
            } else if (photo2Base64.isNullOrEmpty()) {
                Alert("Please capture Photo 2")
            } else {
                DamagesClickListener(this, 0).onClick(it)
            }
        }
        // Tapping a preview retakes that slot: the slot flag is set first, then the same
        // location-gated capture runs.
        captureImage1View!!.setOnClickListener {
            isSecondPhotoSet = false
            onItemClick(0)
        }
        captureImage2View!!.setOnClickListener {
            isSecondPhotoSet = true
            onItemClick(0)
        }

        // Start the icon animation
        val detailsIconDrawable = detailsIcon!!.background as AnimationDrawable

        detailsIconDrawable.start()

        // Show and log "Loading..." after 3200 milliseconds
        Handler().postDelayed({
            Log.i("TEXT", "Loading...")
            firstDetail?.visibility = View.VISIBLE
        }, 3200)

        // Show and log "Please Wait..." after 6400 milliseconds
        Handler().postDelayed({
            Log.i("TEXT", "Please Wait...")
            secondDetail?.visibility = View.VISIBLE
        }, 6400)

        // Show and log "Loading Finished..." after 9600 milliseconds
        Handler().postDelayed({
            Log.i("TEXT", "Loading Finished...")
            thirdDetail?.visibility = View.VISIBLE
        }, 9600)

        // First detail slides up into place
        val textFirstDetailDown = ObjectAnimator.ofPropertyValuesHolder(firstDetail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f))
        // Each slide takes 1000 ms; the outgoing "Up" slides also wait 1000 ms first, so one pass
        // of the eight animators takes 4 x 1000 + 4 x 2000 = 12000 ms.
        textFirstDetailDown.duration = 1000

        // First detail slides out upwards
        val textFirstDetailUp = ObjectAnimator.ofPropertyValuesHolder(firstDetail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f))
        textFirstDetailUp.duration = 1000
        textFirstDetailUp.startDelay = 1000

        // Second detail slides up into place
        val textSecondDetailDown = ObjectAnimator.ofPropertyValuesHolder(secondDetail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f))
        textSecondDetailDown.duration = 1000

        // Second detail slides out upwards
        val textSecondDetailUp = ObjectAnimator.ofPropertyValuesHolder(secondDetail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f))
        textSecondDetailUp.duration = 1000
        textSecondDetailUp.startDelay = 1000

        // Third detail slides up into place
        val textThirdDetailDown = ObjectAnimator.ofPropertyValuesHolder(thirdDetail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f))
        textThirdDetailDown.duration = 1000

        // Third detail slides out upwards
        val textThirdDetailUp = ObjectAnimator.ofPropertyValuesHolder(thirdDetail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f))
        textThirdDetailUp.duration = 1000
        textThirdDetailUp.startDelay = 1000

        // Fourth detail slides up into place
        val textFourthDetailDown = ObjectAnimator.ofPropertyValuesHolder(fourthDetail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f))
        textFourthDetailDown.duration = 1000

        // Fourth detail slides out upwards
        val textFourthDetailUp = ObjectAnimator.ofPropertyValuesHolder(fourthDetail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f))
        textFourthDetailUp.duration = 1000
        textFourthDetailUp.startDelay = 1000

        // Add all animations to a list
        val animatorList = ArrayList<Animator>()
        animatorList.add(textFirstDetailDown)
        animatorList.addAll(listOf(textFirstDetailUp, textSecondDetailDown, textSecondDetailUp, textThirdDetailDown))
        animatorList.add(textThirdDetailUp)
        animatorList.add(textFourthDetailDown)
        animatorList.add(textFourthDetailUp)

        // Create AnimatorSet
        val animatorSet = AnimatorSet()

        // Play animations sequentially
        animatorSet.playSequentially(animatorList)

        // Add listener to repeat the animation
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            // Restarting from onAnimationEnd loops the sequence until onDestroy removes this
            // listener and cancels it.
            override fun onAnimationEnd(animation: Animator) {
                animatorSet.start()
            }
        })

        // Start the animations
        detailsAnimatorSet = animatorSet
        animatorSet.start()

        try {
            if (isConnectingToInternet()) {
                // With an empty itemId nothing is requested and no progress dialog is shown.
                if (itemId.length > 0) { // This will check for a blank string
                    progressDialog?.setMessage("Please wait...")
                    progressDialog?.setCanceledOnTouchOutside(false)
                    progressDialog?.setCancelable(false)
                    progressDialog?.show()
                    // The request carries the item, a fixed module label and the school phase,
                    // school code, session ID, user name and version from the session.
                    val getDamagesInSchoolsDynamicQuestion =
                        GetDamagesInSchoolsDynamicQuestionRequest(
                            itemId,
                            "Get Damages in Schools Dynamic Question Request",
                            userSession!!.schPhase,
                            userSession!!.keyUdisecode,
                            userSession!!.sessionId,
                            userSession!!.userName,
                            userSession!!.version
                        )
                    viewModel?.damagesInSchoolsDynamicQuestionDetails(getDamagesInSchoolsDynamicQuestion)
                }
            } else {
                // Offline: a custom alert is shown with its yes icon hidden and the no icon
                // dismissing it, and the questions are not requested.
                val tf = Typeface.createFromAsset(assets, "fonts/times.ttf")
                val customAlert = CustomAlert()
                val dialog = customAlert.showAlertDialog(
                    this,
                    tf,
                    "No internet connection...Please turn on the internet",
                    userSession!!.getAAPC_Flag()
                )
                val ok = dialog.findViewById<ImageView>(R.id.yes)!!
                ok.visibility = View.GONE
                val no = dialog.findViewById<ImageView>(R.id.no)!!
                no.setOnClickListener { dialog.dismiss() }
            }
        } catch (e: Exception) {
            // Any exception while starting the load closes the dialog if it is still showing and
            // falls back to the generic alert.
            if (!isFinishing && progressDialog?.isShowing == true) {
                progressDialog!!.dismiss()
            }
            Alert(getString(R.string.Something_went_wrong_Please_Try_again))
        }

    }

    /**
     * Required by FormListenerInfra; this screen does nothing on a search.
     */
    override fun onSearch(schoolId: String, questionId: String, infraType: String) {

    }

    /**
     * Form errors from the library are shown to the user through the same custom alert.
     */
    override fun onError(errorString: String) {
        Alert(errorString)
    }

    /**
     * Required by FormListenerInfra; nothing happens here when a dependent question is looked up.
     */
    override fun onFind(
        assessmentId: String,
        questionList: MutableList<com.tcs.dyamicfromlib.INFRA_Module.Questions>,
        questionId: String,
        dependentParentQuestionID: String
    ) {

    }

    /**
     * Called when the form is submitted. Example: with questions "12", "14" and "18" and
     * selectedQuestionId "22", the scan gives photoQuestionId "14", captureImageIds ["18", "22"]
     * and questionFlag 1, and then the upload starts.
     */
    override fun onSuccess(submissionData: DynamicFormSubmissionList
    ) {
        captureImageIds.clear()
        submitDynamicQuestionList.clear()
        // Both photo checks must pass before any question ID is collected or the upload is
        // started.
        if (!photo1Base64.isNullOrEmpty())
        {
            if (!photo2Base64.isNullOrEmpty())
            {
                Log.d("ContentValues", "initialLoad: " +  captureImageList1.size)
                Log.d("ContentValues", "initialLoad: " +  dynamicQuestionResponse.questionsList.size)
                for (i in 0 until dynamicQuestionResponse.questionsList.size) {
                    if (dynamicQuestionResponse.questionsList[i].questionId.equals("14")) {
                        photoQuestionId = dynamicQuestionResponse.questionsList[i].questionId
                        captureImageIds.add(0, selectedQuestionId!!)
                    }
                    if (dynamicQuestionResponse.questionsList[i].questionId.equals("18")) {
                        photo18QuestionId = dynamicQuestionResponse.questionsList[i].questionId
                        // Inserting at index 0 puts "18" ahead of "14" when both are present.
                        // The list was cleared at the top of onSuccess, so only this call's IDs are held.
                        captureImageIds.add(0, photo18QuestionId!!)
                        questionFlag = 1
                    }
                }
                // Sends photo 1 with whatever photoQuestionId holds; if question "14" was not in
                // the list, that is the earlier value, initially "".
                submitDamageImage()

            }else{
                Alert("Please capture Photo 2")
            }
        }else{
            Alert("Please capture Photo 1")
        }

        // This loop runs whether or not the photo checks above passed, and after submitDamageImage
        // has already started. The list was cleared at the top of onSuccess, so it holds this call's answers only.
        for( e in submissionData.submissionList){
            // Each form entry becomes one pair of question ID and option ID, in the order the
            // library lists them.
            val dynamicQuestion = SubmitDynamicQuestion(
                e.questionId,
                e.optionId
            )
            submitDynamicQuestionList.add(dynamicQuestion)
        }
    }

    /**
     * Required by FormListenerInfra; PDF picks from the form are ignored here.
     */
    override fun onPdfSelected(uri: Uri?, questionId: String) {
    }

    /**
     * The Base64 image from the form is only logged; just the question ID is kept, and onSuccess
     * later puts it into captureImageIds.
     */
    override fun onImageSelected(base64String: String, questionId: String) {
        Log.d("ContentValues", "onImageSelected: " + base64String)
        selectedQuestionId = questionId
    }

    /**
     * Loads the Times font from assets on every call; createFromAsset throws if the font is
     * missing. The yes icon is hidden, so no is the only way to close the dialog.
     */
    fun Alert(s: String) {
        val tf = Typeface.createFromAsset(assets, "fonts/times.ttf")
        val customAlert = CustomAlert()
        val dialog = customAlert.showAlertDialog(
            this,
            tf, s, resources.getString(R.string.app_name)
        )
        val ok = dialog.findViewById<ImageView>(R.id.yes)!!
        val no = dialog.findViewById<ImageView>(R.id.no)!!
        ok.visibility = View.GONE
        no.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Malformed Base64 throws IllegalArgumentException, which is caught and gives null; bytes that
     * are not an image also give null from decodeByteArray.
     */
    fun StringToBitMap(encodedString: String): Bitmap? {
        return try {
            val encodeByte = Base64.decode(encodedString, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.size)
        } catch (e: Exception) {
            e.message
            null
        }
    }

    /**
     * Returns true when an active network exists and is connected or still connecting, so a
     * network that is still connecting counts as online.
     */
    fun isConnectingToInternet(): Boolean {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = cm.activeNetworkInfo
        return !(networkInfo == null || !networkInfo.isConnectedOrConnecting)
    }

    /**
     * Builds a JSON body with the session fields, the item, photoQuestionId and photo 1, then
     * hands it to the view model. The progress dialog stays up on this path and is closed here
     * only if building the body throws.
     */
    fun submitDamageImage() {
        val TAG = "ContentValues"
        Log.d(TAG, "submitMultipartImage: ")

        if (isConnectingToInternet()) {
            progressDialog?.setMessage("Submitting Damage School Image Due To Heavy Rain, please wait..")
            progressDialog?.show()
            val obj = JSONObject()
            try {
                obj.put("User_Name", userSession?.userName)
                obj.put("Version", userSession?.version)
                obj.put("SchoolId", userSession?.keyUdisecode)
                obj.put("Module", "SUBMIT SCHOOL DAMAGES IMAGE UPLOAD")
                obj.put("QuestionId", photoQuestionId)
                obj.put("ItemId",itemId )
                obj.put("Upload_Image", photo1Base64)
                // Call the API Call from ViewModel
                val stringData = obj.toString()
                // The body is sent as a raw JSON string with the application/json media type, not
                // as multipart form data.
                val body = stringData.toRequestBody("application/json".toMediaTypeOrNull())
                Log.d(TAG, "submitMultipartImage: " + apiClient.toJson(stringData))
                viewModel?.uploadPhotoOfDamagesSchoolDueToHeavyRainReport(body)
            } catch (e: Exception) {

                // On failure the dialog is closed with no message, so the user sees nothing
                // further.
                if (progressDialog != null && progressDialog!!.isShowing && !this.isFinishing) {
                    progressDialog!!.dismiss()
                }

            }

        } else {
            Alert(resources.getString(R.string.please_connect_to_internet))
        }
    }

    /**
     * The position argument is not read. The dialog stays up through the permission and settings
     * checks until a good fix, a settings failure or a denial closes it.
     */
    override fun onItemClick(position: Int) {
        progressDialog?.show()
        progressDialog?.setCancelable(false)
        progressDialog?.setMessage("Please wait while capturing accuracy...")
        progressDialog?.show()
        startLocationButtonClick()
    }

    /**
     * Rotates about the origin and lets createBitmap compute the new bounds, so 90 or 270 degrees
     * swap the size, for example 4000x3000 becomes 3000x4000; filtering is on for smoother edges.
     */
    fun rotateImage(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(
            source, 0, 0, source.width, source.height,
            matrix, true
        )
    }

    /**
     * Scale factors come from the fixed 640 and 480, for example 1280x960 gets 0.5 on each axis.
     * Filtering is off, so downscaling picks pixels without smoothing.
     */
    fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        val matrix = Matrix()
        // RESIZE THE BIT MAP
        matrix.postScale(640f / w, 480f / h)

        // "RECREATE" THE NEW BITMAP
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, false)
    }

    //this function is used for starting location update
    fun startLocationButtonClick() {
        // Requests fine location through Dexter. Once granted, it confirms the device settings and
        // then requests updates on the calling thread's looper, which is the main thread when
        // called from a click.
        Dexter.withActivity(this)
            .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            .withListener(object : PermissionListener {


                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    //checking all location setting are on before starting location update
                    val  settingsClient = settingsClient
                    // If the settings client was never created, nothing is requested and the
                    // progress dialog stays showing.
                    if (settingsClient != null) {
                        val task = settingsClient.checkLocationSettings(settingsRequest!!)
                        if (task != null) {
                            task.addOnSuccessListener(this@DamagesInSchoolDueToHeavyRainfallInSeptemberActivity) {
                                fusedLocationClient?.requestLocationUpdates(
                                    locationRequest!!,
                                    locationCallback!!,
                                    Looper.myLooper()
                                )
                            }
                            task.addOnFailureListener(this@DamagesInSchoolDueToHeavyRainfallInSeptemberActivity) { e ->
                                if (!isFinishing && progressDialog?.isShowing == true) {
                                    progressDialog!!.dismiss()
                                }
                                // A resolvable failure opens the system dialog for turning
                                // location on, using PERMISSION_REQUEST_CODE; other failures only
                                // close the progress dialog.
                                if (e is ResolvableApiException) {
                                    try {
                                        e.startResolutionForResult(
                                            this@DamagesInSchoolDueToHeavyRainfallInSeptemberActivity,
                                            PERMISSION_REQUEST_CODE
                                        )
                                    } catch (sendException: IntentSender.SendIntentException) {
                                        sendException.printStackTrace()
                                    }
                                }
                            }
                        }
                    }
                }

                // On any denial the dialog is closed; only a permanent denial opens this app's
                // system settings page, where the user can grant the permission by hand.
                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    if (!isFinishing && progressDialog?.isShowing == true) {
                        progressDialog!!.dismiss()
                    }
                    //check for permanent denial of permission
                    if (response.isPermanentlyDenied) {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri =
                            Uri.fromParts("package", packageName, null)
                        intent.data = uri
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        this@DamagesInSchoolDueToHeavyRainfallInSeptemberActivity.startActivity(intent)
                    }
                }


                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest,
                    token: PermissionToken
                ) {
                    // Lets the system permission prompt appear again without showing a rationale
                    // screen first.
                    token.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * Stops the looping detail animation and removes location updates so that no fix reaches
     * handleLocationCaptured after the activity is gone.
     */
    override fun onDestroy() {
        UiHelpers.stopLooping(detailsAnimatorSet)
        locationCallback?.let { fusedLocationClient?.removeLocationUpdates(it) }
        super.onDestroy()
    }

    /**
     * Only calls the default back handling; dismissAndGoBack relies on this to leave the screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
