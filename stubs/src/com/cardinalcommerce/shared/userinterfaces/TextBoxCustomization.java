// Stand-in for the Cardinal Commerce mobile SDK (org.jfrog.cardinalcommerce.gradle:cardinalmobilesdk),
// which no registry here serves. Only the members Braintree 4.45.0's three-d-secure module calls.
package com.cardinalcommerce.shared.userinterfaces;

public class TextBoxCustomization extends Customization {
    private String borderColor;
    private int borderWidth;
    private int cornerRadius;

    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
}
