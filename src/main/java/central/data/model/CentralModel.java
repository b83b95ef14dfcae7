/*
 * Three callbacks that take no arguments and return nothing; each implementer decides what opening
 * a text or reacting to a login does.
 */
package central.data.model;

/**
 * The host screen's model as the old user layer holds it (User.get/setCentralModel): it opens the
 * legal texts and hears when the user has logged in.
 */
public interface CentralModel {

    void openTermsOfUse();

    void openPrivacyPolicy();

    void onUserLoggedIn();
}
