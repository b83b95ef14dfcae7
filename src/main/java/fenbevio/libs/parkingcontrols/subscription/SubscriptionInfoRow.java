/*
 * Builds one label-and-value row for the subscription info list and fills it once, during
 * construction. The value is rendered as HTML, and the separator and the arrow are shown or hidden
 * according to the constructor flags. Callers add getView() to their own container.
 */
package fenbevio.libs.parkingcontrols.subscription;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import fenbevio.libs.parkingcontrols.R;

public class SubscriptionInfoRow
{
    private Context         context;
    private String          labelText;
    private String          valueText;
    private boolean         shouldShowSeparator = false;
    private boolean         shouldShowArrow = false;
    private View            rootView;
    private View            separator;
    private TextView        tvLabel;
    private TextView        tvValue;
    private AppCompatImageView ivInfo;
    private AppCompatImageView ivArrow;

    /**
     * Everything is bound in init before the constructor returns, so the row is complete as soon
     * as it is created.
     */
    SubscriptionInfoRow(Context context, String labelText, String valueText, boolean showSeparator, boolean shouldShowArrow)
    {
        this.context = context;
        this.labelText = labelText;
        this.valueText = valueText;
        this.shouldShowSeparator = showSeparator;
        this.shouldShowArrow = shouldShowArrow;

        init();
    }

    @SuppressLint("InflateParams")
    private void init()
    {
        // Inflated with no parent; whoever takes getView() attaches the view later.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_subscription_info_row, null);
        tvLabel = rootView.findViewById(R.id.tv_subscription_info_row_label);
        tvValue = rootView.findViewById(R.id.tv_subscription_info_row_value);
        separator = rootView.findViewById(R.id.view_subscription_info_row_separator);
        ivInfo = rootView.findViewById(R.id.iv_info);
        ivArrow = rootView.findViewById(R.id.iv_arrow);

        tvLabel.setText(labelText);
        tvValue.setText(Html.fromHtml(valueText));

        separator.setVisibility(shouldShowSeparator ? View.VISIBLE : View.GONE);

        ivArrow.setVisibility(shouldShowArrow ? View.VISIBLE : View.GONE);
    }

    public AppCompatImageView getIvInfo()
    {
        return ivInfo;
    }

    public View getView()
    {
        return rootView;
    }

    /**
     * Only stores the text; tvLabel is not touched here.
     */
    public void setLabelText(String labelText)
    {
        this.labelText = labelText;
    }

    public void setValueMultiLine()
    {
        if (tvValue != null)
        {
            tvValue.setSingleLine(false);
        }
    }

    /**
     * Unlike init, this shows the value as plain text rather than rendering it as HTML.
     */
    public void setValueText(String valueText)
    {
        this.valueText = valueText;
        tvValue.setText(this.valueText);
    }
}
