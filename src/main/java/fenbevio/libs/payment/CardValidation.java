/*
 * Stateless helpers for a card entry form: a Luhn checksum, issuer detection from leading digits,
 * CVC length per issuer, and in-place editing of Editable text that spaces card numbers and builds
 * an "MM / YY" expiry checked against today. Callers such as text watchers pass the current text
 * and whether a character was added.
 */
package fenbevio.libs.payment;

import android.text.Editable;
import android.view.View;

import java.util.Calendar;

public class CardValidation {
	public enum Type
	{
	    VISA,
	    MASTERCARD,
	    MAESTRO,
	    JCB,
	    DINERS,
	    AMEX,
	    DISCOVER,
	    UNKNOWN
	}

	public static void init()
	{
	}

	/**
	 * Checks the card number with the Luhn algorithm.
	 */
	public static boolean luhnTest(String cardNumber)
	{
	    String string = cardNumber;
	    string = new StringBuffer(string).reverse().toString();

	    int sumOdd = 0, sumEven = 0, current;

	    // Reversing puts the check digit at index 0, and every second digit after it is doubled,
	    // losing 9 when 10 or more; e.g. "18" reversed is "81", and 8 + 2 = 10 passes. Spaces are
	    // not removed here, and an empty string sums to 0 and passes.
	    for (int i = 0; i < string.length(); i++)
	    {
	        current = Character.digit(string.charAt(i), 10);

	        if (i % 2 == 0)
	            sumOdd += current;
	        else
	        {
	            sumEven += 2 * current;

	            if (current >= 5)
	                sumEven -= 9;
	        }
	    }

	    int result = sumOdd + sumEven;

	    if (result % 10 == 0)
	        return true;
	    return false;
	}

	/**
	 * Get the card company type from the leading digits of the card number.
	 */
	public static Type getType(String cardNumber)
	{
		cardNumber = cardNumber.replaceAll(" ", "");
	    int length = cardNumber.length();

	    // Prefixes longer than the number stay 0, so they miss every range; non-digit characters
	    // make parseInt throw.
	    int one, two, three, four, five, six;
	    one = two = three = four = five = six = 0;

	    // get the first one to six digits
	    if (cardNumber.length() >= 1)
	        one = Integer.parseInt(cardNumber.substring(0, 1));
	    if (cardNumber.length() >= 2)
	        two = Integer.parseInt(cardNumber.substring(0, 2));
	    if (cardNumber.length() >= 3)
	        three = Integer.parseInt(cardNumber.substring(0, 3));
	    if (cardNumber.length() >= 4)
	        four = Integer.parseInt(cardNumber.substring(0, 4));
	    if (cardNumber.length() >= 5)
	        five = Integer.parseInt(cardNumber.substring(0, 5));
	    if (cardNumber.length() >= 6)
	        six = Integer.parseInt(cardNumber.substring(0, 6));

	    // The first match wins, so six digits in 560000-699999 return MAESTRO before the Discover
	    // test: "601100" is MAESTRO, while "6011" alone is DISCOVER.
	    if (one == 4)
	    	return Type.VISA;
	    if (two >= 51 && two <= 55)
	    	return Type.MASTERCARD;
	    if (two == 34 || two == 37)
	    	return Type.AMEX;
	    if (two == 36 || two == 38 || two == 39 || (three >= 300 && three <= 305))
	    	return Type.DINERS;
	    if (four >= 3528 && four <= 3589)
	    	return Type.JCB;
	    if ((six >= 500000 && six <= 509999) || (six >= 560000 && six <= 699999))
	    	return Type.MAESTRO;
	    if (two == 65
	            || four == 6011
	            || (three >= 644 && three <= 649)
	            || (six >= 622126 && six <= 622925 ))
	    	return Type.DISCOVER;
	    return Type.UNKNOWN;
	}

	/**
	 * Get the CVC length of theses cards. Currently only supports American
	 * Express whose CVC length is 4. All others are 3.
	 */
	public static int getCvcLength(Type type)
	{
	    int length = 3;

	    if (type == null)
	        return length;

	    switch (type)
	    {
	        case VISA:
	        case MASTERCARD:
	        case DISCOVER:
	            break;
	        case AMEX:
	            length++;
	            break;
	        default:
	            break;
	    }

	    return length;
	}

	/**
	 * Typing "5" gives "05 / ", a two-digit month up to 12 gets " / ", and deleting "12 / " to "12
	 * /" leaves "1". Returns false for a month above 12, a past date or unparsable text; focus
	 * moves to view once a future year is complete.
	 */
	public static boolean validateExpiry(Editable editable, boolean adding, View view) {
		try {
			int len = editable.length();
			if (adding && len==1){
				if (!editable.toString().equals("1") && !editable.toString().equals("0")){
					String str = editable.toString();
					editable.clear();
					str = "0" + str + " / ";
					editable.append(str);
				}
			}
			if (adding == true && len == 2) {
				int month = Integer.parseInt(editable.toString());
				if (month > 12){
					return false;
				}
				editable.append(" / ");
			}
			if (adding == false && len == 4) {
				editable.delete(1, len);
			}
			if (len == 7) {
				String exp = editable.toString();
				String _m = exp.substring(0, 2);
				int month = 0;
				String _y = "20" + exp.substring(5, 7);
				int year = Integer.parseInt(_y);
				month = Integer.parseInt(_m);
				Calendar c = Calendar.getInstance();
				if (year > c.get(Calendar.YEAR)) {
					view.requestFocus();
				} else if (year < c.get(Calendar.YEAR)) {
					return false;
				} else if (year == c.get(Calendar.YEAR)) {
					// Calendar.MONTH counts from 0, hence the plus one; the current month still
					// passes.
					if (month < c.get(Calendar.MONTH) + 1) {
						return false;
					}
				}
			}
			return true;
		}catch (NumberFormatException e){
			return false;
		}
	}
	/**
	 * Spaces follow 4 and 10 digits, giving "1234 567890 1234" (16 characters; format15 allows
	 * 17). Deleting down to length 4 or 11 also drops the digit before the space, and overlong
	 * text loses its last character.
	 */
	public static void format14(Editable editable, boolean adding){
		int len = editable.length();
		if ((len == 4 && adding == true) ||
				(len == 11 && adding == true)) {
			editable.append(" ");
		} else if (adding == false &&
				(len == 4 || len == 11)) {
			editable.delete(len - 1, len);
		}
		if (len > 16) {
			editable.delete(len - 1, len);
		}
	}
	public static void format15(Editable editable, boolean adding){
		int len = editable.length();
		if ((len == 4 && adding == true) ||
				(len == 11 && adding == true)) {
			editable.append(" ");
		} else if (adding == false &&
				(len == 4 || len == 11)) {
			editable.delete(len - 1, len);
		}
		if (len > 17) {
			editable.delete(len - 1, len);
		}
	}
	/**
	 * Spaces after every 4 digits give "1234 5678 9012 3456", 19 characters at most.
	 */
	public static void format16(Editable editable, boolean adding){
		int len = editable.length();
		if ((len == 4 && adding == true) ||
				(len == 9 && adding == true) ||
				(len == 14 && adding == true)) {
			editable.append(" ");
		} else if (adding == false &&
				(len == 4 || len == 9 || len == 14)) {
			editable.delete(len - 1, len);
		}
		if (len > 19) {
			editable.delete(len - 1, len);
		}
	}
}
