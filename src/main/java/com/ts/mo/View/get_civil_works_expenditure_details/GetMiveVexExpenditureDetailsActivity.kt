/*
 * Shows a screen where a school user reviews civil-works expenditure and attaches a geotagged
 * photo. onCreate fills a header from UserSession, runs looping slide animations, and sends one
 * details request through the view model's apiService. It observes detailsLiveData and
 * statusLiveData for the results. Spinner, capture and submit clicks go to separate listener
 * objects that are given this activity. They reach its public fields and list getters.
 * captureLocationPhoto needs currentLocation to be set first; it checks the fix's accuracy, stops
 * location updates, and then creates a photo file before offering camera or gallery.
 */
package com.ts.mo.View.get_civil_works_expenditure_details

import app.text.UiHelpers

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.location.Location
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.StatFs
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider

import app.task.ActionRunnable

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.ts.mo.Model.getCivilWorkExpenditure.AAPCComponents
import com.ts.mo.Model.getCivilWorkExpenditure.GetMiveVexExpenditureDetailsRequest
import com.ts.mo.Model.getCivilWorkExpenditure.GetMiveVexExpenditureDetailsResponse
import com.ts.mo.Model.getCivilWorkExpenditure.MOMBAgencies
import com.ts.mo.Model.getCivilWorkExpenditure.ReasonList
import com.ts.mo.Model.getCivilWorkExpenditure.StageOfWorking
import com.ts.mo.Model.getCivilWorkExpenditure.WorkExecutedBy
import com.ts.mo.R
import com.ts.mo.Utils.CustomAlert
import com.ts.mo.Utils.UserSession
import com.ts.mo.View.ComponentDispatcher
import com.ts.mo.View.DialogButtonListener
import com.ts.mo.View.DialogOkClickListener

import app.damages.listeners.ActivityCompleteListener
import app.damages.listeners.DialogDismissListener
import app.damages.listeners.DismissDialogListener
import app.damages.listeners.CameraLaunchListener

import app.mivevex.ui.SubTypeSelectListener
import app.mivevex.ui.ComponentSelectListener
import app.mivevex.ui.ExpenditureResultHandler
import app.mivevex.ui.DelayedViewShower
import app.mivevex.ui.ImagePickerClickListener
import app.mivevex.ui.AnimationLoopListener
import app.mivevex.ui.CaptureClickListener
import app.mivevex.ui.LocationUpdateListener
import app.mivevex.ui.WorkTypeSelectListener
import app.mivevex.ui.StageSelectListener
import app.mivevex.ui.UnitSelectListener

import app.callbacks2.DispatchCallback

import app.listeners.ActionClickListener

import viewmodel.CivilWorksDetailsCallback
import viewmodel.CivilWorksViewModel

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class GetMiveVexExpenditureDetailsActivity : AppCompatActivity() {
    @JvmField var userSession: UserSession? = null
    @JvmField var miveVexViewModel: CivilWorksViewModel? = null
    @JvmField var expenditureDetailsResponse: GetMiveVexExpenditureDetailsResponse? = null

    /**
     * None of these lateinit lists is assigned in onCreate. Reading one before it is set throws
     * UninitializedPropertyAccessException. The same holds for the m* lists below and their
     * getters.
     */
    lateinit var mombAgenciesList: List<MOMBAgencies?>
    lateinit var aapcComponentsList: List<AAPCComponents?>
    lateinit var stageOfWorkingList: List<StageOfWorking?>
    lateinit var workExecutedByList: List<WorkExecutedBy?>
    lateinit var reasonList: List<ReasonList?>

    /**
     * Each entry is itself a list of strings, one inner list per spinner row. The get*List methods
     * near the end of the class return these lists.
     */
    lateinit var mAgenciesList: ArrayList<ArrayList<String?>?>
    lateinit var mComponentList: ArrayList<ArrayList<String?>?>
    lateinit var mStageWorkList: ArrayList<ArrayList<String?>?>
    lateinit var mWorkExecutedList: ArrayList<ArrayList<String?>?>
    lateinit var mReasonTypeList: ArrayList<ArrayList<String?>?>

    var detailsIcon: ImageView? = null
    var firstDetailText: TextView? = null
    @JvmField var secondDetailText: TextView? = null
    @JvmField var thirdDetailText: TextView? = null
    @JvmField var fourthDetailText: TextView? = null
    @JvmField var progressDialog: ProgressDialog? = null

    // Components
    @JvmField var agencySpinner: Spinner? = null
    @JvmField var componentSpinner: Spinner? = null
    @JvmField var budgetAllocatedText: TextView? = null
    @JvmField var stageWorkSpinner: Spinner? = null
    @JvmField var adminSanctionedAmountText: TextView? = null
    @JvmField var totalExpenditureAmountInput: EditText? = null
    @JvmField var serviceChargesPaidAmountInput: EditText? = null
    @JvmField var serviceChargesPaidAgenciesAmountInput: EditText? = null
    @JvmField var balanceAmountText: TextView? = null
    @JvmField var workExecutedBySpinner: Spinner? = null
    @JvmField var reasonTypeSpinner: Spinner? = null
    @JvmField var addCaptureImage: ImageView? = null
    @JvmField var reasonForNotStartedInput: EditText? = null

    @JvmField var reasonLayout: LinearLayout? = null
    @JvmField var reasonTypeLayout: LinearLayout? = null
    @JvmField var mainLayout: LinearLayout? = null
    @JvmField var workStageCategoryLayout: LinearLayout? = null
    @JvmField var sanctionedBudgetLayout: LinearLayout? = null
    @JvmField var allocatedBudgetLayout: LinearLayout? = null


    // Geo Coordinates
    @JvmField var locationCallback: LocationUpdateListener? = null
    @JvmField var locationRequest: LocationRequest? = null
    @JvmField var locationSettingsRequest: LocationSettingsRequest? = null
    @JvmField var locationClient: FusedLocationProviderClient? = null
    @JvmField var settingsClient: SettingsClient? = null
    @JvmField var currentLocation: Location? = null
    /**
     * The values are in milliseconds and typed Long for LocationRequest: 10 * 1000 = 10000 for the
     * normal interval, 5 * 1000 = 5000 for the fastest one. With these values, updates can arrive
     * at most twice per normal interval.
     */
    val updateIntervalMillis = (10 * 1000).toLong() // 10 seconds
    val fastestIntervalMillis = (5 * 1000).toLong() // 5 seconds

    @JvmField var latitudeText: String? = null
    @JvmField var longitudeText: String? = null
    @JvmField var accuracyText: String? = null

    var photoFileName: String? = null
    @JvmField var photoFile: File? = null
    /**
     * onCreate passes this to locationRequest so that fixes favour accuracy over battery use.
     */
    @JvmField val priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>


    // flags
    @JvmField var imageCaptured = false
    @JvmField var imageSelected = false

    @JvmField var capturedImageData: String? = null
    @JvmField var selectedAgencyId: String ?= null
    @JvmField var selectedComponentId: String? = null
    @JvmField var selectedStageId: String? = null
    @JvmField var selectedWorkExecutedById: String? = null
    @JvmField var selectedReasonTypeId: String? = null
    @JvmField var budgetAllocatedAmount: String?= null
    @JvmField var sanctionedAmount: String?= null
    @JvmField var workId: String? = null


    @JvmField var submitButton: Button ?= null

    /**
     * The set is kept so onDestroy can pass it to UiHelpers.stopLooping. It stays null if onCreate
     * fails before the animations start.
     */
    private var detailsAnimatorSet: AnimatorSet? = null


    init {
        Handler()
    }


    /**
     * Shows a one-button CustomAlert titled with the app name and set in the bundled Times font.
     * The dialog layout must contain R.id.yes and R.id.no; otherwise the non-null casts throw. Yes
     * is hidden, so the only way out is no, which dismisses through DismissDialogListener(dialog,
     * 3).
     */
    fun Alert(message: String?) {
        val aletTypeface: Typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf")
        val alert: CustomAlert = CustomAlert()
        val dialog: Dialog = alert.showAlertDialog(this, aletTypeface, message, getString(R.string.app_name))
        val yes = dialog.findViewById<ImageView?>(R.id.yes) as ImageView
        val no = dialog.findViewById<ImageView?>(R.id.no) as ImageView
        yes.setVisibility(View.GONE)
        no.setOnClickListener(DismissDialogListener(dialog, 3))
    }

    //To Check the Internet Connection
    val isConnectingToInternet: Boolean
        get() {
            val connectivityManager =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
        }

    /**
     * setContentView must come before every findViewById below. The LiveData observers are
     * attached before the details request is sent, and the spinner and button listeners are
     * attached only after it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_get_civil_works_expenditure_details)
        // The layout must have a view with R.id.main, or the !! throws before anything else is set
        // up.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)!!, ComponentDispatcher(25))

        // This dialog is shared with captureLocationPhoto, which dismisses it and shows it again
        // with an accuracy message.
        progressDialog = ProgressDialog(this@GetMiveVexExpenditureDetailsActivity);

        userSession = UserSession(this@GetMiveVexExpenditureDetailsActivity);
        miveVexViewModel = ViewModelProvider(this)[CivilWorksViewModel::class.java]

        // Both observers are bound to this activity's lifecycle, so LiveData stops delivering to
        // them once the activity is destroyed.
        miveVexViewModel!!.detailsLiveData.observe(this, DispatchCallback(18, this))
        miveVexViewModel!!.statusLiveData.observe(this, ExpenditureResultHandler(this))

        // GeoCoordinates
        val api = LocationServices.API
        locationClient = LocationServices.getFusedLocationProviderClient(this@GetMiveVexExpenditureDetailsActivity)
        settingsClient = LocationServices.getSettingsClient(this@GetMiveVexExpenditureDetailsActivity)

        // The callback and the request are only built here. onCreate does not ask locationClient
        // for updates itself.
        locationCallback = LocationUpdateListener(this)

        locationRequest = LocationRequest()
        locationRequest!!.interval = updateIntervalMillis
        locationRequest!!.fastestInterval = fastestIntervalMillis
        locationRequest!!.priority = priority

        // addAllLocationRequests takes a collection, so the single request is wrapped in a
        // one-element list.
        val requests = ArrayList<LocationRequest?>()
        requests.add(locationRequest!!)  // locationRequest is LocationRequest
        locationSettingsRequest = LocationSettingsRequest.Builder().addAllLocationRequests(requests).build()


        detailsIcon = findViewById<ImageView>(R.id.details_icon)
        firstDetailText = findViewById(R.id.first_detail)
        secondDetailText = findViewById(R.id.second_detail)
        thirdDetailText = findViewById(R.id.third_detail)
        fourthDetailText = findViewById(R.id.fourth_detail)


        agencySpinner = findViewById(R.id.agencySpinner)
        componentSpinner = findViewById(R.id.componentSpinner)
        budgetAllocatedText = findViewById(R.id.budgetAllocated)
        stageWorkSpinner = findViewById(R.id.stageWorkSpinner)
        adminSanctionedAmountText = findViewById(R.id.adminSanctionedAmount)
        totalExpenditureAmountInput = findViewById(R.id.totalExpenditureAmount)
        serviceChargesPaidAmountInput = findViewById(R.id.serviceChargesPaidAmount)
        serviceChargesPaidAgenciesAmountInput = findViewById(R.id.serviceChargesPaidAgeciesAmount)
        balanceAmountText = findViewById(R.id.balanceAmount)
        workExecutedBySpinner = findViewById(R.id.workExecutedBySpinner)
        reasonTypeSpinner = findViewById(R.id.reasonTypeSpinner)
        addCaptureImage = findViewById(R.id.addCaptureIv)
        reasonForNotStartedInput = findViewById(R.id.reasonForNotStarted)


        reasonLayout = findViewById(R.id.reasonLL)
        reasonTypeLayout = findViewById(R.id.reasonType)
        mainLayout = findViewById(R.id.mainLL)
        workStageCategoryLayout = findViewById(R.id.workStageCategory)
        sanctionedBudgetLayout = findViewById(R.id.sanctionedBudget)
        allocatedBudgetLayout = findViewById(R.id.allocatedBudget)

        submitButton = findViewById(R.id.submitButton)


        // In Kotlin, concatenating a null gives the text "null". A missing keyUdisecode therefore
        // shows "School ID : null". Role is guarded instead, so when it is null the second line
        // keeps whatever text the layout gave it.
        firstDetailText?.setText("User ID : " + userSession!!.userName)

        if (userSession!!.role != null) {
            secondDetailText?.setText("Role : " + userSession!!.role)
        }

        thirdDetailText?.setText("School ID : " + userSession?.keyUdisecode)

        fourthDetailText?.setText("School Name : " + userSession?.schoolName)

        // registerForActivityResult has to be called before the activity reaches STARTED, which is
        // why the launcher is registered here in onCreate.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ExpenditureResultHandler(this)
        )


        // this is for the animation of details icon
        val animationDrawable: AnimationDrawable = detailsIcon!!.background as AnimationDrawable
        animationDrawable.start()

        // The three delayed posts are spaced 3200 ms apart: 3200, 6400 and 9600 ms after onCreate.
        // The no-argument Handler posts to the thread running onCreate.
        Handler().postDelayed(DelayedViewShower(this, 0), 3200)

        Handler().postDelayed(ActionRunnable(19, this), 6400)

        Handler().postDelayed(DelayedViewShower(this, 1), 9600)


        // animation of details text
        val animator1_in = ObjectAnimator.ofPropertyValuesHolder(
            firstDetailText, PropertyValuesHolder.ofFloat(
                View.TRANSLATION_Y,
                100f, 0f
            )
        )
        animator1_in.duration = 1000


        // Each "out" animator waits 1000 ms after its "in" finishes, then moves the text 100 px up
        // in 1000 ms. One text therefore takes 1000 + 1000 + 1000 = 3000 ms.
        val animator1_out = ObjectAnimator.ofPropertyValuesHolder(
            firstDetailText, PropertyValuesHolder.ofFloat(
                View.TRANSLATION_Y,
                0f, -100f
            )
        )
        animator1_out.duration = 1000
        animator1_out.startDelay = 1000


        val animator2_in = ObjectAnimator.ofPropertyValuesHolder(
            secondDetailText,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f)
        )

        animator2_in.duration = 1000


        val animator2_out = ObjectAnimator.ofPropertyValuesHolder(
            secondDetailText,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f)
        )
        animator2_out.duration = 1000
        animator2_out.startDelay = 1000


        val animator3_in = ObjectAnimator.ofPropertyValuesHolder(
            thirdDetailText,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f)
        )

        animator3_in.duration = 1000


        val animator3_out = ObjectAnimator.ofPropertyValuesHolder(
            thirdDetailText,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f)
        )
        animator3_out.duration = 1000
        animator3_out.startDelay = 1000


        val animator4_in = ObjectAnimator.ofPropertyValuesHolder(
            fourthDetailText,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f)
        )

        animator4_in.duration = 1000


        val animator4_out = ObjectAnimator.ofPropertyValuesHolder(
            fourthDetailText,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f)
        )
        animator4_out.duration = 1000
        animator4_out.startDelay = 1000


        val animatorSet = AnimatorSet()
        val animatorList: MutableList<Animator?> = ArrayList<Animator?>()
        animatorList.add(animator1_in)
        animatorList.add(animator1_out)
        animatorList.add(animator2_in)
        animatorList.add(animator2_out)
        animatorList.add(animator3_in)
        animatorList.add(animator3_out)
        animatorList.add(animator4_in)
        animatorList.add(animator4_out)

        // playSequentially starts each animator when the one before it ends, in list order. One
        // pass over the four texts lasts 4 × 3000 = 12000 ms.
        animatorSet.playSequentially(animatorList)
        animatorSet.addListener(AnimationLoopListener(animatorSet))

        animatorSet.start()
        detailsAnimatorSet = animatorSet

        // Because the dialog cannot be cancelled by back or outside touches, it stays up until
        // code dismisses it. The online branch below does not dismiss it itself.
        progressDialog?.setMessage("Please wait...")
        progressDialog?.setCanceledOnTouchOutside(false)
        progressDialog?.setCancelable(false)
        progressDialog?.show()

        try {
            // The request carries a fixed action string plus the session's phase, school code,
            // session id, user name and version. CivilWorksDetailsCallback is given the view
            // model, through which results reach the observers above.
            if (this.isConnectingToInternet) {

                val request = GetMiveVexExpenditureDetailsRequest(
                    "Get Civil Works Expenditure Details",
                    userSession!!.schPhase, userSession!!.keyUdisecode, userSession!!.sessionId,
                    userSession!!.userName, userSession!!.version
                )

                // If the view model or its apiService is null, the safe calls skip the request
                // with no error.
                miveVexViewModel?.apiService?.getMiveVexExpenditureItemListDetails(request, CivilWorksDetailsCallback(miveVexViewModel!!))

            } else {
                // This guard, repeated throughout the file, dismisses only a dialog that is still
                // showing on an activity that is not finishing.
                if (!isFinishing && progressDialog != null && progressDialog!!.isShowing()) {
                    progressDialog!!.dismiss()
                }
                val aletTypeface = Typeface.createFromAsset(
                    assets,
                    "fonts/times.ttf"
                )

                val alert = CustomAlert()
                // Unlike Alert, the title here is the session's getAAPC_Flag() value, and the no
                // button uses DialogDismissListener(dialog, 2).
                val dialog = alert.showAlertDialog(
                    this,
                    aletTypeface,
                    "No internet connection...Please turn on the internet",
                    userSession!!.getAAPC_Flag()
                )

                val yes = dialog.findViewById<ImageView?>(R.id.yes) as ImageView
                val no = dialog.findViewById<ImageView?>(R.id.no) as ImageView

                yes.setVisibility(View.GONE)

                no.setOnClickListener(DialogDismissListener(dialog, 2))
            }
        } catch (e: Exception) {
            if (!isFinishing && progressDialog != null && progressDialog!!.isShowing()) {
                progressDialog!!.dismiss()
            }
            Alert(getString(R.string.Something_went_wrong_Please_Try_again))
        }

        agencySpinner?.setOnItemSelectedListener(
            WorkTypeSelectListener(this)
        )

        componentSpinner?.setOnItemSelectedListener(
            ComponentSelectListener(this)
        )

        stageWorkSpinner?.setOnItemSelectedListener(
            StageSelectListener(this)
        )

        workExecutedBySpinner?.setOnItemSelectedListener(UnitSelectListener(this))

        reasonTypeSpinner?.setOnItemSelectedListener(
            SubTypeSelectListener(this)
        )

        addCaptureImage?.setOnClickListener(CaptureClickListener(this))

        submitButton?.setOnClickListener(ActionClickListener(2, this))

    }

    /// Location Preview

    fun captureLocationPhoto() {
        if (currentLocation != null) {
            // The dialog is dismissed and shown again so that the accuracy message is refreshed on
            // each call.
            if (!isFinishing && progressDialog != null && progressDialog!!.isShowing()) {
                progressDialog!!.dismiss()
            }
            val currentAccuracy = currentLocation!!.accuracy.toString()
            progressDialog?.setCancelable(false)
            progressDialog?.setMessage("Please wait...accuracy is " + currentAccuracy + " meters")
            progressDialog?.show()

            if (currentLocation!!.accuracy < userSession!!.permissibleAccuracy) {
                if (!isFinishing && progressDialog != null && progressDialog!!.isShowing()) {
                    progressDialog!!.dismiss()
                }

                if (currentLocation!!.latitude.toString() != null && currentLocation!!.longitude.toString() != null) {

                    if (!isFinishing && progressDialog != null && progressDialog!!.isShowing()) {
                        progressDialog!!.dismiss()
                    }
                    if (locationClient != null) {
                        // Once an accurate fix is in hand, updates are stopped here.
                        // ActivityCompleteListener(1) is bound to this activity for the task's
                        // completion.
                        val task = locationClient!!.removeLocationUpdates(locationCallback!!)
                        task.addOnCompleteListener(this, ActivityCompleteListener(1))
                    }
                    // Latitude, longitude and accuracy all come from the same fix, so the three
                    // strings stay consistent.
                    latitudeText = currentLocation!!.latitude.toString()
                    longitudeText = currentLocation!!.longitude.toString()
                    accuracyText = currentLocation!!.accuracy.toString()


                    photoFileName = ""

                    // "HHmmss" gives only the time of day. At 14:03:09 the name is
                    // "JPEG_140309_picture.jpg", and createTempFile then makes a file such as
                    // "JPEG_140309_picture.jpg123456.jpg".
                    val timeStamp =
                        SimpleDateFormat("HHmmss").format(Date())
                    photoFileName = "JPEG_" + timeStamp + "_picture.jpg"

                    // *** determine how much memory is available for use ***
                    var availableMegs: Long = 0

                    if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                        if (Environment.getExternalStorageDirectory() != null && Environment.getExternalStorageDirectory()
                                .getPath() != null
                        ) {
                            // Free space is block size × free blocks, divided by 1048576 with
                            // integer division. For example, 4096-byte blocks × 1000 free blocks =
                            // 4096000 bytes, which becomes 3 MB.
                            val stat = StatFs(Environment.getExternalStorageDirectory().getPath())
                            val bytesAvailable = stat.blockSizeLong * stat.availableBlocksLong
                            availableMegs = bytesAvailable / (1024 * 1024)
                        } else {
                            availableMegs = 0
                        }

                        // Five megabytes or less is refused, so exactly 5 MB shows the warning and
                        // 6 MB continues.
                        if (5 >= availableMegs) {
                            val dialog = AlertDialog.Builder(this)
                            dialog.setCancelable(false)
                            dialog.setMessage("Not enough space,delete some items and try again..")
                            dialog.setNegativeButton("OK", ImagePickerClickListener(this, 0))

                            dialog.show()
                        } else {
                            // If getExternalFilesDir returns null, createTempFile falls back to
                            // the default temporary-file directory.
                            val directory = getExternalFilesDir(Environment.DIRECTORY_DCIM)
                            try {
                                // createTempFile puts random digits between the prefix and the
                                // suffix. The suffix ".jpg" is appended directly after those
                                // digits.
                                photoFile = File.createTempFile(photoFileName, ".jpg", directory)
                            } catch (e: IOException) {
                                e.printStackTrace()
                                Alert(getString(R.string.Something_went_wrong_Please_Try_again))
                                // Returning here also skips the second removeLocationUpdates call
                                // at the end, but updates were already stopped above.
                                return
                            }


                            // createTempFile already creates an empty file, so createNewFile runs
                            // only if that file has gone missing since. An IOException there is
                            // only printed.
                            if (!photoFile!!.exists()) {
                                try {
                                    photoFile!!.createNewFile()
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }

                            // This chooser can be dismissed by the user, unlike the warning
                            // dialogs. Both of its buttons receive this activity with code 1.
                            val dialog = AlertDialog.Builder(this).setCancelable(true)
                            dialog.setTitle("Select an action")
                            dialog.setPositiveButton(
                                "Capture a photo",
                                CameraLaunchListener(this, 1)
                            )
                            dialog.setNegativeButton(
                                "Choose from gallery",
                                ImagePickerClickListener(this, 1)
                            )
                            dialog.show()


                        }
                    } else {  // *** storage is currently UNAVAILABLE ***
                        // Unmounted or unavailable storage gets the same "Not enough space"
                        // message as low free space, but its OK button uses
                        // DialogOkClickListener(3).
                        val dialog = AlertDialog.Builder(this)
                        dialog.setCancelable(false)
                        dialog.setMessage("Not enough space,delete some items and try again..")
                        dialog.setNegativeButton("OK", DialogOkClickListener(3))

                        dialog.show()
                    }
                } else {
                    val dialog = AlertDialog.Builder(this)
                    dialog.setCancelable(false)
                    dialog.setTitle(R.string.app_name)
                    dialog.setMessage("Geo Coordinates are not captured")
                    dialog.setNegativeButton("OK", DialogButtonListener(3))

                    dialog.show()
                }

                // This runs after every accurate fix except the IOException return. It comes after
                // the earlier call, so updates are asked to stop a second time.
                if (locationClient != null) {
                    val task = locationClient!!.removeLocationUpdates(locationCallback!!)
                    task.addOnCompleteListener(this, ActivityCompleteListener(1))
                }
            }
        }
    }

    // function for rotate the image

    fun rotateImage(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(
            source,
            0,
            0,
            source.width,
            source.height,
            matrix,
            true
        )
    }

    /**
     * Each axis gets its own factor, so the aspect ratio is not kept unless the caller keeps it.
     * For example, 400×300 scaled to 200×150 uses factors 0.5 and 0.5. Filtering is off, so pixels
     * are sampled without smoothing.
     */
    fun scaleBitmap(bitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap {

        val width = bitmap.width
        val height = bitmap.height
        val matrix = Matrix()
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        matrix.postScale(scaleWidth, scaleHeight)
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false)
    }

    /**
     * These getters return the fields themselves, not copies, so changes a caller makes are seen
     * by the activity. Like the fields, each throws if called before its list is assigned.
     */
    fun getAgenciesList(): ArrayList<ArrayList<String?>?> {
        return mAgenciesList
    }

    fun getComponentList(): ArrayList<ArrayList<String?>?> {
        return mComponentList
    }

    fun getStageWorkList(): ArrayList<ArrayList<String?>?> {
        return mStageWorkList
    }

    fun getWorkExecutedList(): ArrayList<ArrayList<String?>?> {
        return mWorkExecutedList
    }

    fun getReasonTypeList(): ArrayList<ArrayList<String?>?> {
        return mReasonTypeList
    }

    /**
     * The looping animator set is stopped before super.onDestroy runs.
     */
    override fun onDestroy() {
        UiHelpers.stopLooping(detailsAnimatorSet)
        super.onDestroy()
    }
    companion object {
        const val DEFAULT_CODE: Int = 0
    }


}
