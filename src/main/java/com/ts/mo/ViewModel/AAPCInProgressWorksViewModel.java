/*
 * Loads in-progress work lists and their images, and submits work images, through the remote
 * repository. Each of the three operations writes to its own LiveData and also returns it, and a
 * matching getter returns the same object, so an observer attached either way sees the result.
 * Success posts the typed response and failure posts the Throwable, so observers check the value's
 * type.
 */
package com.ts.mo.ViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ts.mo.Model.AAPCInProgressWorksRequest;
import com.ts.mo.Model.AAPCInprogressWorkImageRequest;
import com.ts.mo.Model.AAPCInprogressWorkSubRequest;
import com.ts.mo.Model.AAPCWorksResponse;
import com.ts.mo.Model.AapcCommitteeRegSubResponse;

import app.api.RemoteDataRepository;

public class AAPCInProgressWorksViewModel extends ViewModel {

    private MutableLiveData fetchAAPCInProgressImagesData =  new MutableLiveData();
    private MutableLiveData fetchAAPCInProgressWorksData =  new MutableLiveData();
    private MutableLiveData submitAAPCInProgressImagesData =  new MutableLiveData();

    /**
     * The field is public and not final, so another repository can be assigned before any
     * operation is called.
     */
    public RemoteDataRepository mainRepository = new RemoteDataRepository();

    /**
     * The LiveData is returned before the network result arrives, and its value is set later by
     * the callback. Repeated calls reuse the same LiveData, so an existing observer also receives
     * the results of later calls.
     */
    public MutableLiveData getAAPCInProgressWorkImages(AAPCInprogressWorkImageRequest aapcInprogressWorkImageRequest){
        mainRepository.getAAPCInProgressWorkImageDetails(aapcInprogressWorkImageRequest, new RemoteDataRepository.InProgressWorkImageCallback() {
            @Override
            public void onResponse(AAPCInProgressWorkImageResponse response) {
                fetchAAPCInProgressImagesData.setValue(response);
            }

            @Override
            public void onFailure(Throwable throwable) {
                fetchAAPCInProgressImagesData.setValue(throwable);
            }
        });
        return fetchAAPCInProgressImagesData;
    }

    /**
     * Works the same way as the image fetch, but writes to fetchAAPCInProgressWorksData; on
     * success the value is an AAPCWorksResponse.
     */
    public MutableLiveData getAAPCInProgressWorks(AAPCInProgressWorksRequest aapcInProgressWorksRequest){
        mainRepository.getAAPCInProgressWorkDetails(aapcInProgressWorksRequest, new RemoteDataRepository.AAPCWorksCallback() {
            @Override
            public void onResponse(AAPCWorksResponse response) {
                fetchAAPCInProgressWorksData.setValue(response);
            }

            @Override
            public void onFailure(Throwable throwable) {
                fetchAAPCInProgressWorksData.setValue(throwable);
            }
        });
        return fetchAAPCInProgressWorksData;
    }


    public MutableLiveData submitAAPCInProgressWorkImages(AAPCInprogressWorkSubRequest aapcInprogressWorkSubRequest){
        // The submission uses the committee registration callback, so its success value is an
        // AapcCommitteeRegSubResponse and not a work-specific type.
        mainRepository.submitAAPCInProgressWorkImageDetails(aapcInprogressWorkSubRequest, new RemoteDataRepository.AapcCommitteeRegSubmissionCallback() {
            @Override
            public void onResponse(AapcCommitteeRegSubResponse response) {
                submitAAPCInProgressImagesData.setValue(response);
            }

            @Override
            public void onFailure(Throwable throwable) {
                submitAAPCInProgressImagesData.setValue(throwable);
            }
        });
        return submitAAPCInProgressImagesData;
    }

    /**
     * Returns the same object as getAAPCInProgressWorkImages without starting a request.
     */
    public MutableLiveData getAAPCWorkImagesResponse(){
        return fetchAAPCInProgressImagesData;
    }

    /**
     * Returns the same object as submitAAPCInProgressWorkImages without submitting anything.
     */
    public MutableLiveData getAAPCWorkSubmissionResponse(){
        return submitAAPCInProgressImagesData;
    }


    /**
     * Returns the same object as getAAPCInProgressWorks without starting a request.
     */
    public MutableLiveData getAAPCWorksResponse(){
        return fetchAAPCInProgressWorksData;
    }

}
