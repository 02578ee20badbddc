/*
 * Shows the logged-in user's details in a looping animation while it fetches, renders and submits
 * a dynamic question form for LMS app installation confirmation status. onCreate registers
 * observers on two LiveData streams of SupplierLMSAppInstallationStatusViewModel, then initViews
 * shows a blocking progress dialog and requests the questions when a network is available.
 * onCreateResponse turns a 200 reply into JSON and hands it to the Compose form, and the Next
 * button runs ValidateField on the form's view model. onSuccess checks the answered counts before
 * building a submission request, and onCommonResponse reacts to the submit result by relaunching
 * the screen, opening login or showing an alert. The progress dialog field is shared state: it is
 * shown before each request and dismissed later by the response handlers in the companion object.
 */
package com.ts.mo.View

import app.text.UiHelpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.gson.Gson
import com.tcs.dyamicfromlib.INFRA_Module.DynamicFormForInfra
import com.tcs.dyamicfromlib.INFRA_Module.DynamicFormSubmissionList
import com.tcs.dyamicfromlib.INFRA_Module.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.MyViewModelFactoryInfra
import com.tcs.dyamicfromlib.INFRA_Module.Questions
import com.tcs.dyamicfromlib.INFRA_Module.ValidateField
import com.ts.mo.Model.CommonResponse
import com.ts.mo.Model.LMS_APP_Installation_Status.LMSAPPInstallationStatusDynamicQuestionsRequest
import com.ts.mo.Model.LMS_APP_Installation_Status.LMSAppInstallationConfirmationStatusResponse
import com.ts.mo.Model.LMS_APP_Installation_Status.SubmitDynamicQuestion
import com.ts.mo.Model.SupplierLMSInstallStatusSubmissionRequest
import com.ts.mo.R
import com.ts.mo.Utils.CustomAlert
import com.ts.mo.Utils.UserSession
import com.ts.mo.ViewModel.SupplierLMSAppInstallationStatusViewModel

/**
 * Silences deprecation warnings for the older platform APIs used here, such as ProgressDialog,
 * ViewModelProviders, the no-argument Handler constructor, activeNetworkInfo and onBackPressed.
 */
@Suppress("Deprecation")
class LMSAppInstallationConfirmationStatusActivity : AppCompatActivity(), FormListenerInfra {
    private var selectedItemId: String? = null

    /**
     * Reassigned on every read of isConnectingToInternet rather than cached once.
     */
    private var connectivity: ConnectivityManager? = null
    private var session: UserSession? = null
    /**
     * One progress dialog is reused for both the question fetch and the submission; the handlers
     * dismiss it only when the activity is not finishing and the dialog is showing.
     */
    private var asyncdialog: ProgressDialog? = null
    /**
     * Obtained in onCreate; both LiveData observers and both network calls go through this one
     * instance.
     */
    private var supplierLMSAppInstallationStatusViewModel: SupplierLMSAppInstallationStatusViewModel? = null
    /**
     * Assigned only by onCreateResponse on a 200 reply, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var infraTaggingDynamicQuestionResponse: LMSAppInstallationConfirmationStatusResponse

    private var nextBtn: Button? = null
    private var detailsIcon: ImageView? = null
    private var first_detail: TextView? = null
    private var second_detail: TextView? = null
    private var third_detail: TextView? = null
    private var fourth_detail: TextView? = null

    /**
     * Holds the converted answers for the latest submit attempt; onSuccess clears it before
     * refilling, so a repeated tap does not append duplicates.
     */
    private var submissionList = ArrayList<SubmitDynamicQuestion>()
    /**
     * Kept so that onDestroy can pass the looping set to UiHelpers.stopLooping.
     */
    private var detailsAnimationSet: AnimatorSet? = null
    /**
     * Public fields read by dismissAndRestartActivity and forwarded as intent extras when the
     * screen is relaunched.
     */
    var districtId: String = ""
    var mandalId: String = ""
    var schoolId: String = ""
    var schoolName: String = ""

    /**
     * The observers are registered before initViews sends the request, and both use this activity
     * as lifecycle owner, so LiveData removes them when it is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lmsapp_installation_confirmation_status)

        asyncdialog = ProgressDialog(this)
        supplierLMSAppInstallationStatusViewModel =
            ViewModelProviders.of(this).get(SupplierLMSAppInstallationStatusViewModel::class.java)
        session = UserSession(this@LMSAppInstallationConfirmationStatusActivity)

        // onCreateResponse takes Any? and branches on the runtime type of what this stream
        // delivers.
        supplierLMSAppInstallationStatusViewModel!!
            .getSupplierLMSAppInstallationConfirmationStatusResponse()
            .observe(this) { onCreateResponse(this, it) }

        // Delivers the submit result to onCommonResponse.
        supplierLMSAppInstallationStatusViewModel!!
            .getInstallationStatusDetailsSubmission()
            .observe(this) { onCommonResponse(this, it) }

        initViews()
    }

    /**
     * Binds the views, fills the four detail lines from UserSession, starts their animation and
     * wires Next, then shows the progress dialog and either fetches the questions or reports that
     * there is no network.
     */
    private fun initViews() {
        nextBtn = findViewById(R.id.nextBtn)
        detailsIcon = findViewById(R.id.details_icon)
        first_detail = findViewById(R.id.first_detail)
        second_detail = findViewById(R.id.second_detail)
        third_detail = findViewById(R.id.third_detail)
        fourth_detail = findViewById(R.id.fourth_detail)

        // session!! depends on onCreate having created the session before initViews runs.
        first_detail?.text = "User ID : ${session!!.userName}"
        // Without a role, the second line keeps whatever text the layout gives it.
        if (session!!.role != null) {
            second_detail?.text = "Role : ${session!!.role}"
        }
        third_detail?.text = "School ID : ${session?.keyUdisecode}"
        fourth_detail?.text = "School Name : ${session?.schoolName}"

        // Runs before the network request, so the details animate while the progress dialog is up.
        beginDetailsAnimation()

        // Next starts form validation through onNextClick.
        nextBtn?.setOnClickListener {
            onNextClick(this, it)
        }

        // The dialog cannot be cancelled by the user. Only a response handler, the offline branch
        // or the catch block below dismisses it.
        asyncdialog?.setMessage("Please wait...")
        asyncdialog?.setCanceledOnTouchOutside(false)
        asyncdialog?.setCancelable(false)
        asyncdialog?.show()

        // Any exception thrown while building or sending the request lands in the catch block,
        // which dismisses the progress dialog and shows a generic retry message.
        try {
            if (isConnectingToInternet) {
                val supplierLMSInstallStatusDynamicQuestionRequest =
                    LMSAPPInstallationStatusDynamicQuestionsRequest()
                // Every field of the request comes from UserSession, except the fixed module name.
                supplierLMSInstallStatusDynamicQuestionRequest.userId = session!!.userName
                supplierLMSInstallStatusDynamicQuestionRequest.module =
                    "Get LMS APP Installation Confirmation Status"
                supplierLMSInstallStatusDynamicQuestionRequest.sch_Phase = session!!.schPhase
                supplierLMSInstallStatusDynamicQuestionRequest.version = session!!.version
                supplierLMSInstallStatusDynamicQuestionRequest.sessionId = session!!.sessionId
                supplierLMSInstallStatusDynamicQuestionRequest.schoolId = session!!.keyUdisecode
                // The reply arrives later through the observer registered in onCreate, not as a
                // return value.
                supplierLMSAppInstallationStatusViewModel
                    ?.getLMSAPPInstallationConfirmationStatusDynamicQuestionsDetails(
                        supplierLMSInstallStatusDynamicQuestionRequest
                    )
            } else {
                // No request is sent on this branch, so no response handler would ever dismiss the
                // progress dialog.
                if (!isFinishing && asyncdialog?.isShowing == true) asyncdialog!!.dismiss()
                val typeface: Typeface = Typeface.createFromAsset(assets, "fonts/times.ttf")
                val customAlert = CustomAlert()
                val alertDialog = customAlert.showAlertDialog(
                    this@LMSAppInstallationConfirmationStatusActivity,
                    typeface,
                    "No internet connection...Please turn on the internet", session!!.getAAPC_Flag()
                )
                // Only the no button is left, and it just closes the alert; the screen stays open
                // without a form.
                alertDialog.findViewById<ImageView>(R.id.yes)!!.visibility = View.GONE
                val no = alertDialog.findViewById<ImageView>(R.id.no)!!
                no.setOnClickListener {
                    dismissDialog(alertDialog, it)
                }
            }
        } catch (e: Exception) {
            if (!isFinishing && asyncdialog?.isShowing == true) asyncdialog!!.dismiss()
            Alert(getString(R.string.Something_went_wrong_Please_Try_again))
        }
    }

    override fun onDestroy() {
        // Passes the set, whose end listener restarts it, to UiHelpers.stopLooping before
        // super.onDestroy.
        UiHelpers.stopLooping(detailsAnimationSet)
        super.onDestroy()
    }

    /**
     * Starts the frame animation on the icon background, schedules the second to fourth lines to
     * become visible, and plays a slide in, pause and slide out sequence for each of the four
     * lines in turn.
     */
    private fun beginDetailsAnimation() {
        // The icon background must be an AnimationDrawable; any other drawable makes this cast
        // throw ClassCastException.
        val animationDrawable = detailsIcon!!.background as AnimationDrawable
        animationDrawable.start()

        val handlerForSecond = Handler()
        handlerForSecond.postDelayed(Runnable {
            showSecondDetail(this)
        }, 3200)

        val handlerForThird = Handler()
        handlerForThird.postDelayed(Runnable {
            showThirdDetail(this)
        }, 6400)

        val handlerForFourth = Handler()
        handlerForFourth.postDelayed(Runnable {
            showFourthDetail(this)
        }, 9600)

        // Moves the line from 100 px below its laid-out position up to its place over 1000 ms.
        val animation1 = ObjectAnimator.ofPropertyValuesHolder(
            first_detail,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f)
        ).apply {
            duration = 1000
        }

        // Inside playSequentially the startDelay holds the line still for 1000 ms, after which it
        // rises a further 100 px out of place.
        val animation2 = ObjectAnimator.ofPropertyValuesHolder(
            first_detail,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f)
        ).apply {
            duration = 1000
            startDelay = 1000
        }

        val animation3 = ObjectAnimator.ofPropertyValuesHolder(
            second_detail,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f)
        ).apply {
            duration = 1000
        }

        val animation4 = ObjectAnimator.ofPropertyValuesHolder(
            second_detail,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f)
        ).apply {
            duration = 1000
            startDelay = 1000
        }

        val animation5 = ObjectAnimator.ofPropertyValuesHolder(
            third_detail,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f)
        ).apply {
            duration = 1000
        }

        val animation6 = ObjectAnimator.ofPropertyValuesHolder(
            third_detail,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f)
        ).apply {
            duration = 1000
            startDelay = 1000
        }

        val animation7 = ObjectAnimator.ofPropertyValuesHolder(
            fourth_detail,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f)
        ).apply {
            duration = 1000
        }

        val animation8 = ObjectAnimator.ofPropertyValuesHolder(
            fourth_detail,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f)
        ).apply {
            duration = 1000
            startDelay = 1000
        }

        // Order matters: playSequentially runs these in list order, giving one 12000 ms pass over
        // the four lines.
        val animationList = listOf<Animator>(
            animation1,
            animation2,
            animation3,
            animation4,
            animation5,
            animation6,
            animation7,
            animation8
        )

        // Stored in the field before starting, so onDestroy can reach the same instance.
        val mAnimationSet = AnimatorSet()
        detailsAnimationSet = mAnimationSet
        mAnimationSet.playSequentially(animationList)
        // Restart the sequence when it finishes so the details keep cycling
        mAnimationSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                mAnimationSet.start()
            }
        })
        // The first pass starts here; every later pass is started by the end listener.
        mAnimationSet.start()
    }

    /**
     * Shows an information alert with the app name as CustomAlert's fourth argument; the only
     * visible button, no, just dismisses it. Used for validation messages and failed responses.
     */
    fun Alert(message: String) {
        val typeface: Typeface = Typeface.createFromAsset(assets, "fonts/times.ttf")
        val customAlert = CustomAlert()
        val alertDialog = customAlert.showAlertDialog(this, typeface, message, "" + getString(R.string.app_name))

        // Both buttons are looked up with !!, so the alert layout must contain R.id.yes and
        // R.id.no.
        val yes: ImageView = alertDialog.findViewById(R.id.yes)!!
        val no: ImageView = alertDialog.findViewById(R.id.no)!!
        yes.visibility = View.GONE

        no.setOnClickListener {
            dismissAlert(alertDialog, it)
        }
    }

    /**
     * Evaluated on every read. It is true when an active network exists and is connected or
     * connecting, and false when there is no active network.
     */
    val isConnectingToInternet: Boolean
        get() {
            connectivity = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivity!!.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnectedOrConnecting
        }

    /**
     * Runs two consistency checks on the answered counts. If both pass, it converts every answer
     * into a SubmitDynamicQuestion and sends the submission through the view model.
     */
    override fun onSuccess(submissionData: DynamicFormSubmissionList) {
        val api = Gson()
        val submissionValues = submissionData.submissionList

        // Each stays empty when its question is missing from the submission, which turns off the
        // checks that depend on it.
        var IMSIO = ""
        var LMSAPP_Working = ""
        var LMSAPP_Not_Working = ""
        var Remarks_When_Not_Working = ""

        // If a questionId appears more than once, its last occurrence wins.
        for (item in submissionValues) {// Iterate through submissionValues

            if (item.questionId.equals("3")) {
                // Match questionId with String values and assign to respective variables
                IMSIO = item.value
            }

            if (item.questionId.equals("13")) {
                // Match questionId with String values and assign to respective variables
                LMSAPP_Working = item.value
            }
            if (item.questionId.equals("14")) {
                // Match questionId with String values and assign to respective variables
                LMSAPP_Not_Working = item.value
            }
            if (item.questionId.equals("15")) {
                // Match questionId with String values and assign to respective variables
                Remarks_When_Not_Working = item.value
            }
        }

        // The sum check runs only when all three values are present, and each of them must parse
        // as an integer.
        if (IMSIO.isNotEmpty() && LMSAPP_Working.isNotEmpty() && LMSAPP_Not_Working.isNotEmpty()){
            // For example, IMSIO "5" with "3" working and "3" not working gives 6 > 5, so the
            // alert is shown and nothing is submitted. "3" and "2" give 5, which passes.
            if (LMSAPP_Working.toInt() + LMSAPP_Not_Working.toInt() > IMSIO.toInt()){
                Alert("Sum of LMS App Working and LMPs App Not Working can not be greater than IFPs Installed")
                return
            }
        }

        // A positive not-working count needs a reason: "2" with an empty remark stops here.
        if (LMSAPP_Not_Working.isNotEmpty() && LMSAPP_Not_Working.toInt() > 0 && Remarks_When_Not_Working.isEmpty()){
            Alert("Please enter reason Not Working")
        }else
            if (LMSAPP_Not_Working.isNotEmpty() && LMSAPP_Not_Working == "0" && Remarks_When_Not_Working.isNotEmpty()){
                Alert("Reason For Not Working is not required, please remove reason from the field")
            }else{
                this.submissionList.clear()
                for (item in submissionData.submissionList) {
                    val obj = SubmitDynamicQuestion()
                    obj.questionId = item.questionId
                    // The submitted value is the answer's optionId, while the checks above read
                    // the answer's value field.
                    obj.value = item.optionId
                    this.submissionList.add(obj)
                }

                // Carries the same session fields as the fetch request, under a different module
                // name.
                val requestModel = SupplierLMSInstallStatusSubmissionRequest()
                requestModel.module = "Submit LMS APP Installation Confirmation Status"
                requestModel.schoolId = session!!.keyUdisecode
                requestModel.schPhase = session!!.schPhase
                requestModel.sessionId = session!!.sessionId
                requestModel.userId = session!!.userName
                requestModel.version = session!!.version
                // itemId comes from the first converted answer, so the submission list must not be
                // empty here.
                requestModel.itemId = this.submissionList[0].value
                requestModel.submissionList = this.submissionList


                // Reopens the shared progress dialog; every branch of onCommonResponse dismisses
                // it when the submit result arrives.
                asyncdialog?.show()
                api.toJson(requestModel)
                supplierLMSAppInstallationStatusViewModel?.submitInstallationStatusDetails(requestModel)
            }
    }

    /**
     * Form errors appear in the same app-titled alert as the validation messages.
     */
    override fun onError(errorString: String) {
        Alert(errorString)
    }

    /**
     * Empty: this screen does not react to find, search, image or PDF events.
     */
    override fun onFind(assessmentId: String, questionList: List<Questions>, questionId: String, dependentParentQuestionID: String) {
    }

    override fun onSearch(schoolId: String, questionId: String, infraType: String) {
    }

    override fun onImageSelected(base64String: String, questionId: String) {
    }

    override fun onPdfSelected(uri: Uri?, questionId: String) {
    }

    /**
     * The callbacks are static helpers that take the activity as a parameter; as companion members
     * they can read and write its private fields through it.
     */
    companion object {
        /**
         * Handles the submit result, first dismissing the progress dialog. A 200 code shows the
         * server message with only yes, which relaunches this screen. A 205 code shows it with
         * only no, which opens login. Other codes fall back to the message, then the status, then
         * a generic failure text.
         */
        @JvmStatic fun onCommonResponse(
            activity: LMSAppInstallationConfirmationStatusActivity,
            response: Any?
        ) {
            // Handle the response
            if (response != null) {
                when (response) {
                    is CommonResponse -> {
                        if (!activity.isFinishing && activity.asyncdialog?.isShowing == true) activity.asyncdialog!!.dismiss()
                        if (response.responseCode != null && response.responseCode == "200") {
                            val typeface =
                                Typeface.createFromAsset(activity.assets, "fonts/times.ttf")
                            val customAlert = CustomAlert()
                            val alertDialog = customAlert.showAlertDialog(
                                activity,
                                typeface,
                                response.responseMessage,
                                activity.resources.getString(R.string.app_name)
                            )

                            val yes = alertDialog.findViewById<ImageView>(R.id.yes)!!
                            val no = alertDialog.findViewById<ImageView>(R.id.no)!!
                            // Yes is the only visible button, and it is wired to relaunch the
                            // screen.
                            no.visibility = View.GONE
                            yes.setOnClickListener {
                                dismissAndRestartActivity(alertDialog, activity, it)
                            }
                        } else if (response.responseCode != null && response.responseCode == "205") {
                            val typeface =
                                Typeface.createFromAsset(activity.assets, "fonts/times.ttf")
                            val customAlert = CustomAlert()
                            val alertDialog = customAlert.showAlertDialog(
                                activity,
                                typeface,
                                response.responseMessage,
                                activity.resources.getString(R.string.app_name)
                            )

                            val yes = alertDialog.findViewById<ImageView>(R.id.yes)!!
                            val no = alertDialog.findViewById<ImageView>(R.id.no)!!
                            yes.visibility = View.GONE
                            no.setOnClickListener {
                                dismissAndGoToLogin(alertDialog, activity, it)
                            }
                        } else if (response.responseMessage != null) {
                            activity.Alert(response.responseMessage)
                        } else if (response.status != null) {
                            activity.Alert(response.status)
                        } else {
                            activity.Alert(activity.resources.getString(R.string.service_failure_txt))
                        }
                    }

                    is Throwable -> {
                        if (!activity.isFinishing && activity.asyncdialog?.isShowing == true) activity.asyncdialog!!.dismiss()
                        activity.Alert(activity.resources.getString(R.string.throwable_error_msg))
                    }

                    else -> {
                        if (!activity.isFinishing && activity.asyncdialog?.isShowing == true) activity.asyncdialog!!.dismiss()
                        activity.Alert(activity.resources.getString(R.string.service_failure_txt))
                    }
                }
            } else {
                if (!activity.isFinishing && activity.asyncdialog?.isShowing == true) activity.asyncdialog!!.dismiss()
                activity.Alert(activity.resources.getString(R.string.service_failure_txt))
            }
        }

        /**
         * Gets the form view model scoped to this activity and asks ValidateField to validate it.
         * The provider returns the existing DynamicFormViewModelInfra for this activity if one was
         * already created; otherwise the factory builds one.
         */
        @JvmStatic fun onNextClick(
            activity: LMSAppInstallationConfirmationStatusActivity,
            it: View
        ) {
            // ViewModel initialization
            val factory = MyViewModelFactoryInfra("", Color(0xFF3700B3))
            val viewModel = ViewModelProvider(
                activity,
                factory
            ).get(DynamicFormViewModelInfra::class.java)

            // Validate fields
            ValidateField.validateFieldAndReturnJson(activity, viewModel)
        }

        /**
         * Handles the question fetch. On 200 it stores the response and renders it, and 201 and
         * 205 show the message and then leave through the back action. Other codes lead to the
         * dashboard, and a null code shows the best available text in an app-titled alert.
         */
        @JvmStatic fun onCreateResponse(
            activity: LMSAppInstallationConfirmationStatusActivity,
            response: Any?
        ) {
            if (response != null) {
                when (response) {
                    is LMSAppInstallationConfirmationStatusResponse -> {
                        if (response.responseCode != null) {
                            if (response.responseCode == "200") {
                                // Success
                                activity.infraTaggingDynamicQuestionResponse = response
                                // DynamicFormForInfraa gets the response as a JSON string,
                                // produced here by serializing the stored object with Gson.
                                val api = Gson()
                                val bodyInStringFormat: String =
                                    api.toJson(activity.infraTaggingDynamicQuestionResponse)
                                val composeView =
                                    activity.findViewById<ComposeView>(R.id.my_composable)!!
                                // The activity is passed as the third argument, next to the JSON
                                // and the same colour used by onNextClick's factory.
                                composeView.setContent {
                                    DynamicFormForInfra.DynamicFormForInfraa(
                                        bodyInStringFormat,
                                        Color(0xFF3700B3),
                                        activity
                                    )
                                }
                                // The progress dialog is dismissed only after setContent has been
                                // called.
                                if (activity.asyncdialog?.isShowing == true && !activity.isFinishing) {
                                    activity.asyncdialog!!.dismiss()
                                }
                            } else if (response.responseCode == "201") {
                                if (!activity.isFinishing && activity.asyncdialog?.isShowing == true) activity.asyncdialog!!.dismiss()
                                val typeface =
                                    Typeface.createFromAsset(activity.assets, "fonts/times.ttf")
                                val alertDialog = CustomAlert().showAlertDialog(
                                    activity,
                                    typeface,
                                    response.responseMessage,
                                    activity.session!!.getAAPC_Flag()
                                )

                                // Only no is shown, and tapping it dismisses the alert and goes
                                // back.
                                val ok = alertDialog.findViewById<ImageView>(R.id.no)!!.apply {
                                    visibility = View.VISIBLE
                                }
                                alertDialog.findViewById<ImageView>(R.id.yes)!!.visibility =
                                    View.GONE

                                ok.setOnClickListener {
                                    dismissAndExit(alertDialog, activity, it)
                                }
                            } else if (response.responseCode == "205") {
                                if (!activity.isFinishing && activity.asyncdialog?.isShowing == true) activity.asyncdialog!!.dismiss()
                                val typeface =
                                    Typeface.createFromAsset(activity.assets, "fonts/times.ttf")
                                val alertDialog = CustomAlert().showAlertDialog(
                                    activity,
                                    typeface,
                                    response.responseMessage,
                                    activity.session!!.getAAPC_Flag()
                                )
                                // Here yes is the only button, and it also dismisses the alert and
                                // goes back.
                                val yes = alertDialog.findViewById<ImageView>(R.id.yes)!!
                                val no = alertDialog.findViewById<ImageView>(R.id.no)!!
                                no.visibility = View.GONE
                                yes.visibility = View.VISIBLE

                                yes.setOnClickListener {
                                    dismissAndGoBack(alertDialog, activity, it)
                                }
                            } else {
                                if (!activity.isFinishing && activity.asyncdialog?.isShowing == true) activity.asyncdialog!!.dismiss()
                                if (response.responseMessage != null) {
                                    val typeface =
                                        Typeface.createFromAsset(activity.assets, "fonts/times.ttf")
                                    val alertDialog = CustomAlert().showAlertDialog(
                                        activity,
                                        typeface,
                                        response.responseMessage,
                                        activity.session!!.getAAPC_Flag()
                                    )
                                    val yes = alertDialog.findViewById<ImageView>(R.id.yes)!!
                                    val no = alertDialog.findViewById<ImageView>(R.id.no)!!
                                    yes.visibility = View.GONE

                                    no.setOnClickListener {
                                        dismissAndOpenDashboard(alertDialog, activity, it)
                                    }
                                } else if (response.status != null) {
                                    val typeface =
                                        Typeface.createFromAsset(activity.assets, "fonts/times.ttf")
                                    val alertDialog = CustomAlert().showAlertDialog(
                                        activity,
                                        typeface,
                                        response.status,
                                        activity.session!!.getAAPC_Flag()
                                    )
                                    val yes = alertDialog.findViewById<ImageView>(R.id.yes)!!
                                    val no = alertDialog.findViewById<ImageView>(R.id.no)!!
                                    yes.visibility = View.GONE

                                    no.setOnClickListener {
                                        dismissAndOpenDashboardAgain(alertDialog, activity, it)
                                    }
                                }
                            }
                        } else {
                            if (!activity.isFinishing && activity.asyncdialog?.isShowing == true) activity.asyncdialog!!.dismiss()
                            if (response.responseMessage != null) {
                                activity.Alert(response.responseMessage)
                            } else if (response.status != null) {
                                activity.Alert(response.status)
                            } else {
                                activity.Alert(
                                    "Unable to receive proper response from server. Response Code:" +
                                            response.responseCode +
                                            ",Response message:" +
                                            response.responseMessage
                                )
                            }
                        }
                    }
                    is Throwable -> {
                        if (!activity.isFinishing && activity.asyncdialog?.isShowing == true) activity.asyncdialog!!.dismiss()
                        activity.Alert(activity.getString(R.string.throwable_error_msg))
                    }
                }
            } else {
                if (!activity.isFinishing && activity.asyncdialog!!.isShowing) activity.asyncdialog!!.dismiss()
                activity.Alert(activity.resources.getString(R.string.service_failure_txt))
            }
        }

        /**
         * Closes only the alert; the activity stays open.
         */
        private fun dismissDialog(alertDialog: Dialog, it: View) {
            alertDialog.dismiss()
        }

        @JvmStatic fun dismissAlert(alertDialog: Dialog, it: View) {
            alertDialog.dismiss()
        }

        /**
         * Target of the 201 alert: closes the dialog, then leaves through the back action.
         */
        @JvmStatic fun dismissAndExit(alertDialog: Dialog, activity: LMSAppInstallationConfirmationStatusActivity, it: View) {
            alertDialog.dismiss()
            activity.onBackPressed()
        }

        @JvmStatic fun dismissAndGoBack(alertDialog: Dialog, activity: LMSAppInstallationConfirmationStatusActivity, it: View) {
            alertDialog.dismiss()
            activity.onBackPressed()
        }

        /**
         * With FLAG_ACTIVITY_CLEAR_TOP, if a DashboardActivity is already in the task, the
         * activities above it, this one included, are finished instead of a new copy being
         * stacked.
         */
        @JvmStatic fun dismissAndOpenDashboard(alertDialog: Dialog, activity: LMSAppInstallationConfirmationStatusActivity, it: View) {
            alertDialog.dismiss()
            val navigateIntent = Intent(activity, DashboardActivity::class.java)
            navigateIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivity(navigateIntent)
        }

        @JvmStatic fun dismissAndOpenDashboardAgain(alertDialog: Dialog, activity: LMSAppInstallationConfirmationStatusActivity, it: View) {
            alertDialog.dismiss()
            val dashboardIntent = Intent(activity, DashboardActivity::class.java)
            dashboardIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivity(dashboardIntent)
        }

        /**
         * Relaunches this screen. CLEAR_TOP without single-top finishes the current instance and
         * creates a new one, which runs onCreate again and refetches the questions.
         */
        @JvmStatic fun dismissAndRestartActivity(alertDialog: Dialog, activity: LMSAppInstallationConfirmationStatusActivity, it: View) {
            alertDialog.dismiss()
            val refreshIntent = Intent(activity, LMSAppInstallationConfirmationStatusActivity::class.java)
            refreshIntent.putExtra("SchoolId", activity.schoolId)
            refreshIntent.putExtra("SchoolName", activity.schoolName)
            refreshIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivity(refreshIntent)
        }

        /**
         * Opens LoginActivity, clearing any activities above an existing instance of it in the
         * task.
         */
        @JvmStatic fun dismissAndGoToLogin(alertDialog: Dialog, activity: LMSAppInstallationConfirmationStatusActivity, it: View) {
            alertDialog.dismiss()
            val loginIntent = Intent(activity, LoginActivity::class.java)
            loginIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivity(loginIntent)
        }

        /**
         * Called from the delayed posts in beginDetailsAnimation; the line then stays visible for
         * all later passes.
         */
        @JvmStatic fun showSecondDetail(activity: LMSAppInstallationConfirmationStatusActivity) {
            activity.second_detail!!.visibility = View.VISIBLE
        }

        @JvmStatic fun showThirdDetail(activity: LMSAppInstallationConfirmationStatusActivity) {
            activity.third_detail!!.visibility = View.VISIBLE
        }

        @JvmStatic fun showFourthDetail(activity: LMSAppInstallationConfirmationStatusActivity) {
            activity.fourth_detail!!.visibility = View.VISIBLE
        }
    }
}
