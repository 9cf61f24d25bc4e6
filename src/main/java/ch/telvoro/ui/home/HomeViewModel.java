package ch.telvoro.ui.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of the home screen as the home layout binds it: the error state with its description, and
 * whether the camera may be used.
 */
public class HomeViewModel extends ViewModel {

    private final MutableLiveData<Boolean> errorState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> cameraAllowed = new MutableLiveData<>();
    private String briefDescription;

    public MutableLiveData<Boolean> getErrorState() {
        return errorState;
    }

    public MutableLiveData<Boolean> getCameraAllowed() {
        return cameraAllowed;
    }

    public String getBriefDescription() {
        return briefDescription;
    }
}
