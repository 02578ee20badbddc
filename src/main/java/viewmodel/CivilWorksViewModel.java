package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.RemoteDataRepository;

/**
 * View model of the civil works expenditure screen. detailsLiveData gets the details fetch and
 * statusLiveData the submission, each as the response or the Throwable.
 */
public final class CivilWorksViewModel extends ViewModel {
    public final MutableLiveData<Object> detailsLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> statusLiveData = new MutableLiveData<>();
    public final RemoteDataRepository apiService = new RemoteDataRepository();
}
