/*
 * Drives one school's LMS app installation screen: it fetches a dynamic question set through
 * SupplierLMSAppInstallationStatusViewModel and renders it as a Compose form. Once the form's
 * answers pass the count checks in onSuccess, it switches from the first layout to a second one
 * for evidence. That layout gathers trained-teacher rows through a bottom sheet, IFP photos taken
 * after a location fix meets the session's accuracy limit, and an optional PDF report picked from
 * storage. Submission is chained: a read PDF is uploaded first and its 200 reply triggers the
 * details request, otherwise the details go alone. Photo lists, teacher lists, the selected item
 * id and the installed-IFP count are fields shared by these steps, and the questions reply must
 * have arrived before the form's success callback reads it.
 */
package com.ts.mo.View

import app.text.UiHelpers

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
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
import android.provider.OpenableColumns
import android.provider.Settings
import android.util.Base64
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.tcs.dyamicfromlib.INFRA_Module.DynamicFormInfra
import com.tcs.dyamicfromlib.INFRA_Module.DynamicFormSubmissionList
import com.tcs.dyamicfromlib.INFRA_Module.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.MyViewModelFactoryInfra
import com.tcs.dyamicfromlib.INFRA_Module.Questions
import com.tcs.dyamicfromlib.INFRA_Module.ValidateField
import com.ts.mo.Model.CommonResponse
import com.ts.mo.Model.IFPHMConfirmationStatus.CaptureItemImageList
import com.ts.mo.Model.LMS_APP_Installation_Status.DesignationList
import com.ts.mo.Model.LMS_APP_Installation_Status.LMSAPPInstallationStatusDynamicQuestionsRequest
import com.ts.mo.Model.LMS_APP_Installation_Status.LMSAPPInstallationStatusDynamicQuestionsResponse
import com.ts.mo.Model.LMS_APP_Installation_Status.LMSTeacherData
import com.ts.mo.Model.LMS_APP_Installation_Status.SubmitDynamicQuestion
import com.ts.mo.Model.LMS_APP_Installation_Status.UploadInstallationStatusReport
import com.ts.mo.Model.SupplierLMSInstallStatusSubmissionRequest
import com.ts.mo.R
import com.ts.mo.Utils.CustomAlert
import com.ts.mo.Utils.UserSession
import com.ts.mo.Utils.onItemClickListener
import com.ts.mo.ViewModel.SupplierLMSAppInstallationStatusViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import org.json.JSONObject

/**
 * Implements FormListenerInfra to receive the dynamic form's results, the two
 * LMSTeacherDetailsAdapter listeners for tapping and deleting teacher rows, and
 * onItemClickListener, whose onItemClick re-captures the photo at a tapped position. The activity
 * itself is passed as these listeners whenever the teacher and photo adapters are built.
 */
@Suppress("DEPRECATION", "NAME_SHADOWING", "UNCHECKED_CAST")
class LMSAppInstalationStatusActivity : AppCompatActivity(),FormListenerInfra,
    LMSTeacherDetailsAdapter.ItemClickListener, LMSTeacherDetailsAdapter.DeleteItemClickListener,
    onItemClickListener {
    var districtId = ""
    var mandalId = ""
    /**
     * schoolId and schoolName come from the SchoolId and SchoolName extras in initLoad;
     * restartActivity passes them back so the reloaded screen asks for the same school.
     */
    var schoolId = ""
    var schoolName = ""
    private var detailsIcon: ImageView? = null
    private var nextBtn: Button? = null
    private var addTeachersTv: TextView? = null
    private var uploadInstallationStatusReport: TextView? = null
    private var captureImageIv: ImageView? = null
    private var capturedImagesRv: RecyclerView? = null
    private var captureItemImageLayout: LinearLayout? = null
    private var submitBtn: Button? = null
    private var session: UserSession? = null
    private var firstLL: LinearLayout? = null
    private var secondLL: LinearLayout? = null
    private var first_detail: TextView? = null
    private var second_detail: TextView? = null
    private var third_detail: TextView? = null
    private var fourth_detail: TextView? = null
    private var teachersDetailsLayout: LinearLayout? = null
    private var teacherDetailsRv: RecyclerView? = null
    private var lmsTeacherDetailsAdapter: LMSTeacherDetailsAdapter? = null
    private var teacherEmpIdEt: EditText? = null
    private var teacherNameEt: EditText? = null
    private var teacherDesignationSpinner: Spinner? = null
    private var teacherContacNumEt: EditText? = null
    private var editBtn: TextView? = null
    private var saveBtn: TextView? = null
    private var imagesAdapter: SupplierLMSInstallationImagesAdapter? = null
    /**
     * Uri of the last PDF returned by the picker; onActivityResult reads its bytes and display
     * name from it, and nothing else uses it afterwards.
     */
    private var uri: Uri? = null
    /**
     * Temporary JPEG target made in handlePhotoButton and handed to CameraActivity; the camera
     * branch of onActivityResult decodes the photo back from this path, so it must be set before
     * that branch runs.
     */
    var file1: File? = null
    private var imageFileName: String? = null
    /**
     * Base64 text of the last compressed photo, stored into the photo record as its image.
     */
    private var imageStringFormat: String? = null
    /**
     * Coordinates and accuracy of the fix accepted in updateLocationUI, copied into camera photo
     * records. openGalleryChooser sets them to "0", though gallery records store empty strings
     * instead.
     */
    private var latitude: String? = null
    private var longitude: String? = null
    private var accuracy: String? = null
    /**
     * Teacher rows shown in the list for the selected item; onSaveTeacherClick and
     * onDeleteItemClick change it together with teachersDataListResponse.
     */
    private var teacherDataList: ArrayList<LMSTeacherData> = ArrayList()
    /**
     * Teacher rows that go into the details request; it starts as the server's
     * trainedTeacherDetails list object itself and is merged with new rows on each save.
     */
    private var teachersDataListResponse: ArrayList<LMSTeacherData> = ArrayList()
    /**
     * Photos shown in capturedImagesRv. Only its entries of type "C" are sent by
     * submitLMSInstallationDetails, and its size is compared with installedIfpsCount both when
     * capturing and in validate.
     */
    private var capturedItemImageList: ArrayList<CaptureItemImageList> = ArrayList()
    /**
     * Server photos plus the shown list appended after every capture; its size sets the sequence
     * number of a new photo and the slot chosen by onCaptureImageClick.
     */
    private var submittedItemImages: ArrayList<CaptureItemImageList> = ArrayList()
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var supplierLMSAppInstallationStatusViewModel: SupplierLMSAppInstallationStatusViewModel? =
        null
    private var asyncdialog: ProgressDialog? = null
    private var connectivity: ConnectivityManager? = null
    private var mLastUpdateTime: String? = null
    private var mCurrentLocation: Location? = null
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private var mSettingsClient: SettingsClient? = null
    private var mLocationRequest: LocationRequest? = null
    private var mLocationSettingsRequest: LocationSettingsRequest? = null
    private var mLocationCallback: LocationCallback? = null
    private var mRequestingLocationUpdates: Boolean? = null
    private var detailsAnimatorSet: AnimatorSet? = null
    /**
     * Location updates are asked for every 10000 ms and accepted as often as every 5000 ms.
     */
    private val UPDATE_INTERVAL_IN_MILLISECONDS = 10000L
    private val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2
    /**
     * Request code for the location-settings resolution dialog started in
     * onLocationSettingsFailure.
     */
    private val REQUEST_CHECK_SETTINGS = 100
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * One of these is set true and the other false before the camera or gallery launch;
     * onActivityResult tests captureImage before galleryImage when captureType is not "PDF".
     */
    private var captureImage = false
    private var galleryImage = false
    /**
     * Set by onQuestionsResponse on a 200 reply. initViews and getDataForSelectedItem read it, so
     * the form's onSuccess must not run before that reply, otherwise the access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lmsappInstallationStatusDynamicQuestionsResponse: LMSAPPInstallationStatusDynamicQuestionsResponse
    private var lmsAppInstallationStatusQuesResponse: LMSAPPInstallationStatusDynamicQuestionsResponse? =
        null
    private var designationList: List<DesignationList>? = null
    private var designationsList = ArrayList<DesignationList>()
    private val desigSpinnerList: ArrayList<String> = ArrayList()
    /**
     * Submission state from the server: "Y" locks the teacher, PDF and photo controls and hides
     * submit, "N" and "E" unlock them, and "Y" or "E" also loads the saved photos, teachers and
     * report for the item.
     */
    private var isSubmitted: String = ""
    /**
     * "Y" after the sheet's edit button is pressed, which makes the next save replace the row at
     * itemPosition instead of adding a new one.
     */
    private var isMemberDataEdited: String = ""
    /**
     * "Y" when the sheet was opened from a row tap, which makes showBottomSheet prefill and lock
     * the fields; add and save reset it to "N".
     */
    private var isItemClicked: String = ""
    /**
     * Designation id chosen in the sheet's spinner; it is empty while "Select" is chosen, which
     * validateTeacherDetails rejects.
     */
    var selectedDesignationId: String? = ""
    var teacherEmpID: String = ""
    var teacherName: String = ""
    var teacherNumber: String = ""
    /**
     * Full contents of the picked PDF. It is assigned before installationStatusCopyUploaded
     * becomes "Y", and that flag is what lets onSubmitClick reach the upload that reads it.
     */
    lateinit var installationStatusCopyBytes: ByteArray
    /**
     * Display name of the report, shown on the upload label and sent as the multipart file name.
     */
    private var installationStatusCopy: String? = ""
    private var installationStatusCopyUploaded: String = "N"
    /**
     * "PDF" routes the next activity result to the PDF branch; onCaptureImageClick and onItemClick
     * set "Image", which lets the photo flags decide.
     */
    private var captureType: String = ""
    /**
     * Answer to question "1" in initViews; it tags new photos and filters the server's photos,
     * teachers and reports down to this item.
     */
    private var selectedItemId: String? = "-1"
    /**
     * Answer to question "3", capped at 10 in initViews; it bounds how many photos can be captured
     * and how many validate expects.
     */
    private var installedIfpsCount: String? = ""
    /**
     * Answer to question "11"; empty or "0" hides the teacher section and is read by validate and
     * onAddTeacherClick.
     */
    private var trainedTeachersCount: String? = ""
    private var lmsAppInstallationStatus: String? = ""
    /**
     * itemPosition is the teacher row opened in the sheet, deletePosition is set on the same tap
     * and reset to -1 after a save, and adapterPosition is the photo slot the next capture fills.
     */
    private var itemPosition = -1
    private var deletePosition = -1
    private var adapterPosition = -1
    /**
     * countImageDummy is 1 once saved photos were loaded for the item, which skips the rebuild
     * from submittedItemImages after a capture; countImageDummy1 is 1 once saved teachers were
     * loaded, which makes onAddTeacherClick count teacherDataList instead of
     * teachersDataListResponse. onBackPressed resets both to 0.
     */
    private var countImageDummy = 0
    private var countImageDummy1 = 0
    /**
     * Answers from the last form pass, in form order, each holding the question id and the chosen
     * option id as its value.
     */
    private var submissionList: ArrayList<SubmitDynamicQuestion> = ArrayList()
    private var submittedPdfUrls: ArrayList<UploadInstallationStatusReport> = ArrayList()

    @SuppressLint("Range", "NotifyDataSetChanged")
    override fun onCreate(savedInstanceState:Bundle?){
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lmsapp_instalation_status)
        asyncdialog = ProgressDialog(this)
        // The view model is scoped to this activity through ViewModelProvider, so the three
        // observers below all listen to the same instance.
        supplierLMSAppInstallationStatusViewModel =
            ViewModelProvider(this)[SupplierLMSAppInstallationStatusViewModel::class.java]
        session = UserSession(this@LMSAppInstalationStatusActivity)
        // The questions observer is attached before initLoad sends the request, so the reply
        // reaches onQuestionsResponse.
        supplierLMSAppInstallationStatusViewModel!!.getResponseDetails().observe(
            this@LMSAppInstalationStatusActivity,
            { response ->
                onQuestionsResponse(response)
            }
        )
        // initLoad needs session, set just above, and fills the view fields that the click
        // listeners below dereference with !!; init prepares the location client used by photo
        // captures.
        initLoad()
        init()
        addTeachersTv!!.setOnClickListener { onAddTeacherClick() }
        uploadInstallationStatusReport!!.setOnClickListener { openPdfPicker() }
        captureImageIv!!.setOnClickListener { onCaptureImageClick() }
        // registerForActivityResult has to be called before the activity is started, which is why
        // it happens here; this one launcher serves the PDF picker, camera, gallery and
        // storage-settings launches.
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
                { result: ActivityResult ->
                    onActivityResult(result)
                })
        submitBtn!!.setOnClickListener { onSubmitClick() }
        // Replies to the PDF upload go to onSubmitResponse and replies to the details request go
        // to onSubmitDetailsResponse.
        supplierLMSAppInstallationStatusViewModel!!.getInstallationReportSubmissionDetails().observe(
            this
        ) { response ->
            onSubmitResponse(response)
        }
        supplierLMSAppInstallationStatusViewModel!!.getInstallationStatusDetailsSubmission()
            .observe(this) { response ->
                onSubmitDetailsResponse(response)
            }

    }

    /**
     * Handles the questions reply, which may be the typed response, a Throwable or null. Code
     * "200" stores the response, adopts its photo and teacher lists and renders the form; "205"
     * sends the user to login; other codes show the message or status and lead to the dashboard; a
     * null code shows an alert and stays here. The handled cases also dismiss the progress dialog
     * shown in initLoad; a reply of another type is ignored.
     */
    fun onQuestionsResponse(response: Any?) {
        if (response != null) {
            if (response is LMSAPPInstallationStatusDynamicQuestionsResponse) {
                if (response.responseCode != null) {
                    if (response.responseCode == "200") {
                        lmsappInstallationStatusDynamicQuestionsResponse = response
                        // submittedItemImages becomes the response's own list object, so entries
                        // added after captures also appear in the response's uploadPhotos.
                        if (!response.uploadPhotos.isNullOrEmpty()) {
                            submittedItemImages = lmsappInstallationStatusDynamicQuestionsResponse.uploadPhotos
                        }
                        // The same sharing holds for teachers: in-place changes to
                        // teachersDataListResponse reach trainedTeacherDetails until a save
                        // reassigns it to a filtered copy.
                        if (!lmsappInstallationStatusDynamicQuestionsResponse.trainedTeacherDetails.isNullOrEmpty()) {
                            teachersDataListResponse =
                                lmsappInstallationStatusDynamicQuestionsResponse.trainedTeacherDetails
                        }
                        val gson = Gson()
                        // The whole response, serialized to JSON, is the form definition handed to
                        // DynamicFormInfra below.
                        val responseJson = gson.toJson(lmsappInstallationStatusDynamicQuestionsResponse)
                        // The layout must contain my_composable, or the !! throws before the form
                        // is shown.
                        val composeView = findViewById<ComposeView>(R.id.my_composable)!!
                        composeView.setContent {
                            // dynamic question form built from the response; answers come back through FormListenerInfra
                            DynamicFormInfra(responseJson, this@LMSAppInstalationStatusActivity)
                        }
                        if (asyncdialog != null && asyncdialog!!.isShowing && !isFinishing) {
                            asyncdialog!!.dismiss()
                        }
                    } else if (response.responseCode.equals("205")) {
                        if (!isFinishing) {
                            if (asyncdialog != null && asyncdialog!!.isShowing) {
                                asyncdialog!!.dismiss()
                            }
                        }
                        val myfont = Typeface.createFromAsset(assets, "fonts/times.ttf")
                        val alert = CustomAlert()
                        val alertDialog = alert.showAlertDialog(
                            this, myfont, response.responseMessage,
                            session!!.getAAPC_Flag()
                        )
                        val yes = alertDialog.findViewById<ImageView>(R.id.yes)!!
                        val no = alertDialog.findViewById<ImageView>(R.id.no)!!
                        yes.visibility = View.GONE
                        no.setOnClickListener { redirectToLogin(alertDialog) }
                    } else {
                        if (!isFinishing) {
                            if (asyncdialog != null && asyncdialog!!.isShowing) {
                                asyncdialog!!.dismiss()
                            }
                        }
                        if (response.responseMessage != null) {
                            val myfont = Typeface.createFromAsset(assets, "fonts/times.ttf")
                            val alert = CustomAlert()
                            val alertDialog = alert.showAlertDialog(
                                this, myfont, response.responseMessage,
                                session!!.getAAPC_Flag()
                            )
                            val yes = alertDialog.findViewById<ImageView>(R.id.yes)!!
                            val no = alertDialog.findViewById<ImageView>(R.id.no)!!
                            yes.visibility = View.GONE
                            no.setOnClickListener { openDashboard(alertDialog) }
                        } else if (response.status != null) {
                            val myfont = Typeface.createFromAsset(assets, "fonts/times.ttf")
                            val alert = CustomAlert()
                            val alertDialog = alert.showAlertDialog(
                                this, myfont, response.status,
                                session!!.getAAPC_Flag()
                            )
                            val yes = alertDialog.findViewById<ImageView>(R.id.yes)!!
                            val no = alertDialog.findViewById<ImageView>(R.id.no)!!
                            yes.visibility = View.GONE
                            no.setOnClickListener { openDashboard(alertDialog) }
                        }
                    }
                } else {
                    if (!isFinishing) {
                        if (asyncdialog != null && asyncdialog!!.isShowing) {
                            asyncdialog!!.dismiss()
                        }
                    }
                    if (response.responseMessage != null) {
                        Alert(response.responseMessage)
                    } else if (response.status != null) {
                        Alert(response.status)
                    } else {
                        Alert(
                            "Unable to receive proper response from server. Response Code:" +
                                    response.responseCode + ",Response message:" + response.responseMessage
                        )
                    }
                }
            } else if (response is Throwable) {
                if (!isFinishing) {
                    if (asyncdialog != null && asyncdialog!!.isShowing) {
                        asyncdialog!!.dismiss()
                    }
                }
                Alert(getString(R.string.throwable_error_msg))
            }
        } else {
            // A null reply shows the generic service failure text.
            if (!isFinishing) {
                if (asyncdialog!!.isShowing) {
                    asyncdialog!!.dismiss()
                }
            }
            Alert(resources.getString(R.string.service_failure_txt))
        }
    }

    /**
     * Handles the reply to the PDF upload. Code "200" does not end the flow but starts
     * submitLMSInstallationDetails, so the details are sent only after the report was accepted;
     * "205" leads to login, and other results show an alert and leave the details unsent.
     */
    fun onSubmitResponse(response: Any?) {
        if (response != null) {
            if (response is CommonResponse) {
                if (!isFinishing) {
                    if (asyncdialog != null && asyncdialog!!.isShowing) {
                        asyncdialog?.dismiss()
                    }
                }
                if (response.responseCode != null && response.responseCode.equals("200")) {
                    Gson()
                    submitLMSInstallationDetails()
                } else if (response.responseCode != null && response.responseCode.equals("205")) {
                    val myfont = Typeface.createFromAsset(assets, "fonts/times.ttf")
                    val alertDialog = CustomAlert().showAlertDialog(
                        this, myfont, response.responseMessage,
                        resources.getString(R.string.app_name)
                    )
                    val yes = alertDialog.findViewById<ImageView>(R.id.yes)!!
                    val no = alertDialog.findViewById<ImageView>(R.id.no)!!
                    yes.visibility = View.GONE
                    no.setOnClickListener { redirectToLogin(alertDialog) }
                } else if (response.responseMessage != null) {
                    Alert(response.responseMessage)
                } else if (response.status != null) {
                    Alert(response.status)
                } else {
                    Alert(resources.getString(R.string.service_failure_txt))
                }
            } else if (response is Throwable) {
                if (!isFinishing) {
                    if (asyncdialog != null && asyncdialog!!.isShowing) {
                        asyncdialog?.dismiss()
                    }
                }
                Alert(resources.getString(R.string.throwable_error_msg))
            } else {
                if (!isFinishing) {
                    if (asyncdialog != null && asyncdialog!!.isShowing) {
                        asyncdialog?.dismiss()
                    }
                }
                Alert(resources.getString(R.string.service_failure_txt))
            }
        } else {
            if (!isFinishing) {
                if (asyncdialog != null && asyncdialog!!.isShowing) {
                    asyncdialog?.dismiss()
                }
            }
            Alert(resources.getString(R.string.service_failure_txt))
        }
    }

    /**
     * Handles the reply to the details request. On "200" the message dialog shows only the yes
     * button, which reloads this screen for the same school so the saved state is fetched again;
     * "205" leads to login; other cases show the message, status or a generic text.
     */
    fun onSubmitDetailsResponse(response: Any?) {
        if (response != null) {
            if (response is CommonResponse) {
                if (!isFinishing) {
                    if (asyncdialog != null && asyncdialog!!.isShowing) {
                        asyncdialog!!.dismiss()
                    }
                }
                if (response.responseCode != null && response.responseCode.equals("200")) {
                    val myfont = Typeface.createFromAsset(assets, "fonts/times.ttf")
                    val alertDialog = CustomAlert().showAlertDialog(
                        this, myfont, response.responseMessage,
                        resources.getString(R.string.app_name)
                    )
                    val yes = alertDialog.findViewById<ImageView>(R.id.yes)!!
                    alertDialog.findViewById<ImageView>(R.id.no)!!.visibility = View.GONE
                    yes.setOnClickListener { restartActivity(alertDialog) }
                } else if (response.responseCode != null && response.responseCode.equals("205")) {
                    val myfont = Typeface.createFromAsset(assets, "fonts/times.ttf")
                    val alertDialog = CustomAlert().showAlertDialog(
                        this, myfont, response.responseMessage,
                        resources.getString(R.string.app_name)
                    )
                    val yes = alertDialog.findViewById<ImageView>(R.id.yes)!!
                    val no = alertDialog.findViewById<ImageView>(R.id.no)!!
                    yes.visibility = View.GONE
                    no.setOnClickListener { redirectToLogin(alertDialog) }
                } else if (response.responseMessage != null) {
                    Alert(response.responseMessage)
                } else if (response.status != null) {
                    Alert(response.status)
                } else {
                    Alert(resources.getString(R.string.service_failure_txt))
                }
            } else if (response is Throwable) {
                if (!isFinishing) {
                    if (asyncdialog != null && asyncdialog!!.isShowing) {
                        asyncdialog!!.dismiss()
                    }
                }
                Alert(resources.getString(R.string.throwable_error_msg))
            } else {
                if (!isFinishing) {
                    if (asyncdialog != null && asyncdialog!!.isShowing) {
                        asyncdialog!!.dismiss()
                    }
                }
                Alert(resources.getString(R.string.service_failure_txt))
            }
        } else {
            if (!isFinishing) {
                if (asyncdialog != null && asyncdialog!!.isShowing) {
                    asyncdialog!!.dismiss()
                }
            }
            Alert(resources.getString(R.string.service_failure_txt))
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing LoginActivity in the task
     * before showing it.
     */
    fun redirectToLogin(alertDialog: Dialog) {
        alertDialog.dismiss()
        val intent = Intent(this, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    /**
     * Used after a failed questions request with a code other than "205", where this screen has no
     * form to show.
     */
    fun openDashboard(alertDialog: Dialog) {
        alertDialog.dismiss()
        val intent = Intent(this, DashboardActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    /**
     * The new instance starts from these extras, so initLoad requests the questions for the same
     * school again and the saved state replaces what was on screen.
     */
    fun restartActivity(alertDialog: Dialog) {
        alertDialog.dismiss()
        val intent = Intent(this, LMSAppInstalationStatusActivity::class.java)
        intent.putExtra("SchoolId", schoolId)
        intent.putExtra("SchoolName", schoolName)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    /**
     * Single callback for activityResultLauncher; a result is used only with RESULT_OK and
     * non-null data. captureType "PDF" is tested first, then captureImage, then galleryImage, so
     * these flags must be set before each launch. An exception thrown in any branch ends in a
     * non-cancelable "Please try again..." dialog.
     */
    fun onActivityResult(result: ActivityResult) {
        try {
            if (result.resultCode == RESULT_OK && result.data != null) {
                if (captureType.equals("PDF")) {
                    uri = result.data!!.data
                    try {
                        // The whole PDF is read into memory at once; a null stream fails on the !!
                        // and lands in the outer catch instead of the two below.
                        val inputStream: InputStream? =
                            if (uri != null) contentResolver.openInputStream(uri!!) else null
                        installationStatusCopyBytes = inputStream!!.use { it.readBytes() }
                        val uriString = uri.toString()
                        val file = File(uriString)
                        val fileSizeInKb = installationStatusCopyBytes.size / 1024
                        file.absolutePath
                        if (uriString.startsWith("content://")) {
                            var cursor: Cursor? = null
                            try {
                                cursor = contentResolver.query(uri!!, null, null, null, null)
                                if (cursor != null && cursor.moveToFirst()) {
                                    installationStatusCopy =
                                        cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                                }
                            } finally {
                                cursor!!.close()
                            }
                        } else if (uriString.startsWith("file://")) {
                            installationStatusCopy = file.name
                        }
                        uploadInstallationStatusReport!!.text = installationStatusCopy
                        // "Y" makes onSubmitClick upload the report before sending the details.
                        installationStatusCopyUploaded = "Y"
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                        Alert("Unable to read the selected PDF, please try again")
                    } catch (e: IOException) {
                        e.printStackTrace()
                        Alert("Unable to read the selected PDF, please try again")
                    }
                } else if (captureImage) {
                    if (result.resultCode == RESULT_OK) {
                        if (file1!!.exists()) {
                            var bitmap = BitmapFactory.decodeFile(file1!!.absolutePath)
                            val absolutePath = file1!!.absolutePath
                            // EXIF orientation says how the camera held the frame; rotating by 90,
                            // 180 or 270 degrees makes the pixels upright before scaling, and
                            // other values leave the bitmap as it is.
                            val orientation = ExifInterface(absolutePath).getAttributeInt(
                                ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_UNDEFINED
                            )
                            bitmap = when (orientation) {
                                ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(bitmap!!, 90f)
                                ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(bitmap!!, 180f)
                                ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(bitmap!!, 270f)
                                else -> bitmap!!
                            }
                            // Each camera photo is stretched to 600 by 840 pixels, so its width is
                            // below its height and the block that follows runs for each decoded
                            // photo.
                            val scaledBitmap = scaleBitmap(bitmap, 600, 840)
                            Calendar.getInstance()
                            SimpleDateFormat("dd-MM-yyy")
                            if (scaledBitmap.width < scaledBitmap.height) {
                                val canvas = Canvas(scaledBitmap)
                                canvas.drawBitmap(scaledBitmap, 0f, 0f, null)
                                val paint = Paint(Paint.FILTER_BITMAP_FLAG)
                                paint.typeface
                                paint.typeface = Typeface.create("Arial", Typeface.NORMAL)
                                paint.setARGB(255, 255, 255, 255)
                                Paint.FontMetrics()
                                val textPaint = Paint(Paint.FILTER_BITMAP_FLAG)
                                textPaint.setARGB(255, 255, 0, 0)
                                textPaint.textAlign = Paint.Align.CENTER
                                textPaint.textSize = 15f
                                textPaint.textSize = 15f
                                canvas.translate(scaledBitmap.height / 100.5f - 2, scaledBitmap.height.toFloat())
                                canvas.rotate(-90f)
                                // The photo is written as JPEG at quality 100 and Base64 encoded
                                // for the record.
                                val drawableBitmap = BitmapDrawable(resources, scaledBitmap).bitmap
                                val stream = ByteArrayOutputStream()
                                drawableBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                                val bytes = stream.toByteArray()
                                imageStringFormat = encodeImage(bytes)
                                // A slot equal to submittedItemImages.size means a new photo,
                                // which gets sequence size + 1, e.g. two saved photos give "3".
                                // Any other slot came from a row tap and overwrites that row of
                                // capturedItemImageList in place, keeping its sequence.
                                if (adapterPosition == submittedItemImages.size) {
                                    val capturedImage = CaptureItemImageList()
                                    capturedImage.setAccuracy(accuracy)
                                    capturedImage.setItemId(selectedItemId)
                                    capturedImage.setLatitude(latitude)
                                    capturedImage.setImageSeq((submittedItemImages.size + 1).toString())
                                    capturedImage.setLongitude(longitude)
                                    capturedImage.setImage(imageStringFormat)
                                    capturedImage.setImageType("C")
                                    capturedItemImageList.add(capturedImage)
                                } else {
                                    capturedItemImageList[adapterPosition].setAccuracy(accuracy)
                                    capturedItemImageList[adapterPosition].setItemId(selectedItemId)
                                    capturedItemImageList[adapterPosition].setLatitude(latitude)
                                    capturedItemImageList[adapterPosition].setLongitude(longitude)
                                    capturedItemImageList[adapterPosition].setImage(imageStringFormat)
                                    capturedItemImageList[adapterPosition].setImageType("C")
                                }
                                // The whole shown list is appended, so entries repeat here; with
                                // no saved photos loaded (countImageDummy not 1) the shown list is
                                // rebuilt from this combined list before the sequence filter.
                                submittedItemImages.addAll(capturedItemImageList)
                                Gson().toJson(capturedItemImageList)
                                if (countImageDummy != 1) {
                                    capturedItemImageList = submittedItemImages.distinctBy {
                                        Base64.decode(it.image, Base64.DEFAULT)
                                    } as ArrayList<CaptureItemImageList>
                                }
                                if (capturedItemImageList.isNotEmpty()) {
                                    // distinctBy keeps the first record per sequence. Trace with
                                    // no saved photos: capture A gets "1", capture B gets "2", the
                                    // combined list becomes A, A, B, and the rebuild and filter
                                    // leave A, B.
                                    capturedItemImageList = capturedItemImageList.distinctBy {
                                        it.imageSeq
                                    } as ArrayList<CaptureItemImageList>
                                    // A new adapter is built because the list object was replaced;
                                    // the old adapter would still point at the previous list.
                                    imagesAdapter = SupplierLMSInstallationImagesAdapter(this, capturedItemImageList, this)
                                    capturedImagesRv!!.adapter = imagesAdapter
                                    capturedImagesRv!!.visibility = View.VISIBLE
                                }
                            }
                        }
                    } else {
                        Alert("No photo found")
                    }
                } else if (galleryImage) {
                    // Gallery images skip EXIF rotation and store empty coordinates and accuracy;
                    // otherwise they follow the same slot, merge and sequence rules as camera
                    // photos.
                    val data = result.data
                    if (data != null && result.resultCode == RESULT_OK) {
                        val imageUri = data.data
                        val bitmap: Bitmap? = MediaStore.Images.Media.getBitmap(contentResolver, imageUri)
                        val scaledBitmap = scaleBitmap(bitmap!!, 600, 840)
                        val drawableBitmap = BitmapDrawable(resources, scaledBitmap).bitmap
                        val stream = ByteArrayOutputStream()
                        drawableBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                        val bytes = stream.toByteArray()
                        imageStringFormat = encodeImage(bytes)
                        if (adapterPosition == submittedItemImages.size) {
                            val capturedImage = CaptureItemImageList()
                            capturedImage.setImage(imageStringFormat)
                            capturedImage.setItemId(selectedItemId)
                            capturedImage.setImageSeq((submittedItemImages.size + 1).toString())
                            capturedImage.setAccuracy("")
                            capturedImage.setLatitude("")
                            capturedImage.setLongitude("")
                            capturedImage.setImageType("C")
                            capturedItemImageList.add(capturedImage)
                        } else {
                            capturedItemImageList[adapterPosition].setImage(imageStringFormat)
                            capturedItemImageList[adapterPosition].setItemId(selectedItemId)
                            capturedItemImageList[adapterPosition].setAccuracy("")
                            capturedItemImageList[adapterPosition].setLatitude("")
                            capturedItemImageList[adapterPosition].setLongitude("")
                            capturedItemImageList[adapterPosition].setImageType("C")
                        }
                        submittedItemImages.addAll(capturedItemImageList)
                        val gson = Gson()
                        if (countImageDummy != 1) {
                            capturedItemImageList = submittedItemImages.distinctBy {
                                Base64.decode(it.image, Base64.DEFAULT)
                            } as ArrayList<CaptureItemImageList>
                        }
                        gson.toJson(capturedItemImageList)
                        if (capturedItemImageList.isNotEmpty()) {
                            capturedItemImageList = capturedItemImageList.distinctBy {
                                it.imageSeq
                            } as ArrayList<CaptureItemImageList>
                            imagesAdapter = SupplierLMSInstallationImagesAdapter(this, capturedItemImageList, this)
                            capturedImagesRv!!.adapter = imagesAdapter
                            capturedImagesRv!!.visibility = View.VISIBLE
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AlertDialog.Builder(this).setCancelable(false).setMessage("Please try again...")
                .setNegativeButton("OK") { dialog, _ -> dialog.dismiss() }.show()
        }
    }

    /**
     * Runs validate, then uploads the PDF first when one was read, and its success reply continues
     * to the details; without a PDF the details are sent directly.
     */
    fun onSubmitClick() {
        if (validate()) {
            if (installationStatusCopyUploaded.equals("Y")) {
                submitInstallationStatusReport()
            } else {
                submitLMSInstallationDetails()
            }
        }
    }

    /**
     * Refuses a new photo once the shown list holds installedIfpsCount entries, e.g. 10 when more
     * than 10 IFPs were entered. Otherwise the new photo takes the slot after the saved ones, and
     * the photo choice opens only after the location flow accepts a fix.
     */
    fun onCaptureImageClick() {
        if (capturedItemImageList.isNotEmpty()) {
            if (capturedItemImageList.size >= installedIfpsCount!!.toInt()) {
                Alert("Maximum of $installedIfpsCount photos can be captured")
                return
            }
        }
        captureType = "Image"
        adapterPosition = submittedItemImages.size
        asyncdialog?.show()
        asyncdialog?.setCancelable(false)
        asyncdialog?.setMessage("Please wait while capturing accuracy...")
        startLocationButtonClick()
    }

    /**
     * Fills the header from the session and extras, starts the header animation, shows the
     * progress dialog and sends the questions request when a network is present. Both extras are
     * dereferenced with !!, so starting the activity without them throws. The progress dialog
     * stays up until onQuestionsResponse closes it, or is closed here when offline or when
     * building the request throws.
     */
    private fun initLoad(){
        if (intent != null) {
            schoolId = intent.getStringExtra("SchoolId")!!
            schoolName = intent.getStringExtra("SchoolName")!!
        }
        nextBtn = findViewById(R.id.nextBtn)
        firstLL = findViewById(R.id.first_ll)
        secondLL = findViewById(R.id.second_ll)
        detailsIcon = findViewById(R.id.details_icon)
        first_detail = findViewById(R.id.first_detail)
        second_detail = findViewById(R.id.second_detail)
        third_detail = findViewById(R.id.third_detail)
        fourth_detail = findViewById(R.id.fourth_detail)
        addTeachersTv = findViewById(R.id.addTeacherDetailsTv)
        teachersDetailsLayout = findViewById(R.id.teacherDetailsLayout)
        teacherDetailsRv = findViewById(R.id.teacherDataRv)
        uploadInstallationStatusReport = findViewById(R.id.uploadInstallationStatusReport)
        captureImageIv = findViewById(R.id.captureImageIv)
        capturedImagesRv = findViewById(R.id.capturedImagesRV)
        captureItemImageLayout = findViewById(R.id.captureItemImageLL)
        submitBtn = findViewById(R.id.submitBtn)
        if (first_detail != null) {
            val s = "User ID : " + session!!.getUserName()
            first_detail!!.setText(s)
        }
        if (session!!.getRole() != null) {
            if (second_detail != null) {
                val s = java.lang.StringBuilder()
                    .append("Role : ")
                    .append(session!!.getRole())
                    .toString()
                second_detail!!.setText(s)
            }
        }
        if (third_detail != null) {
            val s = "School ID : $schoolId"
            third_detail!!.text = s
        }
        if (fourth_detail != null) {
            val s = "School Name : $schoolName"
            fourth_detail!!.text = s
        }
        beginDetailsAnimation()

        // The next button submits the dynamic form through onDynamicFormClick, whose result comes
        // back to onSuccess or onError.
        nextBtn!!.setOnClickListener { onDynamicFormClick() }
        asyncdialog?.setMessage("Please wait...")
        asyncdialog?.setCanceledOnTouchOutside(false)
        asyncdialog?.setCancelable(false)
        asyncdialog?.show()

        try {
            if (isConnectingToInternet()) {
                val lmsappInstallationStatusDynamicQuestionsRequest = LMSAPPInstallationStatusDynamicQuestionsRequest()
                lmsappInstallationStatusDynamicQuestionsRequest.setUserId(session!!.getUserName())
                // Module names the service operation; the reply lands in onQuestionsResponse
                // through the observer set in onCreate.
                lmsappInstallationStatusDynamicQuestionsRequest.setModule("Get LMS APP Installation Status")
                lmsappInstallationStatusDynamicQuestionsRequest.setSch_Phase(session!!.getSchPhase())
                lmsappInstallationStatusDynamicQuestionsRequest.setVersion(session!!.getVersion())
                lmsappInstallationStatusDynamicQuestionsRequest.setSessionId(session!!.getSessionId())
                lmsappInstallationStatusDynamicQuestionsRequest.setSchoolId(schoolId)
                supplierLMSAppInstallationStatusViewModel?.getLMSAPPInstallationStatusDynamicQuestionsDetails(lmsappInstallationStatusDynamicQuestionsRequest)

            } else {
                if (!isFinishing && asyncdialog?.isShowing == true) asyncdialog!!.dismiss()
                val myfont = Typeface.createFromAsset(assets, "fonts/times.ttf")
                val alert = CustomAlert()
                val alertDialog = alert.showAlertDialog(
                    this, myfont, "No internet connection...Please turn on the internet",
                    session!!.getAAPC_Flag()
                )
                val yes = alertDialog.findViewById<ImageView>(R.id.yes)!!
                val no = alertDialog.findViewById<ImageView>(R.id.no)!!
                yes.visibility = View.GONE
                no.setOnClickListener { alertDialog.dismiss() }
            }
        } catch (e: Exception) {
            if (!isFinishing) {
                if (asyncdialog != null && asyncdialog!!.isShowing) {
                    asyncdialog!!.dismiss()
                }
            }
            Alert(getString(R.string.Something_went_wrong_Please_Try_again))
        }
    }

    /**
     * Each detail slides in over 1000 ms, pauses 1000 ms, then slides out over 1000 ms, so one
     * pass of all four takes 12000 ms. The listener restarts the set until onDestroy cancels it.
     * The second, third and fourth lines become visible at 3.2 s, 6.4 s and 9.6 s.
     */
    private fun beginDetailsAnimation() {
        // Positive translationY is downward, so each line enters from 100 px below its place and
        // leaves to 100 px above it.
        val toTop = 100f
        val toBottom = -100f
        val duration = 1000
        val pauseTime = 1000
        val revealDelay = 3200L

        // The icon's background must be an AnimationDrawable, otherwise this cast throws.
        val iconDrawable = detailsIcon!!.background as AnimationDrawable
        iconDrawable.start()
        // Handler() binds to the calling thread's looper, here the main thread; these three
        // reveals run once, not on each animation cycle.
        Handler().postDelayed({ showSecondDetail() }, revealDelay)

        Handler().postDelayed({ showThirdDetail() }, revealDelay * 2)

        Handler().postDelayed({ showFourthDetail() }, revealDelay * 3)

        val firstDetailEnter = ObjectAnimator.ofPropertyValuesHolder(first_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, toTop, 0f))
        firstDetailEnter.duration = duration.toLong()

        val firstDetailExit = ObjectAnimator.ofPropertyValuesHolder(first_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, toBottom))
        firstDetailExit.duration = duration.toLong()
        firstDetailExit.startDelay = pauseTime.toLong()

        val secondDetailEnter = ObjectAnimator.ofPropertyValuesHolder(second_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, toTop, 0f))
        secondDetailEnter.duration = duration.toLong()

        val secondDetailExit = ObjectAnimator.ofPropertyValuesHolder(second_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, toBottom))
        secondDetailExit.duration = duration.toLong()
        secondDetailExit.startDelay = pauseTime.toLong()

        val thirdDetailEnter = ObjectAnimator.ofPropertyValuesHolder(third_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, toTop, 0f))
        thirdDetailEnter.duration = duration.toLong()

        val thirdDetailExit = ObjectAnimator.ofPropertyValuesHolder(third_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, toBottom))
        thirdDetailExit.duration = duration.toLong()
        thirdDetailExit.startDelay = pauseTime.toLong()

        val fourthDetailEnter = ObjectAnimator.ofPropertyValuesHolder(fourth_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, toTop, 0f))
        fourthDetailEnter.duration = duration.toLong()

        val fourthDetailExit = ObjectAnimator.ofPropertyValuesHolder(fourth_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, toBottom))
        fourthDetailExit.duration = duration.toLong()
        fourthDetailExit.startDelay = pauseTime.toLong()

        val animations = listOf(
            firstDetailEnter,
            firstDetailExit,
            secondDetailEnter,
            secondDetailExit,
            thirdDetailEnter,
            thirdDetailExit,
            fourthDetailEnter,
            fourthDetailExit
        )

        val animatorSet = AnimatorSet()
        // playSequentially runs the eight animators one after another: the first line in and out,
        // then the second, and so on.
        animatorSet.playSequentially(animations)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // keep cycling through the details
                animatorSet.start()
            }
        })
        // Kept in a field so onDestroy can hand the set to UiHelpers.stopLooping.
        detailsAnimatorSet = animatorSet
        animatorSet.start()
    }

    /**
     * Called once from the delayed posts in beginDetailsAnimation.
     */
    fun showSecondDetail() {
        second_detail!!.visibility = View.VISIBLE
    }

    fun showThirdDetail() {
        third_detail!!.visibility = View.VISIBLE
    }

    fun showFourthDetail() {
        fourth_detail!!.visibility = View.VISIBLE
    }

    /**
     * Builds the fused location client, settings client and callback used by startLocationUpdates.
     * Each fix stores the location and a time string and goes to updateLocationUI, which decides
     * whether it is accurate enough. The settings request wraps the same high-accuracy request, so
     * checkLocationSettings tests what will be asked for.
     */
    private fun init(){
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        mSettingsClient = LocationServices.getSettingsClient(this)
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                mCurrentLocation = locationResult.lastLocation
                mLastUpdateTime = DateFormat.getTimeInstance().format(Date())
                updateLocationUI()
            }
        }
        mRequestingLocationUpdates = false
        mLocationRequest = LocationRequest()
        mLocationRequest!!.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS)
        mLocationRequest!!.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS)
        mLocationRequest!!.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(mLocationRequest!!)
        mLocationSettingsRequest = builder.build()
    }

    /**
     * Reads the answers by question id: "1" item, "3" installed IFPs, "4" status, "11" trained
     * teachers. It then loads saved data for the item and sets the teacher and photo sections'
     * visibility. onSuccess checks the same answers by list position, so a reordered form changes
     * what onSuccess reads but not what this loop reads.
     */
    private fun initViews() {
        isSubmitted = lmsappInstallationStatusDynamicQuestionsResponse.isSubmitted

        for (dynamicFormSubmissionList1 in submissionList) {
            if (dynamicFormSubmissionList1.questionId.equals("1")) {
                selectedItemId = dynamicFormSubmissionList1.value
            } else if (dynamicFormSubmissionList1.questionId.equals("3")) {
                installedIfpsCount = dynamicFormSubmissionList1.value
                // toInt requires a numeric answer; values above 10 are capped, e.g. "14" becomes
                // "10".
                if (installedIfpsCount!!.toInt() > 10) {
                    installedIfpsCount = "10"
                }
            } else if (dynamicFormSubmissionList1.questionId.equals("4")) {
                lmsAppInstallationStatus = dynamicFormSubmissionList1.value
                // A "No" status submits at once from inside the loop, before later answers are
                // read and before getDataForSelectedItem runs, so the request carries the fields
                // as they stand at that moment.
                if (lmsAppInstallationStatus.equals("No")) {
                    captureItemImageLayout!!.visibility = View.GONE
                    submitLMSInstallationDetails()
                } else {
                    captureItemImageLayout!!.visibility = View.VISIBLE
                    if (firstLL != null) firstLL!!.visibility = View.GONE
                    if (secondLL != null) secondLL!!.visibility = View.VISIBLE
                }
            } else if (dynamicFormSubmissionList1.questionId.equals("11")) {
                trainedTeachersCount = dynamicFormSubmissionList1.value
            }
        }

        getDataForSelectedItem(selectedItemId!!)

        // Empty or "0" trained teachers hides the teacher section and clears the shown rows;
        // otherwise the list appears only when rows exist.
        if (trainedTeachersCount.equals("") || trainedTeachersCount.equals("0")) {
            addTeachersTv?.visibility = View.GONE
            teachersDetailsLayout?.visibility = View.GONE
            teacherDataList.clear()
        } else {
            addTeachersTv?.visibility = View.VISIBLE
            if (teacherDataList.size > 0) {
                teachersDetailsLayout?.visibility = View.VISIBLE
            } else {
                teachersDetailsLayout?.visibility = View.GONE
            }
        }

        // This runs after the status branch, so a count other than "0" shows the photo section
        // even when question 4 hid it.
        if (installedIfpsCount == "0") {
            captureItemImageLayout?.visibility = View.GONE
        } else {
            captureItemImageLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * For saved states "Y" and "E", rebuilds the shown photos, teachers and report name from the
     * server lists filtered to the item; for other states it starts the three lists empty. It then
     * loads the designations and enables or locks the controls, and states other than "Y", "N" and
     * "E" leave the controls as they are. The teacher and report filters compare with the
     * selectedItemId field, which initViews also passes in as the argument.
     */
    private fun getDataForSelectedItem(selectedItemId: String) {
        if (isSubmitted.equals("Y") || isSubmitted.equals("E")) {
            if (submittedItemImages.isNotEmpty()) {
                countImageDummy = 1
                for (capturedItemImageList1 in submittedItemImages) {
                    // Every photo in submittedItemImages is marked "S", so
                    // submitLMSInstallationDetails, which sends only "C" entries, does not resend
                    // it.
                    capturedItemImageList1.imageType = "S"
                    if (capturedItemImageList1.itemId.equals(selectedItemId)) {
                        // Matching photos are appended to the current shown list; the filter by
                        // sequence then drops repeats, e.g. after a second pass through the form.
                        capturedItemImageList.add(capturedItemImageList1)
                    }
                }
                this.capturedItemImageList = capturedItemImageList.distinctBy {
                    it.imageSeq
                } as ArrayList<CaptureItemImageList>

                imagesAdapter = SupplierLMSInstallationImagesAdapter(this, capturedItemImageList, this)
                capturedImagesRv!!.adapter = imagesAdapter
                capturedImagesRv!!.visibility = View.VISIBLE
            }
            Gson()

            if (teachersDataListResponse.isNotEmpty()) {
                countImageDummy1 = 1
                for (lmsTeacherData in teachersDataListResponse) {
                    if (lmsTeacherData.getItemId().equals(this.selectedItemId)) {
                        teacherDataList.add(lmsTeacherData)
                    }
                }

                // Rows repeated across passes are dropped by employee ID, keeping the first.
                this.teacherDataList = teacherDataList.distinctBy {
                    it.teacherEmpId
                } as ArrayList<LMSTeacherData>
                Gson()

                teachersDetailsLayout!!.visibility = View.VISIBLE
                itemPosition = -1
                // A fresh adapter is attached with this activity as both click listeners;
                // itemPosition -1 means no row is open in the sheet.
                teacherDetailsRv!!.layoutManager = LinearLayoutManager(applicationContext)
                lmsTeacherDetailsAdapter = LMSTeacherDetailsAdapter(teacherDataList, this, isSubmitted,
                    this, this)
                lmsTeacherDetailsAdapter!!.setDeleteClickListener(this)
                lmsTeacherDetailsAdapter!!.setClickListener(this)
                teacherDetailsRv!!.adapter = lmsTeacherDetailsAdapter
            } else {
                teachersDetailsLayout!!.visibility = View.GONE
            }

            submittedPdfUrls = ArrayList()
            val uploadPhotos2 = lmsappInstallationStatusDynamicQuestionsResponse.uploadInstallationStatusReport
            if (uploadPhotos2?.isNotEmpty() == true) {
                val reportCount = uploadPhotos2.size
                for (index5 in 0 until reportCount) {
                    if (uploadPhotos2[index5].itemId.equals(this.selectedItemId)) {
                        submittedPdfUrls.add(uploadPhotos2[index5])
                    }
                }
                if (submittedPdfUrls.isNotEmpty()) {
                    // The name is the text after "FileName=" in the first matching report URL,
                    // e.g. a URL ending "?FileName=report.pdf" shows "report.pdf". Without that
                    // marker indexOf gives -1, so the name starts at index 8.
                    val indexPdf = submittedPdfUrls[0].pdfUrl.indexOf("FileName=") + 9
                    installationStatusCopy = submittedPdfUrls[0].pdfUrl.substring(indexPdf, submittedPdfUrls[0].pdfUrl.length)
                    uploadInstallationStatusReport!!.text = installationStatusCopy
                }
            } else {
                submittedPdfUrls = ArrayList()
            }
        } else {
            capturedItemImageList = ArrayList()
            teacherDataList = ArrayList()
            submittedPdfUrls = ArrayList()
        }

        // designationsList feeds the spinner in showBottomSheet; spinner position p maps to index
        // p - 1 here.
        designationsList = lmsappInstallationStatusDynamicQuestionsResponse.designationList

        if (isSubmitted.equals("Y")) {
            addTeachersTv!!.isEnabled = false
            uploadInstallationStatusReport!!.isEnabled = false
            captureImageIv!!.isEnabled = false
            submitBtn!!.visibility = View.GONE
        } else if (isSubmitted.equals("N") || isSubmitted.equals("E")) {
            addTeachersTv!!.isEnabled = true
            uploadInstallationStatusReport!!.isEnabled = true
            captureImageIv!!.isEnabled = true
            submitBtn!!.visibility = View.VISIBLE
        }
    }

    /**
     * Builds a new sheet each time with the spinner and the save and edit buttons. When opened
     * from a row tap, it fills and locks the fields from teacherDataList[itemPosition] and
     * preselects the matching designation; otherwise the fields stay empty for a new teacher.
     */
    private fun showBottomSheet() {
        bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogSlideAnim)
        bottomSheetDialog!!.setContentView(R.layout.lms_teacherdata_bottom_sheet)
        bottomSheetDialog!!.setCanceledOnTouchOutside(true)
        bottomSheetDialog!!.dismissWithAnimation = true
        teacherEmpIdEt = bottomSheetDialog!!.findViewById(R.id.teacherEmpIdEt)
        teacherNameEt = bottomSheetDialog!!.findViewById(R.id.teacherNameEt)
        teacherDesignationSpinner = bottomSheetDialog!!.findViewById(R.id.designationSpinner)
        teacherContacNumEt = bottomSheetDialog!!.findViewById(R.id.contactNumberEt)
        editBtn = bottomSheetDialog!!.findViewById(R.id.editButton)
        saveBtn = bottomSheetDialog!!.findViewById(R.id.saveButton)

        // Position 0 is the "Select" prompt, so the designation at list index i sits at spinner
        // position i + 1.
        desigSpinnerList.clear()
        desigSpinnerList.add("Select")
        for (i in designationsList.indices) {
            desigSpinnerList.add(designationsList[i].designationName)
        }
        val adapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_item,
            desigSpinnerList
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        teacherDesignationSpinner!!.adapter = adapter
        teacherDesignationSpinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // E.g. position 2 selects designationsList[1]; position 0 clears the id so
                // validation asks for a designation.
                if (position != 0) {
                    selectedDesignationId = designationsList[position - 1].designationId;
                } else {
                    selectedDesignationId = ""
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        saveBtn?.setOnClickListener { onSaveTeacherClick() }
        editBtn?.setOnClickListener { enableTeacherEditing() }

        // teacherDataList must still hold a row at itemPosition, which onTeacherDataClick set just
        // before.
        if (isItemClicked.equals("Y") && teacherDataList.size > 0) {
            teacherEmpIdEt?.setText(teacherDataList[itemPosition].teacherEmpId)
            teacherNameEt?.setText(teacherDataList[itemPosition].teacherName)
            teacherContacNumEt?.setText(teacherDataList[itemPosition].contactNum)
            teacherEmpIdEt?.setTextColor(getColor(R.color.transp_color))
            teacherNameEt?.setTextColor(getColor(R.color.transp_color))
            teacherContacNumEt?.setTextColor(getColor(R.color.transp_color))
            teacherEmpIdEt?.isEnabled = false
            teacherNameEt?.isEnabled = false
            teacherContacNumEt?.isEnabled = false
            teacherDesignationSpinner!!.isEnabled = false

            // setSelection(i + 1) skips the prompt at position 0; with no matching id the spinner
            // stays on "Select".
            for (i in designationsList.indices) {
                if (teacherDataList[itemPosition].designation.equals(designationsList[i].designationId)) {
                    teacherDesignationSpinner!!.setSelection(i + 1)
                }
            }


            // Saved state "Y" hides both buttons, so a locked row cannot be changed; "N" and "E"
            // offer the edit button.
            if (isSubmitted.equals("N")) {
                editBtn?.visibility = View.VISIBLE
            } else if (isSubmitted.equals("E")) {
                editBtn?.visibility = View.VISIBLE
            } else if (isSubmitted.equals("Y")) {
                editBtn?.visibility = View.GONE
                saveBtn?.visibility = View.GONE
            }
        }
        bottomSheetDialog!!.show()
    }

    /**
     * Unlocks the prefilled fields and sets isMemberDataEdited, so the next save replaces the row
     * at itemPosition rather than adding one.
     */
    fun enableTeacherEditing() {
        isMemberDataEdited = "Y"
        teacherEmpIdEt?.setTextColor(getColor(R.color.black))
        teacherNameEt?.setTextColor(getColor(R.color.black))
        teacherContacNumEt?.setTextColor(getColor(R.color.black))
        teacherEmpIdEt?.isEnabled = true
        teacherNameEt?.isEnabled = true
        teacherContacNumEt?.isEnabled = true
        teacherDesignationSpinner!!.isEnabled = true
    }

    /**
     * The form's lookup, image, search and PDF callbacks need no action on this screen.
     */
    override fun onFind(
        assessmentId: String,
        questionList: MutableList<Questions>,
        questionId: String,
        dependentParentQuestionID: String
    ) {
    }

    override fun onImageSelected(base64String: String, questionId: String) {
    }

    override fun onSearch(schoolId: String, questionId: String, infraType: String) {
    }

    override fun onPdfSelected(uri: Uri?, questionId: String) {
    }

    override fun onError(errorString: String) {
        Alert(errorString)
    }

    /**
     * Copies the form answers into submissionList with the option id as the value, then checks
     * counts by list position: 2 IFPs installed, 3 the status, 4 and 5 the installed and
     * not-installed counts, 9 the trained yes/no, 10 the trained count. Only counts that pass lead
     * to initViews. The list needs at least 11 answers and compared counts must be numeric, or the
     * indexing and toInt throw.
     */
    override fun onSuccess(submissionData: DynamicFormSubmissionList) {
        submissionList.clear()
        Gson()

        for (questionValueinfra in submissionData.submissionList) {
            val submitDynamicQuestion = SubmitDynamicQuestion()
            submitDynamicQuestion.questionId = questionValueinfra.questionId
            submitDynamicQuestion.value = questionValueinfra.optionId
            submissionList.add(submitDynamicQuestion)
        }

        // Status "Yes": the installed count must be non-zero and equal to the IFP count, e.g. 5 of
        // 5 passes while 3 of 5 is asked to be equal. A passing count also needs a trained count
        // above 0 when position 9 is "Yes", then switches to the second layout before initViews.
        // An empty installed count gets no message and no move.
        if (submissionList[3].value.length>0 && submissionList[3].value.equals("Yes")){
            if (submissionList[4].value.length > 0 && submissionList[4].value.equals("0"))
                Alert("LMS App Installation can not be 0")
            else {
                if (submissionList[3].value.length > 0 && submissionList[3].value.equals("Yes")){
                    if (submissionList[4].value.length > 0 && submissionList[4].value.toInt() > submissionList[2].value.toInt())
                        Alert("LMS App Installation can not be greater than IFPs Installed")
                    else if (submissionList[3].value.length > 0 && submissionList[3].value.equals("Yes")){
                        if (submissionList[4].value.length > 0 && submissionList[4].value.toInt() < submissionList[2].value.toInt())
                                Alert("LMS App Installation should be equals to IFPs Installed")
                        else {
                            if (submissionList[3].value.length > 0 && submissionList[3].value.equals("Yes")){
                                if (submissionList[4].value.length > 0 && submissionList[4].value.toInt() == submissionList[2].value.toInt()){
                                    if (submissionList[9].value.length > 0 && submissionList[9].value.equals("Yes")) {
                                        if (submissionList[10].value.length > 0 && submissionList[10].value.toInt() > 0) {
                                            if (firstLL != null) firstLL!!.visibility = View.GONE
                                            if (secondLL != null) secondLL!!.visibility = View.VISIBLE
                                            initViews()
                                        } else {
                                            Alert("Trained teacher count can not be 0")
                                        }
                                    } else {
                                        if (firstLL != null) firstLL!!.visibility = View.GONE
                                        if (secondLL != null) secondLL!!.visibility = View.VISIBLE
                                        initViews()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Status "No" uses position 5 the same way; these paths call initViews without switching
        // layouts here, and initViews submits right away for a "No" answer to question 4.
        if (submissionList[3].value.length>0 && submissionList[3].value.equals("No")){
            if (submissionList[5].value.length > 0 && submissionList[5].value.equals("0"))
                Alert("LMS App Not Installation can not be 0")
            else {
                if (submissionList[3].value.length > 0 && submissionList[3].value.equals("No")){
                    if (submissionList[5].value.length > 0 && submissionList[5].value.toInt() > submissionList[2].value.toInt())
                        Alert("LMS App Not Installation can not be greater than IFPs Installed")
                    else if (submissionList[3].value.length > 0 && submissionList[3].value.equals("No")){
                        if (submissionList[5].value.length > 0 && submissionList[5].value.toInt() < submissionList[2].value.toInt())
                            Alert("LMS App Not Installation should be equals to IFPs Installed")
                        else {
                            if (submissionList[3].value.length > 0 && submissionList[3].value.equals("No")){
                                if (submissionList[5].value.length > 0 && submissionList[5].value.toInt() == submissionList[2].value.toInt()){
                                    if (submissionList[9].value.length > 0 && submissionList[9].value.equals("Yes")) {
                                        if (submissionList[10].value.length > 0 && submissionList[10].value.toInt() > 0) {
                                            initViews()
                                        } else
                                            Alert("Trained teacher count can not be 0")
                                    } else {
                                        initViews()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Status "Partially": both counts must be filled and sum to the IFP count, e.g. 2
        // installed and 3 not installed for 5 IFPs passes, while 6 in total is too many. If either
        // count is empty nothing happens.
        if (submissionList[3].value.length>0 && submissionList[3].value.equals("Partially")){
            if (submissionList[4].value.length > 0 && submissionList[5].value.length > 0){
                val installationCount = submissionList[4].value.toInt()+submissionList[5].value.toInt()
                if (installationCount > submissionList[2].value.toInt())
                    Alert("Sum of LMS App Installation and LMPs App Not Installation can not be greater than IFPs Installed")
                else {
                    if (submissionList[3].value.length > 0 && submissionList[3].value.equals("Partially")){
                        if (submissionList[4].value.length > 0 && submissionList[5].value.length > 0){
                            if (submissionList[4].value.toInt()+submissionList[5].value.toInt() < submissionList[2].value.toInt())
                                Alert("Sum of LMS App Installation and LMPs App Not Installation should be equals to IFPs Installed")
                            else {
                                if (submissionList[3].value.length > 0 && submissionList[3].value.equals("Partially")){
                                    if (submissionList[4].value.length > 0 && submissionList[5].value.length > 0){
                                        if (submissionList[4].value.toInt()+submissionList[5].value.toInt() == submissionList[2].value.toInt()){
                                            if (submissionList[9].value.length > 0 && submissionList[9].value.equals("Yes")) {
                                                if (submissionList[10].value.length > 0 && submissionList[10].value.toInt() > 0) {
                                                    initViews()
                                                } else
                                                    Alert("Trained teacher count can not be 0")
                                            } else {
                                                initViews()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Checks before submit, in order: teacher rows exist when a trained count is set, their number
     * matches it (e.g. 2 rows for "3" is rejected), and unless the status is "No", photos exist
     * and the shown photos number exactly installedIfpsCount. The first failing rule shows its
     * alert and returns false.
     */
    private fun validate(): Boolean {
        Gson()
        if (trainedTeachersCount != "" && trainedTeachersCount != "0" && teachersDataListResponse.isEmpty()) {
            Alert("Please add Trained Teacher details")
        } else if (teachersDataListResponse.isNotEmpty() && trainedTeachersCount != "" && teachersDataListResponse.size != trainedTeachersCount!!.toInt()) {
            Alert("Please enter details for $trainedTeachersCount teachers")
        } else if (lmsAppInstallationStatus != "No" && installedIfpsCount != "0" && submittedItemImages.size == 0) {
            Alert("Please capture images for IFPs")
        } else {
            if (lmsAppInstallationStatus != "No" && capturedItemImageList.size != installedIfpsCount!!.toInt()) {
                Alert("Please capture all the LMS APP installed IFP images i.e. $installedIfpsCount")
            } else {
                return true
            }
        }
        return false
    }

    /**
     * Checks the sheet's fields in order and alerts on the first failure. The trimmed number must
     * have at least ten characters, and the code checks no upper length. Four repeated-digit
     * numbers are refused and the first digit must be 6 to 9, e.g. "9876543210" passes and
     * "5123456789" fails; toLong and toInt need the trimmed text to be digits.
     */
    private fun validateTeacherDetails(): Boolean {
        if (teacherEmpIdEt?.text.toString().isEmpty()) {
            Alert("Please enter Teacher Employee ID")
        } else if (teacherNameEt?.text.toString().isEmpty()) {
            AlertUser("Please enter Teacher name")
        } else if (selectedDesignationId == "") {
            AlertUser("Please select Designation of Teacher")
        }
        else if (teacherContacNumEt?.text.toString().trim { it <= ' ' }.isEmpty()) {
            AlertUser("Please enter contact number of Teacher")
        } else if (teacherContacNumEt?.text.toString().trim { it <= ' ' }.length < 10) {
            AlertUser("Contact number should have 10 digits")
        } else if (teacherContacNumEt?.text.toString().trim { it <= ' ' }.toLong() == 6666666666L ||
            teacherContacNumEt?.text.toString().trim { it <= ' ' }.toLong() == 7777777777L ||
            teacherContacNumEt?.text.toString().trim { it <= ' ' }.toLong() == 8888888888L ||
            teacherContacNumEt?.text.toString().trim { it <= ' ' }.toLong() == 9999999999L
        ) {
            AlertUser("Invalid contact number")
        } else if (teacherContacNumEt?.text.toString().trim { it <= ' ' }.substring(0, 1).toInt() == 0 ||
            teacherContacNumEt?.text.toString().trim { it <= ' ' }.substring(0, 1).toInt() == 1 ||
            teacherContacNumEt?.text.toString().trim { it <= ' ' }.substring(0, 1).toInt() == 2 ||
            teacherContacNumEt?.text.toString().trim { it <= ' ' }.substring(0, 1).toInt() == 3 ||
            teacherContacNumEt?.text.toString().trim { it <= ' ' }.substring(0, 1).toInt() == 4 ||
            teacherContacNumEt?.text.toString().trim { it <= ' ' }.substring(0, 1).toInt() == 5
        ) {
            AlertUser("Teacher Contact number should start with 6, 7, 8 or 9")
        }
        else {
            return true
        }
        return false
    }

//  for camera
    private fun handlePhotoButton() {
        imageFileName = ""
        val dateFor = SimpleDateFormat("HHmmss")
        val currentDate = dateFor.format(Date())
        imageFileName = "JPEG_" + currentDate + "_picture.jpg"
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            if (5 >= getFreeSpace()) {
                val alert1 = AlertDialog.Builder(this)
                alert1.setCancelable(false)
                    .setMessage("Not enough space,delete some items and try again..")
                    .setNegativeButton("OK") { _, _ -> openMemoryCardSettings() }.show()
            } else {
                val storageDir =
                    getExternalFilesDir(Environment.DIRECTORY_DCIM)
                try {
                    file1 = File.createTempFile(imageFileName!!, ".jpg", storageDir)
                } catch (e1: IOException) {
                    e1.printStackTrace()
                }
                if (!file1!!.exists()) {
                    try {
                        file1!!.createNewFile()
                    } catch (e1: IOException) {
                        e1.printStackTrace()
                    }
                }
                // The file is created before the choice, so a gallery pick leaves it unused.
                val builder = AlertDialog.Builder(this)
                builder.setCancelable(true)
                builder.setTitle("Select an action")
                builder.setPositiveButton("Capture a photo") { _, _ -> openCameraCapture() }
                builder.setNegativeButton("Choose from gallery") { _, _ -> openGalleryChooser() }
                builder.show()
            }
        } else {
            val alert1 = AlertDialog.Builder(this)
            alert1.setCancelable(false)
                .setMessage("Not enough space,delete some items and try again..")
                .setNegativeButton("OK") { _, _ -> }.show()
        }
    }

    /**
     * Sets the flags onActivityResult reads, then opens a content picker restricted to images.
     */
    fun openGalleryChooser() {
        val galleryIntent: Intent
        galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE)
        galleryIntent.type = "image/*"
        captureImage = false
        galleryImage = true
        latitude = "0"
        longitude = "0"
        accuracy = "0"
        activityResultLauncher.launch(galleryIntent)
    }

    /**
     * The temp File goes in the extras under "file", and captureImage steers the result to the
     * camera branch.
     */
    fun openCameraCapture() {
        val intent = Intent(this, CameraActivity::class.java)
        intent.putExtra("file", file1)
        intent.putExtra("CameraFacing", "back")
        captureImage = true
        galleryImage = false
        activityResultLauncher.launch(intent)
    }

    /**
     * ViewModelProvider returns the view model already held for this activity on later taps; the
     * factory is used only when none exists.
     */
    fun onDynamicFormClick() {
        val viewModelfactory =
            MyViewModelFactoryInfra("", Color(0xFF3700B3))
        val model = ViewModelProvider(
            this@LMSAppInstalationStatusActivity, viewModelfactory
        )[DynamicFormViewModelInfra::class.java]
        ValidateField.validateFieldAndReturnJson(this@LMSAppInstalationStatusActivity, model)
    }

    /**
     * captureType stays "PDF" until a photo flow sets "Image", so the next result is read as a
     * PDF.
     */
    fun openPdfPicker() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "application/pdf"
        captureType = "PDF"
        activityResultLauncher.launch(intent)
    }

    /**
     * Sends the report as a multipart part named "LMS_PDF" with the display name as file name,
     * plus user, version, module, school and item as a JSON body. The reply reaches
     * onSubmitResponse; an exception while building the request only closes the progress dialog.
     */
    private fun submitInstallationStatusReport() {
        if (isConnectingToInternet()) {
            asyncdialog?.setMessage("Submitting Installation status report, please wait..")
            asyncdialog?.show()
            val paramObject = JSONObject()
            try {
                paramObject.put("User_Name", session?.getUserName())
                paramObject.put("Version", session?.getVersion())
                paramObject.put("Module", "SUBMIT LMS PDFS")
                paramObject.put("SchoolId", schoolId)
                paramObject.put("ItemId", selectedItemId)
                val requestBodyJson = paramObject.toString()
                val file: RequestBody
                val partBody: MultipartBody.Part

                partBody = MultipartBody.Part.createFormData(
                    "LMS_PDF", installationStatusCopy,
                    RequestBody.create(
                        "multipart/form-data".toMediaTypeOrNull(),
                        installationStatusCopyBytes
                    )
                )
                file = requestBodyJson.toRequestBody(
                    "application/json".toMediaTypeOrNull()
                )
                supplierLMSAppInstallationStatusViewModel?.submitInstallationStatusReport(
                    partBody,
                    file
                )
            } catch (e: Exception) {
                if (asyncdialog != null && asyncdialog!!.isShowing && !isFinishing) {
                    asyncdialog!!.dismiss()
                }
            }
        } else {
            Alert(resources.getString(R.string.please_connect_to_internet))
        }
    }

    /**
     * Sends the item's new photos, the teacher list and the form answers in one request; the reply
     * reaches onSubmitDetailsResponse.
     */
    private fun submitLMSInstallationDetails() {
        // Only photos marked "C", taken or picked on this screen, are sent; saved ones carry "S".
        val capturedImages: ArrayList<CaptureItemImageList>? = ArrayList()
        for (j in 0 until capturedItemImageList.size) {
            if (capturedItemImageList[j].imageType == "C") {
                capturedImages?.add(capturedItemImageList[j])
            }
        }

        // A row whose four fields are all empty empties the whole teacher list before sending.
        for (lmsTeacherData in teachersDataListResponse) {
            if (lmsTeacherData.teacherEmpId.equals("") && lmsTeacherData.teacherName.equals("") &&
                lmsTeacherData.designation.equals("") && lmsTeacherData.contactNum.equals("")) {
                teachersDataListResponse.clear()
                break
            }
        }
        val supplierLMSInstallStatusSubmissionRequest = SupplierLMSInstallStatusSubmissionRequest()
        supplierLMSInstallStatusSubmissionRequest.setUserId(session!!.getUserName())
        supplierLMSInstallStatusSubmissionRequest.setVersion(session!!.getVersion())
        supplierLMSInstallStatusSubmissionRequest.setModule("Submit LMS APP Installation Status")
        supplierLMSInstallStatusSubmissionRequest.setItemId(selectedItemId)
        supplierLMSInstallStatusSubmissionRequest.setSchoolId(schoolId)
        supplierLMSInstallStatusSubmissionRequest.setSessionId(session!!.getSessionId())
        supplierLMSInstallStatusSubmissionRequest.setSchPhase(session!!.getSchPhase())
        supplierLMSInstallStatusSubmissionRequest.setCapturedImagesList(capturedImages)
        supplierLMSInstallStatusSubmissionRequest.setTrainedTeacherDetailsList(teachersDataListResponse)
        supplierLMSInstallStatusSubmissionRequest.setSubmissionList(submissionList)

        asyncdialog?.setMessage("Submitting details, please wait...")
        asyncdialog?.show()

        Gson().toJson(supplierLMSInstallStatusSubmissionRequest)

        supplierLMSAppInstallationStatusViewModel?.submitInstallationStatusDetails(
            supplierLMSInstallStatusSubmissionRequest)
    }


    // Location Coordinates
    override fun onItemClick(position: Int) {
        asyncdialog?.show()
        asyncdialog?.setCancelable(false)
        asyncdialog?.setMessage("Please wait while capturing accuracy...")
        asyncdialog?.show()

        adapterPosition = position
        captureType = "Image"
        startLocationButtonClick()
    }

    /**
     * Asks for fine location through Dexter; once granted, startLocationUpdates runs, a denial
     * closes the progress dialog, and a permanent denial opens this app's settings page.
     */
    fun startLocationButtonClick() {
        Dexter.withActivity(this).withPermission(
            Manifest.permission.ACCESS_FINE_LOCATION
        ).withListener(object : PermissionListener {
            override fun onPermissionGranted(response: PermissionGrantedResponse) {
                mRequestingLocationUpdates = true
                startLocationUpdates()
            }

            override fun onPermissionDenied(response: PermissionDeniedResponse) {
                if (asyncdialog != null && asyncdialog!!.isShowing && !isFinishing) {
                    asyncdialog!!.dismiss()
                }
                if (response.isPermanentlyDenied) {
                    openSettings()
                }
            }

            override fun onPermissionRationaleShouldBeShown(
                permission: PermissionRequest,
                token: PermissionToken
            ) {
                token.continuePermissionRequest()
            }
        }).check()
    }

    /**
     * Clears the flag and removes the callback so no more fixes reach updateLocationUI.
     */
    fun stopLocationButtonClick() {
        mRequestingLocationUpdates = false
        stopLocationUpdates()
    }

    fun stopLocationUpdates() {
        if (mFusedLocationClient != null) {
            val removeTask = mFusedLocationClient!!
                .removeLocationUpdates(mLocationCallback!!)
            removeTask.addOnCompleteListener(this) { }
        }
    }

    /**
     * Removes the location callback so no fix reaches the destroyed screen; the header animation
     * set is handed to UiHelpers.stopLooping first.
     */
    override fun onDestroy() {
        UiHelpers.stopLooping(detailsAnimatorSet)
        if (mFusedLocationClient != null && mLocationCallback != null) {
            mFusedLocationClient!!.removeLocationUpdates(mLocationCallback!!)
        }
        super.onDestroy()
    }

    /**
     * Checks the device settings against the high-accuracy request first. On success, updates
     * start on the calling looper, the main thread here, and updateLocationUI runs at once;
     * mCurrentLocation keeps the last fix of an earlier capture, so that call can accept it before
     * a new fix arrives. On failure, onLocationSettingsFailure decides what to show.
     */
    private fun startLocationUpdates() {
        if (mSettingsClient != null) {
            val settingsTask = mSettingsClient!!
                .checkLocationSettings(mLocationSettingsRequest!!)
            settingsTask.addOnSuccessListener(this) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                ) {
                }
                mFusedLocationClient!!.requestLocationUpdates(
                    mLocationRequest!!,
                    mLocationCallback!!,
                    Looper.myLooper()
                )
                updateLocationUI()
            }
            settingsTask.addOnFailureListener(this) { e -> onLocationSettingsFailure(e) }
        }
    }

    /**
     * The failure must be an ApiException, or the cast throws. RESOLUTION_REQUIRED shows the
     * system dialog to change location settings with REQUEST_CHECK_SETTINGS;
     * SETTINGS_CHANGE_UNAVAILABLE tells the user to fix it in Settings; other codes only close the
     * progress dialog.
     */
    fun onLocationSettingsFailure(e: Exception) {
        val statusCode = (e as ApiException).statusCode
        if (!isFinishing) {
            if (asyncdialog != null) {
                if (asyncdialog!!.isShowing) {
                    asyncdialog!!.dismiss()
                }
            }
        }
        when (statusCode) {
            CommonStatusCodes.RESOLUTION_REQUIRED -> try {
                (e as ResolvableApiException).startResolutionForResult(this, REQUEST_CHECK_SETTINGS)
            } catch (sie: IntentSender.SendIntentException) {
                // the location settings dialog could not be shown
            }
            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE ->
                Alert("Location settings are inadequate, and cannot be fixed here. Fix in Settings.")
        }
    }

    /**
     * Runs for each fix. It shows the fix's accuracy and waits while it is not below the session's
     * permissible accuracy, e.g. 23.5 m against a limit of 20 waits for the next update. A fix
     * below the limit stores latitude, longitude and accuracy, stops updates and opens the photo
     * choice in handlePhotoButton.
     */
    private fun updateLocationUI() {
        if (mCurrentLocation != null) {
            if (!isFinishing) {
                if (asyncdialog != null) {
                    if (asyncdialog!!.isShowing) {
                        asyncdialog!!.dismiss()
                    }
                }
            }
            val genAuditorLatitude = mCurrentLocation!!.accuracy
            val genAuditorLatitude1 = genAuditorLatitude.toString()
            asyncdialog?.setCancelable(false)
            asyncdialog?.setMessage("Please wait...accuracy is $genAuditorLatitude1 meters")
            asyncdialog?.show()
            if (mCurrentLocation!!.accuracy < session!!.getPermissibleAccuracy()) {
                if (!isFinishing) {
                    if (asyncdialog != null) {
                        if (asyncdialog!!.isShowing) {
                            asyncdialog!!.dismiss()
                        }
                    }
                }

                var status = false
                if (mCurrentLocation!!.latitude.toString() != null) {
                    if (mCurrentLocation!!.longitude.toString() != null) {
                        if (!isFinishing) {
                            if (asyncdialog != null) {
                                if (asyncdialog!!.isShowing) {
                                    asyncdialog!!.dismiss()
                                }
                            }
                        }
                        stopLocationButtonClick()
                        latitude = mCurrentLocation!!.latitude.toString()
                        longitude = mCurrentLocation!!.longitude.toString()
                        accuracy = mCurrentLocation!!.accuracy.toString()
                        status = true
                        handlePhotoButton()
                    }
                }
                if (!status) {
                    AlertDialog.Builder(this@LMSAppInstalationStatusActivity)
                        .setCancelable(false)
                        .setTitle(R.string.app_name)
                        .setMessage("Geo Coordinates are not captured")
                        .setNegativeButton("OK") { dialog, _ -> dialog.dismiss() }.show()
                }
                stopLocationButtonClick()
            }
        }
    }

    /**
     * Opens this app's details page in system settings, where a permanently denied permission can
     * be granted.
     */
    private fun openSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts(
            "package",
            packageName, null
        )
        intent.data = uri
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Back from the evidence layout returns to the form and resets both counters, so the next pass
     * reloads saved data as fresh; back from the form leaves the screen. If neither layout is
     * visible, back does nothing.
     */
    override fun onBackPressed() {
        if (secondLL != null && secondLL!!.visibility == View.VISIBLE) {
            if (secondLL != null) secondLL!!.visibility = View.GONE
            if (firstLL != null) firstLL!!.visibility = View.VISIBLE
            countImageDummy = 0
            countImageDummy1 = 0
        } else if (firstLL != null && firstLL!!.visibility == View.VISIBLE) {
            super.onBackPressed()
        }
    }

    /**
     * Opens an empty sheet unless the list already holds trainedTeachersCount rows, e.g. 2 rows
     * with a count of "2" shows the limit alert. With saved teachers loaded the shown list is
     * counted, otherwise the submission list.
     */
    fun onAddTeacherClick() {
        isMemberDataEdited = "N"
        isItemClicked = "N"
        if (countImageDummy1 == 1) {
            if (teacherDataList.size != trainedTeachersCount!!.toInt())
                showBottomSheet()
            else
                Alert("You can not add more than the trained teacher count i.e ${trainedTeachersCount}")
        }
        else {
            if (teachersDataListResponse.size != trainedTeachersCount!!.toInt())
                showBottomSheet()
            else
                Alert("You can not add more than the trained teacher count i.e ${trainedTeachersCount}")
        }
    }

    /**
     * Validates the sheet, then replaces the row opened for editing or adds a new row when no row
     * with the same employee ID exists. It then merges the shown and submission lists, drops rows
     * without an employee ID, keeps the first row per ID in both, and attaches a fresh adapter.
     */
    fun onSaveTeacherClick() {
        isItemClicked = "N"

        if (validateTeacherDetails()) {
            teacherEmpID = teacherEmpIdEt?.text.toString().trim { it <= ' ' }
            teacherName = teacherNameEt?.text.toString().trim { it <= ' ' }

            teacherNumber = teacherContacNumEt?.text.toString().trim { it <= ' ' }
            var lmsTeacherData = LMSTeacherData()

            if (isMemberDataEdited.equals("Y")) {
                // remove finds the old row by equals in the submission list, while removeAt drops
                // it by position in the shown list; the edited row goes to the end.
                teachersDataListResponse.remove(teacherDataList[itemPosition])
                teacherDataList.removeAt(itemPosition)
                lmsTeacherData.setTeacherEmpId(teacherEmpID)
                lmsTeacherData.setTeacherName(teacherName)
                lmsTeacherData.setDesignation(selectedDesignationId)
                lmsTeacherData.setContactNum(teacherNumber)
                teacherDataList.add(lmsTeacherData)
            }
            else {
                if (deletePosition == -1) {
                    lmsTeacherData.setTeacherEmpId(teacherEmpID)
                    lmsTeacherData.setTeacherName(teacherName)
                    lmsTeacherData.setDesignation(selectedDesignationId)
                    lmsTeacherData.setContactNum(teacherNumber)
                    // A duplicate employee ID shows an alert and adds nothing, but the sheet still
                    // closes below.
                    val value = teacherDataList.stream().filter {
                            it.teacherEmpId.equals(teacherEmpID)
                        }.findAny().orElse(null)
                    if (value == null) teacherDataList.add(lmsTeacherData) else Alert("Member details are already added")
                }
                else {
                    lmsTeacherData.setTeacherEmpId(teacherEmpID)
                    lmsTeacherData.setTeacherName(teacherName)
                    lmsTeacherData.setDesignation(selectedDesignationId)
                    lmsTeacherData.setContactNum(teacherNumber)
                    val value = teacherDataList.stream().filter {
                        it.teacherEmpId.equals(teacherEmpID)
                    }.findAny().orElse(null)
                    if (value == null) teacherDataList.add(lmsTeacherData) else Alert("Member details are already added")
                }
            }

            isMemberDataEdited="N"
            deletePosition = -1
            bottomSheetDialog?.dismiss()

            // Trace: shown T1, submission T1; adding T2 gives shown T1, T2 and submission T1, T1,
            // T2; the ID filter below leaves T1, T2 in both.
            teachersDataListResponse.addAll(teacherDataList)

            if (teacherDataList.isNotEmpty()) {
                teacherDataList.addAll(teachersDataListResponse.filter {
                    it.getItemId().isNullOrEmpty() || it.getItemId() == selectedItemId
                })
                Gson()
                teacherDataList = teacherDataList.filter {
                    it -> it.getTeacherEmpId().isNotEmpty()
                } as ArrayList<LMSTeacherData>

                teacherDataList = teacherDataList.distinctBy {
                    it.teacherEmpId
                } as ArrayList<LMSTeacherData>

                teachersDataListResponse = teachersDataListResponse.filter {
                    it -> it.getTeacherEmpId().isNotEmpty()
                } as ArrayList<LMSTeacherData>

                teachersDataListResponse = teachersDataListResponse.distinctBy {
                    it.teacherEmpId
                } as ArrayList<LMSTeacherData>

                teachersDetailsLayout!!.visibility = View.VISIBLE
                itemPosition = -1
                teacherDetailsRv!!.layoutManager = LinearLayoutManager(applicationContext)
                lmsTeacherDetailsAdapter = LMSTeacherDetailsAdapter(teacherDataList, this, isSubmitted,
                    this, this)
                lmsTeacherDetailsAdapter!!.setDeleteClickListener(this)
                lmsTeacherDetailsAdapter!!.setClickListener(this)
                teacherDetailsRv!!.adapter = lmsTeacherDetailsAdapter

            } else {
                teachersDetailsLayout!!.visibility = View.GONE
            }
        }
    }

    /**
     * Opens the sheet on the tapped row in locked form; itemPosition tells the sheet and a later
     * save which row it is.
     */
    override fun onTeacherDataClick(position: Int) {
        isItemClicked = "Y"
        itemPosition = position
        deletePosition = position
        showBottomSheet()
    }

    /**
     * The row is removed from the shown list by index and the same teacher object from the
     * submitted list, so the two lists need not be in the same order.
     */
    override fun onDeleteItemClick(position: Int) {
        val removedTeacher = teacherDataList.removeAt(position)
        teachersDataListResponse.remove(removedTeacher)
        if (teacherDataList.size > 0) {
            teachersDetailsLayout!!.visibility = View.VISIBLE
        } else {
            teachersDetailsLayout!!.visibility = View.GONE
        }

        lmsTeacherDetailsAdapter?.notifyDataSetChanged()

    }

    /**
     * activeNetworkInfo is null without a network; a network that is still connecting also counts
     * as connected here.
     */
    fun isConnectingToInternet(): Boolean {
        connectivity = this.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = connectivity!!.activeNetworkInfo
        return info != null && info.isConnectedOrConnecting
    }

    /**
     * Shows a message dialog with only the no button, which closes it; AlertUser does the same.
     */
    fun Alert(message: String?) {
        val myfont = Typeface.createFromAsset(assets, "fonts/times.ttf")
        val alert = CustomAlert()
        val alertDialog = alert.showAlertDialog(this, myfont, message, getString(R.string.app_name))
        val yes = alertDialog.findViewById<ImageView>(R.id.yes)!!
        val no = alertDialog.findViewById<ImageView>(R.id.no)!!
        yes.visibility = View.GONE
        no.setOnClickListener { alertDialog.dismiss() }
    }

    fun AlertUser(message: String?) {
        val myfont = Typeface.createFromAsset(assets, "fonts/times.ttf")
        val alert = CustomAlert()
        val alertDialog = alert.showAlertDialog(this, myfont, message, getString(R.string.app_name))
        val yes = alertDialog.findViewById<ImageView>(R.id.yes)!!
        val no = alertDialog.findViewById<ImageView>(R.id.no)!!
        yes.visibility = View.GONE
        no.setOnClickListener { alertDialog.dismiss() }
    }

    /**
     * Base64.DEFAULT breaks the output into lines, so the stored text contains line feeds.
     */
    fun encodeImage(bytes: ByteArray?): String {
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }

    /**
     * Returns free external storage in whole megabytes, e.g. 262144 blocks of 4096 bytes give
     * 1024; a missing storage path gives 0.
     */
    fun getFreeSpace(): Long {
        val free: Long
        if (Environment.getExternalStorageDirectory() == null ||
            Environment.getExternalStorageDirectory().path == null)
        {
            free = 0
        }
        else {
            val stat = StatFs(Environment.getExternalStorageDirectory().path)
            val bytesAvailable = stat.blockSizeLong * stat.availableBlocksLong
            free = bytesAvailable / (1024 * 1024)
        }
        return free
    }

    /**
     * Stretches to exactly the wanted size without keeping the aspect ratio, e.g. 3000 by 4000
     * scales by 0.2 and 0.21 to 600 by 840; filtering is off.
     */
    fun scaleBitmap(bitmap: Bitmap, wantedWidth: Int, wantedHeight: Int): Bitmap {
        val mineWidth = bitmap.width
        val mineHeight = bitmap.height
        val m = Matrix()
        m.postScale(
            wantedWidth.toFloat() / mineWidth,
            wantedHeight.toFloat() / mineHeight
        )
        return Bitmap.createBitmap(
            bitmap, 0, 0, mineWidth,
            mineHeight, m, false
        )
    }

    /**
     * A 90 or 270 degree turn swaps width and height, e.g. 4000 by 3000 becomes 3000 by 4000;
     * filtering is on.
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
     * Launched through the shared launcher, so its result also passes onActivityResult's RESULT_OK
     * and data check.
     */
    fun openMemoryCardSettings() {
        val intent = Intent(Settings.ACTION_MEMORY_CARD_SETTINGS)
        activityResultLauncher.launch(intent)
    }

}
