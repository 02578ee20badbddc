/*
 * Uploads data saved offline when WorkManager runs this worker. doWork resets the static counters,
 * loads saved work IDs and saved photos from Room, and starts with the works if there are any, or
 * goes straight to the photos if not. Each work's result is counted as a success or a failure.
 * When the finished count reaches the number of saved IDs, the photo phase starts. A successful
 * work upload marks its database rows and notifies. A successful photo upload deletes that
 * category's stored rows and downloads its module's list again. The counters are static, so every
 * instance in the process shares them.
 */
package com.ts.mo.Utils;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.api.RemoteDataRepository;

import com.ts.mo.Model.FESavedSchoolDetails;
import com.ts.mo.Model.InProgressDataRequest;
import com.ts.mo.Model.InProgressDataResponse;
import com.ts.mo.Model.MGNREGSInProgressRequest;
import com.ts.mo.Model.MGNREGSInProgressResponse;
import com.ts.mo.Model.PhotoSubmitRequest;
import com.ts.mo.Model.PhotoSubmitResponse;
import com.ts.mo.Model.WorkListSubmissionRequest;
import com.ts.mo.Model.WorkListSubmissionResponse;
import com.ts.mo.R;
import com.ts.mo.Room.DatabaseClient;
import com.ts.mo.Room.WorkSubmission;

import java.util.ArrayList;
import java.util.List;

public class MyWorker extends Worker{
    public Context contextN;
    public RemoteDataRepository mainRepository;
    public ArrayList<ArrayList<String>> savedWorks = new ArrayList<>();
    public List<String> savedIds = new ArrayList<>();
    /**
     * Row counts returned by the last updateFlagsAsyncTask updates. If either is 0, no
     * notification is shown.
     */
    public int updateImageStatus = 0;
    public int updateFlag = 0;
    public UserSession session;
    public String workName = "";
    /**
     * Becomes "Y" once a work's rows have been marked as submitted.
     */
    public String Flag = "N";
    public List<FESavedSchoolDetails> savedPhotos = new ArrayList<>();
    public ArrayList<String> savedPhotosData = new ArrayList<>();
    public List<InProgressDataResponse.FESchoolDetail> inProgressDetails = new ArrayList<>();
    public boolean dataDownload = false;
    public boolean dataUpdate = false;

    /**
     * Used as the notification ID and then incremented, so a new notification does not replace an
     * earlier one.
     */
    private static int notifyCount = 0;
    private static int savedDataCount = 0;

    /**
     * Counters for the work-list phase: successes, failures and responses received. doWork sets
     * them to 0 before each run.
     */
    private static int successWL = 0;
    private static int failedWL = 0;
    private static int countWL = 0;

    /**
     * The same counters for the photo phase.
     */
    private static int successIP = 0;
    private static int failedIP = 0;
    private static int countIP = 0;

    public MyWorker (@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super (context, workerParams);
        contextN = context;
        session = new UserSession (contextN);
        mainRepository = new RemoteDataRepository();
    }

    /**
     * Posts a notification on the "Notification" channel. On Android O and later, the channel must
     * exist before posting. Creating it again with the same ID does not add a second channel.
     */
    void displayNotification(String title, String task) {
        NotificationManager manager =(NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("Notification", "Work Manager",
                    NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "Notification");
        builder.setContentTitle(title);
        builder.setContentText(task);
        builder.setSmallIcon(R.drawable.notification_icon);
        manager.notify(notifyCount, builder.build());
        notifyCount++;

    }

    /**
     * Marks a submitted work in Room: it sets the image status, sets the submission flag and reads
     * the work name for the message. All of this runs in doInBackground.
     */
    @SuppressLint("StaticFieldLeak")
    public class updateFlagsAsyncTask extends AsyncTask<Void, Void, Void> {

        private Context context;
        private String userName;
        private String workId;
        private String status;

        public updateFlagsAsyncTask (Context con, String username, String workid, String status) {
            this.context = con;
            this.userName = username;
            this.workId = workid;
            this.status = status;
        }

        @Override
        public Void doInBackground (Void... voids) {
            updateImageStatus =  DatabaseClient.getInstance (context).getAppDatabase ().worksListDao ().updateImageStatus (userName,workId, status);
            updateFlag = DatabaseClient.getInstance (context).getAppDatabase ().workSubmissionDao ().updateFlag (userName,workId);
            workName = DatabaseClient.getInstance(context).getAppDatabase().worksListDao()
                    .getWorkName(userName,workId);
            // A count of 0 means no row matched that user and work ID. Both updates must touch
            // rows before the success notification is shown.
            if(updateImageStatus != 0 && updateFlag != 0){
                displayNotification(contextN.getResources().getString(R.string.notification_title),
                        "Saved data submitted successfully for " + workName);
                Flag = "Y";
            }
            return null;
        }

        @Override
        public void onPostExecute (Void unused) {
            super.onPostExecute (unused);

        }

    }

    /**
     * Refreshes one in-progress category after its photo is uploaded. It deletes that category and
     * subcategory's stored rows under the session's code, then fetches the module's list again.
     */
    @SuppressLint("StaticFieldLeak")
    public class updateInProgressDataAsyncTask extends AsyncTask<Void, Void, Void> {

        public Context cont;
        public String catId;
        public String subCatId;
        public String catName;
        public String module;

        public updateInProgressDataAsyncTask (Context con, String cat_Id, String subcat_Id, String cat_Name, String module) {
            this.cont = con;
            this.catId = cat_Id;
            this.subCatId = subcat_Id;
            this.catName = cat_Name;
            this.module = module;

        }

        @Override
        public Void doInBackground (Void... voids) {

            // The delete finishes before the fetch starts, so the fetched list is written after
            // the old rows are gone. A module other than the two handled below only gets the
            // delete.
            DatabaseClient.getInstance(contextN).getAppDatabase().inProgressDataDao().deleteFEdetails1(session.getKeyUdisecode(),
                    catId, subCatId);
            // The uploaded photo's own module: the session holds the last one sent.
            if(module.equalsIgnoreCase("Schools InProgress")) {
                getSchoolsInProgressData(contextN, catName);
            } else if(module.equalsIgnoreCase("MGNREGS InProgress")) {
                getMGNREGSInProgressData(contextN,catName);
            }


            return null;
        }

        @Override
        public void onPostExecute (Void unused) {
            super.onPostExecute (unused);

        }

    }

    /**
     * Stores the given list under the session's user and code with an empty module string. It then
     * notifies from onPostExecute.
     */
    @SuppressLint("StaticFieldLeak")
    public class updateInProgressTableAsyncTask extends AsyncTask<Void, Void, Void> {

        public List<InProgressDataResponse.FESchoolDetail> inProgressDdata;
        public String catName;
        public updateInProgressTableAsyncTask (List<InProgressDataResponse.FESchoolDetail> data,
                                               String cat_Name) {
            inProgressDdata = new ArrayList<> ();
            this.inProgressDdata = data;
            this.catName = cat_Name;
        }

        @Override
        public Void doInBackground (Void... voids) {

            mainRepository.insertProgressDetails(contextN, inProgressDdata, session.getUserName(), session.getKeyUdisecode(),"");
            dataUpdate = true;
            return null;
        }

        @Override
        public void onPostExecute (Void unused) {
            super.onPostExecute (unused);
            if(dataUpdate) {
                displayNotification(contextN.getResources().getString(R.string.notification_title),
                        "Saved data submitted successfully for the category " + catName);
            }
        }

    }

    @SuppressLint("CheckResult")
    @NonNull
    @Override
    public Result doWork () {
        successWL = failedWL = countWL = successIP = failedIP = countIP = 0;

        savedIds = DatabaseClient.getInstance(contextN).getAppDatabase()
                .workSubmissionDao().getSavedWorkIds(session.getUserName());

        savedPhotos = DatabaseClient.getInstance(contextN).getAppDatabase().inProgressDataDao().getSavedPhotoData(session.getKeyUdisecode());


        // With no saved works, the photo phase starts here. Otherwise it is started later by the
        // work callbacks or by skipSavedWork.
        if(savedIds == null || savedIds.size() == 0) {
            getSavedPhotosData();
        } else {
            getSavedWorksData();
        }
        return new Result.Success();

    }

    /**
     * Sends one request per saved photo. Each gets a 13-entry list in the order
     * submitSavedPhotosData reads by index: stage, image, latitude, longitude, accuracy, category
     * ID, category name, subcategory ID, subcategory name, type, current stage, remarks and
     * module.
     */
    public void getSavedPhotosData() {
        if(savedPhotos != null && savedPhotos.size() != 0) {
            for(int i=0;i<savedPhotos.size();i++) {
                // A fresh list each pass matters because the photo callback keeps this list and
                // reads entries 5, 6, 7 and 12 when the response arrives.
                savedPhotosData = new ArrayList<>();
                savedPhotosData.add(savedPhotos.get(i).getStage());
                savedPhotosData.add(savedPhotos.get(i).getImage());
                savedPhotosData.add(savedPhotos.get(i).getLatitude());
                savedPhotosData.add(savedPhotos.get(i).getLongitude());
                savedPhotosData.add(savedPhotos.get(i).getAccuracy());
                savedPhotosData.add(savedPhotos.get(i).getCatId());
                savedPhotosData.add(savedPhotos.get(i).getCatName());
                savedPhotosData.add(savedPhotos.get(i).getSubCatId());
                savedPhotosData.add(savedPhotos.get(i).getSubCatName());
                savedPhotosData.add(savedPhotos.get(i).getType());
                savedPhotosData.add(savedPhotos.get(i).getCurrentStage());
                savedPhotosData.add(savedPhotos.get(i).getRemarks());
                savedPhotosData.add(savedPhotos.get(i).getModuleName());
                submitSavedPhotosData(savedPhotosData);
            }

        }
    }

    /**
     * For each saved work ID, loads its submission rows and builds one 9-entry list per row: image
     * type, image, latitude, longitude, accuracy, description, image sequence, work ID and flag.
     */
    public void getSavedWorksData() {
        if(savedIds != null && savedIds.size() != 0) {
            for(int i=0;i<savedIds.size();i++) {
                ArrayList<ArrayList<String>> imagesList = new ArrayList<ArrayList<String>>();
                List<WorkSubmission> data = DatabaseClient.getInstance(contextN).getAppDatabase()
                        .workSubmissionDao().isSavedDataPresent(savedIds.get(i));
                for(int j=0;j<data.size();j++) {
                    ArrayList<String> images = new ArrayList<>();
                    images.add(data.get(j).getImageType());
                    images.add(data.get(j).getImage());
                    images.add(data.get(j).getLatitude());
                    images.add(data.get(j).getLongitude());
                    images.add(data.get(j).getAccuracy());
                    images.add(data.get(j).getDescription());
                    images.add(data.get(j).getImageSeq());
                    images.add(data.get(j).getWorkId());
                    images.add(data.get(j).getFlag());
                    imagesList.add(images);
                }
                // A work with no rows sends no request, so it is counted as failed here.
                if(imagesList.size() != 0) {
                    submitSavedWorksData(savedIds.get(i), imagesList);
                } else {
                    skipSavedWork();
                }
            }

        }
    }

    /**
     * "Connecting" counts as online, so a request sent here can still end in onFailure.
     */
    public boolean isConnectedToInternet() {

        ConnectivityManager cm =
                (ConnectivityManager)contextN.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
        if(isConnected) {
            return true;
        }else
            return false;
    }

    /**
     * Fetches the school in-progress list with the session's values. On response code "200", it
     * stores the list under "Schools InProgress" and notifies. On failure, it shows a failure
     * notification.
     */
    private void getSchoolsInProgressData(Context context, String catName) {
        InProgressDataRequest request = new InProgressDataRequest ();
        request.setUserName (session.getUserName ());
        request.setVersion (session.getVersion ());
        request.setsCHPhase (session.getSchPhase ());
        request.setModule ("SCHOOLS INPROGRESS DETAILS");
        request.setSessionId (session.getSessionId ());

        mainRepository.getInProgressData(request, new RemoteDataRepository.InProgressDataCallback () {
            @Override
            public void onResponse (InProgressDataResponse response) {
                // A null or non-"200" response stores nothing and shows no notification.
                if (response != null) {
                    if (response.getResponseCode ().equalsIgnoreCase ("200")) {
                        inProgressDetails = response.getFESchoolDetails();
                        mainRepository.insertProgressDetails(context, inProgressDetails, session.getUserName(),
                                session.getKeyUdisecode(),"Schools InProgress");
                        displayNotification(context.getResources().getString(R.string.notification_title),
                                "Saved data submitted successfully for category " + catName);
                    }
                }
            }
            @Override
            public void onFailure (Throwable e) {
                displayNotification(context.getResources().getString(R.string.notification_title),
                        "Saved data submission failed for category "+ catName);
            }
        });
    }

    /**
     * Fetches the MGNREGS works ("MGNREGS INPROGRESS DETAILS") and stores them under the module
     * "MGNREGS InProgress".
     */
    private void getMGNREGSInProgressData(Context context,String catName) {
        MGNREGSInProgressRequest request = new MGNREGSInProgressRequest ();
        request.setUserName (session.getUserName ());
        request.setVersion (session.getVersion ());
        request.setSchPhase (session.getSchPhase ());
        request.setModule ("MGNREGS INPROGRESS DETAILS");
        request.setSessionId (session.getSessionId ());

        mainRepository.getMGNREGSInProgressData(request, new RemoteDataRepository.MGNREGSInProgressCallback () {
            @Override
            public void onResponse (MGNREGSInProgressResponse response) {
                if (response != null) {
                    if (response.getResponeCode ().equalsIgnoreCase ("200")) {
                        // Stores the returned works list. As on the school path, a null or
                        // non-"200" response is silent.
                        mainRepository.insertMGNREGSInProgressData(context, response.getMgnregsWorksList(), session.getUserName(),
                                session.getKeyUdisecode(),"MGNREGS InProgress");
                        displayNotification(context.getResources().getString(R.string.notification_title),
                                "Saved data submitted successfully for category " + catName);
                    }
                }
            }
            @Override
            public void onFailure (Throwable e) {
                displayNotification(context.getResources().getString(R.string.notification_title),
                        "Saved data submission failed for category "+ catName);
            }
        });
    }

    /**
     * Sends all of one work's rows as a single request. When offline, the work is counted as
     * failed without a request being sent.
     */
    public void submitSavedWorksData(String workId, ArrayList<ArrayList<String>> img) {
        if (isConnectedToInternet()) {

            WorkListSubmissionRequest workListSubmissionRequest = new WorkListSubmissionRequest ();
            workListSubmissionRequest.setUserName (session.getUserName ());
            workListSubmissionRequest.setVersion (session.getVersion ());
            workListSubmissionRequest.setSCHPhase (session.getSchPhase ());
            workListSubmissionRequest.setUDISECode (session.getKeyUdisecode ());
            workListSubmissionRequest.setModule ("Nadu_Photos_Work_List_Data_Submission");
            workListSubmissionRequest.setSessionId (session.getSessionId ());
            ArrayList<WorkListSubmissionRequest.Work> worklist = new ArrayList<> ();

            for (int j = 0; j < img.size(); j++) {
                WorkListSubmissionRequest.Work work = new WorkListSubmissionRequest.Work ();
                // Reads entries 0 to 6 of each row. The work ID comes from the parameter, not from
                // row entry 7.
                work.setImageType (img.get(j).get(0));
                work.setWorkID (workId);
                work.setImageSeq (img.get(j).get(6));
                work.setImage (img.get(j).get(1));
                work.setLatitude (img.get(j).get(2));
                work.setLongitude (img.get(j).get(3));
                work.setAccuracy (img.get(j).get(4));
                work.setDescription (img.get(j).get(5));
                worklist.add (work);
            }

            workListSubmissionRequest.setWorkList (worklist);

            mainRepository.workwisesubmissionRemote(workListSubmissionRequest, new RemoteDataRepository.WorkListSubmissionCallback () {
                @Override
                public void onResponse (WorkListSubmissionResponse wlResponse) {
                    // Counts only responses. onFailure does not change countWL.
                    countWL++;
                    if (wlResponse != null) {
                        if (wlResponse.getResponseCode ().equalsIgnoreCase ("200")) {
                            // Status "Y" marks the work's images as uploaded.
                            new updateFlagsAsyncTask(contextN, session.getUserName(), workId, "Y").execute();
                            successWL++;
                        }
                        else {
                            failedWL++;
                        }

                    } else {
                        failedWL++;

                    }
                    // The photo phase starts on the result that completes the set. For example,
                    // with 3 saved IDs, 2 successes followed by 1 failure start it on the third
                    // result.
                    if(successWL+failedWL == savedIds.size()
                            || successWL == savedIds.size()
                            || failedWL == savedIds.size() ) {
                        getSavedPhotosData();
                    }
                }
                @Override
                public void onFailure (Throwable t) {
                    t.printStackTrace ();
                    // A thrown error counts the same as a non-"200" response.
                    failedWL++;
                    if((successWL+failedWL == savedIds.size())
                            || (successWL == savedIds.size())
                            || (failedWL == savedIds.size())) {
                        getSavedPhotosData();
                    }
                }

            });

        } else {
            skipSavedWork();
        }
    }

    /**
     * Counts a work as failed without sending it. If it is the last one outstanding, it starts the
     * photo phase. For example, when every work is skipped while offline, the final skip starts
     * it.
     */
    private void skipSavedWork() {
        failedWL++;
        if(successWL+failedWL == savedIds.size()) {
            getSavedPhotosData();
        }
    }

    /**
     * Expects the 13-entry list built by getSavedPhotosData. Entry 12 picks the request module and
     * the later refresh, and is saved in the session. Any other value leaves the request module
     * unset.
     */
    public void submitSavedPhotosData(ArrayList<String> data) {
        // Offline, the photo is neither sent nor counted.
        if (isConnectedToInternet()){
            PhotoSubmitRequest request = new PhotoSubmitRequest();
            // The user name fills the IMEINo field.
            request.setIMEINo(session.getUserName());
            request.setVersion(session.getVersion());
            request.setSCHPhase(session.getSchPhase());
            request.setUDISECode(session.getKeyUdisecode());
            request.setSessionId(session.getSessionId());
            if(data.get(12).equalsIgnoreCase("Schools InProgress")) {
                session.setInProgressModule(data.get(12));
                request.setModule("Photo");
            }
            else if(data.get(12).equalsIgnoreCase("MGNREGS InProgress")) {
                session.setInProgressModule(data.get(12));
                request.setModule("SUBMIT MGNREGS INPROGRESS WORKS");
            }

            ArrayList<PhotoSubmitRequest.FEPhotoDetail> feList = new ArrayList<> ();
            // Each request carries one photo detail. Category ID, category name and subcategory ID
            // go to the work code, type name and subtype code.
            PhotoSubmitRequest.FEPhotoDetail detail = new PhotoSubmitRequest.FEPhotoDetail ();
            detail.setUDISECode (session.getKeyUdisecode());
            detail.setStage(data.get(0));
            detail.setImage (data.get(1));
            detail.setLatitude(data.get(2));
            detail.setLongitude (data.get(3));
            detail.setAccuracy (data.get(4));
            detail.setWorkCode (data.get(5));
            detail.setWorkTypeName (data.get(6));
            detail.setSubTypeCode (data.get(7));
            detail.setSubTypeName (data.get(8));
            detail.setCaptureType (data.get(9));
            detail.setIsCompleted (data.get(10));
            detail.setRemarks (data.get(11));
            feList.add(detail);
            request.setFEPhotoDetails (feList);

            mainRepository.submitPhotoDetails(request, new RemoteDataRepository.PhotoSubmitCallback() {
                @Override
                public void onResponse (PhotoSubmitResponse photoSubmitresponse) {
                    countIP++;
                    // A null response only increments countIP. It counts as neither a success nor
                    // a failure.
                    if (photoSubmitresponse != null) {
                        if (photoSubmitresponse.getResponseCode () != null
                                && photoSubmitresponse.getResponseCode ().equalsIgnoreCase ("200")) {
                            // Passes category ID (5), subcategory ID (7), category name (6) and
                            // module (12) to refresh that category's stored list.
                            new updateInProgressDataAsyncTask(contextN, data.get(5), data.get(7), data.get(6), data.get(12)).execute();
                            successIP++;
                        } else {
                            failedIP++;
                        }
                    }
                }
                @Override
                public void onFailure (Throwable t) {
                    // A failure only increments failedIP. It shows no notification.
                    failedIP++;
                }
            });

        }
    }
}
