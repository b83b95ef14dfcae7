package fenbevio.libs.zonedetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import common.ui.loading.LoadingIndicator;
import fenbevio.libs.util.AnimationUtils;

/**
 *
 *  This is the Concrete View.  In MVP this view is the Presenters Contract. In other words this View is what is available to the Presenter.
 *  The Concrete View is where we actually manipulate the GUI.  In this example we have a view with Title, Subtitle and Details,
 *  as well as a "Show Route" option.  Clicks on the view are forwarded to the presenter or the listener.
 *
 *
 */

public class ZoneDetailView extends RelativeLayout implements ZoneDetailMvpView, View.OnClickListener {

    private ZoneDetailPresenter presenter;
    private TextView titleView;
    private TextView subtitleView;
    private TextView detailsView;
    private ZoneDetailAdapter adapter;
    private RecyclerView routeList;
    private ZoneDetailListener listener;


    public ZoneDetailView(Context context) {
        super(context);
    }

    public ZoneDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoneDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ZoneDetailView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public void setTitles(String title, String subtitle) {
    }

    @Override
    public void show() {
        AnimationUtils.simpleSlideUp(this);
    }

    @Override
    public void showDetails(List details, String title, String subtitle, List routeList) {
        if (listener != null) {
            listener.onDetailsShown();
        }
        // If we have route data check if it needs to be shown.  It is shown if the list isn't empty.
        if ((routeList == null) || (routeList.size() == 0)) {
            // An empty route list leaves the list hidden, but the adapter below is still replaced,
            // so a later non-empty call shows fresh rows.
            this.routeList.setVisibility(View.GONE);
        } else {
            this.routeList.setVisibility(View.VISIBLE);
        }
        adapter = new ZoneDetailAdapter(this.getContext(), routeList);
        this.routeList.setAdapter(adapter);

        StringBuilder sb = new StringBuilder();
        // Each detail becomes one line, e.g. ["Zone A", "2h max"] gives "Zone A\n2h max\n" with a
        // trailing newline; a null details list throws here.
        for (int i = 0; i < details.size(); i++) {
            sb.append(details.get(i)).append("\n");
        }
        detailsView.setText(sb);
        titleView.setText(title);
        subtitleView.setText(subtitle);
        // The loading indicator is hidden only after all fields are filled, so the panel never
        // shows half-set text.
        LoadingIndicator.setVisible(false);
    }


    public void onReset() {

    }

    /**
     * Clears the rows and text before sliding down, so a reopened panel does not flash old data
     * before showDetails fills it.
     */
    public void hide() {
        onReset();
        if (adapter != null) {
            // This empties the adapter's own item list, which is the list passed to showDetails
            // when routes were given.
            adapter.getItems().clear();
            adapter.notifyDataSetChanged();
        }
        routeList.setVisibility(GONE);
        subtitleView.setText("");
        titleView.setText("");
        detailsView.setText("");
        AnimationUtils.simpleSlideDownWithKeyboard(this);
        if (listener != null) {
            // The listener hears of a close only when the presenter still has a zone; a null
            // presenter throws here if a listener is set.
            if (presenter.getZone() != null) {
                listener.onDetailClosed(presenter.getZone());
            }
        }
    }

    public ZoneDetailPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ZoneDetailIds.btn_contact_provider) {
            if (presenter != null) {
                presenter.contactProvider();
            }
        }
        if (id==ZoneDetailIds.btn_close_detail){
            hide();
        }
        if (id==ZoneDetailIds.layout_show_route){
            // The panel is hidden before the route is requested; the listener is null-checked
            // here, as in hide.
            hide();
            if (presenter!=null && listener != null) {
                listener.showRoute(presenter.getRoute());
            }
        }
    }

    @Override
    public void setPresenter(ZoneDetailPresenter p) {
        this.presenter = p;
    }


}
