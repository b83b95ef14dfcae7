// Stand-in for the Cardinal Commerce mobile SDK (org.jfrog.cardinalcommerce.gradle:cardinalmobilesdk),
// which no registry here serves. Only the members Braintree 4.45.0's three-d-secure module calls.
package com.cardinalcommerce.cardinalmobilesdk.models;

import com.cardinalcommerce.cardinalmobilesdk.enums.CardinalEnvironment;
import com.cardinalcommerce.cardinalmobilesdk.enums.CardinalUiType;
import com.cardinalcommerce.shared.userinterfaces.UiCustomization;

import org.json.JSONArray;

/**
 * Each setter only stores its value in a private field; this stub has no getters, and nothing in
 * it reads or applies the stored settings.
 */
public class CardinalConfigurationParameters {

    private CardinalEnvironment environment;
    private int requestTimeout;
    private boolean enableDFSync;
    private CardinalUiType uiType;
    private JSONArray renderType;
    private UiCustomization uiCustomization;

    public void setEnvironment(CardinalEnvironment environment) {
        this.environment = environment;
    }

    public void setRequestTimeout(int requestTimeout) {
        this.requestTimeout = requestTimeout;
    }

    public void setEnableDFSync(boolean enableDFSync) {
        this.enableDFSync = enableDFSync;
    }

    public void setUiType(CardinalUiType uiType) {
        this.uiType = uiType;
    }

    public void setRenderType(JSONArray renderType) {
        this.renderType = renderType;
    }

    public void setUICustomization(UiCustomization uiCustomization) {
        this.uiCustomization = uiCustomization;
    }
}
