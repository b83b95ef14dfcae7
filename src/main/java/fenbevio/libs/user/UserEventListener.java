/*
 * Callbacks for adding or removing a car and for adding a card.
 */
package fenbevio.libs.user;

public interface UserEventListener {

	void addCar(Car car);
	void addPaymentCard();
	void removeCar(Car car);

}
