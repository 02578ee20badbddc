/*
 * Drives a school installation-status screen. It shows the session user and school in a looping
 * slide-up animation, renders a dynamic form from a bundled JSON asset, and sends files and
 * answers through SupplierLMSAppInstallationStatusViewModel. onCreate reads SchoolId and
 * SchoolName from the intent, wires the spinner and the Next button, and then calls getQuestions,
 * which hands the activity to RenderDynamicComponent as its FormListenerInfra. Images and PDFs
 * picked in the form arrive in onImageSelected or onPdfSelected, are read into a byte array and
 * passed to uploadFile, which builds one multipart request. A finished form arrives in onSuccess
 * and is sent as a SubmitLMSAppInstallationRequest, while Next forwards the school and item number
 * to OtpCodeActivity. itemId, schoolId and schoolName are shared state that uploadFile and
 * setContent read, so they must be set before those run.
 */
package com.ts.mo.View.view_group

import app.text.UiHelpers

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.OpenableColumns
import android.text.Html
import android.util.Base64
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider

import app.callbacks2.DispatchCallback

import com.google.gson.Gson

import com.tcs.dyamicfromlib.INFRA_Module.DynamicFormSubmissionList
import com.tcs.dyamicfromlib.INFRA_Module.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.Questions
import com.tcs.dyamicfromlib.INFRA_Module.RenderDynamicComponent
import com.ts.mo.Model.LMS_APP_Installation_Status.DynamicWidgetSubmission
import com.ts.mo.Model.LMS_APP_Installation_Status.LMSAPPInstallationStatusDynamicQuestionsResponse
import com.ts.mo.Model.LMS_APP_Installation_Status.SubmitDynamicQuestion
import com.ts.mo.Model.LMS_APP_Installation_Status.SubmitLMSAppInstallationRequest
import com.ts.mo.Model.LMS_APP_Installation_Status.UploadMultipleFilesRequest
import com.ts.mo.R
import com.ts.mo.Utils.CustomAlert
import com.ts.mo.Utils.UserSession
import com.ts.mo.View.OtpCodeActivity
import com.ts.mo.ViewModel.SupplierLMSAppInstallationStatusViewModel

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONObject

/**
 * The activity acts as its own form listener, so every FormListenerInfra override here is a
 * callback from the form rendered in getQuestions.
 */
class ViewGroupActivity : AppCompatActivity(), FormListenerInfra {

    /**
     * Holds the spinner position as a string and is set only by onItemSelected. uploadFile and
     * setContent read it, and because it is lateinit, reading it before the first selection
     * throws.
     */
    lateinit var itemId: String
    /**
     * Holds the bytes of the latest captured image, as read back through its FileProvider URI. It
     * is an empty array when that stream could not be opened.
     */
    lateinit var imageCapturedCopyBytes: ByteArray
    /**
     * Holds the bytes of the latest picked PDF, read whole in onPdfSelected.
     */
    lateinit var installationStatusCopyBytes: ByteArray
    var itemSpinner: Spinner? = null
    var firstDetail: TextView? = null
    var secondDetail: TextView? = null
    var thirdDetail: TextView? = null
    var fourthDetail: TextView? = null
    var detailsIcon: ImageView? = null
    /**
     * Supplies the user name, role, version, phase and session id. It is created in onCreate and
     * dereferenced with !! in onCreate and onSuccess.
     */
    var session: UserSession? = null
    /**
     * Set from the SchoolId extra and read by the header text, uploadFile, onSuccess and
     * setContent.
     */
    lateinit var schoolId: String
    lateinit var schoolName: String
    /**
     * Holds the display name of the last PDF. onImageSelected uses its own local of the same name
     * and leaves this field untouched.
     */
    var fileName: String = ""
    /**
     * Holds the question id of the latest file upload, written by both file handlers before they
     * call uploadFile.
     */
    @JvmField var questionId: String=""
    /**
     * Reused across submissions and cleared at the start of each onSuccess.
     */
    var submitQuestions: ArrayList<SubmitDynamicQuestion> = ArrayList()
    var widgetSubmissions: ArrayList<DynamicWidgetSubmission> = ArrayList()
    /**
     * Kept so onDestroy can pass the looping set to UiHelpers.stopLooping. The set restarts itself
     * from its own end listener.
     */
    private var detailsAnimatorSet: AnimatorSet? = null

    var nextButton: Button? = null

    //ViewModel
    var viewModel: SupplierLMSAppInstallationStatusViewModel? = null
    /**
     * Shared by both submissions. It is shown before each view-model call, with its message
     * replaced each time.
     */
    @JvmField var progressDialog: ProgressDialog? = null

    //Constants
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_group)
        // ViewModelProvider scopes the view model to this activity, so it outlives configuration
        // changes while the observer below is attached again on each onCreate.
        viewModel = ViewModelProvider(this)[SupplierLMSAppInstallationStatusViewModel::class.java]
        session = UserSession(this@ViewGroupActivity)
        progressDialog = ProgressDialog(this@ViewGroupActivity)

        // The upload result (ImagePdfUploadResponse or Throwable) goes to DispatchCallback's
        // ViewGroupActivity branch, which hands a 200's file address to the form.
        viewModel!!.installationReportSubmissionDetails.observe(this, DispatchCallback(2, this))

        // Both extras are required: a missing one throws at the !!.
        if (intent != null) {
            schoolId = intent.getStringExtra("SchoolId")!!
            schoolName = intent.getStringExtra("SchoolName")!!
        }

        itemSpinner = findViewById<Spinner>(R.id.item_spinner)
        detailsIcon = findViewById<ImageView>(R.id.details_icon)
        firstDetail = findViewById<TextView>(R.id.first_detail)
        secondDetail = findViewById<TextView>(R.id.second_detail)
        thirdDetail = findViewById<TextView>(R.id.third_detail)
        fourthDetail =  findViewById<TextView>(R.id.fourth_detail)

        firstDetail?.let {
            val  firstDetailMessage = "User ID : "+session!!.userName
            it.text = firstDetailMessage
        }
        // With a null role, the second line keeps whatever text the layout gives it.
        if (session!!.role != null) {
            secondDetail?.let {
                val  secondDetailMessage = "Role : "+session!!.role
                it.text = secondDetailMessage
            }
        }
        thirdDetail?.let {
            val  thirdDetailMessage = "School ID : $schoolId"
            it.text = thirdDetailMessage
        }
        fourthDetail?.let {
            val  fourthDetailMessage = "School Name : "+schoolName
            it.text = fourthDetailMessage
        }

        itemSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                val selectedItem = parent.getItemAtPosition(position).toString() // Get the selected item
                // itemId stores the zero-based position, not the item text; setContent adds one
                // before sending it on.
                itemId = position.toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                // Know nothing is selected
            }
        }

        // The icon's background must be an AnimationDrawable in the layout, or this cast throws.
        val animationList = detailsIcon!!.background as AnimationDrawable
        animationList.start()
        // These delays count from onCreate on the main looper. At 3200 ms the spinner background
        // is tinted black, at 6400 ms the icon is swapped for a still image, and at 9600 ms the
        // second detail is hidden.
        Handler().postDelayed(Runnable {
            val drawable = itemSpinner?.background
            drawable?.setColorFilter(
                Color.BLACK,
                PorterDuff.Mode.SRC_ATOP
            )
            itemSpinner?.background = drawable
        }, 3200)
        Handler().postDelayed(Runnable {
            detailsIcon!!.setImageResource(R.drawable.inspection_details_2)
        }, 6400)
        Handler().postDelayed(Runnable {
            secondDetail?.visibility = View.GONE
            // Runs 500 ms after its parent, so 10100 ms after onCreate. It shows the first line
            // and turns both the first and second lines white.
            Handler().postDelayed(Runnable {
                firstDetail?.visibility = View.VISIBLE
                firstDetail?.setTextColor(resources.getColor(R.color.white))
                secondDetail?.setTextColor(resources.getColor(R.color.white))
            }, 500)
        }, 9600)
        // Each line slides in from 100 px below its laid-out position to zero over 1000 ms, and
        // its exit animator later moves it to 100 px above.
        val firstDetailEntry = ObjectAnimator.ofPropertyValuesHolder(
            firstDetail,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f)
        )
        firstDetailEntry.duration = 1000

        // Create animator for first detail text (move up)
        val firstDetailExit = ObjectAnimator.ofPropertyValuesHolder(
            firstDetail,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f)
        )
        firstDetailExit.duration = 1000
        firstDetailExit.startDelay = 1000 // Add delay for move up effect

        // Create animator for second detail text (move from bottom to initial position)
        val secondDetailEntry = ObjectAnimator.ofPropertyValuesHolder(
            secondDetail,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f)
        )
        secondDetailEntry.duration = 1000

        // Create animator for second detail text (move up)
        val secondDetailExit = ObjectAnimator.ofPropertyValuesHolder(
            secondDetail,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f)
        )
        secondDetailExit.duration = 1000
        secondDetailExit.startDelay = 1000 // Add delay for move up effect

        // Create animator for third detail text (move from bottom to initial position)
        val thirdDetailEntry = ObjectAnimator.ofPropertyValuesHolder(
            thirdDetail,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f)
        )
        thirdDetailEntry.duration = 1000

        // Create animator for third detail text (move up)
        val thirdDetailExit = ObjectAnimator.ofPropertyValuesHolder(
            thirdDetail,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f)
        )
        thirdDetailExit.duration = 1000
        thirdDetailExit.startDelay = 1000 // Add delay for move up effect

        val fourthDetailEntry = ObjectAnimator.ofPropertyValuesHolder(
            fourthDetail,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f)
        )
        fourthDetailEntry.duration = 1000

        // Create animator for fourth detail text (move up)
        val fourthDetailExit = ObjectAnimator.ofPropertyValuesHolder(
            fourthDetail,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f)
        )
        fourthDetailExit.duration = 1000
        fourthDetailExit.startDelay = 1000 // Add delay for move up effect

        // Combine animators into a sequence
        val fourthAnimatorSet = AnimatorSet()
        // Played one after another, each line takes 1000 ms to come in, waits 1000 ms, then takes
        // 1000 ms to go out. One pass over the four lines therefore lasts 12000 ms.
        fourthAnimatorSet.playSequentially(
            arrayListOf<Animator>(
                firstDetailEntry,
                firstDetailExit,
                secondDetailEntry,
                secondDetailExit,
                thirdDetailEntry,
                thirdDetailExit,
                fourthDetailEntry,
                fourthDetailExit
            )
        )
        fourthAnimatorSet.addListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationStart(animation: android.animation.Animator) {
            }

            override fun onAnimationEnd(animation: android.animation.Animator) {
                fourthAnimatorSet.setupStartValues()
                // Restarting from the end listener makes the sequence loop for as long as nothing
                // stops the set.
                fourthAnimatorSet.start() // Start animations again
            }

            override fun onAnimationCancel(animation: android.animation.Animator) {
            }

            override fun onAnimationRepeat(animation: android.animation.Animator) {
            }
        })

        // Start the initial animation
        fourthAnimatorSet.start()
        detailsAnimatorSet = fourthAnimatorSet

        nextButton = findViewById<Button>(R.id.nextBtn)

        nextButton?.setOnClickListener {
            // Only a null selection blocks navigation; any chosen position goes on to setContent.
            if (itemSpinner?.selectedItem == null) {
                val colorText =
                    "<font color=#FF0000>Item ID shouldn't be empty</font>"
                Alert(Html.fromHtml(colorText).toString())
            } else {
                setContent()
            }
        }

        getQuestions()

    }

    //Function to alert the message
    fun Alert(message: String) {
        var alertDialog: Dialog? = null
        val tf =
            Typeface.createFromAsset(getAssets(), "fonts/times.ttf")
        alertDialog = CustomAlert().showAlertDialog(this, tf, message, getString(R.string.app_name))
        // Both icons must exist in CustomAlert's dialog layout, or the !! throws. Hiding yes and
        // wiring no to dismiss leaves the alert with a single close action.
        val yes = alertDialog.findViewById<ImageView>(R.id.yes)!!
        val no = alertDialog.findViewById<ImageView>(R.id.no)!!
        yes.setVisibility(View.GONE)
        no.setOnClickListener { alertDialog?.dismiss() }
    }

    //Function to get questions
    private fun getQuestions() {

        // The questions come from a bundled asset, not the network. use closes the reader once the
        // whole text has been read.
        val newFile = this@ViewGroupActivity.assets.open("LMS_APP_INSTALATION_STATUS.json")
        val responseAsString = newFile.bufferedReader().use {
            it.readText()
        }
        val gson = Gson().fromJson(responseAsString, LMSAPPInstallationStatusDynamicQuestionsResponse::class.java) as LMSAPPInstallationStatusDynamicQuestionsResponse

        //set the content for compose
        val composableView = findViewById<ComposeView>(R.id.my_composable)!!
        composableView.setContent {
            Column() {
                // The raw JSON string goes to RenderDynamicComponent together with this activity
                // as formInfra, which is how the form's callbacks reach the overrides below.
                responseAsString.let { it1 -> RenderDynamicComponent(formInfra = this@ViewGroupActivity, strJson = it1) }
            }

        }

    }

    /**
     * Turns a base64 image from the form into a JPEG file, reads it back through a FileProvider
     * content URI and uploads those bytes. decodeByteArray returns null for bytes that do not form
     * an image, and compress then throws.
     */
    @SuppressLint("Range", "Recycle")
    override fun onImageSelected(base64String: String, questionId: String) {
        // Decode the base64 string to bytes
        val imageBytesArray = Base64.decode(base64String, Base64.DEFAULT)

        // Decode the byte array to a Bitmap
        val bitmap = BitmapFactory.decodeByteArray(imageBytesArray, 0, imageBytesArray.size)

        // Save bitmap to a temporary file
        var tempFile = File.createTempFile("my_images", ".jpg")
        val outputStream = FileOutputStream(tempFile)
        // Quality 100 re-encodes at the highest JPEG setting, so the uploaded bytes are this
        // re-encoding and not the original base64 data.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        outputStream.close()

        // Get the current time
        val date = Date()

        // Define the format for the time
        val timeFormat = SimpleDateFormat("HHmmss", Locale.US)

        // Format the time and store it in a string
        var time: String = timeFormat.format(date)

        // Create a file named with the time in the app's DCIM folder
        val timeDownloadpath = getExternalFilesDir(Environment.DIRECTORY_DCIM)

        // Time is formatted as HHmmss with Locale.US so the digits stay ASCII on any device
        // locale. At 14:05:09 the prefix becomes "LMS_APP_Installation_Status140509_".
        // createTempFile adds random digits after the prefix, so two captures in the same second
        // still get different names. The suffix ".jpg" is appended as given. The image written
        // above is copied into it.
        try {
            tempFile = tempFile.copyTo(File.createTempFile(
                "LMS_APP_Installation_Status"+time+"_", ".jpg",
                timeDownloadpath
            ), overwrite = true)
        } catch (e: IOException) {
            // If creating or copying fails, tempFile still points at the first temporary file, and
            // the steps below continue with that copy.
            e.printStackTrace()
        }

        // If the chosen file is missing at this point, an empty one is created, and the bytes read
        // below then come out empty.
        if (!tempFile.exists()) {
            try {
                tempFile.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // The authority must match the FileProvider declared for the app, and the file's directory
        // must be one of its configured paths; otherwise getUriForFile throws
        // IllegalArgumentException.
        val imageUri = FileProvider.getUriForFile(this@ViewGroupActivity, "com.ts.mo.provider", tempFile)

        var selectedImageUri = imageUri.toString()

        val file = File(selectedImageUri)

        val inputS = imageUri.let { contentResolver.openInputStream(it) }
        // Read the bytes from the input stream and close it
        imageCapturedCopyBytes = inputS?.use { it.readBytes() } ?: ByteArray(0)
        val available = imageCapturedCopyBytes.size

        // Integer division gives whole kilobytes: for example, 2600 bytes gives 2.
        val fileSize: Int=available/1024
        file.getAbsolutePath()

        var fileName=""
        if (selectedImageUri.startsWith("content://")) {
            var cursor: Cursor? = null
            try {
                cursor = contentResolver.query(imageUri, null, null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            } finally {
                cursor!!.close()
            }
        } else if (selectedImageUri.startsWith("file://")) {
            fileName = file.name
        }

        this.questionId = questionId
        // The image's bytes go up as the file part, as a picked PDF's do. The request also
        // carries the fixed entries and the params part.
        uploadFile(
            installationStatusCopyBytes = imageCapturedCopyBytes,
            fileName = fileName,
            questionId = questionId
        )

        val decodedBytes = Base64.decode(base64String, Base64.DEFAULT)
        ByteArrayInputStream(decodedBytes)

    }

    /**
     * Reads the picked document whole into installationStatusCopyBytes and uploads it. The uri
     * must be non-null and openable: both !! calls throw otherwise, so a failure leaves only
     * questionId updated.
     */
    @SuppressLint("Range", "Recycle")
    override fun onPdfSelected(uri: Uri?, questionId: String) {
        this.questionId = questionId

        val selectedImageUri = uri.toString()

        val file = File(selectedImageUri)
        val inputS = uri!!.let { contentResolver.openInputStream(it) }
        // Read the whole input stream and close it
        installationStatusCopyBytes = inputS!!.use { it.readBytes() }

        val fileSize: Int = installationStatusCopyBytes.size / 1024
        file.getAbsolutePath()
        // Unlike the image path, this writes the fileName field. A URI with neither scheme leaves
        // the previous name in place.
        if (selectedImageUri.startsWith("content://")) {
            var cursor: Cursor? = null
            try {
                cursor = contentResolver.query(uri, null, null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            } finally {
                cursor!!.close()
            }
        } else if (selectedImageUri.startsWith("file://")) {
            fileName = file.name
        }

        uploadFile(
            installationStatusCopyBytes = installationStatusCopyBytes,
            fileName = fileName,
            questionId = questionId
        )
    }

    //Function to upload file through API
    fun uploadFile(
        installationStatusCopyBytes: ByteArray,
        fileName: String,
        questionId: String,
    ) {
        // Builds one multipart form with an optional file part from the given bytes, five fixed
        // entries from uris and a params JSON part, then hands it to submitUploadedFiles. With no
        // active or connecting network, only the alert is shown and nothing is sent.
        val connMgr = this@ViewGroupActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connMgr.activeNetworkInfo

        if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
            progressDialog?.setMessage("Submitting Installation status report, please wait..")
            progressDialog?.show()

            // Five fixed UploadMultipleFilesRequest entries are added in this order. Their values
            // do not depend on the picked file or on the question.
            val uris = ArrayList<UploadMultipleFilesRequest>()

            val pdfUpload = UploadMultipleFilesRequest(
                "45.67",
                "",
                "1",
                "1",
                "1",
                "12.2234545435",
                "23.345646343"
            )

            val pdfUpload2 = UploadMultipleFilesRequest(
                "23.23",
                "",
                "2",
                "1",
                "2",
                "12.23435365",
                "21.234435621"
            )

            val pdfUpload3 = UploadMultipleFilesRequest(
                "12.56",
                "",
                "3",
                "1",
                "3",
                "21.34356642",
                "10.2343123545"
            )

            val pdfUpload4 = UploadMultipleFilesRequest(
                "56.23",
                "",
                "4",
                "1",
                "4",
                "43.2343566463",
                "45.233133113"
            )

            val pdfUpload5= UploadMultipleFilesRequest(
                "65.22",
                "",
                "5",
                "1",
                "5",
                "12.45345687",
                "34.3424156567"
            )

            uris.add(pdfUpload)
            uris.add(pdfUpload2)
            uris.add(pdfUpload3)
            uris.add(pdfUpload4)
            uris.add(pdfUpload5)

            // JSONObject.put with a null value removes the key, so a null user name or version
            // leaves that key out of params. itemId is lateinit and must already have been set by
            // the spinner.
            val json = JSONObject().apply {
                put("User_Name", session?.userName)
                put("Version", session?.version)
                put("Module", "SUBMIT LMS PDF AND IMAGE")
                put("SchoolId", schoolId)
                put("QuestionId", questionId)
                put("ItemId", itemId)

            }

            val builder: MultipartBody.Builder = MultipartBody.Builder().apply {
                setType(MultipartBody.FORM)
            }

            // Only a non-empty array produces the file part. The image and PDF paths both send
            // it under the PDF media type.
            if (installationStatusCopyBytes.isNotEmpty()) {
                installationStatusCopyBytes.let {
                    builder.addFormDataPart(
                        "files",
                        fileName,
                        RequestBody.create(
                            "application/pdf".toMediaType(),
                            it
                        )
                    )
                }
            }

            if (uris.isNotEmpty()) {
                for ((index, uri) in uris.withIndex()) {
                    uri.file.let {
                        builder.addFormDataPart(
                            "files",
                            uri.file,
                            RequestBody.create(
                                "image/*".toMediaType(),
                                it
                            )
                        )
                    }
                }
            }



            // params goes last, as a file part named params.json that carries the JSON built
            // above.
            builder.addFormDataPart(
                "params",
                "params.json",
                json.toString().toRequestBody(
                    "application/json".toMediaType()
                )
            )

            val requestBody = builder.build()

            viewModel?.submitUploadedFiles(requestBody)
        } else {
            Alert(this@ViewGroupActivity.resources.getString(R.string.please_connect_to_internet))
        }
    }




    /**
     * Does nothing, so a search request from the form has no effect on this screen.
     */
    override fun onSearch(schoolId: String, questionId: String, infraType: String) {

    }

    /**
     * Does nothing, so the form's dependent-question lookups get no response from this activity.
     */
    override fun onFind(
        assessmentId: String,
        questionList: List<Questions>,
        questionId: String,
        dependentParentQuestionID: String
    ) {
    }

    /**
     * submitQuestions and widgetSubmissions are activity fields and are cleared here, so each
     * call submits only the answers it is given.
     */
    override fun onSuccess(submissionData: DynamicFormSubmissionList) {
        submitQuestions.clear()
        widgetSubmissions.clear()
        val widgetSubmissionsList = submissionData.dynamicWidgetSubmissionList

        // Each widget entry is copied field by field into a DynamicWidgetSubmission, keeping list
        // order.
        for (i in widgetSubmissionsList.indices) {
            val childQuestionId = widgetSubmissionsList[i].childQuestionId
            val inputType = widgetSubmissionsList[i].inputType
            val parentQuestionId = widgetSubmissionsList[i].parentQuestionId
            val sequence = widgetSubmissionsList[i].sequence
            val value = widgetSubmissionsList[i].value

            val dynamicWidgetSubmission = DynamicWidgetSubmission(childQuestionId,inputType,parentQuestionId,sequence,value)
            widgetSubmissions.add(dynamicWidgetSubmission)
        }

        val qWithIdList = submissionData.submissionList

        // The chosen option id becomes the submitted value for its question.
        for (i in qWithIdList.indices)
        {
            val submitQuestion = SubmitDynamicQuestion()
            submitQuestion.setQuestionId(qWithIdList[i].questionId)
            submitQuestion.setValue(qWithIdList[i].optionId)
            submitQuestions.add(submitQuestion)
        }

        // Submit final Installation status report
        val submitLMSAppInstallationRequest = SubmitLMSAppInstallationRequest(
            "Submit LMS APP Installation Status Request",
            session!!.schPhase,
            schoolId,
            session!!.sessionId,
            submitQuestions,
            session!!.userName,
            session!!.version,
            widgetSubmissions
        )

        // The dialog is shown only after the request is built, so a null session throws before
        // anything appears.
        progressDialog?.setMessage("Submitting details, please wait...")
        progressDialog?.show()

        Gson().toJson(submitLMSAppInstallationRequest)

        // The final report goes through a different view-model call than uploadFile, so its result
        // is not delivered through the upload observer set up in onCreate.
        viewModel?.submitInstallationStatusSubmissionRequestDetails(
            submitLMSAppInstallationRequest
        )
    }

    override fun onError(errorString: String) {
        // Form errors are shown as they are, in the single-button alert.
        Alert(errorString)
    }

    override fun onDestroy() {
        // The set is passed to UiHelpers.stopLooping before super.onDestroy, because its end
        // listener restarts it after every pass.
        UiHelpers.stopLooping(detailsAnimatorSet)
        super.onDestroy()
    }
    /**
     * Navigates to OtpCodeActivity. The school extras go under jSchoolId and jSchoolName, keys
     * that differ from the SchoolId and SchoolName this activity reads.
     */
    private fun setContent() {
        //Submit to OTP screen
        val intent = Intent(this@ViewGroupActivity, OtpCodeActivity::class.java)
        intent.putExtra("jSchoolId", schoolId)
        intent.putExtra("jSchoolName", schoolName)
        // Spinner positions are zero-based and this extra is one-based: position 2 sends ItemId 3.
        // toInt succeeds because itemId only ever holds a position written by the listener.
        var itemIdNumber=itemId.toInt()+1
        intent.putExtra("ItemId", itemIdNumber.toString())

        intent.putExtra("Name", "")
        intent.putExtra("Mobile", "")
        intent.putExtra("Designation", "")
        intent.putExtra("Exam", "")
        intent.putExtra("Camera", "")
        intent.putExtra("schoolWorking", "")
        intent.putExtra("algorithmicCentre", "")
        intent.putExtra("distributionOfNewIdCards", "")
        intent.putExtra("yesOrno", "")
        intent.putExtra("ExtraCurricularActivities", "")
        intent.putExtra("rainWaterDrainage", "")
        intent.putExtra("acknowledment", "")
        intent.putExtra("HCOName", "")
        intent.putExtra("HCOEmp_id", "")
        intent.putExtra("HCO_Feedback", "")
        startActivity(intent)
    }


}
