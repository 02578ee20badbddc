/*
 * Holds the LiveData for a school damage report screen and starts each remote call through
 * RemoteDataRepository. Each call gets a new callback bound to this instance, and that callback
 * writes the result back here. The result lands in damageList, dynamicQuestions or pdfUpload as
 * either the response object or the Throwable, so observers must check the value's type.
 */
package app.viewmodel;

import app.api.RemoteDataRepository;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.GetDamagesInSchoolsDynamicQuestionRequest;
import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.GetItemListDamagesInSchoolsRequest;
import okhttp3.RequestBody;

public final class DamageViewModel extends ViewModel {
    public MutableLiveData<Object> damageList;
    public MutableLiveData<Object> dynamicQuestions;
    public MutableLiveData<Object> pdfUpload;
    public MutableLiveData<Object> submitDamage;
    public RemoteDataRepository apiService;

    public DamageViewModel(){
        new MutableLiveData<>();
        this.damageList = new MutableLiveData<>();
        this.dynamicQuestions = new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        this.pdfUpload = new MutableLiveData<>();
        this.submitDamage = new MutableLiveData<>();
        // Each view model instance creates its own repository, so no repository state is shared
        // between instances.
        this.apiService = new RemoteDataRepository();
    }

    public final void damageInSchoolsItemList(GetItemListDamagesInSchoolsRequest request){
        this.apiService.damagesInSchoolItemListDetails(request, new DamageListCallback(this));
    }

    public final void damagesInSchoolsDynamicQuestionDetails(GetDamagesInSchoolsDynamicQuestionRequest request){
        this.apiService.damagesInSchoolsDynamicQuestionDetails(request, new DynamicQuestionCallback(this));
    }

    public final void uploadPhotoOfDamagesSchoolDueToHeavyRainReport(RequestBody body){
        this.apiService.uploadPhotoOfDamagesSchoolDueToHeavyRainReport(body, new PdfUploadCallback(this));
    }
}
