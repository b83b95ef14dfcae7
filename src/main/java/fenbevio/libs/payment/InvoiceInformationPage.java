/*
 * Shows a form for personal e-mail invoice billing details and saves them to the backend in one
 * batched request. The constructor stores the page listener and calls init, which inflates the
 * layout and binds the field references that onClick and onConnection later read. Pressing Next
 * checks the required fields, then saveAddressRequest builds one request holding indexed actions.
 * The response is checked action by action in the same order the actions were added. The first
 * failure puts errors on the matching fields and stops; only a full success closes the page
 * through the listener.
 */
package fenbevio.libs.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melmetor.libs.backendrequest.BackendCall;
import com.melmetor.libs.backendrequest.BackendRequest;
import com.melmetor.libs.backendrequest.BackendRequestListener;

import core.base.central.LoadingIndicator;

import org.json.JSONObject;

import fenbevio.libs.user.FenbevioHttpParameters;
import fenbevio.libs.user.User;
import fenbevio.libs.util.OnPageActionListener;
import fenbevio.libs.util.FenbevioPage;
import fenbevio.libs.util.FenbevioResources;
import fenbevio.libs.util.StringManipulation;
import fenbevio.libs.util.Urls;
import fenbevio.libs.util.Utility;

/**
 * Page where the user enters the information needed to be billed
 * by personal e-mail invoice
 */
@SuppressLint("ViewConstructor")
public class InvoiceInformationPage extends FenbevioPage implements View.OnClickListener, BackendRequestListener{

    //Information layout
    private EditText edtFirstName, edtLastName , edtEmail, edtAddress, edtPostalCode, edtCity, edtSsn;
    private Button btnNext;
    private OnPageActionListener onPageActionListener;
    private TextView tvInvoiceFeeNote;

    /**
     * Creates the page in context, listeners and information required
     * to handle the user's actions
     */
    public InvoiceInformationPage(Context context, OnPageActionListener onPageActionListener) {
        // The page view must exist before init can inflate the layout into it.
        super(context);

        this.onPageActionListener = onPageActionListener;

        // Runs last, so the listener is already stored when the click handler is attached.
        init();
    }

    /**
     * Called when the page opens
     */
    @Override
    public void onOpened() {
    }


    /**
     * Checks that all required fields are filled
     *
     * @return Return true if all the fields are filled else false
     */

    private boolean allFilled() {
        // The && chain stops at the first empty field, so only that field gets checked. The SSN
        // field is left out because init hides it.
        return Utility.checkFieldFilled(getContext(), edtFirstName)
                && Utility.checkFieldFilled(getContext(), edtLastName)
                && Utility.checkFieldFilled(getContext(), edtAddress)
                && Utility.checkFieldFilled(getContext(), edtPostalCode)
                && Utility.checkFieldFilled(getContext(), edtCity)
                && Utility.checkFieldFilled(getContext(), edtEmail);
    }

    /**
     * Inits the page and creates the listeners to the actions the user will take
     */
    private void init() {
        RelativeLayout.inflate(getContext(), R.layout.invoice_information_layout, this);

        btnNext = findViewById(R.id.next_btn);
        tvInvoiceFeeNote = findViewById(R.id.tv_invoice_fee_notice);

        // The trailing break puts the subtitle on its own line once the combined text is parsed as
        // HTML.
        String title = FenbevioResources.get(R.string.email_invoice_title) + "<br/>";
        // Shown when the country data or its fee string is missing, so the notice still reads as a
        // sentence.
        String invoiceFeeString = "?";
        if (User.getCountryData() != null && User.getCountryData().getPersonalEmailInvoiceFeeString() != null) {
            invoiceFeeString = User.getCountryData().getPersonalEmailInvoiceFeeString();
        }
        // The fee is wrapped in bold tags before it is inserted into the subtitle format string.
        String subtitle = String.format(FenbevioResources.get(R.string.email_invoice_subtitle), "<b>" + invoiceFeeString + "</b>");

        tvInvoiceFeeNote.setText(StringManipulation.fromHtml(title + subtitle));
        edtAddress = findViewById(R.id.edt_address);
        edtCity = findViewById(R.id.edt_city);
        edtEmail = findViewById(R.id.edt_email);
        edtFirstName = findViewById(R.id.edt_first_name);
        edtLastName = findViewById(R.id.edt_last_name);
        edtPostalCode = findViewById(R.id.edt_postal_code);
        edtSsn = findViewById(R.id.edt_ssn);

        // Hidden here, so its text is normally empty when sent, and the ssn parameter below is
        // then skipped.
        edtSsn.setVisibility(GONE);

        btnNext.setOnClickListener(this);
    }

    /**
     * Send request when adding a invoice info to the server
     *
     * @param email
     * @param firstName
     * @param lastName
     * @param address
     * @param postalCode
     * @param city
     * @param ssn
     */
    private void saveAddressRequest(String email, String firstName, String lastName, String address, String postalCode, String city, String ssn) {
        if (firstName != null && lastName != null && address != null && postalCode != null && city != null) {
            FenbevioHttpParameters parameters = new FenbevioHttpParameters(Urls.SAVE_USER_DATA);
            parameters.basics();

            // Each action takes the next index, giving the backend an ordered list. If the e-mail
            // is unchanged, the actions are actions[0]=edit_info and actions[1]=set_invoice_type.
            // If it changed, they are 0 edit_info, 1 add_user_email, 2 set_invoice_type.
            int actionCount = 0;

            parameters.add("actions[" + actionCount++ + "]", "edit_info");
            parameters.add("firstname", firstName);
            parameters.add("lastname", lastName);
            parameters.add("address", address);
            parameters.add("city", city);
            parameters.add("postal_code", postalCode);
            // Whitespace-only input counts as empty, so no ssn key is sent.
            if (ssn.trim().length() > 0) {
                parameters.add("ssn", ssn);
            }
            // Case-insensitive, so a change in letter case alone does not add an e-mail action.
            if (!User.getUserEmail().equalsIgnoreCase(email)) {
                parameters.add("actions[" + actionCount++ + "]", "add_user_email");
                parameters.add("email", email);
            }
            // No post-increment here because this is always the last action.
            parameters.add("actions[" + actionCount + "]", "set_invoice_type");
            parameters.add("invoice_type", "personal_email_invoice");

            new BackendCall(parameters, this);
        }
    }

    @Override
    public void onClick(View view) {
        // The success path calls closePage on this listener, so clicks are ignored without one.
        if (onPageActionListener == null) {
            return;
        }
        // This page is the click listener, so the view id picks out the Next button.
        if (view.getId() == R.id.next_btn) {
            if (allFilled()) {
                saveAddressRequest(
                        edtEmail.getText().toString(),
                        edtFirstName.getText().toString(),
                        edtLastName.getText().toString(),
                        edtAddress.getText().toString(),
                        edtPostalCode.getText().toString(),
                        edtCity.getText().toString(),
                        edtSsn.getText().toString()
                );
            }
        }
    }

    public static void showWelcomeMessage(Context context) {
    }

    @Override
    public void onConnection(JSONObject result, BackendRequest request) {
        // Checked first: when the e-mail action failed, its field error is shown and the new
        // address is not stored on the user.
        if (result.has("add_user_email") && !result.optJSONObject("add_user_email").optBoolean("result")) {
            edtEmail.setError(result.optJSONObject("add_user_email").optJSONObject("validation_error").optString("email"));
            return;
        }

        // Reached only when add_user_email was absent or succeeded. It stores the trimmed text the
        // user typed.
        User.setUserEmail(edtEmail.getText().toString().trim());

        if (result.has("edit_info") && !result.optJSONObject("edit_info").optBoolean("result")) {
            // Each server key is applied only when its message is non-blank, so fields with no
            // error keep their state.
            if (!result.optJSONObject("edit_info").optJSONObject("validation_error").optString("postal_code").trim().isEmpty())
                edtPostalCode.setError(result.optJSONObject("edit_info").optJSONObject("validation_error").optString("postal_code"));
            if (!result.optJSONObject("edit_info").optJSONObject("validation_error").optString("phone_num").trim().isEmpty())
                edtPostalCode.setError(result.optJSONObject("edit_info").optJSONObject("validation_error").optString("phone_num"));
            if (!result.optJSONObject("edit_info").optJSONObject("validation_error").optString("address").trim().isEmpty())
                edtAddress.setError(result.optJSONObject("edit_info").optJSONObject("validation_error").optString("address"));
            if (!result.optJSONObject("edit_info").optJSONObject("validation_error").optString("city").trim().isEmpty())
                edtCity.setError(result.optJSONObject("edit_info").optJSONObject("validation_error").optString("city"));
            return;
        }

        // A failed invoice-type action ends here without any message.
        if (result.has("set_invoice_type") && !result.optJSONObject("set_invoice_type").optBoolean("result")) {
            return;
        }

        // Runs only once every action present in the response has passed.
        LoadingIndicator.hide(this);

        // Marks the intro as seen before closing, as the subscription confirmation in the payment
        // card fragment also does.
        User.setHasSeenIntro(true);
        onPageActionListener.closePage();
        showWelcomeMessage(getContext());
    }

    @Override
    public void onFailed(BackendRequest request, Exception error) {
        LoadingIndicator.hide(this);
        // Any transport failure gives the same generic server message, with no field errors.
        Toast.makeText(getContext(), FenbevioResources.get(R.string.server_not_working), Toast.LENGTH_SHORT).show();
    }
}
