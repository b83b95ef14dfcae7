/*
 * Lists PaymentCard entries in a RecyclerView, each row with a logo, a title and a check mark. The
 * title names the card kind and its short masked number, or shows an "add" text for entries that
 * do not exist yet. Tapping a row clears the check flag on every card, checks the tapped card only
 * if it exists, reports the position to the listener and redraws all rows. The list is held by
 * reference and its cards are changed in place, so callers see the new check flags.
 */
package fenbevio.libs.payment.choosepayment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import fenbevio.libs.payment.R;
import fenbevio.libs.user.PaymentCard;
import fenbevio.libs.util.FenbevioResources;

public class ChoosePaymentRecyclerViewAdapter extends RecyclerView.Adapter<ChoosePaymentRecyclerViewAdapter.ViewHolder>
{
    private final OnChoosePaymentListListener actionListener;
    private List<PaymentCard> values;

    public ChoosePaymentRecyclerViewAdapter(List<PaymentCard> items, OnChoosePaymentListListener listener)
    {
        values = items;
        actionListener = listener;
    }

    /**
     * Existing cards with a short masked number get the personal or business label plus a space
     * and that number. Any other card gets the matching "add" text without a number.
     */
    private String getCardTitle(PaymentCard card)
    {
        if (card == null) return "";

        String title;
        String extra = "";
        if (card.exists() && card.getMaskedPanShort() != null) {
            title = FenbevioResources.get(card.isPersonalCard() ? R.string.personal_card : R.string.business_card);
            extra = " " + card.getMaskedPanShort();
        } else {
            title = card.isPersonalCard() ?
                FenbevioResources.get(R.string.add_personal_card) :
                FenbevioResources.get(R.string.add_business_card);
        }

        return title + extra;
    }

    @Override
    public int getItemCount()
    {
        return values.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position)
    {
        PaymentCard card = values.get(position);

        holder.cardTitle.setText(getCardTitle(values.get(position)));
        // A zero logo id leaves the image view as it was.
        if (values.get(position).getLogoId() != 0) holder.cardLogo.setImageResource(values.get(position).getLogoId());
        // The check mark is updated only for existing cards, using the flag set in onClick.
        if (card != null && card.exists()) holder.cardCheckSign.setVisibility(card.isCheck() ? View.VISIBLE : View.GONE);
    }

    @Override
    public ChoosePaymentRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_choose_payment_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Keeps the given list itself, not a copy, and rebinds every row.
     */
    public void updateCardsList(List<PaymentCard> cards) {
        values = cards;
        notifyDataSetChanged();
    }

    // -- Inner and custom classes ---------------------------------------------------------------

    public interface OnChoosePaymentListListener
    {
        void onPaymentCardClicked(int position);
    }

    /**
     * The whole row view is the click target.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        final ImageView cardLogo;
        final TextView cardTitle;
        final ImageView cardCheckSign;
        final View cardView;

        ViewHolder(View view) {
            super(view);
            cardView = view;
            cardLogo = view.findViewById(R.id.iv_card_image);
            cardTitle = view.findViewById(R.id.tv_card_title);
            cardCheckSign = view.findViewById(R.id.iv_card_check_sign);
            cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The size check guards a stale position; NO_POSITION (-1) is rejected before any
            // get.
            if (null != actionListener && values != null && getAdapterPosition() != RecyclerView.NO_POSITION
                    && values.size() > getAdapterPosition()) {
                // Clearing every flag first leaves at most one card checked, and tapping a card
                // that does not exist leaves none checked.
                for (int i = 0; i < values.size(); i++) {
                    values.get(i).setCheck(false);
                }
                // only set check to true for cards that exist
                values.get(getAdapterPosition()).setCheck(values.get(getAdapterPosition()).exists());

                // The listener is told after the flags change, and notifyDataSetChanged then
                // redraws every check mark.
                actionListener.onPaymentCardClicked(getAdapterPosition());

                notifyDataSetChanged();
            }
        }
    }

}
