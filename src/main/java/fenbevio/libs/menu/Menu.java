/*
 * Side menu view that opens a set of sub-menu pages, each sliding in over the main menu, and sends
 * its other entries to LoadingIndicator or to the callback listener. init must run first: it
 * inflates the layout, binds the item buttons to onClick, and stores the listener and model that
 * the sub-menus and payments use later. onClick dispatches on the clicked view's id. Most open
 * methods create their sub-menu and presenter once and reload data on every opening, then
 * showSubMenu records the page as activeSubMenu, which hideSubMenu slides away and clears.
 */
package fenbevio.libs.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.HashMap;

import common.app.central.CentralModel;
import common.app.central.LoadingIndicator;

import fenbevio.libs.menu.pages.customerservice.CustomerServicePresenter;
import fenbevio.libs.menu.pages.customerservice.CustomerServiceSubMenu;
import fenbevio.libs.menu.pages.customerservice.CustomerServiceView;
import fenbevio.libs.menu.pages.myaccount.MyAccountPresenter;
import fenbevio.libs.menu.pages.myaccount.MyAccountView;
import fenbevio.libs.menu.pages.myaccount.ZoneDetailPresenter;
import fenbevio.libs.menu.pages.parkings.ParkingsSubMenu;
import fenbevio.libs.menu.pages.promocodes.PromocodesPresenter;
import fenbevio.libs.menu.pages.promocodes.PromocodesSubMenu;
import fenbevio.libs.menu.pages.promocodes.PromocodesView;
import fenbevio.libs.menu.pages.vehicles.VehiclesPresenter;
import fenbevio.libs.menu.pages.vehicles.VehiclesSubMenu;
import fenbevio.libs.menu.pages.vehicles.VehiclesView;
import fenbevio.libs.menu.submenus.invitefriends.InviteFriendsPresenter;
import fenbevio.libs.menu.submenus.invitefriends.InviteFriendsSubMenu;
import fenbevio.libs.menu.submenus.invitefriends.InviteFriendsView;
import fenbevio.libs.user.CountryData;
import fenbevio.libs.user.User;
import fenbevio.libs.util.AnimationUtils;

public class Menu extends RelativeLayout implements View.OnClickListener{


    // SUBMENUS
    private SubMenu customerServiceSubMenu;
    private SubMenu myAccountSubMenu;
    private SubMenu parkingsSubMenu;
    private SubMenu vehiclesSubMenu;
    private SubMenu inviteFriendsSubMenu;
    private SubMenu promocodesSubMenu;

    // INJECTED MODULES
    private CentralModel centralModel;
    private MenuCallbackListener menuCallbackListener;

    /**
     * This is the page currently slid in, or null, and hideSubMenu uses it to know which layout to
     * animate back.
     */
    private SubMenu activeSubMenu;
    private boolean unreadMessage = false;

    public Menu(Context context) {
        super(context);
    }

    public Menu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Menu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * onShow runs before the slide so the page is prepared as it appears, and recording
     * activeSubMenu afterwards lets hideSubMenu reverse this exact animation.
     */
    private void showSubMenu(SubMenu subMenu) {
        subMenu.onShow();
        AnimationUtils.slideTogetherLeftToRight(subMenu.getLayout(), findViewById(R.id.main_menu));

        activeSubMenu = subMenu;
    }
    
    /**
     * This is called from init after inflation because the buttons exist only once the menu layout
     * has been inflated into this view.
     */
    private void bindClickListeners() {
        findViewById(R.id.menu_btn_customer_service).setOnClickListener(this);
        findViewById(R.id.menu_btn_my_account).setOnClickListener(this);
        findViewById(R.id.menu_btn_inbox).setOnClickListener(this);
        findViewById(R.id.menu_btn_parkings).setOnClickListener(this);
        findViewById(R.id.menu_btn_payment).setOnClickListener(this);
        findViewById(R.id.menu_btn_vehichles).setOnClickListener(this);
        findViewById(R.id.menu_btn_invite_friends).setOnClickListener(this);
        findViewById(R.id.menu_btn_promocodes).setOnClickListener(this);
    }

    private void openCustomerService() {
        // Sub-menus are created on first use and then reused. The presenter is built around the
        // view and is not stored here; it is reached later through getPresenter().
        if (customerServiceSubMenu == null) {
            customerServiceSubMenu = new CustomerServiceSubMenu(this);
            new CustomerServicePresenter((CustomerServiceView) customerServiceSubMenu);
        }

        ((CustomerServiceSubMenu)customerServiceSubMenu).getPresenter().load();
        // Data is reloaded on every opening, not just the first, before the page slides in.
        showSubMenu(customerServiceSubMenu);
    }

    private void openInbox() {
        LoadingIndicator.openInbox();
    }

    private void openInviteFriends() {
        if (inviteFriendsSubMenu == null) {
            inviteFriendsSubMenu = new InviteFriendsSubMenu(this);
            new InviteFriendsPresenter((InviteFriendsView) inviteFriendsSubMenu);
        }

        ((InviteFriendsSubMenu)inviteFriendsSubMenu).getPresenter().start();
        showSubMenu(inviteFriendsSubMenu);
    }

    private void openMyAccount() {
        if (myAccountSubMenu == null) {
            // The My Account page is a ZoneDetailPresenter given the callback listener, and it is
            // cast to MyAccountView for its presenter.
            myAccountSubMenu = new ZoneDetailPresenter(this, menuCallbackListener);
            new MyAccountPresenter((MyAccountView) myAccountSubMenu);
        }

        ((ZoneDetailPresenter)myAccountSubMenu).getPresenter().start();
        showSubMenu(myAccountSubMenu);
    }

    /**
     * Parkings has no presenter and nothing is reloaded, so the page keeps whatever state it had
     * when it was last shown.
     */
    private void openParkings() {
        if (parkingsSubMenu == null) {
            parkingsSubMenu = new ParkingsSubMenu(this);
        }

        showSubMenu(parkingsSubMenu);
    }

    private void openPayments() {
        LoadingIndicator.trackScreen("payments_and_subscriptions_screen");
        LoadingIndicator.trackEvent("tap_payment_and_subscriptions", null, null);
        // Sign-up is required only when phone login is unsupported, social sign-up is supported
        // and the user is not registered. For example, with phone login supported the payments
        // screen opens even for an unregistered user.
        if (!(CountryData.isPhoneLoginSupported()) && CountryData.isSocialSignUpSupported() && !User.isUserRegistered())
            menuCallbackListener.onSignUpRequired();
        else
            menuCallbackListener.onPaymentsRequested();
    }

    private void openPromocodes() {
        if (promocodesSubMenu == null) {
            promocodesSubMenu = new PromocodesSubMenu(this);
            new PromocodesPresenter((PromocodesView) promocodesSubMenu);
        }

        ((PromocodesSubMenu)promocodesSubMenu).getPresenter().loadPromocodes(LoadingIndicator.getPromoData());
        showSubMenu(promocodesSubMenu);
    }

    private void openVehicles() {
        if (vehiclesSubMenu == null) {
            vehiclesSubMenu = new VehiclesSubMenu(this);
            new VehiclesPresenter((VehiclesView) vehiclesSubMenu, menuCallbackListener);
        }

        ((VehiclesSubMenu)vehiclesSubMenu).getPresenter().loadVehicles(getContext(), getCentralModel());
        showSubMenu(vehiclesSubMenu);
    }

    public void hideSubMenu() {
        // The slide back runs only when the page is visible, but activeSubMenu is cleared either
        // way, so calling this with nothing open does nothing else.
        if (activeSubMenu != null && activeSubMenu.getLayout().getVisibility() == View.VISIBLE) {
            AnimationUtils.slideTogetherRightToLeft(findViewById(R.id.main_menu),
                    activeSubMenu.getLayout());
        }

        activeSubMenu = null;
    }

    /**
     * This must run before the menu is used: it inflates R.layout.menu into this view, binds the
     * buttons, and then stores the listener and model that openPayments, openMyAccount and
     * openVehicles rely on.
     */
    public void init(MenuCallbackListener menuCallbackListener, CentralModel centralModel) {
        inflate(getContext(), R.layout.menu, this);

        setBackgroundResource(R.color.white);
        bindClickListeners();
        this.menuCallbackListener = menuCallbackListener;
        this.centralModel = centralModel;
    }

    /**
     * The field mirrors the icon, which is VISIBLE when true and GONE, taking no space, when
     * false.
     */
    public void setUnreadMessage(boolean unreadMessage) {
        ImageView ivUnreadMessage = (ImageView) findViewById(R.id.iv_menu_unread_message);
        if (unreadMessage) {
            this.unreadMessage = true;
            ivUnreadMessage.setVisibility(VISIBLE);
        } else {
            this.unreadMessage = false;
            ivUnreadMessage.setVisibility(GONE);
        }
    }

    public void clearState() {
    }

    public SubMenu getActiveSubMenu() {
        return activeSubMenu;
    }

    public CentralModel getCentralModel() {
        return centralModel;
    }

    public MenuCallbackListener getMenuCallbackListener() {
        return menuCallbackListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.menu_btn_customer_service) {
            openCustomerService();
        } else if (v.getId() == R.id.menu_btn_my_account) {
            openMyAccount();
        } else if (v.getId() == R.id.menu_btn_inbox) {
            openInbox();
        } else if (v.getId() == R.id.menu_btn_parkings) {
            openParkings();
        } else if (v.getId() == R.id.menu_btn_payment) {
            openPayments();
        } else if (v.getId() == R.id.menu_btn_vehichles) {
            openVehicles();
        } else if (v.getId() == R.id.menu_btn_invite_friends) {
            // Invite friends is the only entry whose tracking event is sent from onClick itself,
            // tagged invite_via=menu, before the page opens.
            HashMap<String, String> string = new HashMap<>();
            string.put("invite_via", "menu");
            LoadingIndicator.trackEvent("free_parking_tap_free_parkings", "menu", string);
            openInviteFriends();
        } else if (v.getId() == R.id.menu_btn_promocodes) {
            openPromocodes();
        }
    }
}
