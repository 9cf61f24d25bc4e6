/*
 * Inflates the onboarding layout with the fragment itself as the click target, and on its one
 * button records that onboarding is finished before moving to registration. The root view is kept
 * from onCreateView so the click handler, which gets no view of its own, can find the navigation
 * controller from it.
 */
package ch.telvoro.ui.onboarding;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import ch.telvoro.casacheck.R;
import ch.telvoro.databinding.OnboardingBinding;
import ch.telvoro.k.prefs.AppPreferences;

/**
 * First screen of a new install; "Let's go" marks onboarding complete and opens registration.
 */
public class OnBoardingFragment extends Fragment implements OnBoardingListener {

    private View root;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        OnboardingBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_on_boarding, container, false);
        // The fragment is passed as the layout's handler because it implements OnBoardingListener.
        binding.setViewModel(this);
        root = binding.getRoot();
        return root;
    }

    @Override
    public void onLetsGoClick() {
        AppPreferences.setOnboardingComplete(getContext(), true);

        // The same placeholders MainActivity starts registration with.
        Bundle bundle = new Bundle();
        bundle.putString("userEmail", " ");
        bundle.putString("userFirstName", " ");
        bundle.putString("userLastName", " ");
        bundle.putString("contactPhone", " ");
        bundle.putInt("resendCount", 0);
        // popUpTo with inclusive true removes onboarding itself from the back stack, so Back on
        // registration does not return here.
        NavOptions navOptions = new NavOptions.Builder().setPopUpTo(R.id.onBoardingFragment, true).build();
        Navigation.findNavController(root).navigate(R.id.registrationFragment, bundle, navOptions);
    }
}
