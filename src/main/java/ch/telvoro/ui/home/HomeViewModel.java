package ch.telvoro.ui.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ch.telvoro.mortgage.AppConfig;

import java.util.Locale;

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

    /**
     * The error state shows the stored configuration's closure message in the device language
     * ("it", "fr", otherwise German, as the other screens choose their localized texts).
     */
    void setConfig(AppConfig config) {
        // A null config counts as no closure message, so the error state becomes false.
        if (config != null && config.isShowAppClosureMessage()) {
            // Any language other than "it" or "fr", for example "en", gets the German message.
            switch (Locale.getDefault().getLanguage()) {
                case "it": briefDescription = config.getItAppClosureMessage(); break;
                case "fr": briefDescription = config.getFrAppClosureMessage(); break;
                default: briefDescription = config.getDeAppClosureMessage();
            }
            // The text is set before the state, so observers that react to true read the new
            // description.
            errorState.setValue(true);
        } else {
            errorState.setValue(false);
        }
    }
}
