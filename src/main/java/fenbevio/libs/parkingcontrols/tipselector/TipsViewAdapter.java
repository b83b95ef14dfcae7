/*
 * Binds a list of Tip objects to buttons in a RecyclerView, each showing the amount with currency
 * and a selected look taken from the tip's checked flag. A button click is passed to the
 * TipsClickListener with the row position, so the owner decides selection and asks for rebinds. A
 * null list counts as empty for count, lookup and binding, and addTip creates one on demand. The
 * list passed in is held by reference, so changes made here and by the caller share one list.
 */
package fenbevio.libs.parkingcontrols.tipselector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import fenbevio.libs.parkingcontrols.R;
import fenbevio.libs.util.StringManipulation;

public class TipsViewAdapter extends RecyclerView.Adapter<TipsViewAdapter.TipsViewHolder> {

    private TipsSelectorContract.TipsView.TipsClickListener mTipsClickListener;

    private List<Tip> mTipsList;

    public TipsViewAdapter(List<Tip> mTipsList, TipsSelectorContract.TipsView.TipsClickListener mTipsClickListener) {
        this.mTipsList = mTipsList;
        this.mTipsClickListener = mTipsClickListener;
    }

    public void addTip(Tip tip) {
        if (mTipsList == null) {
            mTipsList = new ArrayList<>();
        }
        // New tips go to the front, so position 0 is the newest; notifyItemInserted(0) shifts the
        // shown rows down by one.
        mTipsList.add(0, tip);
        notifyItemInserted(0);
    }

    @Override
    public int getItemCount() {
        if (mTipsList != null) {
            return mTipsList.size();
        }
        return 0;
    }

    public Tip getSelectedTip(int position) {
        if (mTipsList != null) {
            // position must lie within 0 to size minus one, or List.get throws.
            return mTipsList.get(position);
        }
        return null;
    }

    public List<Tip> getTipsList() {
        return mTipsList;
    }

    @Override
    public void onBindViewHolder(@NonNull TipsViewHolder holder, int position) {
        if (mTipsList != null) {
            holder.btnTipsOption.setText(StringManipulation.fromHtml(mTipsList.get(position).getTipAmountWithCurrency()));
            holder.btnTipsOption.setSelected(mTipsList.get(position).isChecked());
        }
    }

    @NonNull
    @Override
    public TipsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.tip_item_layout, parent, false);
        return new TipsViewHolder(view);
    }

    public void removeTip(int position) {
        if (mTipsList == null) {
            return;
        }
        // Removing shifts later items up by one; notifyItemRemoved keeps the shown rows in step
        // with the list.
        mTipsList.remove(position);
        notifyItemRemoved(position);
    }

    class TipsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private Button btnTipsOption;

        TipsViewHolder(View itemView) {
            super(itemView);
            this.btnTipsOption = (Button) itemView.findViewById(R.id.btn_tips_option);

            btnTipsOption.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_tips_option && mTipsClickListener != null) {
                // getAdapterPosition gives the row's current place in the data, which stays
                // correct after inserts or removals at the front.
                mTipsClickListener.onTipsItemClick(getAdapterPosition());
            }
        }
    }
}
