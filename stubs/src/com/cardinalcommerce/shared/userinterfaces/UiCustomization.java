// Stand-in for the Cardinal Commerce mobile SDK (org.jfrog.cardinalcommerce.gradle:cardinalmobilesdk),
// which no registry here serves. Only the members Braintree 4.45.0's three-d-secure module calls.
package com.cardinalcommerce.shared.userinterfaces;

import com.cardinalcommerce.shared.models.enums.ButtonType;

import java.util.EnumMap;
import java.util.Map;

/**
 * Only stores the settings and has no getters, whereas the Cardinal SDK class offers getters and
 * styles its challenge screens with them.
 */
public class UiCustomization {

    private final Map<ButtonType, ButtonCustomization> buttonCustomizations = new EnumMap<>(ButtonType.class);
    private LabelCustomization labelCustomization;
    private TextBoxCustomization textBoxCustomization;
    private ToolbarCustomization toolbarCustomization;

    public void setButtonCustomization(ButtonCustomization buttonCustomization, ButtonType buttonType) {
        buttonCustomizations.put(buttonType, buttonCustomization);
    }

    public void setLabelCustomization(LabelCustomization labelCustomization) {
        this.labelCustomization = labelCustomization;
    }

    public void setTextBoxCustomization(TextBoxCustomization textBoxCustomization) {
        this.textBoxCustomization = textBoxCustomization;
    }

    public void setToolbarCustomization(ToolbarCustomization toolbarCustomization) {
        this.toolbarCustomization = toolbarCustomization;
    }
}
