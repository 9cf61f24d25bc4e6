package ch.telvoro.ui.onboarding;

/**
 * Click handler wired to the onboarding layout through data binding.
 */
public interface OnBoardingListener {

    /**
     * The layout's "Let's go" button calls this; OnBoardingFragment implements it.
     */
    void onLetsGoClick();
}
