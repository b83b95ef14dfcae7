/*
 * Callback that receives a payment card once it has been added.
 */
package fenbevio.libs.payment;

import fenbevio.libs.user.PaymentCard;

public interface PaymentListener {
	void onPaymentCardAdded(PaymentCard paymentCard);
}
