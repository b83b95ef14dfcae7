package fenbevio.libs.payment;

import android.app.Activity;

import core.base.central.CentralModel;

/**
 * Main class for all Payment functions and the UI.
 *
 */
public class Payment {
	
	/**
	 * Static state shared by the app. It is only usable after init has run.
	 */
	private static BrainTreeClient braintreeClient;
	private static PaymentListener paymentListener;

	// this is a setup function for any payment providers or SDKS
	public static void init(Activity activity, PaymentListener paymentListener) {
		// Card validation is set up before the client is created.
		CardValidation.init();

		braintreeClient = new BrainTreeClient(activity, paymentListener);
		Payment.paymentListener = paymentListener;
	}

	public static void setCentralModel(CentralModel centralModel) {

		// Passes the listener saved by init. If init has not run yet, it is null.
		PaymentPage.setUpCentralModel(centralModel, paymentListener);
	}

	public static BrainTreeClient getBrainTreeClient() {
		return braintreeClient;
	}

}
