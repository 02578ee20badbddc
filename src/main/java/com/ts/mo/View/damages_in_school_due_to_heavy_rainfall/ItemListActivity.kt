/*
 * Requests an item list through DamageViewModel, using identifiers read from UserSession, and
 * receives the outcome through an observer on the view model's damageList. onCreate wires the
 * layout, registers that observer, fills four header text views from the session, and starts a
 * sequential slide animation over them. It also posts three delayed runnables on a main-thread
 * Handler. It then shows a blocking progress dialog and either sends the request or, with no
 * network, dismisses it and shows an alert. Picking a row opens
 * DamagesInSchoolDueToHeavyRainfallInSeptemberActivity with the item's id, and onDestroy clears
 * the pending runnables and hands the animator to UiHelpers.
 */
package com.ts.mo.View.damages_in_school_due_to_heavy_rainfall

import app.text.UiHelpers

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import app.task.ActionRunnable

import dispatch.DispatchingCallback

import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.GetItemListDamagesInSchoolsRequest
import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.GetItemListDamagesInSchoolsResponse
import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.Item
import com.ts.mo.R
import com.ts.mo.Utils.CustomAlert
import com.ts.mo.Utils.UserSession
import com.ts.mo.View.ComponentDispatcher

import app.damages.listeners.AnimatorRestartListener
import app.damages.listeners.DialogDismissListener
import app.damages.listeners.DismissDialogListener
import app.damages.listeners.ViewShowRunnable

import app.viewmodel.DamageViewModel

import java.util.ArrayList

import com.google.gson.Gson

class ItemListActivity : AppCompatActivity(),
    DamagesItemAdapter.ItemClickCallback {

    var viewModel: DamageViewModel? = null
    lateinit var userSession: UserSession
    @JvmField var progressDialog: ProgressDialog? = null
    var firstDetail: TextView? = null
    @JvmField var secondDetail: TextView? = null
    @JvmField var thirdDetail: TextView? = null
    @JvmField var fourthDetail: TextView? = null
    var detailsIcon: ImageView? = null
    @JvmField var itemListRecyclerView: RecyclerView? = null
    @JvmField var itemListResponse: GetItemListDamagesInSchoolsResponse? = null
    private val apiClient: Gson = Gson()
    /**
     * Created without a Looper argument, so it posts to the thread that constructs the activity,
     * which is the main thread; onDestroy clears everything queued on it.
     */
    private val handler = Handler()
    /**
     * Kept as a field so onDestroy can reach the set started in onCreate.
     */
    private var detailsAnimator: AnimatorSet? = null

    // Method to show an alert dialog
    fun Alert(message: String) {
        // The font is loaded from assets on every call, and createFromAsset throws if
        // fonts/times.ttf is absent.
        val typeface = Typeface.createFromAsset(this.assets, "fonts/times.ttf")
        val dialog = CustomAlert().showAlertDialog(this, typeface, message, getString(R.string.app_name))

        // The !! calls require the dialog layout to contain yes and no views; hiding yes leaves no
        // as the only one of the two buttons the user can press.
        val yesButton = dialog.findViewById<ImageView>(R.id.yes)!!
        val noButton = dialog.findViewById<ImageView>(R.id.no)!!
        yesButton.visibility = View.GONE
        noButton.setOnClickListener(DialogDismissListener(dialog, 0))
    }

    // Method to handle click on an item in the RecyclerView
    override fun onItemSelected(item: Item) {
        // Only ItemId is sent here, while ItemClickHandler also adds ItemName for the same target
        // activity.
        val intent = Intent(this, DamagesInSchoolDueToHeavyRainfallInSeptemberActivity::class.java)
        intent.putExtra("ItemId", item.itemId)
        startActivity(intent)
    }

    // Lifecycle method called when the Activity is created
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge() // Draw behind the system bars
        setContentView(R.layout.activity_item_list)

        // Handling insets (window padding) for edge-to-edge views
        val mainView = findViewById<View>(R.id.main)!!
        ViewCompat.setOnApplyWindowInsetsListener(mainView, ComponentDispatcher(25))

        // Initialize UserSession and ProgressDialog
        userSession = UserSession(this)
        progressDialog = ProgressDialog(this)

        // Initialize ViewModel and observe the damageList LiveData
        viewModel = ViewModelProvider(this)[DamageViewModel::class.java]
        // The observer is registered before the request is sent at the end of onCreate; with this
        // activity as lifecycle owner it receives values only while started and is removed on
        // destroy.
        viewModel!!.damageList.observe(this, DispatchingCallback(26, this))

        // Find views
        itemListRecyclerView = findViewById(R.id.itemListRV)
        detailsIcon = findViewById(R.id.details_icon)
        firstDetail = findViewById(R.id.first_detail)
        secondDetail = findViewById(R.id.second_detail)
        thirdDetail = findViewById(R.id.third_detail)
        fourthDetail = findViewById(R.id.fourth_detail)
        // Set text for details
        firstDetail?.let { it.text = "${"User ID : "}${userSession.userName}" }
        // If role is null, the second text view keeps whatever text the layout gives it.
        if (userSession.role != null) secondDetail?.let { it.text = "${"Role : "}${userSession.role}" }
        thirdDetail?.let { it.text = "${"School ID : "}${userSession.keyUdisecode}" }
        fourthDetail?.let { it.text = "${"School Name : "}${userSession.schoolName}" }

        // Animate details icon frames
        val detailsIconFrameAnimation = detailsIcon!!.background as AnimationDrawable
        // details_icon must have an AnimationDrawable background, or the cast just above throws,
        // and that happens outside the try further down.
        detailsIconFrameAnimation.start()
        // The three runnables fire 3.2 s apart, at 3.2, 6.4 and 9.6 s after onCreate; each runs
        // once, and none runs if onDestroy comes first.
        handler.postDelayed(ViewShowRunnable(this, 0), 3200L)
        handler.postDelayed(ActionRunnable(18, this), 6400L)
        handler.postDelayed(ViewShowRunnable(this, 1), 9600L)

        // Each detail line gets an enter animator that slides it from 100 px below its place to 0
        // over 1 s, and an exit animator that slides it to 100 px above.
        val moveUp = ObjectAnimator.ofPropertyValuesHolder(firstDetail,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100.0f, 0.0f))
        moveUp.duration = 1000L
        val moveUP2 = ObjectAnimator.ofPropertyValuesHolder(firstDetail,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0.0f, -100.0f))
        moveUP2.duration = 1000L
        // In a sequential set, startDelay counts from the end of the previous animator, so this is
        // a 1 s pause while the line rests in place.
        moveUP2.startDelay = 1000L
        val moveUP3 = ObjectAnimator.ofPropertyValuesHolder(secondDetail,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100.0f, 0.0f))
        moveUP3.duration = 1000L
        val moveUP4 = ObjectAnimator.ofPropertyValuesHolder(secondDetail,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0.0f, -100.0f))
        moveUP4.duration = 1000L
        moveUP4.startDelay = 1000L
        val moveUP5 = ObjectAnimator.ofPropertyValuesHolder(thirdDetail,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100.0f, 0.0f))
        moveUP5.duration = 1000L
        val moveUP6 = ObjectAnimator.ofPropertyValuesHolder(thirdDetail,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0.0f, -100.0f))
        moveUP6.duration = 1000L
        moveUP6.startDelay = 1000L
        val moveUP7 = ObjectAnimator.ofPropertyValuesHolder(fourthDetail,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100.0f, 0.0f))
        moveUP7.duration = 1000L
        val moveUP8 = ObjectAnimator.ofPropertyValuesHolder(fourthDetail,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0.0f, -100.0f))
        moveUP8.duration = 1000L
        moveUP8.startDelay = 1000L

        // Play the animations in sequence and restart them when they end
        val animatorSet = AnimatorSet()
        val animators = ArrayList<Animator>()
        animators.add(moveUp)
        animators.add(moveUP2)
        animators.add(moveUP3)
        animators.add(moveUP4)
        animators.add(moveUP5)
        animators.add(moveUP6)
        animators.add(moveUP7)
        animators.add(moveUP8)
        // Order runs from the first line to the fourth, each taking 1 s in, 1 s still and 1 s out,
        // so one pass lasts 12 s and only one line moves at a time; after its exit a line holds at
        // -100 px until its next turn.
        animatorSet.playSequentially(animators)
        animatorSet.addListener(AnimatorRestartListener(animatorSet))
        animatorSet.start()
        detailsAnimator = animatorSet

        // Set progress dialog properties
        progressDialog?.setMessage("Please wait...")
        progressDialog?.setCanceledOnTouchOutside(false)
        // With cancel by back press and by outside touch both off, only code closes it: the
        // no-network branch and the catch below do, while on the connected path onCreate leaves it
        // showing.
        progressDialog?.setCancelable(false)
        progressDialog?.show()

        // Checking network connectivity and fetching data
        try {
            val conMgr: ConnectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // activeNetworkInfo is null when there is no default network, and
            // isConnectedOrConnecting also accepts a network still coming up, so the request may
            // go out before the link is usable.
            val netInfo: NetworkInfo? = conMgr.activeNetworkInfo

            if (netInfo != null && netInfo.isConnectedOrConnecting) {
                // Internet connection available, proceed with the request
                val schPhase =  userSession.schPhase
                // All request fields are read from the session at this moment, and the first
                // constructor argument is a fixed descriptive string.
                val udisecode = userSession.keyUdisecode
                val userId = userSession.sessionId
                val loginId = userSession.userName
                val version = userSession.version

                // Create request data
                val requestData = GetItemListDamagesInSchoolsRequest(
                    "Get Item List Damages in Schools Request", schPhase,
                    udisecode, userId, loginId, version)
                // The return value is not used; within this activity, results arrive only through
                // the damageList observer registered above.
                viewModel?.damageInSchoolsItemList(requestData)

            } else {
                // No internet connection alert
                progressDialog?.dismiss()
                val typeface = Typeface.createFromAsset(assets, "fonts/times.ttf")
                val message = "No internet connection...Please turn on the internet"

                // The title is the session's getAAPC_Flag() value, whereas Alert uses the app
                // name.
                val dialog = CustomAlert().showAlertDialog(this, typeface, message, userSession.getAAPC_Flag())

                val yesButton = dialog.findViewById<ImageView>(R.id.yes)!!
                val noButton = dialog.findViewById<ImageView>(R.id.no)!!
                yesButton.visibility = View.GONE
                // This dialog's no button gets DismissDialogListener with 2, a different listener
                // class and argument from the ones Alert uses.
                noButton.setOnClickListener(DismissDialogListener(dialog, 2))
            }
        } catch (e: Exception) {
            // Handle exceptions
            if (!isFinishing && progressDialog != null && progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
            // Alert runs outside the try, so an exception while building this dialog is not
            // caught.
            Alert(getString(R.string.Something_went_wrong_Please_Try_again))
        }
    }

    override fun onDestroy() {
        // A null token removes every pending callback and message, so none of the delayed
        // runnables posted in onCreate runs after destruction.
        handler.removeCallbacksAndMessages(null)
        // Runs before super.onDestroy with the set saved in onCreate; the value is null only if
        // onCreate stopped before that assignment.
        UiHelpers.stopLooping(detailsAnimator)
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
