/*
 * Implements a search bar view and forwards typed text, focus changes and duration taps to a
 * SearchPresenter. Text events reach the presenter only after setPresenter registers the text
 * watcher. Focus on the input switches the bar between two states. When focused, it shows the back
 * button and slides the results panel up. When unfocused, it shows the menu and the duration label
 * and slides the results down. clearSearch returns the bar to the unfocused state; the back button
 * uses it and SearchView exposes it.
 */
package fenbevio.library.parkmansearch;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mapkit.keyboard.LoadingIndicator;

public class FenbevioSearchView extends RelativeLayout implements SearchView, TextWatcher, View.OnTouchListener, View.OnClickListener, View.OnFocusChangeListener {
    private EditText        searchInput;
    private RecyclerView    searchResults;
    private ImageButton     backButton;
    private ImageView       undoIcon;
    private TextView        parkingDuration;
    private LinearLayout    menuLayout;
    private ImageButton     menuButton;
    private ImageView       unreadIcon;
    View            searchBarLayout;

    private SearchPresenter presenter;

    public FenbevioSearchView(Context context) {
        super(context);
        initViews();
    }

    public FenbevioSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FenbevioSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FenbevioSearchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Shared by all four constructors. It binds each child by id and makes this view the click
     * listener for five controls and the focus listener for the input. The text watcher is left
     * for setPresenter.
     */
    private void initViews() {
        inflate(getContext(), LayoutIds.search_view_layout, this);

        searchInput = (EditText) findViewById(ViewIds.edt_search);
        searchResults = (RecyclerView) findViewById(ViewIds.rv_search_result);
        searchResults.setLayoutManager(new LinearLayoutManager(getContext()));
        searchInput.setOnClickListener(this);
        searchInput.setOnFocusChangeListener(this);

        backButton = (ImageButton) findViewById(ViewIds.btn_search_back);
        backButton.setOnClickListener(this);
        undoIcon = (ImageView) findViewById(ViewIds.iv_undo_icon);
        undoIcon.setOnClickListener(this);
        parkingDuration = (TextView) findViewById(ViewIds.tv_parking_duration_search);
        parkingDuration.setOnClickListener(this);
        menuButton = (ImageButton) findViewById(ViewIds.btn_search_menu);
        menuButton.setOnClickListener(this);
        menuLayout = (LinearLayout) findViewById(ViewIds.layout_search_menu);
        unreadIcon = (ImageView) findViewById(ViewIds.iv_unread_message_search_view);

        searchBarLayout = findViewById(ViewIds.search_bar_layout);
    }

    @Override
    public void setPresenter(SearchPresenter presenter) {
        this.presenter = presenter;
        // The watcher is registered here because onTextChanged calls the presenter without a null
        // check, so no edit reaches it before a presenter is set. Calling this twice adds the
        // watcher twice, and each edit then reaches onQueryChanged twice.
        searchInput.addTextChangedListener(this);
    }

    @Override
    public void setUpRecyclerView(ZoneDetailAdapter mAdapter) {
        searchResults.setAdapter(mAdapter);
    }

    @Override
    public void setDuration(String duration) {
        parkingDuration.setText(duration);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is trimmed, so whitespace-only input counts as empty: "  " hides the undo icon
        // and " a" shows it.
        setUndoVisible(s.toString().trim().length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        presenter.onQueryChanged(s);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onClick(View v) {
        // The undo branch only clears the text. That fires the watcher, which hides the undo icon
        // and sends the presenter an empty query.
        if (v.getId() == searchInput.getId()) {
            focusSearchInput();
        } else if (v.getId() == backButton.getId()) {
            fenbevio.libs.util.AnimationUtils.simpleSlideDownWithKeyboard(findViewById(ViewIds.search_result_layout));
            clearSearch();
        } else if (v.getId() == undoIcon.getId()) {
            searchInput.setText("");
        } else if (v.getId() == parkingDuration.getId()) {
            if (presenter != null) {
                presenter.onDurationClicked();
            }
        } else if (v.getId() == menuButton.getId()) {
            LoadingIndicator.openMenu();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v.getId() == searchInput.getId()) {
            // True shows the back button and hides the menu; false does the reverse.
            setMenuVisible(hasFocus);
            if (presenter != null) {
                presenter.onSearchFocusChanged(hasFocus);
            }
            if (hasFocus) {
                fenbevio.libs.util.AnimationUtils.simpleSlideUp(findViewById(ViewIds.search_result_layout));
                // The undo icon is hidden on focus even when text remains. afterTextChanged shows
                // it again on the next edit.
                undoIcon.setVisibility(GONE);
                parkingDuration.setVisibility(GONE);
            } else {
                parkingDuration.setVisibility(VISIBLE);
                fenbevio.libs.util.AnimationUtils.simpleSlideDownWithKeyboard(findViewById(ViewIds.search_result_layout));
            }
        }
    }

    private void focusSearchInput() {
        // This only makes the input focusable again; it does not call requestFocus.
        searchInput.setFocusableInTouchMode(true);
        searchInput.setFocusable(true);
    }

    /**
     * The flag describes the focused state rather than the menu. True shows the back button and
     * hides the menu layout, and false does the opposite.
     */
    public void setMenuVisible(boolean visible) {
        if (visible) {
            backButton.setVisibility(VISIBLE);
            menuLayout.setVisibility(GONE);
        } else {
            backButton.setVisibility(GONE);
            menuLayout.setVisibility(VISIBLE);
        }
    }

    public void setUndoVisible(boolean visible) {
        undoIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setUnreadVisible(boolean visible) {
        unreadIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * True plays enter_from_up with a SlideInListener, and false plays exit_to_up with a
     * SlideOutListener. Only searchBarLayout is animated.
     */
    public void slideSearchBar(boolean slideDown) {
        Animation slideAnimation;
        Animation.AnimationListener animationListener;
        if (slideDown) {
            slideAnimation = AnimationUtils.loadAnimation(getContext(), AnimIds.enter_from_up);
            animationListener = new SlideInListener(this);
        } else {
            slideAnimation = AnimationUtils.loadAnimation(getContext(), AnimIds.exit_to_up);
            animationListener = new SlideOutListener(this);
        }
        slideAnimation.setAnimationListener(animationListener);
        searchBarLayout.startAnimation(slideAnimation);
    }

    @Override
    public void clearSearch() {
        // Order matters here. Clearing the text fires the watcher, which sends an empty query and
        // hides undo. clearFocus then fires onFocusChange(false), which restores the menu and
        // slides the results down. When the input had focus, the presenter hears
        // onSearchFocusChanged(false) twice: once from onFocusChange and once below.
        LoadingIndicator.hideKeyboard(searchInput);
        searchInput.setText("");
        searchInput.clearFocus();
        if (presenter != null) {
            presenter.onSearchFocusChanged(false);
        }
    }
}
