/*
 * Uploads AAPC work photos that were saved offline: doWork walks the saved work IDs for the
 * session user, loads each work's rows and hands them to submitSavedAAPCWorksData, which sends
 * them as one request. The Room updates and the notification run later, in the response callback,
 * on CustomAsynTask's single background thread. The context, session, repository, connectivity
 * check and notification helper are inherited from MyWorker.
 */
package com.ts.mo.Utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import app.api.RemoteDataRepository;

import com.ts.mo.Model.AAPCWorkSubmissionResponse;
import com.ts.mo.Model.AAPCWorksSubmissionRequest;
import com.ts.mo.R;
import com.ts.mo.Room.AAPCWorksSavedDetails;
import com.ts.mo.Room.AppDatabase;
import com.ts.mo.Room.DatabaseClient;

import java.util.ArrayList;
import java.util.List;

/**
 * AAPC twin of MyWorker: sends the AAPC work photos saved offline (Flag 'S'), one request per
 * work. A 200 response marks the work "Y" and its rows sent in Room, then posts a notification.
 * The worker returns success at once, whatever the uploads later report.
 */
public class AAPCMyWorker extends MyWorker {

    public AAPCMyWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        AppDatabase db = DatabaseClient.getInstance(contextN).getAppDatabase();
        // Each saved work becomes its own request, so one failed upload does not stop the others.
        for (String workId : db.aapcWorksSavedDetailsDao().getSavedWorkIds(session.getUserName())) {
            List<AAPCWorksSavedDetails> rows = db.aapcWorksSavedDetailsDao()
                    .getWorkListSubmissionDetails(session.getUserName(), workId);
            // Connectivity is checked again for every work, so works reached after the network
            // drops are skipped in this run.
            if (rows.size() != 0 && isConnectedToInternet()) {
                submitSavedAAPCWorksData(workId, rows);
            }
        }
        // Success is returned as soon as the requests are queued; their outcome never reaches
        // WorkManager, so a failed upload does not make it retry this worker.
        return Result.success();
    }

    /**
     * Session fields fill the request header; every row becomes one photo entry tagged with the
     * same workId, in the order the DAO returned the rows.
     */
    public void submitSavedAAPCWorksData(String workId, List<AAPCWorksSavedDetails> rows) {
        AAPCWorksSubmissionRequest request = new AAPCWorksSubmissionRequest();
        request.setUserName(session.getUserName());
        request.setVersion(session.getVersion());
        request.setsCHPhase(session.getSchPhase());
        request.setSchoolId(session.getKeyUdisecode());
        request.setSessionId(session.getSessionId());
        request.setModule("AAPC EXISTING PHOTOS SUBMISSION");
        ArrayList<AAPCWorksSubmissionRequest.AAPCPhotosWorksList> workList = new ArrayList<>();
        for (AAPCWorksSavedDetails row : rows) {
            AAPCWorksSubmissionRequest.AAPCPhotosWorksList photo = new AAPCWorksSubmissionRequest.AAPCPhotosWorksList();
            photo.setWorkID(workId);
            photo.setImageSeq(row.getImageSeq());
            photo.setImage(row.getImage());
            photo.setLatitude(row.getLatitude());
            photo.setLongitude(row.getLongitude());
            photo.setAccuracy(row.getAccuracy());
            photo.setDescription(row.getDescription());
            workList.add(photo);
        }
        request.setWorkList(workList);

        mainRepository.aapcWorkWiseSubmission(request, new RemoteDataRepository.AAPCWorkSubmissionCallback() {
            @Override
            public void onResponse(AAPCWorkSubmissionResponse response) {
                // Only code "200" touches Room; any other code, or a null response, leaves the
                // saved rows as they were.
                if (response != null && "200".equalsIgnoreCase(response.getResponseCode())) {
                    // Room rejects queries on the main thread, where Retrofit delivers this.
                    new CustomAsynTask(contextN) {
                        @Override
                        public void doInBackground() {
                            AppDatabase db = DatabaseClient.getInstance(contextN).getAppDatabase();
                            String user = session.getUserName();
                            // Both calls return affected-row counts, and the notification needs
                            // each to have changed at least one row; a work ID with no list row
                            // gives 0 and stays silent.
                            int status = db.aapcWorksListDao().updateImageStatus(user, workId, "Y");
                            int flag = db.aapcWorksSavedDetailsDao().updateFlag(user, workId);
                            if (status != 0 && flag != 0) {
                                displayNotification(contextN.getResources().getString(R.string.notification_title),
                                        "Saved data submitted successfully for " + db.aapcWorksListDao().getWorkName(user, workId));
                            }
                        }

                        // Nothing follows on the main thread; all of the work is done in
                        // doInBackground.
                        @Override
                        public void onPostExecute() {
                        }
                    }.execute();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Failures are only logged; the rows keep their saved state.
                t.printStackTrace();
            }
        });
    }
}
