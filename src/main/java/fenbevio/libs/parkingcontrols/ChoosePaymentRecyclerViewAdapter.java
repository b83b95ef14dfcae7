/*
 * Renders a list of payment cards in a RecyclerView, each row showing a title, a logo and
 * optionally a check mark, and reports row taps by position to a listener. onCreateViewHolder
 * inflates the row layout and the ViewHolder attaches its own click handler, while
 * onBindViewHolder fills a row from the shared values list using getCardTitle. The showCheck flag,
 * set once at construction, decides whether binding touches the check mark at all.
 */
package fenbevio.libs.parkingcontrols;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import fenbevio.libs.user.PaymentCard;
import fenbevio.libs.util.FenbevioResources;
import fenbevio.libs.util.StringManipulation;

public class ChoosePaymentRecyclerViewAdapter extends RecyclerView.Adapter<ChoosePaymentRecyclerViewAdapter.ViewHolder> {

    /**
     * Set only by the constructor; when false, binding leaves the check mark as the layout or an
     * earlier binding left it.
     */
    private boolean showCheck;

    public interface OnChoosePaymentListListener {
        void onPaymentCardClicked(int position);
    }

    /**
     * Stored as given by the caller and read by position in binding, counting and click handling.
     */
    private List<PaymentCard> values;
    private final OnChoosePaymentListListener actionListener;

    public ChoosePaymentRecyclerViewAdapter(List<PaymentCard> values, OnChoosePaymentListListener listener, boolean showCheck) {
        this.values = values;
        actionListener = listener;
        this.showCheck = showCheck;
    }

    /**
     * Tests cases in order: a null item gives empty text, an existing company card gives the
     * company label, and an existing card with a short masked number gives the personal or
     * business label plus that number. A non-existing personal card gives the add-personal prompt,
     * and anything else shows the capitalized subscription name when both id and name are set, or
     * else the add-business prompt.
     */
    private String getCardTitle(PaymentCard item) {
        if (item == null)
            return "";
        else if (item.isCompanyCard() && item.exists())
            return FenbevioResources.get(R.string.company);
        else if (item.exists() && item.getMaskedPanShort() != null) {
            return (item.isPersonalCard() ? FenbevioResources.get(R.string.personal_card) : FenbevioResources.get(R.string.business_card)) + " " + item.getMaskedPanShort();
        } else if (item.isPersonalCard()) {
            return FenbevioResources.get(R.string.add_personal_card);
        } else {
            // Reached only for cards that are neither existing with a short number nor personal.
            if (item.getSubscriptionId() != null && item.getSubscriptionName() != null) {
                return StringManipulation.capitalize(item.getSubscriptionName());
            } else {
                return FenbevioResources.get(R.string.add_business_card);
            }
        }
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        PaymentCard paymentCard = values.get(position);
        holder.cardTitle.setText(getCardTitle(values.get(position)));
        // A logo id of 0 means no logo, so the image is cleared.
        if (values.get(position).getLogoId() != 0)
            holder.cardLogo.setImageResource(values.get(position).getLogoId());
        else
            holder.cardLogo.setImageDrawable(null);
        // The check mark's visibility is updated only for adapters built with showCheck true.
        if (!this.showCheck)
            return;
        holder.cardCheckSign.setVisibility(paymentCard.isCheck() ? View.VISIBLE : View.GONE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_choose_payment_item_new, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final View cardView;
        final ImageView cardLogo;
        final TextView cardTitle;
        final ImageView cardCheckSign;

        ViewHolder(View view) {
            super(view);
            cardView = view;
            cardLogo = (ImageView) view.findViewById(R.id.iv_card_image);
            cardTitle = (TextView) view.findViewById(R.id.tv_card_title);
            cardCheckSign = (ImageView) view.findViewById(R.id.iv_card_check_sign);
            cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Forwards the tap only when a listener exists and the row's current position is still
            // below the list size.
            if (actionListener != null && values != null && values.size() > getAdapterPosition()) {
                actionListener.onPaymentCardClicked(getAdapterPosition());
            }
        }
    }
}
