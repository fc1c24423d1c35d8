package app.callbacks;

public interface LifecycleListener {

    /**
     * An onboarding page's image was tapped: move on to the next page.
     */
    void onNextPage();

    /**
     * The last onboarding page's next button was tapped: go on to sign-in or the dashboard.
     */
    void onGetStarted();
}
