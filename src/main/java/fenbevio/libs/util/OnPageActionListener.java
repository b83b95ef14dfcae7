/*
 * Callbacks a page uses to drive its flow: move forward or back, close, add or remove pages, prune
 * pages on either side, and insert token-based steps.
 */
package fenbevio.libs.util;

public interface OnPageActionListener {
    void nextPage();

    void prevPage();

    void closePage();

    void removePage(FenbevioPage page);

    void addPage(FenbevioPage page);

    void addVerificationStep(String responseToken);

    void addNormalRegisterFlowAfterUsOnBoarding(String responseToken);

    void removeAllPageButPayment();

    void deleteBackwardPages();

    void deleteForwardPages();
}
